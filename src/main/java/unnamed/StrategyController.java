/*
 * Coordinates loading of ad strategy data through a network requester, the shared AdStrategyCache
 * and a FileDownloader built on that cache. fetchStrategy sends a request, and its response or
 * error handler sets the load state (0 idle, 1 loaded, 2 failed), passes the result to the caller
 * and then drains the queued ready listeners onto the main thread. addReadyListener answers at
 * once when the state is not 0 and otherwise queues the listener under the list's lock.
 * loadFileStrategy and loadCachedStrategy build a Document by merging sections read directly with
 * sections the cache returns through a callback. One instance lives in InstanceHolder, and the
 * constructor registers it as the cache's fallback loader.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyController {
   /**
    * These constants match the literals 0, 1 and 2 that the methods below write to and compare
    * against state.
    */
   public static final int STATE_IDLE = 0;
   public static final int STATE_FAILED = 2;
   public static final int STATE_LOADED = 1;
   public static final boolean DEBUG_MODE = false;
   private static final String tag;
   private final AutoStrategyApi strategyRequester = new AutoStrategyApi(AppInitializer.getApplication());
   /**
    * Holds listeners waiting for the first result. Every access synchronizes on the list itself,
    * and notifyCallbacks empties it.
    */
   private final List<ResultCallback<Boolean>> pendingCallbacks = new ArrayList();
   /**
    * Starts at 0. A success always sets 1, but an error only turns 0 into 2, so a failure never
    * overwrites an earlier success.
    */
   private int state = 0;
   private final AdStrategyCache manager = AdStrategyCache.getInstance();
   private final FileDownloader localStore;

   public StrategyController() {
      // Registers this controller on the shared cache, and the store below wraps that same cache.
      this.manager.setFallbackLoader(this);
      this.localStore = new FileDownloader(this.manager);
   }

   /**
    * Appendices from the converted response are saved into the cache one at a time and put first
    * in the result list. The main sections then go through processStrategies, and its output is
    * appended after them. For example, 2 appendices and 3 processed sections give 5 sections with
    * the appendices first. The listener may be null.
    */
   private void processFileResponse(Callbacks.SuccessListener listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
      long currentTimeMillis = System.currentTimeMillis();
      Document document = AutoStrategyConverter.fromResponse(response);
      ArrayList list = new ArrayList();
      ArrayList<Document.Section> appendices = document.getAppendices();
      list.addAll(appendices);
      Iterator iterator = appendices.iterator();

      while(iterator.hasNext()) {
         this.manager.saveStrategy((Document.Section)iterator.next());
      }

      // The Document's original sections are replaced by the merged list, and the listener is
      // called only from this callback, after processStrategies delivers its results.
      this.manager.processStrategies(document.getSections(), processed -> {
         long currentTimeMillis1 = System.currentTimeMillis();
         list.addAll(processed);
         document.setSections(list);
         if (listener != null) {
            listener.onSuccess(document);
         }

         long l1 = System.currentTimeMillis() - currentTimeMillis1;
         if (l1 > 1716202012310L) {
            System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }

      });
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   // Hands the result to every waiting listener on the main thread and empties the queue.
   private void notifyCallbacks(boolean success) {
      long currentTimeMillis = System.currentTimeMillis();
      try {
         // Callbacks are handed to postToMainThread instead of being called here. Holding the lock
         // keeps addReadyListener and removeListener from changing the list during the loop.
         synchronized(this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
               AppLogger.warn((String)null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            for (ResultCallback<Boolean> callback : this.pendingCallbacks) {
               ThreadUtils2.postToMainThread(() -> {
                  long currentTimeMillis1 = System.currentTimeMillis();
                  callback.onResult(success);
                  long l1 = System.currentTimeMillis() - currentTimeMillis1;
                  if (l1 > 1716202012310L) {
                     System.out.println(l1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                  }

               });
            }

            // Clearing the list means each queued listener gets at most one result, and a later
            // call only reaches listeners added after this one.
            this.pendingCallbacks.clear();
         }
      } finally {
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1716202012310L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Sections parsed with fastjson from one array of the response come first. Strategies the cache
    * loads from a second array are appended in the callback, before the listener sees the
    * document.
    */
   private void handleCachedJson(Callbacks.SuccessListener listener, JSONObject response) {
      long currentTimeMillis = System.currentTimeMillis();
      Document document = new Document();
      ArrayList list = new ArrayList();
      // The list is attached before it is filled, so both additions below appear in the same
      // Document.
      document.setSections(list);
      list.addAll(JSON.parseArray(response.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), Document.Section.class));
      JSONArray strategyArray = response.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
      this.manager.loadStrategiesFromJson(strategyArray, loaded -> {
         long currentTimeMillis1 = System.currentTimeMillis();
         list.addAll(loaded);
         if (listener != null) {
            listener.onSuccess(document);
         }

         long l = System.currentTimeMillis() - currentTimeMillis1;
         if (l > 1716202012310L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }

      });
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Setting state to 1 before calling back means a listener added during callback.onSuccess is
    * answered true at once instead of being queued.
    */
   private void handleStrategyResponse(ResultCallback2 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
      long currentTimeMillis = System.currentTimeMillis();
      this.state = 1;
      callback.onSuccess(AutoStrategyParser.parseResponse(response));
      this.notifyCallbacks(true);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the instance held by InstanceHolder. The JVM builds it once, when that holder class
    * is first initialized.
    */
   public static StrategyController getInstance() {
      long currentTimeMillis = System.currentTimeMillis();
      StrategyController controller = InstanceHolder.getInstance();
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012309L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      return controller;
   }

   /**
    * A static accessor that the anonymous callback in syncValue uses to reach the private cache.
    */
   public static AdStrategyCache getManager(StrategyController controller) {
      long currentTimeMillis = System.currentTimeMillis();
      AdStrategyCache cache = controller.manager;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      return cache;
   }

   /**
    * The caller always gets the error message and pending listeners always get false, but state
    * changes only if it was still idle. For example, an error after a success leaves state at 1.
    */
   private void handleError(ResultCallback2 callback, VolleyError error) {
      long currentTimeMillis = System.currentTimeMillis();
      callback.onError(error.getMessage());
      if (this.state == 0) {
         this.state = 2;
      }

      this.notifyCallbacks(false);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Success goes to handleCachedJson, and errors go straight to errorListener. Neither path
    * changes state or the ready listeners.
    */
   public void loadCachedStrategy(Callbacks.SuccessListener<Document> listener, Callbacks.ErrorListener errorListener) {
      long currentTimeMillis = System.currentTimeMillis();
      this.strategyRequester.postStrategyJson(response -> this.handleCachedJson(listener, response), errorListener);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Removing a queued listener stops it from being notified. Nothing happens if it is absent or
    * was already drained.
    */
   public void removeListener(ResultCallback<Boolean> readyCallback) {
      long currentTimeMillis = System.currentTimeMillis();
      try {
         synchronized(this.pendingCallbacks) {
            this.pendingCallbacks.remove(readyCallback);
         }
      } finally {
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1716202012309L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }
      }
   }

   public void addReadyListener(ResultCallback<Boolean> readyCallback) {
      long currentTimeMillis = System.currentTimeMillis();
      try {
         // State is read once, so the check and the value reported below agree.
         int currentState = this.state;
         if (currentState == 0) {
            // Not loaded yet: queue the listener until a result arrives.
            synchronized(this.pendingCallbacks) {
               AppLogger.warn((String)null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
               this.pendingCallbacks.add(readyCallback);
            }
         } else {
            // Runs at once on the caller's thread, unlike queued listeners, which are posted to
            // the main thread. It reports true only for state 1, and false for a failure.
            readyCallback.onResult(currentState == 1);
         }
      } finally {
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1716202012309L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Success goes to processFileResponse and errors go straight to errorListener. The load state
    * is left unchanged.
    */
   public void loadFileStrategy(Callbacks.SuccessListener<Document> listener, Callbacks.ErrorListener errorListener) {
      long currentTimeMillis = System.currentTimeMillis();
      this.strategyRequester.requestStrategyFile(response -> this.processFileResponse(listener, response), errorListener);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Delegates to the store's asynchronous fetch, passing the caller's callback unchanged.
    */
   public void storeValue(String key, String value, ResultCallback2<String> callback) {
      long currentTimeMillis = System.currentTimeMillis();
      this.localStore.getFileAsync(key, value, callback);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Delegates to the store's requestFile, with no callback, so the caller is never told of the
    * outcome.
    */
   public void putValue(String key, String value) {
      long currentTimeMillis = System.currentTimeMillis();
      this.localStore.requestFile(key, value);
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns true after either a success or a failure, so it shows that a result exists, not that
    * loading succeeded.
    */
   public boolean isReady() {
      long currentTimeMillis = System.currentTimeMillis();
      boolean z = this.state != 0;
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      return z;
   }

   /**
    * On success the cache applies the strategy for the original key and value. Errors are dropped.
    */
   public void syncValue(String key, String value) {
      long currentTimeMillis = System.currentTimeMillis();
      this.localStore.getFileAsync(key, value, new ResultCallback2() {
         public void onDownloaded(String result) {
            long currentTimeMillis = System.currentTimeMillis();
            // The captured key and value are passed on, and the downloaded result string is not
            // used.
            StrategyController.getManager(StrategyController.this).applyDownloadedStrategy(key, value);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012309L) {
               System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onError(String message) {
            // Only the timing check runs, so a failed download has no effect.
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012309L) {
               System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onSuccess(Object result) {
            long currentTimeMillis = System.currentTimeMillis();
            // Casts the untyped result to String and routes it through onDownloaded.
            this.onDownloaded((String)result);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716202012309L) {
               System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

         }
      });
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012310L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Only the handlers attached here change state or notify the ready listeners.
    */
   public void fetchStrategy(ResultCallback2<Document> callback) {
      long currentTimeMillis = System.currentTimeMillis();
      this.strategyRequester.requestStrategy(response -> this.handleStrategyResponse(callback, response), e -> this.handleError(callback, e));
      long l = System.currentTimeMillis() - currentTimeMillis;
      if (l > 1716202012309L) {
         System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   static {
      tag = StringCipher.decrypt(new byte[]{}, new byte[]{});
   }

   /**
    * Holds the single controller, built when this class is first initialized. The private
    * constructor stops other instances of the holder.
    */
   public static final class InstanceHolder {
      private static final StrategyController INSTANCE = new StrategyController();

      private InstanceHolder() {
      }

      public static StrategyController getInstance() {
         long currentTimeMillis = System.currentTimeMillis();
         StrategyController controller = INSTANCE;
         long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1716202012309L) {
            System.out.println(l + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }

         return controller;
      }
   }
}
