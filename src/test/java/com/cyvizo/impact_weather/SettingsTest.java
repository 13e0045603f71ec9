/*
 * Drives the settings screens under Robolectric against the stub server, checking what each screen
 * shows and what UserData and the server's users row hold afterwards. Each test reaches settings
 * through openSettings and then acts on the fragment or dialog shown. Permission requests arrive
 * as intents started for a result, so lastStarted drains that queue and answerPermission replies
 * to the newest one with the extras the system's screen would send.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.*;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.*;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.view.activity.*;
import com.cyvizo.impact_weather.view.dialog.*;
import com.cyvizo.impact_weather.view.fragment.settings.*;
import com.server.android.model.SettingsItem;
import com.server.stub.StubServer;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Profile rows and edits, avatar upload, change password, about, against the stub server. */
public class SettingsTest extends AppTestCase {

    /**
     * Prefix of the platform's permission request extras: NAMES carries the permissions asked and
     * RESULTS the grant results, one per name in the same order.
     */
    private static final String EXTRA = "android.content.pm.extra.REQUEST_PERMISSIONS_";

    private Fragment openSettings() {
        openMain(1);
        click(R.id.editProfileBTN);
        return shown();
    }

    /** The last activity started for a result; the permission requests are started ones too. */
    private Intent lastStarted() {
        Intent last = null;
        // Each call empties the queue, so a second call with nothing started in between returns
        // null, which the denied-permission step relies on.
        for (ShadowActivity.IntentForResult s; (s = shadowOf(activity).getNextStartedActivityForResult()) != null; ) last = s.intent;
        return last;
    }

    /** Answers the pending permission request the way the system's permission screen does. */
    private void answerPermission(int answer) {
        // A request must be pending: with none, asked is null and this throws. Every permission
        // gets the same answer, so two names give RESULTS holding two copies of answer.
        Intent asked = lastStarted();
        String[] names = asked.getStringArrayExtra(EXTRA + "NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, answer);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA + "NAMES", names).putExtra(EXTRA + "RESULTS", results));
    }

    private static void click(Fragment fragment, int id) {
        // Finds the view inside the given fragment, not the activity, which the buttons of a
        // dialog need, and runs idle() after the click.
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    private int inputType() {
        return ((TextView) dialog(EditProfileDialog.TAG).getView().findViewById(R.id.contentTXT)).getInputType();
    }

    private static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    @Test
    public void rowsOpenTheEditDialogWhichRefusesThenStoresTheField() {
        openSettings();
        ListView rows = view(R.id.settingsEHLV);
        // The input types asserted below show the order of the rows: 0 is the name, 1 the email, 2
        // the contact.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("juan@example.com", ((SettingsItem) rows.getAdapter().getItem(1)).value);
        assertEquals("Version 1.0", text(R.id.versionTXT));

        rows.performItemClick(null, 1, 1);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, inputType());
        click(dialog(EditProfileDialog.TAG), R.id.cancelBTN);
        rows.performItemClick(null, 0, 0);
        // a rotation rebuilds the dialog, which keeps its field
        activity = (FragmentActivity) controllers.get(0).recreate().get();
        rows = view(R.id.settingsEHLV);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, inputType());
        Fragment edit = dialog(EditProfileDialog.TAG);
        // A lone space is trimmed to empty by the server, whose refusal is toasted while the
        // dialog stays open.
        type(edit, R.id.contentTXT, " ");
        click(edit, R.id.saveBTN);
        await(() -> toast().equals("The name field is required."));
        assertTrue(edit.isAdded());

        rows.performItemClick(null, 2, 2);
        edit = dialog(EditProfileDialog.TAG);
        // Only the ten digits are typed; the stored value carries +63 in front, the form the
        // server's contact rule of +63 and ten digits accepts.
        type(edit, R.id.contentTXT, "9175550000");
        click(edit, R.id.saveBTN);
        // The dialog closing marks a successful save.
        await(() -> dialog(EditProfileDialog.TAG) == null);
        assertEquals("+639175550000", ((SettingsItem) rows.getAdapter().getItem(2)).value);
        assertEquals("+639175550000", UserData.getUserItem().contact);
        assertEquals("+639175550000", StubServer.strOf(server.find("users", 1), "contact"));
    }

    @Test
    public void avatarFromTheGalleryAfterADeniedThenGrantedPermission() throws Exception {
        click(openSettings(), R.id.uploadBTN);
        Fragment picker = dialog(ImagePickerDialog.TAG);

        click(picker, R.id.galleryBTN);
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertNull(lastStarted());

        click(picker, R.id.galleryBTN);
        // The grant is recorded on the application as well as in the reply, so a permission check
        // made after the reply also finds it granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Intent gallery = lastStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CropImageView crop = picker.getView().findViewById(R.id.cropImageView);
        // Waits until the crop view holds the picked image; getCroppedImage gives null while it
        // has none.
        await(() -> crop.getCroppedImage() != null);
        click(picker, R.id.pickerBTN);
        await(() -> UserData.getUserItem().image != null && !UserData.getUserItem().image.isEmpty());

        String image = UserData.getUserItem().image;
        assertEquals(image, StubServer.strOf(server.find("users", 1), "image"));
        BufferedImage served = ImageIO.read(new URL(image));
        // 200 by 200 is the largest centered square of the 300 by 200 photo: side min(300, 200) =
        // 200, cut from x = 50, y = 0.
        assertEquals(Arrays.asList(200, 200), Arrays.asList(served.getWidth(), served.getHeight()));
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordThenStoresTheNewOne() {
        click(openSettings(), R.id.changePassBTN);
        assertTrue(shown() instanceof ChangePasswordFragment);
        assertEquals("Change password", text(R.id.mainTitleTXT));
        type(R.id.oldPasswordET, "wrong");
        type(R.id.newPasswordET, "newpass123");
        type(R.id.newConfirmPasswordET, "newpass123");
        click(R.id.confirmBTN);
        await(() -> toast().equals("The old password is incorrect."));
        // The server's refusal shows twice: as a toast and as the error on the old password field.
        assertEquals("The old password is incorrect.", this.<TextView>view(R.id.oldPasswordET).getError().toString());

        type(R.id.oldPasswordET, "secret123");
        click(R.id.confirmBTN);
        await(() -> toast().equals("Password changed."));
        assertEquals("newpass123", StubServer.strOf(server.find("users", 1), "password"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        click(openSettings(), R.id.aboutBTN);
        // The about button starts SettingsActivity with about; the started intent is built into
        // the activity the rest of the test drives.
        activity = build(SettingsActivity.class, assertStarted(SettingsActivity.class, "about")).get();
        idle();
        assertEquals("About", text(R.id.mainTitleTXT));
        assertEquals("App Build version 1.0", text(R.id.versionTXT));

        click(R.id.privacyPolicyTXT);
        WebViewDialog web = (WebViewDialog) dialog(AboutFragment.TAG);
        assertEquals("http://policies.example/privacy.php", shadowOf(web.getView().<WebView>findViewById(R.id.webView)).getLastLoadedUrl());

        click(R.id.mainIconIV);
        assertTrue(activity.isFinishing());
    }
}
