/*
 * Shows the user's farms in a list and returns the tapped farm's id through the Callback, then
 * closes. onViewReady builds an empty FarmAdapter and sends an authorized FarmListRequest. The
 * server reply arrives on the EventBus and is added to the adapter as a page. The dialog is
 * registered on the bus only between onStart and onStop, so a reply that arrives outside that
 * window is not received. The empty-state text is shown only after a successful reply leaves the
 * adapter empty.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.server.android.request.farm.FarmListRequest;
import com.server.android.transformer.farm.FarmCollectionTransformer;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;
import com.cyvizo.impact_weather.view.adapter.FarmAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/** Lists all the user's farms; a tap hands the farm's id to the Callback and closes. */
public class AllFarmDialog extends BaseDialog {
    public static final String TAG = AllFarmDialog.class.getName();

    @BindView(R.id.farmLV) ListView farmLV;
    @BindView(R.id.emptyTXT) View emptyTXT;

    private FarmAdapter farmAdapter;
    private FarmListRequest farmListRequest;
    private Callback callback;

    /**
     * The callback is kept in a field, so a dialog that is recreated by the system has no
     * callback, and taps then only close it.
     */
    public static AllFarmDialog Builder(Callback callback) {
        AllFarmDialog dialog = new AllFarmDialog();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_all_farm;
    }

    @Override
    public void onViewReady() {
        // The adapter starts with an empty list and is filled only by onResponse.
        farmLV.setAdapter(farmAdapter = new FarmAdapter(getContext(), new ArrayList<>()));
        farmLV.setOnItemClickListener((parent, row, position, id) -> {
            if (callback != null) callback.onSuccess(farmAdapter.getItem(position).id);
            // The dialog closes after every tap, even when no callback is set.
            dismiss();
        });
        farmListRequest = new FarmListRequest(getContext());
        // The request carries the stored authorization header, and first() starts the list from
        // its first page.
        farmListRequest.addAuthorization(UserData.getString(UserData.AUTHORIZATION)).first();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        setDialogCustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(FarmListRequest.ServerResponse response) {
        FarmCollectionTransformer result = response.getData(FarmCollectionTransformer.class);
        // On a failed status the adapter and the empty-state text stay as they were, and only a
        // toast is shown.
        if (!result.status) {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
            return;
        }
        // The request is passed along with the result, so the adapter can tell which page the data
        // belongs to.
        farmAdapter.addPage(farmListRequest, result);
        emptyTXT.setVisibility(farmAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public interface Callback {
        void onSuccess(int farm_id);
    }
}
