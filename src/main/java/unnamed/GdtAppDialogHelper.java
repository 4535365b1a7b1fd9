/*
 * Shows the GDT SDK's open-or-install app dialog and reports the outcome both to an
 * AppStateCallback and as an event through EventReporter3. showOpenOrInstallDialog stores the
 * SDK's return code in the static lastDialogResult and reports it at once. A later button click is
 * sent down the silent path or the dialog path. Both paths read lastDialogResult to choose INSTALL
 * (code 1) or OPEN (any other code), so they rely on showOpenOrInstallDialog having stored a code
 * first. Every event carries a (type, result) pair: result is -100 when the dialog is shown, 1 on
 * the dialog path and 0 on the silent path.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 广点通专用的添加提示框帮助类
 */

public class GdtAppDialogHelper {
    /**
     * Static, so it holds the latest code from any caller. The initial -100 means no dialog has
     * been shown, and the result paths treat it as OPEN.
     */
    private static int lastDialogResult = -100;

    private static void reportDialogResult(final AppStateCallback callback) {
        long start = System.currentTimeMillis();
        // Stored code 1 maps to INSTALL with type 1. Any other code, including -100 before any
        // dialog, maps to OPEN with type 2.
        if (lastDialogResult == 1) {
            callback.onDialogState(GdtApkType.Type.INSTALL);
            reportAppState(1, 1);
        } else {
            callback.onDialogState(GdtApkType.Type.OPEN);
            reportAppState(2, 1);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012230L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * @Desc 通知 弹框结果
     */
    public static void notifyDialogResult(final AppStateCallback callback) {
        long start = System.currentTimeMillis();
        reportDialogResult(callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012230L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(final AppStateCallback callback) {
        long start = System.currentTimeMillis();
        int openOrInstallDialog = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long start = System.currentTimeMillis();
                // Button index 1 takes the silent path and any other index takes the dialog path.
                // For example, i = 0 with a stored code of 2 gives onDialogState(OPEN) and the
                // event (2, 1).
                if (i == 1) {
                    notifySilentResult(callback);
                } else {
                    notifyDialogResult(callback);
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716202012230L) {

                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // Stored before the switch, so that the click paths map this call's code.
        lastDialogResult = openOrInstallDialog;
        // Codes 1 and 2 only send an event with result -100 and do not call back. Code 0 calls
        // back NO_APP. Any other code is stored but neither reported nor passed on.
        switch (openOrInstallDialog) {
            case 1:
                reportAppState(1, -100);
                break;
            case 2:
                reportAppState(2, -100);
                break;
            case 0:
                callback.onDialogState(GdtApkType.Type.NO_APP);
                reportAppState(0, -100);
                break;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012230L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a two-field JSON object from type and result and sends it through the EventReporter3
     * instance for the application from AppInitializer. A JSONException is only printed, and that
     * event is not sent.
     */
    private static void reportAppState(int type, int result) {
        long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            EventReporter3.getInstance(AppInitializer.getApplication()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012230L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private static void reportSilentResult(final AppStateCallback callback) {
        long start = System.currentTimeMillis();
        // Same code-to-type mapping as reportDialogResult, but it reports through onSilentState
        // and sends result 0.
        if (lastDialogResult == 1) {
            callback.onSilentState(GdtApkType.Type.INSTALL);
            reportAppState(1, 0);
        } else {
            callback.onSilentState(GdtApkType.Type.OPEN);
            reportAppState(2, 0);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012230L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * @Desc 通知静默安装结果
     */
    public static void notifySilentResult(final AppStateCallback callback) {
        long start = System.currentTimeMillis();
        reportSilentResult(callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716202012230L) {

            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
