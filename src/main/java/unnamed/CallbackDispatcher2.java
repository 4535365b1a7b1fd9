/*
 * Fans Profile results and BaseResp responses out to groups of AdCallback2 listeners, with
 * getCallback choosing between two wrappers that the constructor builds once. In deliver, both
 * wrappers decide whether a profile can be passed on at once or needs a user-info request first. A
 * null profile or a failed request is turned into a Profile with edition -1 or the server error
 * code, so listeners always get a value. Delivery goes through dispatch, which calls each list
 * entry once and then empties that list, so entries are one-shot, while the combined wrapper's
 * primary callback is kept across dispatches.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class CallbackDispatcher2 {
    /**
     * Wraps listCallbacks; handed out for page type 1 and for any page type other than 2.
     */
    private final AdCallback2 listCallback;
    /**
     * Pairs the main callback, which may be null, with extraCallbacks; handed out only for page
     * type 2.
     */
    private final AdCallback2 mainCallback;

    /**
     * Builds the callback controller.
     *
     * @param extraCallbacks Extra callbacks. not null
     * @param listCallbacks  ListCallbacks. not null
     * @param callback       Main callback. maybe null
     */
    public CallbackDispatcher2(List<AdCallback2> extraCallbacks, List<AdCallback2> listCallbacks, AdCallback2 callback) {
        // The wrappers keep the given lists themselves, not copies, so entries added before a
        // dispatch are reached, and dispatch clears the caller's lists as well.
        listCallback = new ListCallback(listCallbacks);
        mainCallback = new CombinedCallback(callback, extraCallbacks);
    }

    /**
     * Chooses which internal callback instance to use.
     *
     * @param pageType controls callback choice
     * @return internal callback instance
     */
    public AdCallback2 getCallback(int pageType) {
        long start = System.currentTimeMillis();
        // Page type 1 gives the list wrapper and 2 the combined wrapper; every other value, for
        // example 0 or -1, falls through to the list wrapper below.
        if (pageType == 1) {
            AdCallback2 listCallbackRef = listCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listCallbackRef;
        }
        if (pageType == 2) {
            AdCallback2 mainCallbackRef = mainCallback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mainCallbackRef;
        }
        AdCallback2 fallbackListCallback = listCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012087L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackListCallback;
    }

    /**
     * Calls the primary callback first and then each list entry; the primary survives every
     * dispatch while list entries are dropped after one.
     */
    public static final class CombinedCallback implements AdCallback2 {
        private final List<AdCallback2> callbacks;
        private AdCallback2 primary;

        public CombinedCallback(AdCallback2 callback, List<AdCallback2> list) {
            callbacks = list;
            primary = callback;
        }

        @Override
        public void deliver(Profile profile) {
            long start = System.currentTimeMillis();
            // There are three cases: a null profile or one that is not the first edition is
            // dispatched at once; a first-edition profile that is available is dispatched and the
            // method returns; a first-edition profile that is not available waits for user info.
            if (profile == null || !profile.isFirstEdition()) {
                if (profile == null) {
                    // A null profile is replaced with edition -1 so listeners never receive null.
                    profile = new Profile();
                    profile.setEdition(-1);
                    profile.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(profile);
            } else if (profile.isAvailable()) {
                dispatch(profile);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012086L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // profile may have been reassigned above, so it is not effectively final; this
                // final copy lets both lambdas capture it.
                Profile profileRef = profile;
                // Nothing is dispatched here; delivery happens later, through deliverWithUser on
                // success or onError on failure, and each of them calls dispatch.
                ModuleRegistry.get(UserService.class).requestUserInfo(profileRef, info -> deliverWithUser(profileRef, info), e -> onError(e));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the user info and dispatches the profile as it was passed to deliver; info is not
         * stored on the profile here.
         */
        private void deliverWithUser(Profile profile, UserInfo info) {
            long start = System.currentTimeMillis();
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatch(profile);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onError(VolleyError volleyError) {
            long start = System.currentTimeMillis();
            Profile profile = new Profile();
            // A server error keeps its own code as the edition, so code 401 becomes edition 401;
            // any other Volley error, such as a timeout, gets -1, the same value used for a null
            // profile.
            if (volleyError instanceof YGServerError) {
                profile.setEdition(((YGServerError) volleyError).getErrorCode());
            } else {
                profile.setEdition(-1);
            }
            // The error message is carried in the author field, so listeners receive it along with
            // the edition.
            profile.setAuthor(volleyError.getMessage());
            dispatch(profile);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012087L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls the primary, then each non-null list entry in order, then clears the list. With
         * two list entries, a first dispatch reaches the primary and both entries; a second
         * reaches only the primary.
         */
        private void dispatch(Profile profile) {
            long start = System.currentTimeMillis();
            AdCallback2 primaryCallback = primary;
            if (primaryCallback != null) {
                primaryCallback.deliver(profile);
            }
            for (AdCallback2 callback : callbacks) {
                if (callback != null) {
                    callback.deliver(profile);
                }
            }
            // Clearing makes list entries one-shot and also empties the list the constructor
            // received.
            callbacks.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo info) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            // Forwards the response without clearing, so entries stay registered for further
            // responses; after any dispatch, though, only the primary is still reached.
            long start = System.currentTimeMillis();
            AdCallback2 primaryCallback = primary;
            if (primaryCallback != null) {
                primaryCallback.onResp(baseResp);
            }
            for (AdCallback2 callback : callbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same decision logic as CombinedCallback but has no primary, so after the first
     * dispatch the list is empty and later profiles and responses reach no one.
     */
    public static final class ListCallback implements AdCallback2 {
        private final List<AdCallback2> callbacks;

        public ListCallback(List<AdCallback2> list) {
            callbacks = list;
        }

        @Override
        public void deliver(Profile profile) {
            long start = System.currentTimeMillis();
            // Uses the same three-way choice as CombinedCallback.deliver: dispatch now, dispatch
            // and return, or wait for user info.
            if (profile == null || !profile.isFirstEdition()) {
                if (profile == null) {
                    profile = new Profile();
                    profile.setEdition(-1);
                    profile.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(profile);
            } else if (profile.isAvailable()) {
                dispatch(profile);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716202012086L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Profile profileRef = profile;
                // The list stays intact until deliverWithUser or onError calls dispatch.
                ModuleRegistry.get(UserService.class).requestUserInfo(profileRef, info -> deliverWithUser(profileRef, info), e -> onError(e));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void deliverWithUser(Profile profile, UserInfo info) {
            long start = System.currentTimeMillis();
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatch(profile);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void onError(VolleyError volleyError) {
            long start = System.currentTimeMillis();
            Profile profile = new Profile();
            if (volleyError instanceof YGServerError) {
                // A server error's code becomes the edition; any other error gets -1.
                profile.setEdition(((YGServerError) volleyError).getErrorCode());
            } else {
                profile.setEdition(-1);
            }
            profile.setAuthor(volleyError.getMessage());
            dispatch(profile);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatch(Profile profile) {
            long start = System.currentTimeMillis();
            for (AdCallback2 callback : callbacks) {
                if (callback != null) {
                    callback.deliver(profile);
                }
            }
            // After this, deliver still runs but reaches no listener until new entries are added
            // to the list.
            callbacks.clear();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo info) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long start = System.currentTimeMillis();
            // Entries are not removed here, so an onResp before any dispatch reaches all of them.
            for (AdCallback2 callback : callbacks) {
                if (callback != null) {
                    callback.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
