/*
 * Requests a runtime permission for an Activity and reacts to the outcome. When the permission is
 * granted, it registers a debug model carrying an information-edit item with the ad manager. When
 * it is denied, it shows a toast, plus a dialog if any permission was denied forever. The Activity
 * is held for the requester's lifetime and is read back through the static accessor from inside
 * the anonymous callback. A separate static helper maps the device identity to a label string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionRequester {
    private Activity activity;

    public DebugPermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor that the anonymous callback uses, via DebugPermissionRequester.this, to
     * reach the held activity.
     */
    public static Activity getActivity(DebugPermissionRequester requester) {
        return requester.activity;
    }

    public void requestPermission() {
        final String permissionGroup = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The rationale handler always answers again(true), so the request continues after a
        // rationale instead of stopping there.
        PermissionUtils.permission(permissionGroup)
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionGranted) {
                        // Chain order: create the model, append the edit item bound to the held
                        // activity, add the model to the manager, then flush.
                        AdManagerProvider.getAdManager(AppUtils2.getApplication())
                                .addModel(DebugModel.newDebugModel(AppUtils2.getApplication(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createDebugItem(getActivity(DebugPermissionRequester.this))))
                                .flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionDeniedForever,
                                         List<String> permissionDenied) {
                        // Only permanent denials open the dialog, whereas the toast after this
                        // block runs on every denial, permanent or not.
                        if (!permissionDeniedForever.isEmpty()) {
                            AppUtils2.showDialogWithFinish(getActivity(DebugPermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.showToast(getActivity(DebugPermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Compares the identity from getIdentityValue(true) against four fixed values in order, and
     * the first match picks the label. An identity matching none of them yields an empty string.
     */
    public static String resolveLabel() {
        String identity = DeviceInfoCollector.getIdentityValue(true);
        String label = "";

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(identity)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants6.constant48.equals(identity)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(identity)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(identity)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return label;
    }
}
