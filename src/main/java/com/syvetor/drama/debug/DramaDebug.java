/*
 * Builds a debug settings panel whose values are kept as string pairs in MediaStoreProperties.
 * Public setters pass through to private savers, and the getters read the same keys back with
 * empty-string defaults, so each panel item shows the stored value and writes edits back. One
 * button loads a recommendation list, turns it into a JSON array and posts it while a shared
 * static loading dialog is shown. The token item builds a channel-specific URL from the entered
 * text and posts to it. On success it stores the token as the device number, clears preferences
 * and restarts the process.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants6;
import unnamed.AppUtils2;
import unnamed.Callbacks;
import unnamed.CheckCodeUtils;
import unnamed.DeviceInfoCollector;
import unnamed.DramaScript;
import unnamed.JsonHttpClient;
import unnamed.MainThreadPoster;
import unnamed.MediaStoreProperties;
import unnamed.SharedPrefs;
import unnamed.StringDecoder;
import unnamed.ToastUtil;

public class DramaDebug {
    private static final String firstPreset = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondPreset = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String thirdPreset = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fourthPreset = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One dialog shared by all clicks of the fetch button. It is replaced when its activity
     * differs from the clicking context, and it is null until the first click.
     */
    private static LoadingV2Dialog loadingDialog;

    /**
     * Stores the argument as given under the key that getCustomServerUrl reads, so an empty string
     * replaces an earlier URL.
     */
    private static void saveCustomServerUrl(String ecpm) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    /**
     * Returns "" rather than null when nothing is stored, so callers test with isEmpty.
     */
    public static String getCustomServerUrl() {
        return MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case. For example, stored
     * "TRUE" gives true, while "yes" or a missing key with a non-"true" fallback gives false.
     */
    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void setCustomServerUrl(String url) {
        saveCustomServerUrl(url);
    }

    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    public static void setDeviceNumber(String number) {
        applyDeviceNumber(number);
    }

    /**
     * Uses the key that getFloatWindowUrl reads back.
     */
    private static void saveFloatWindowUrl(String floatWindowUrl) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatWindowUrl);
    }

    /**
     * Returns its argument so the caller can use the new dialog at once. The previous dialog is
     * only dropped here, not dismissed.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog1) {
        loadingDialog = loadingDialog1;
        return loadingDialog1;
    }

    /**
     * The switch item writes Boolean.toString output, so the stored text is "true" or "false".
     */
    private static void saveDebugSwitch(String booleanStr) {
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    /**
     * The empty default is what makes the float-window item fall back to the router path.
     */
    public static String getFloatWindowUrl() {
        return MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Every call takes the same steps in a fixed order: persist, normalise, push the number to the
     * collection service, clear the device cache, then optionally log in.
     */
    private static void applyDeviceNumber(String deviceNumber) {
        // The raw argument is persisted before normalising, so the stored value keeps any sentinel
        // text while the services receive "".
        MediaStoreProperties.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceNumber);
        // An empty argument, or one equal to the decoded sentinel string, is passed on as an empty
        // device number.
        if (TextUtils.isEmpty(deviceNumber) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceNumber)) {
            deviceNumber = "";
        }
        ComponentManager.Companion manager = ComponentManager.Companion;
        manager.getInstance().getCollectionService().updateDeviceNumber(deviceNumber);
        // Clears cached device info so later reads see the new number.
        DeviceInfoCollector.clearCache();
        String string = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // Login runs only when another stored value is present. That value is parsed as an int and
        // passed with two null arguments.
        if (!TextUtils.isEmpty(string)) {
            manager.getInstance().getLoginService().login(Integer.parseInt(string), null, null);
        }
    }

    public static void setDebugSwitch(String s) {
        saveDebugSwitch(s);
    }

    /**
     * Creates five items and appends them in a fixed order. The item callbacks read and write
     * storage on each call, so the panel always reflects the latest saved values.
     */
    public static DebugModel buildDebugModel() {
        DebugModelItem DebugModelItemSwitch = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // Read each time the item asks, so the switch shows the last saved flag.
                return isDebugSwitchOn();
            }

            @Override
            public void onChangeValue(Context context, boolean b) {
                // Saves the flag as text that isDebugSwitchOn parses back.
                setDebugSwitch(Boolean.toString(b));
                ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        DebugModelItem DebugModelItemFloatWindowUrl = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                String floatWindowUrl = getFloatWindowUrl();
                // With nothing stored, shows the drama route from DramaRouterPath. That default is
                // not saved unless the user confirms an edit.
                if (TextUtils.isEmpty(floatWindowUrl)) {
                    floatWindowUrl = DramaRouterPath.instance.getDramaRoute();
                }

                return floatWindowUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String s2) {
                setFloatWindowUrl(s2);
                ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Accepts any text, including empty. An empty value makes defaultValue fall back
                // to the route again.
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem DebugModelItemFetchTestShowDramaData = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Recreates the dialog when none exists or when it belongs to another
                    // activity, so it is never shown over the wrong screen. Cancelable lets the
                    // user close it if no callback arrives.
                    if (getLoadingDialog() == null || ActivityUtils.getActivityByContext(getLoadingDialog().getContext()) != context) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    // The list arrives through the Function1 callback, and conversion and posting
                    // happen inside it.
                    ComponentManager.Companion.getInstance().getLetOutSdkService()
                            .loadRecommendList(context, new Function1<List<DramaScript>, Unit>() {
                        @Override
                        public Unit invoke(List<DramaScript> gzdpDramas) {
                            JSONArray jsonArray = new JSONArray();
                            // Counts entries per type. For example, types [1, 1, 2] give {1=2,
                            // 2=1}.
                            Map<Object, Integer> typeMap = new HashMap<>();
                            for (DramaScript gzdpDrama : gzdpDramas) {
                                JSONObject jsonObject = new JSONObject();
                                // Each entry gets four fields: id, title, a fixed string and type.
                                // If a put throws JSONException, the object is still appended with
                                // the fields set so far.
                                int typeNum = 0;
                                try {
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.dramaId);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.title);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.type);
                                } catch (JSONException e) {
                                }
                                // The containsKey check avoids unboxing null from get on a type
                                // not seen yet.
                                if (typeMap.containsKey(gzdpDrama.type)) {
                                    typeNum = typeMap.get(gzdpDrama.type);
                                }
                                typeNum = typeNum + 1;
                                typeMap.put(gzdpDrama.type, typeNum);
                                jsonArray.put(jsonObject);
                            }
                            // Results are discarded
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            typeMap.toString();
                            // Posts the whole array. Both callbacks fetch the dialog through
                            // getLoadingDialog, so they dismiss the instance current at that
                            // moment.
                            DramaNetModel.Companion.getDramaNetModel().postArray(jsonArray, new Callbacks.SuccessListener<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    getLoadingDialog().dismiss();
                                    ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Callbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError error) {
                                    getLoadingDialog().dismiss();
                                    ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            // Function1 requires a Unit return, and returning null satisfies it
                            // from Java.
                            return null;
                        }
                    });
                } catch (Exception e) {
                }
            }
        });

        // Unlike the float-window item, this one has no fallback, so an empty stored URL shows
        // blank.
        DebugModelItem customServer = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getCustomServerUrl();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String s2) {
                setCustomServerUrl(s2);
                ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Derived from the device identifier and passed as the first constructor argument of the
        // token item below.
        String code = CheckCodeUtils.buildCheckedCode(DeviceInfoCollector.getDeviceIdentifier(AppUtils2.getApplication()));

        DebugModelItem testToken = DebugModelItemEditFac.createJumpTest(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(code,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s2) {
                // The token is built from the entered text, and the same token is later stored as
                // the device number.
                String token = CheckCodeUtils.buildToken(s2);
                // Pick the endpoint for the current channel
                String channel = AppConstants6.CHANNEL;
                String jumpUrl;
                // Each known channel prefixes the token with its own base string. A channel
                // matching none leaves jumpUrl null.
                if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jumpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
                } else {
                    jumpUrl = null;
                }
                try {
                    // An unknown channel or an empty token shows a toast and returns false, with
                    // nothing stored or sent.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    } else if (TextUtils.isEmpty(token)) {
                        ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    } else if (jumpUrl != null) {
                        // The post is asynchronous. Storing the device number, clearing
                        // preferences and restarting happen only in the success callback.
                        JsonHttpClient.enqueuePost(false, jumpUrl, new JSONObject(), object -> {
                            ToastUtil.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setDeviceNumber(token);
                            // Uses the current top activity rather than the item's context for
                            // clearing and the toast.
                            Activity context1 = ActivityUtils.getTopActivity();
                            // Preferences are cleared before the restart so the process comes back
                            // with only the new device number.
                            SharedPrefs.clearEverything(context1);
                            ToastUtil.makeText(context1, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            // Restart the app shortly after switching
                            MainThreadPoster.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After 2000 ms on the main thread, tells the analytics SDK
                                    // the process is ending, then restarts the app through
                                    // ProcessPhoenix.
                                    MobclickAgent.onKillProcess(context1.getApplicationContext());
                                    ProcessPhoenix.restartApp(context1);
                                }
                            }, 2000L);

                        }, error -> {
                        });
                    }
                } catch (Exception e) {
                }
                // False is returned on every path that reaches here, including after a request was
                // queued.
                return false;
            }
        });
        // Appended in display order: switch, float-window URL, fetch button, custom server, token.
        DebugModel result = DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(DebugModelItemSwitch)
                .appendItem(DebugModelItemFloatWindowUrl)
                .appendItem(DebugModelItemFetchTestShowDramaData)
                .appendItem(customServer)
                .appendItem(testToken);

        return result;
    }


}
