/*
 * Fetches a device open id through the Main SDK, optionally also an HMS id when DeviceInfo matches
 * the maker, and reports a single id to a Callback2. start arms a 3000 ms main-thread timeout,
 * configures Main, then after 200 ms requests the ids on a background thread. Each SDK listener
 * stores its id through the static setters and calls requestDelivery, which runs deliverResult.
 * deliverResult waits until every requested id has answered, cancels the timeout and calls
 * onSuccess or onError; onTimeout instead reports error 500 and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdLoader {
    /**
     * Passed to onError when no answer arrives within TIMEOUT_MS.
     */
    public static final int TIMEOUT_ERROR_CODE = 500;
    /**
     * Passed to onError when both ids answered but neither passes isInvalidId.
     */
    public static final int ERROR_CODE = -1;
    private static final long TIMEOUT_MS = 3000L;
    public static final int START_DELAY_MS = 200;
    // Marks an id whose request has not answered yet
    private static final String placeholderId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Receives either onSuccess with a valid id or onError with TIMEOUT_ERROR_CODE or ERROR_CODE.
     */
    public interface Callback2 {
        public void onSuccess(@NonNull String openId);
        public void onError(int errorCode);
    }

    /**
     * Set to null by onTimeout, so any answer arriving after the timeout reaches no listener.
     */
    private Callback2 callback;
    private String openId;
    private String hmsId;
    /**
     * True only when the maker check passed in start; deliverResult then also waits for hmsId.
     */
    private boolean hmsEnabled;
    /**
     * Non-null only between start and delivery; deliverResult uses it to cancel the pending
     * timeout.
     */
    private Handler handler;
    private Runnable timeoutRunnable;

    public OpenIdLoader(Callback2 callback) {
        super();
        this.hmsEnabled = false;
        this.openId =  StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.hmsId =  StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.callback = callback;
    }

    /**
     * Runs on the main looper TIMEOUT_MS after start unless deliverResult removed it first.
     */
    private void onTimeout() {
        long L1 = System.currentTimeMillis();

        // A null callback means a timeout already fired, so nothing is reported twice.
        if (this.callback == null) {
            long L2 = System.currentTimeMillis();
            long L3 = L2 - L1;

            // Elapsed milliseconds since entry are printed only when above this fixed threshold;
            // the same check closes every method below.
            if (L3 > 1716202012515L) {
                String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(S1);
            }

            return;
        }
        this.callback.onError(TIMEOUT_ERROR_CODE);
        AppLogger.error(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing the callback makes a later deliverResult call skip both onError and onSuccess.
        this.callback = null;

        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
    }

    /**
     * Static setter so the anonymous listeners in start can write the field; returns the id it
     * stored.
     */
    public static String setOpenId(OpenIdLoader loader, String id) {
        long L1 = System.currentTimeMillis();
        loader.openId = id;
        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
        return id;
    }

    public static String setHmsId(OpenIdLoader loader, String id) {
        long L1 = System.currentTimeMillis();
        loader.hmsId = id;
        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
        return id;
    }

    /**
     * Returns the flag unchanged, as the other setters return their id.
     */
    public static boolean setHmsEnabled(OpenIdLoader loader, boolean flag) {
        long L1 = System.currentTimeMillis();
        loader.hmsEnabled = flag;
        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
        return flag;
    }

    /**
     * Entry point used by both listeners; each answer re-runs deliverResult, which returns early
     * until every id it waits for is in.
     */
    public static void requestDelivery(OpenIdLoader loader) {
        long L1 = System.currentTimeMillis();
        loader.deliverResult();
        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" as invalid; three further fixed strings also count as
     * invalid.
     */
    private boolean isInvalidId(String id) {
        long L1 = System.currentTimeMillis();
        boolean b1 = TextUtils.isEmpty(id) ||  StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(id)
                ||  StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                ||  StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(id);
        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
        return b1;
    }

    // Reports once every requested id has answered; the HMS id is preferred when valid
    private void deliverResult() {
        long L1 = System.currentTimeMillis();
        // The open id is always requested, so delivery waits for it whether or not HMS is enabled.
        if (placeholderId.equals(this.openId)) {
            long L2 = System.currentTimeMillis();
            long L3 = L2 - L1;

            if (L3 > 1716202012515L) {
                String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(S1);
            }
            return;
        }

        // Without the maker match hmsEnabled is false and this wait is skipped, so the open id
        // alone completes delivery.
        if (hmsEnabled && placeholderId.equals(this.hmsId)) {
            long L2 = System.currentTimeMillis();
            long L3 = L2 - L1;

            if (L3 > 1716202012515L) {
                String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(S1);
            }
            return;
        }

        // Example: with HMS enabled, an open id arriving first returns above; when an HMS id
        // arrives empty it fails isInvalidId and the open id is reported instead.
        String id = this.hmsId;
        if (placeholderId.equals(id) || isInvalidId(this.hmsId)) {
            id = this.openId;
        }

        // Removing the timeout before reporting keeps onTimeout from sending a second, error
        // result after success.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.timeoutRunnable = null;
            this.handler = null;
        }

        // Reaching here means both ids answered and neither is valid, so ERROR_CODE is sent.
        if (isInvalidId(id)) {
            AppLogger.error(null,  StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (this.callback != null) {
                this.callback.onError(ERROR_CODE);
            }
        } else {
            AppLogger.error(null,  StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (this.callback != null) {
                this.callback.onSuccess(id);
            }
        }

        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
    }



    public void start(Context context, String appId) {
        long L1 = System.currentTimeMillis();

        // The timeout is armed before any SDK call, so a stalled request still ends in
        // onError(TIMEOUT_ERROR_CODE) after 3000 ms.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = () -> {
            onTimeout();
        };
        this.handler.postDelayed(this.timeoutRunnable, TIMEOUT_MS);

        // Main must be initialised and configured before the background task calls its id
        // requests.
        Main.init(context, appId);
        Main.setConfig( StringDecoder.decode(new byte[]{},
                new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig( StringDecoder.decode(new byte[]{},
                new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Runs 200 ms later off the main thread; listener answers then reach deliverResult from
        // whatever thread Main uses.
        ThreadUtils2.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long L1 = System.currentTimeMillis();

                // Both ids are reset before the requests, so values from an earlier start do not
                // satisfy deliverResult.
                OpenIdLoader.setOpenId(OpenIdLoader.this, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                OpenIdLoader.setHmsId(OpenIdLoader.this, StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                if (DeviceInfo.isMakerMatched()) {
                    // Enabling HMS before the request makes deliverResult hold back until this
                    // listener answers.
                    OpenIdLoader.setHmsEnabled(OpenIdLoader.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            long L1 = System.currentTimeMillis();

                            OpenIdLoader.setHmsId(OpenIdLoader.this, s);
                            OpenIdLoader.requestDelivery(OpenIdLoader.this);

                            long L2 = System.currentTimeMillis();
                            long L3 = L2 - L1;

                            if (L3 > 1716202012515L) {
                                String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                                System.out.println(S1);
                            }
                        }
                    });
                } else {
                    OpenIdLoader.setHmsEnabled(OpenIdLoader.this, false);
                }

                // Requested in both branches; without HMS this answer alone triggers delivery.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        long L1 = System.currentTimeMillis();

                        OpenIdLoader.setOpenId(OpenIdLoader.this, s);
                        OpenIdLoader.requestDelivery(OpenIdLoader.this);

                        long L2 = System.currentTimeMillis();
                        long L3 = L2 - L1;

                        if (L3 > 1716202012515L) {
                            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(S1);
                        }
                    }
                });

                long L2 = System.currentTimeMillis();
                long L3 = L2 - L1;

                if (L3 > 1716202012515L) {
                    String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(S1);
                }
            }
        }, 200L);

        long L2 = System.currentTimeMillis();
        long L3 = L2 - L1;

        if (L3 > 1716202012515L) {
            String S1 = L3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(S1);
        }
    }
}
