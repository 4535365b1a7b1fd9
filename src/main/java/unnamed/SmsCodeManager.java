/*
 * Issues two kinds of network request through ReportRequestApi and keeps their outcomes in a store
 * obtained from MmkvFactory.openStore, so the data outlives a single call. On success, requestCode
 * stamps SystemClock.elapsedRealtime under KEY_TIME, and getRemainingTime later turns that stamp
 * into the seconds left of a 60-second window. requestWithTwoParams routes success through
 * onCodeSent instead, which stores a value under KEY_CODE that getCode and hasCode read back.
 * Failures from both requests go through notifyError, and every caller callback may be null.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class SmsCodeManager {

    /**
     * Key under which onCodeSent stores its first argument; getCode reads it back.
     */
    private static final String KEY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key holding the elapsedRealtime stamp of the last successful requestCode; the read default
     * of 0 means no stamp.
     */
    private static final String KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Seconds left of the cooldown that started with the last successful request.
    private long remainingSeconds(long config) {
        long startTime = System.currentTimeMillis();
        long remaining = 0L;
        // A window of zero or less falls back to 60 seconds.
        long target = config <= 0 ? 60 : config;
        long baseTime = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(KEY_TIME, 0L);
        // No stamp has been stored yet, so there is no cooldown.
        if (baseTime == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012606L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // elapsedRealtime counts from device boot, so a stamp taken before a reboot can exceed the
        // current value. That case and a zero difference both return 0 below.
        long elapsed = SystemClock.elapsedRealtime() - baseTime;
        if (elapsed <= 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012606L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Rounds up so a partial second still counts. Example: with a window of 60 and 12300 ms
        // elapsed, this is ceil(47.7) = 48; with 60500 ms elapsed it is ceil(-0.5), which casts to
        // 0.
        long remainTime = (long) Math.ceil((target * 1000d - elapsed) / 1000d);
        // Past the window the result is negative (61000 ms elapsed gives -1), and remaining then
        // keeps its 0.
        remaining = (remainTime >= 0) ? remainTime : remaining;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * Private so that the only instance is the one held by SingletonHolder.
     */
    private SmsCodeManager() {
    }

    public static SmsCodeManager getInstance() {
        long startTime = System.currentTimeMillis();
        SmsCodeManager instance = SingletonHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Holder idiom: INSTANCE is created once, when the JVM initializes this nested class on first
     * use, and class initialization is thread-safe.
     */
    public static final class SingletonHolder {
        private static final SmsCodeManager INSTANCE = new SmsCodeManager();

        private SingletonHolder() {
        }

        public static SmsCodeManager getInstance() {
            long startTime = System.currentTimeMillis();
            SmsCodeManager instance = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716202012605L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Posts countryCode and phone. On success, onCodeSent receives countryCode as its first
     * argument, so that value, not phone, goes to verifySignature and is stored under KEY_CODE.
     * This path never writes KEY_TIME, so it starts no cooldown.
     */
    public void requestWithTwoParams(String countryCode,
                                     String phone,
                                     ConfigAccess.ResultCallback config) {
        long startTime = System.currentTimeMillis();
        new ReportRequestApi(AppInitializer.getApplication()).postTwoParams(
                countryCode,
                phone,
                response -> onCodeSent(countryCode, config, response),
                error -> onSendError(config, error)
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of requestWithTwoParams; it has the same effect as onFetchError.
     */
    private void onSendError(ConfigAccess.ResultCallback config,
                             VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyError(error, config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports success to config right after calling verifySignature and storing the value; the
     * callbacks passed to verifySignature play no part in that result.
     */
    private void onCodeSent(String phone,
                            ConfigAccess.ResultCallback config,
                            JSONObject response) {
        long startTime = System.currentTimeMillis();
        ModuleRegistry.get(InnerBuyFunction.class).verifySignature(
                phone,
                new Callback2() {
                    public void onResult(String event) {
                        long startTime = System.currentTimeMillis();
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012605L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The cast throws ClassCastException if the result is not a String.
                    @Override
                    public void onSuccess(Object result) {
                        long startTime = System.currentTimeMillis();
                        onResult((String) result);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012605L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError(ErrorInfo config) {
                        long startTime = System.currentTimeMillis();
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716202012605L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        // Written only after the verifySignature call has returned.
        MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(KEY_CODE, phone);
        if (config != null) {
            config.onResult(
                    true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response
            );
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the phone alone. Only a successful response starts the cooldown: the stamp is written
     * before config runs, so a callback that asks getRemainingTime already sees the new window.
     */
    public void requestCode(String phone, ConfigAccess.ResultCallback config) {
        long startTime = System.currentTimeMillis();
        new ReportRequestApi(AppInitializer.getApplication()).postOneParam(
                phone,
                response -> {
                    long callbackStart = System.currentTimeMillis();
                    MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .encode(KEY_TIME, SystemClock.elapsedRealtime());
                    if (config != null) {
                        config.onResult(
                                true,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                response
                        );
                    }
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1716202012606L) {
                        System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> onFetchError(config, error)
        );
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFetchError(ConfigAccess.ResultCallback config,
                              VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyError(error, config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Code and message start as defaults from StringDecoder and are replaced only when error is a
     * YGServerError; other Volley errors keep the defaults. The payload is always an empty
     * JSONObject.
     */
    private void notifyError(VolleyError error, ConfigAccess.ResultCallback config) {
        long startTime = System.currentTimeMillis();
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            // String.valueOf turns whatever getErrorCode returns into the string code the callback
            // expects.
            code = String.valueOf(serverError.getErrorCode());
            msg = serverError.getMessage();
        }

        if (config != null) {
            config.onResult(false, code, msg, new JSONObject());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Seconds left of a fixed 60-second window, or 0 when no stamp exists or the window is over;
     * for example 48 about 12.3 seconds after a successful requestCode.
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long remaining = remainingSeconds(60L);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * Returns the stored value, or an empty string when nothing was stored.
     */
    public String getCode() {
        long startTime = System.currentTimeMillis();
        String code = MmkvFactory.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(KEY_CODE, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one counts as no code.
     */
    public boolean hasCode() {
        long startTime = System.currentTimeMillis();
        boolean hasCode = !TextUtils.isEmpty(getCode());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012606L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCode;
    }

}
