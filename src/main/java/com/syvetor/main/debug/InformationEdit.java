package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStoreProperties;

/**
 * Debug page for values a developer sets by hand: a fixed ecpm for the reward ads, the device number that
 * stands in for the device id, and the server address. The values live in MediaStoreProperties, so they outlast
 * a reinstall; the server address takes effect after the restart that saving it starts.
 */
public final class InformationEdit {

    static final String KEY_ECPM = "debug_ecpm";
    static final String KEY_DEVICE_NUMBER = "debug_device_number";
    static final String KEY_SERVER_URL = "debug_server_url";

    private InformationEdit() {
    }

    /** The ecpm the reward ads report in debug builds, or "" when none is set. */
    public static String getEcpm() {
        return MediaStoreProperties.getInstance().get(KEY_ECPM, "");
    }

    public static String getServerUrl() {
        return MediaStoreProperties.getInstance().get(KEY_SERVER_URL, "");
    }

    /** The ecpm line alone. */
    public static DebugModelItem createDebugItem(Activity activity) {
        return new DebugModelItemEditFac().create(new DebugEditItem("Reward ad ecpm", "ecpm (empty = real value)", "Save") {
            @Override
            public String defaultValue() {
                return getEcpm();
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                MediaStoreProperties.getInstance().put(KEY_ECPM, value == null ? "" : value.trim());
                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /** The device number line. */
    public static DebugModelItem createInfoItem(Activity activity) {
        return new DebugModelItemEditFac().create(new DebugEditItem("Device number", "Device number (empty = real id)", "Save") {
            @Override
            public String defaultValue() {
                return MediaStoreProperties.getInstance().get(KEY_DEVICE_NUMBER, "");
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                String number = value == null ? "" : value.trim();
                MediaStoreProperties.getInstance().put(KEY_DEVICE_NUMBER, number);
                ComponentManager.getInstance().getCollectionService().updateDeviceNumber(number);
                Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /** All developer values: ecpm, device number, server address (restarts the app when changed). */
    public static DebugModel createDebugModel(Activity activity) {
        DebugModelItem server = new DebugModelItemEditFac().create(new DebugEditItem("Server address", "Server address (empty = default)", "Save and restart") {
            @Override
            public String defaultValue() {
                return getServerUrl();
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                String url = value == null ? "" : value.trim();
                if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                    Toast.makeText(context, "Not a http(s) address", Toast.LENGTH_SHORT).show();
                    return false;
                }
                MediaStoreProperties.getInstance().put(KEY_SERVER_URL, url);
                ProcessPhoenix.restartApp(context);
                return true;
            }
        });
        return DebugModel.newDebugModel(activity, "Developer values")
                .appendItem(createDebugItem(activity))
                .appendItem(createInfoItem(activity))
                .appendItem(server);
    }
}
