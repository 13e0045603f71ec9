package com.cyvizo.impact_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.activity.SettingsActivity;
import com.cyvizo.impact_weather.view.dialog.EditProfileDialog;
import com.cyvizo.impact_weather.view.dialog.ImagePickerDialog;
import com.cyvizo.impact_weather.view.dialog.WebViewDialog;
import com.cyvizo.impact_weather.view.fragment.settings.AboutFragment;
import com.cyvizo.impact_weather.view.fragment.settings.ChangePasswordFragment;
import com.server.android.model.SettingsItem;
import com.server.stub.StubServer;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J11-J15: profile rows and edits, avatar upload, change password, about, against the stub server. */
public class SettingsTest extends AppTestCase {

    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private MainActivity main;

    private MainActivity openSettings() {
        loginAs(1);
        main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("activity_tag", "main").putExtra("fragment_name", "home")).setup().get();
        main.findViewById(R.id.editProfileBTN).performClick();
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    private Fragment shown(String tag) {
        shadowOf(main.getMainLooper()).idle();
        return tag == null ? main.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                : main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String toastText() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.messageTXT)).getText().toString();
    }

    /** The last activity started for a result; the permission requests are started ones too. */
    private Intent lastStarted() {
        Intent last = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            last = started.intent;
        }
        return last;
    }

    /** Answers the pending permission request the way the system's permission screen does. */
    private void answerPermission(int answer) {
        Intent asked = lastStarted();
        String[] names = asked.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, answer);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PERMISSION_NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    private void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    @Test
    public void rowsOpenTheEditDialogWhichRefusesThenStoresTheField() {
        ListView rows = openSettings().findViewById(R.id.settingsEHLV);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("Juan Dela Cruz", ((SettingsItem) rows.getAdapter().getItem(0)).value);
        assertEquals("juan@example.com", ((SettingsItem) rows.getAdapter().getItem(1)).value);
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.versionTXT)).getText().toString());

        rows.performItemClick(null, 0, 0);
        Fragment dialog = shown(EditProfileDialog.TAG);
        type(dialog, R.id.contentTXT, " ");
        click(dialog, R.id.saveBTN);
        await(() -> toastText().equals("The name field is required."));
        assertTrue(dialog.isAdded());

        rows.performItemClick(null, 2, 2);
        dialog = shown(EditProfileDialog.TAG);
        type(dialog, R.id.contentTXT, "9175550000");
        click(dialog, R.id.saveBTN);
        await(() -> shown(EditProfileDialog.TAG) == null);
        assertEquals("+639175550000", ((SettingsItem) rows.getAdapter().getItem(2)).value);
        assertEquals("+639175550000", UserData.getUserItem().contact);
        assertEquals("+639175550000", StubServer.strOf(server.find("users", 1), "contact"));
    }

    @Test
    public void avatarFromTheGalleryAfterADeniedThenGrantedPermission() throws Exception {
        openSettings();
        click(shown(null), R.id.uploadBTN);
        Fragment picker = shown(ImagePickerDialog.TAG);

        click(picker, R.id.galleryBTN);
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertNull(lastStarted());

        click(picker, R.id.galleryBTN);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Intent gallery = lastStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CropImageView crop = picker.getView().findViewById(R.id.cropImageView);
        await(() -> crop.getCroppedImage() != null);
        click(picker, R.id.pickerBTN);
        await(() -> !TextUtils.isEmpty(UserData.getUserItem().image));

        String image = UserData.getUserItem().image;
        assertEquals(image, StubServer.strOf(server.find("users", 1), "image"));
        BufferedImage served = ImageIO.read(new URL(image));
        assertEquals(200, served.getWidth());
        assertEquals(200, served.getHeight());
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordThenStoresTheNewOne() {
        openSettings();
        click(shown(null), R.id.changePassBTN);
        Fragment fragment = shown(null);
        assertTrue(fragment instanceof ChangePasswordFragment);

        type(fragment, R.id.oldPasswordET, "wrong");
        type(fragment, R.id.newPasswordET, "newpass123");
        type(fragment, R.id.newConfirmPasswordET, "newpass123");
        click(fragment, R.id.confirmBTN);
        await(() -> toastText().equals("The old password is incorrect."));
        assertEquals("The old password is incorrect.", ((TextView) fragment.getView().findViewById(R.id.oldPasswordET)).getError().toString());

        type(fragment, R.id.oldPasswordET, "secret123");
        click(fragment, R.id.confirmBTN);
        await(() -> toastText().equals("Password changed."));
        assertEquals("newpass123", StubServer.strOf(server.find("users", 1), "password"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        click(openSettings().getSupportFragmentManager().findFragmentById(R.id.content_frame), R.id.aboutBTN);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(settings.getMainLooper()).idle();
        assertEquals("About", ((TextView) settings.findViewById(R.id.mainTitleTXT)).getText().toString());
        assertEquals("App Build version 1.0", ((TextView) settings.findViewById(R.id.versionTXT)).getText().toString());

        settings.findViewById(R.id.privacyPolicyTXT).performClick();
        shadowOf(settings.getMainLooper()).idle();
        WebViewDialog dialog = (WebViewDialog) settings.getSupportFragmentManager().findFragmentByTag(AboutFragment.TAG);
        WebView web = dialog.getView().findViewById(R.id.webView);
        assertEquals("http://policies.example/privacy.php", shadowOf(web).getLastLoadedUrl());

        settings.findViewById(R.id.mainIconIV).performClick();
        assertTrue(settings.isFinishing());
    }
}
