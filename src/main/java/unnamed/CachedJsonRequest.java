/*
 * Builds a JSON request on top of ApiRequest3 whose success path first hands a stored object to a
 * cache listener and then the fresh response to a normal listener. The nested Builder keeps those
 * two listeners itself and forwards URL, method, params, header array, retries, retry policy and
 * error listener to an ApiRequest3.RequestBuilder2. The constructor reads everything back through
 * static accessors and replaces the inherited successListener. buildParams records whatever the
 * parent builds as lastResponse, and createRequest wraps method, url, body, tag and retries in a
 * JsonPostRequest3 whose callbacks run handleResponse and handleError. Those two methods log the
 * call and its outcome, then forward to the success or error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances come from Builder.build; the constructor takes a Builder, so every field set on the
 * Builder before build is what the request sees.
 */
public final class CachedJsonRequest extends ApiRequest3 {

        /**
         * Receives the fresh network response; may be null, in which case the fresh response is
         * only logged.
         */
        private final Callbacks.SuccessListener<JSONObject> listener;
        /**
         * Set only by buildParams, so it holds null until that override has run, and a success
         * before then hands null to the cache listener.
         */
        private JSONObject lastResponse;
        /**
         * Receives lastResponse ahead of the fresh response on each success; may be null, in which
         * case that step is skipped.
         */
        private final Callbacks.SuccessListener<JSONObject> cacheListener;

