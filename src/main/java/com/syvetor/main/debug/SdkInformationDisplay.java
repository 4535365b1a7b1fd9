package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.SdkProvider;

/** Shows the versions of the SDKs the app started. */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static void showSdkInformation(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ComponentManager cm = ComponentManager.getInstance();
        String text = line("Ad SDK", cm.getPrimarySdk()) + "\n" + line("Content SDK", cm.getSecondarySdk());
        new AlertDialog.Builder(activity)
                .setTitle("SDK information")
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static String line(String name, SdkProvider sdk) {
        return name + ": " + sdk.getSDKVersionName() + " (" + sdk.getSDKVersionCode() + ")";
    }
}
