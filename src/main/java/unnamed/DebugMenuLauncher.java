/*
 * Requests a runtime permission and, once it is granted, builds the debug menu by adding debug
 * groups from several providers to the manager from AdManagerProvider, then flushing it. Every
 * denial shows a toast, and a permanent denial first shows a dialog as well.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {


    public static void showDebugMenu(Activity activity) {
        // The rationale callback re-asks each time it fires, and ScreenUtils.setFullScreen is
        // handed to the request as its theme callback.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((act, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {


                        DebugModel debugModel = InformationDisplay.createDebugModel(activity);
                        DebugModel debugRouteGroup = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel debugJumpGroup = new DebugCreateJump().getDebugModel(activity);
                        DebugModel debugJumpGroup2 = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel debugDeveloper = InformationEdit.createDebugModel(activity);

                        // Groups are added in chain order, starting with one built around the
                        // InformationEdit info item; the chain's result is kept so the optional
                        // group can still be added afterwards.
                        DebugModelManager debugModelManager = AdManagerProvider.getAdManager(AppUtils2.getApplication())
                                .addModel(DebugModel.newDebugModel(AppUtils2.getApplication(),StringDecoder.decode(new byte[]{},new byte[]{}))
                                        .appendItem(InformationEdit.createInfoItem(activity))
                                )
                                .addModel(debugJumpGroup2)
                                .addModel(debugModel)
                                .addModel(debugRouteGroup)
                                .addModel(debugJumpGroup)
                                .addModel(debugDeveloper)
                                .addModel(FunctionSwitch.createDebugModel());

                        // Optional extra debug group supplied by another component
                        DebugModel debugModel2 = ComponentManager.Companion.getInstance().getMainService().getDebugModel();
                        if (debugModel2 != null) {
                            debugModelManager.addModel(debugModel2);
                        }

                        // flush runs only after every group, including the optional one, has been
                        // added.
                        debugModelManager.flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Permissions denied forever cannot be requested again from here, so only
                        // then is the dialog shown; the toast below follows on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {

                            AppUtils2.showDialogWithFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

}