        /**
         * The parent is built first from the Builder's RequestBuilder2, so the inherited fields
         * such as method, url, params and errorListener come from it, while the two listeners are
         * copied here from the Builder itself.
         */
        public CachedJsonRequest(Builder builder) {

            // super must run before any field is assigned, which is why the request builder is
            // fetched through the static accessor inside the call.
            super( Builder.getRequestBuilder(builder));
            listener = Builder.getListener(builder);
            cacheListener = Builder.getCacheListener(builder);

            // Hands the last parsed response to the cache listener, then the new response to the listener.
            successListener = new Callbacks.SuccessListener() {
                // The cache listener is called before the normal listener, so code in the normal
                // listener can rely on the cached value having been delivered already; each
                // listener is null-checked on its own, so either may be left unset.
                public void handleSuccess(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    // The listener and lastResponse are read through the static accessors rather
                    // than the fields, and are read at call time, so a later buildParams changes
                    // what is delivered.
                    if (CachedJsonRequest.getCacheListener(CachedJsonRequest.this) != null) {
                        CachedJsonRequest.getCacheListener(CachedJsonRequest.this).onResponse(CachedJsonRequest.getLastResponse(CachedJsonRequest.this));
                    }
                    if (CachedJsonRequest.getListener(CachedJsonRequest.this) != null) {
                        CachedJsonRequest.getListener(CachedJsonRequest.this).onResponse(response);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716202012064L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Entry point for untyped callbacks: the argument is cast to JSONObject, so
                // anything else throws ClassCastException before either listener runs.
                @Override
                public void onSuccess(Object response) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess((JSONObject) response);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716202012064L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
        }

        /**
         * Static read of the private cacheListener, used by the anonymous success listener built
         * in the constructor.
         */
        public static Callbacks.SuccessListener getCacheListener(CachedJsonRequest request) {
            long startTime = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> result = request.cacheListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012065L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    /**
     * Runs on the JsonPostRequest3 success callback set up in createRequest. It logs method, url,
     * params, tag and the response, writing an empty string for null params or a null response,
     * and then forwards the response to the success listener installed in the constructor.
     */
    private void handleResponse(String tag, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null check matters because the inherited field could be unset if the constructor
        // were changed; today the constructor always assigns it.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716202012065L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

        /**
         * Static read of the private lastResponse; returns null when buildParams has not run yet.
         */
        public static JSONObject getLastResponse(CachedJsonRequest request) {
            long startTime = System.currentTimeMillis();
            JSONObject result = request.lastResponse;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012065L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Static read of the private listener for the anonymous success listener.
         */
        public static Callbacks.SuccessListener getListener(CachedJsonRequest request) {
            long startTime = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> result = request.listener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012065L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Runs on the JsonPostRequest3 error callback. It logs the same request details plus the
         * error message, or an empty string for a null error, and then forwards the error to
         * errorListener.
         */
        private void handleError(String tag, VolleyError error) {
            long startTime = System.currentTimeMillis();
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If no error listener was given to the Builder, the failure is only logged and no
            // caller is told.
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012065L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Overrides the parent's param building and keeps the result, so the object the request is
         * built from is the one later handed to the cache listener.
         */
        @Override
        public JSONObject buildParams() {
            long startTime = System.currentTimeMillis();
            JSONObject result = super.buildParams();
            // This assignment is the only write to lastResponse; removing it would make every
            // cache listener call receive null.
            lastResponse = result;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012065L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Overrides the parent's factory. The body comes from the caller, and both callbacks
         * capture tag, so the logs of a response or error name the same tag that created the
         * request.
         */
        @Override
        public Request<?> createRequest(String tag, JSONObject jsonBody) {
            long startTime = System.currentTimeMillis();
            // retries comes from the Builder's setFlags, which stores its int as the request
            // builder's retries.
            Request<JSONObject> result = new JsonPostRequest3(
                    method, url, jsonBody, tag,
                    response -> handleResponse(tag, response),
                    error -> handleError(tag, error),
                    retries);
            // A retry policy set through Builder.setRetryPolicy wins; otherwise a default
            // RetryPolicy built from 30000, 0 and 1f is used, so each request always ends up with
            // a policy.
            if (retryPolicy != null) {
                result.setRetryPolicy(retryPolicy);
            } else {
                result.setRetryPolicy(new RetryPolicy(30000, 0, 1f));
            }
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The header array set through Builder.setHeaders is logged in preference to params;
            // params are logged only when no array was set, with null params shown as an empty
            // string.
            if (paramArray != null) {
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            AppLogger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716202012065L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Collects settings for one request. Only the two listeners live here; every other setter
         * writes straight into the RequestBuilder2, and each setter returns this so calls can be
         * chained in any order before build.
         */
        public static class Builder {

            /**
             * Both listeners start as null and stay so unless set, which the request treats as
             * "skip this listener".
             */
            private Callbacks.SuccessListener<JSONObject> listener;
            private Callbacks.SuccessListener<JSONObject> cacheListener;
            /**
             * Created once per Builder from the Context and shared by every request built from
             * this Builder.
             */
            private final ApiRequest3.RequestBuilder2 requestBuilder;

            /**
             * The Context is used only to create the request builder through
             * ApiRequest3.newBuilder.
             */
            public Builder(Context context) {
                requestBuilder = ApiRequest3.newBuilder(context);
            }

            /**
             * Static read used by the CachedJsonRequest constructor; returns null if
             * setCacheListener was never called.
             */
            public static Callbacks.SuccessListener getCacheListener(Builder builder) {
                long startTime = System.currentTimeMillis();
                Callbacks.SuccessListener<JSONObject> result = builder.cacheListener;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            /**
             * Static read used by the CachedJsonRequest constructor; returns null if setListener
             * was never called.
             */
            public static Callbacks.SuccessListener getListener(Builder builder) {
                long startTime = System.currentTimeMillis();
                Callbacks.SuccessListener<JSONObject> result = builder.listener;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            /**
             * Static read that lets the CachedJsonRequest constructor pass the request builder to
             * super before any field is set.
             */
            public static ApiRequest3.RequestBuilder2 getRequestBuilder(Builder builder) {
                long startTime = System.currentTimeMillis();
                ApiRequest3.RequestBuilder2 result = builder.requestBuilder;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            /**
             * Each call creates a new request from the Builder's current state; calling it twice
             * yields two requests built from the same RequestBuilder2.
             */
            public CachedJsonRequest build() {
                long startTime = System.currentTimeMillis();
                CachedJsonRequest result = new CachedJsonRequest(this);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            /**
             * The argument becomes the request builder's params, so it is what the parent works
             * from when buildParams runs; whatever buildParams returns is then stored and handed
             * to the cache listener.
             */
            public Builder setCachedResponse(JSONObject lastResponse) {
                long startTime = System.currentTimeMillis();
                requestBuilder.setParams(lastResponse);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * Only stored here; the request reads it once, in its constructor, so setting it after
             * build has no effect on that request.
             */
            public Builder setCacheListener(Callbacks.SuccessListener<JSONObject> cacheListener) {
                long startTime = System.currentTimeMillis();
                this.cacheListener = cacheListener;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * Forwarded to the request builder, which fills the inherited errorListener used by
             * handleError.
             */
            public Builder setErrorListener(Callbacks.ErrorListener errorListener) {
                long startTime = System.currentTimeMillis();
                requestBuilder.setErrorListener(errorListener);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * The int is stored as the request builder's retries and passed to JsonPostRequest3 in
             * createRequest.
             */
            public Builder setFlags(int flags) {
                long startTime = System.currentTimeMillis();
                requestBuilder.setRetries(flags);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * Stored as the request builder's param array, which createRequest logs instead of
             * params when it is set.
             */
            public Builder setHeaders(JSONArray headers) {
                long startTime = System.currentTimeMillis();
                requestBuilder.setParamArray(headers);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * Only stored here; the constructor copies it, so a later change does not reach
             * requests already built.
             */
            public Builder setListener(Callbacks.SuccessListener<JSONObject> listener) {
                long startTime = System.currentTimeMillis();
                this.listener = listener;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * The int is passed on as is to the request builder and used as the method argument of
             * JsonPostRequest3.
             */
            public Builder setMethod(int method) {
                long startTime = System.currentTimeMillis();
                requestBuilder.setMethod(method);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * When left unset, createRequest falls back to its default RetryPolicy instead of
             * using null.
             */
            public Builder setRetryPolicy(RetryPolicy retryPolicy) {
                long startTime = System.currentTimeMillis();
                requestBuilder.setRetryPolicy(retryPolicy);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }

            /**
             * Forwarded to the request builder; the value reaches JsonPostRequest3 and the logs as
             * url.
             */
            public Builder setUrl(String url) {
                long startTime = System.currentTimeMillis();
                requestBuilder.setUrl(url);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716202012065L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
        }
    }
