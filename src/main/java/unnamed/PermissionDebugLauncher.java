/*
 * Requests one runtime permission, whose name is decoded, through the blankj PermissionUtils
 * builder. If it is granted, two debug panels are registered with the ad manager. The rationale
 * callback always asks again, and the theme callback makes the permission screen full-screen. On
 * grant, a general information model and an SDK model, whose action opens SdkInformationDisplay,
 * are added and then flushed. On denial, a toast is shown, preceded by a dialog when any
 * permission was denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionDebugLauncher {

    public static void requestDebugPermission(Activity activity) {
        PermissionUtils
                .permission(
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}
                        )
                )
                .rationale(
                        (transActivity, shouldRequest) -> shouldRequest.again(true)
                ).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModel = InformationDisplay.createDebugModel(activity);

                        // The lambda runs only when the debug entry is triggered, not at creation.
                        DebugModel debugSdkModel = DebugModel.newDebugModel(activity,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                () -> SdkInformationDisplay.showSdkInformation(activity));

                        // Both models are added to the chain before flush(), so they are flushed
                        // together.
                        AdManagerProvider.getAdManager(AppUtils2.getApplication()).addModel(debugModel)
                                .addModel(debugSdkModel)
                                .flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial shows a dialog (passing false) and also reaches the
                        // toast below, so it gets both messages.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils2.showDialogWithFinish(activity,
                                    StringDecoder.decode(new byte[]{},
                            new byte[]{}
                            ),
                                    false);
                        }

                        // Shown on every denial, temporary or permanent.
                        ToastUtil.show(activity,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}
                        ));
                    }
                })
                .theme(screen -> ScreenUtils.setFullScreen(screen))
                .request();

    }
}
