package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

/** Debug page that shows the install's identifiers; tapping a line copies its value. */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel createDebugModel(Activity activity) {
        ComponentManager cm = ComponentManager.getInstance();
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(copyLine("Package", activity.getPackageName()))
                .appendItem(copyLine("Channel", cm.getAppProvider().getChannel()))
                .appendItem(copyLine("Device id", cm.getDeviceIdProvider().getDeviceId()))
                .appendItem(copyLine("OAID", cm.getDeviceIdProvider().getMdidInfo().getOaid()))
                .appendItem(copyLine("User id", cm.getUserProvider().getUserId()))
                .appendItem(copyLine("App opens", String.valueOf(cm.getAppProvider().getOpenCount())));
    }

    static DebugModelItem copyLine(String label, String value) {
        String shown = value == null ? "" : value;
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(label + ": " + shown) {
            @Override
            public void onClick(Context context) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(label, shown));
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
