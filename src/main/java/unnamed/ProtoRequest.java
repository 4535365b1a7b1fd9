/*
 * Builds and runs Volley network requests that send a protobuf message as the body and decode the
 * reply into a caller-chosen protobuf type. A caller gets a ProtoRequestBuilder from newBuilder,
 * which fixes the response type through a template message, then sets the request message and
 * optionally raw mode before building a ProtoRequest. createRequest turns that into a
 * ProtobufRequest whose callbacks route back into this class. Volley keeps the raw bytes in
 * parseNetworkResponse, then deliverResponse unwraps an optional NetProtobuf.Response envelope,
 * maps a non-zero code to a YGServerError and parse failures to a ParseError. Results reach the
 * inherited listeners through deliverResponse or deliverError, which log the exchange when logging
 * is enabled.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request description holding the protobuf-specific state; method, url, listeners, retry policy
 * and params come from BaseRequest2 and are read in createRequest.
 */
public class ProtoRequest<T extends Message> extends BaseRequest2<ProtoRequest<T>, T> {
    /**
     * Message serialized as the HTTP body; may be null, in which case no body is sent and the logs
     * print an empty string.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: replies are parsed through newBuilderForType, so the template's own
     * field values never reach the result.
     */
    private final T responseTemplate;
    /**
     * When true the reply bytes are the message itself; when false they are wrapped in a
     * NetProtobuf.Response envelope.
     */
    private boolean raw;

    /**
     * Copies the builder's fields through its static accessors, so the builder must be fully
     * configured before buildRequest is called; the inherited retryCount is reset to 0 here.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        requestMessage = ProtoRequestBuilder.getRequestMessage(builder);
        responseTemplate = (T) ProtoRequestBuilder.getResponseTemplate(builder);
        raw = ProtoRequestBuilder.isRaw(builder);
        this.retryCount = 0;
    }

    /**
     * Success path for the callback made in createRequest: logs method, URL, request JSON, the
     * string argument and the decoded reply, then hands the reply to the inherited success
     * listener.
     */
    private void deliverResponse(String str, Message message) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + this.method);
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + this.url);
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + str);
            // A null reply, or one whose class simple name equals either of two fixed names, is
            // not printed as JSON; the else branch logs a fixed line instead.
            if (message != null && (!message.getClass().getSimpleName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) && (!message.getClass().getSimpleName().equals(StringFog.decrypt(new byte[]{}, new byte[]{})))) {
                AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
            } else {
                AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // Copied to a local so the null check and the call use the same reference; with no
        // listener the reply is dropped without error.
        Callbacks.SuccessListener<T> successListener = this.listener;
        if (successListener != null) {
            ((Callbacks.SuccessListener) successListener).onSuccess(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012790L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers: creates a builder on the queue from VolleyHelper.getLimitedQueue
     * and stores t as the response template, which also fixes the generic type T for the whole
     * chain.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T t) {
        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder withResponseTemplate = ProtoRequestBuilder.withResponseTemplate(new ProtoRequestBuilder<T>(context, VolleyHelper.getLimitedQueue(context)), t);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012790L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return withResponseTemplate;
    }

    /**
     * Error path for the callback made in createRequest: logs the request details and the error
     * message, or an empty string for a null error, then forwards the error to the inherited error
     * listener if one is set.
     */
    private void deliverError(String str, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + this.method);
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + this.url);
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + str);
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        Callbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012790L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces the Volley request for this description; the string argument is passed to
     * ProtobufRequest as its auth token and is also captured by both callbacks for logging, while
     * the JSONObject argument is not read.
     */
    @Override
    public Request<?> createRequest(String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        // Both lambdas route Volley's results back into this instance so logging and listener
        // dispatch happen in one place.
        Callbacks.SuccessListener successCallback = (Callbacks.SuccessListener<Message>) message -> deliverResponse(str, message);
        Callbacks.ErrorListener errorCallback = volleyError -> deliverError(str, volleyError);
        ProtobufRequest protobufRequest = new ProtobufRequest(this.method, this.url, str, this.requestMessage, this.responseTemplate, this.raw, successCallback, errorCallback);
        // A retry policy supplied through the inherited callback field wins; otherwise a policy
        // built from fixed values is used.
        if (this.callback != null) {
            protobufRequest.setRetryPolicy(this.callback);
        } else {
            protobufRequest.setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        }
        if (AppLogger.isLoggingEnabled()) {
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + this.method);
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + this.url);
            // When an array of parameters was set it is logged in place of the protobuf request
            // message.
            if (this.paramArray != null) {
                AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + str);
            AppLogger.verboseLong(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012790L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return protobufRequest;
    }

    /**
     * Fluent builder; its constructor is private, so instances only come from newBuilder, which
     * guarantees a response template is set.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequest2.RequestBuilder2<ProtoRequest<T>, T> {
        private T responseTemplate;
        private Message requestMessage;
        /**
         * Defaults to the envelope format; only enableRaw turns it on and nothing turns it back
         * off.
         */
        private boolean raw = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Static accessors let the ProtoRequest constructor read the builder's private fields; the
         * raw ProtoRequestBuilder parameter type drops the generic check, hence the cast in that
         * constructor.
         */
        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message requestMessage = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return requestMessage;
        }

        public static Message getResponseTemplate(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message responseTemplate = builder.responseTemplate;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return responseTemplate;
        }

        /**
         * Static wrapper around the private setter so newBuilder can set the template on a freshly
         * created builder and return it in one expression.
         */
        public static ProtoRequestBuilder withResponseTemplate(ProtoRequestBuilder builder, Message message) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder result = builder.setResponseTemplate(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private ProtoRequestBuilder<T> setResponseTemplate(T t) {
            long startTime = System.currentTimeMillis();
            this.responseTemplate = t;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public static boolean isRaw(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean raw = builder.raw;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return raw;
        }

        /**
         * Override of the base builder's build method; it only delegates to buildRequest, so both
         * share the same validation.
         */
        @Override
        public ProtoRequest<T> build3() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> buildRequest = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return buildRequest;
        }

        /**
         * Validates and builds: a missing params object is replaced with an empty JSONObject, and
         * a null url aborts with IllegalArgumentException before any request exists.
         */
        public ProtoRequest<T> buildRequest() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringFog.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012790L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            // The new request snapshots the builder's current state; later builder changes do not
            // affect it.
            ProtoRequest<T> protoRequest = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return protoRequest;
        }

        /**
         * Accepts any Message subtype regardless of T, because the request and response types are
         * independent.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(M m) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = m;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Use when the server answers with the bare message rather than the NetProtobuf.Response
         * envelope.
         */
        public ProtoRequestBuilder<T> enableRaw() {
            long startTime = System.currentTimeMillis();
            this.raw = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Volley request whose network result is the raw body bytes; decoding into T happens later, in
     * deliverResponse on Volley's delivery path.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_FLAGS = 0;
        private final String authToken;
        private final Callbacks.SuccessListener<T> listener;
        /**
         * Guards the read of listener in parseAndDeliver.
         */
        private final Object lock = new Object();
        private final boolean rawResponse;
        private final MessageLite requestBody;
        private final T responseTemplate;

        /**
         * errorListener goes to Volley's Request, so deliverError calls made here reach it through
         * the base class.
         */
        public ProtobufRequest(int type, String url, String authToken, MessageLite requestBody, T responseTemplate,
                boolean rawResponse, Callbacks.SuccessListener<T> listener,
                @Nullable Callbacks.ErrorListener errorListener) {
            super(type, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.listener = listener;
            this.responseTemplate = responseTemplate;
            this.rawResponse = rawResponse;
        }

        /**
         * Decodes data into a new message of the template's type and passes it to the listener; an
         * InvalidProtocolBufferException from mergeFrom propagates to parseResponse, which turns
         * it into a ParseError.
         */
        private void parseAndDeliver(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (this.listener != null) {
                Callbacks.SuccessListener<T> successListener;
                synchronized (this.lock) {
                    successListener = this.listener;
                }
                // newBuilderForType yields an empty builder of the template's type, so only the
                // bytes in data shape the result.
                successListener.onSuccess((T) this.responseTemplate.newBuilderForType().mergeFrom(data).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Serializes the request message as the HTTP body; returning null when none was set makes
         * Volley send no body.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (this.requestBody != null) {
                byte[] byteArray = this.requestBody.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012790L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Chooses the decoding path from rawResponse; every failure is reported through Volley's
         * deliverError instead of being thrown.
         */
        public void parseResponse(byte[] bytes) {
            long startTime = System.currentTimeMillis();
            try {
                if (this.rawResponse) {
                    parseAndDeliver(ByteString.copyFrom(bytes));
                } else {
                    // Non-raw payloads are wrapped in a NetProtobuf.Response envelope
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
                    if (AppLogger.isLoggingEnabled()) {
                        // Integer division by 1000, so 7999 bytes gives 7 and the whole response
                        // is logged as JSON, while 8000 bytes gives 8 and only the size is logged.
                        int sizeKb = response.getData().size() / 1000;
                        if (sizeKb <= 7) {
                            AppLogger.info(StringFog.decrypt(new byte[]{}, new byte[]{}),
                                    StringFog.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            AppLogger.info(StringFog.decrypt(new byte[]{}, new byte[]{}),
                                    StringFog.decrypt(new byte[]{}, new byte[]{}) + sizeKb
                                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 means success and the envelope's data field holds the encoded reply;
                    // any other code becomes a YGServerError carrying the server's code and msg,
                    // and the success listener is not called.
                    if (response.getCode() == 0) {
                        parseAndDeliver(response.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only when logging is enabled, but the error is
                // delivered either way.
                if (AppLogger.isLoggingEnabled()) {
                    e.printStackTrace();
                }
                // Copying the stack trace keeps the original parse location visible to whoever
                // handles the ParseError.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns a fixed content type string for every request of this class.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String decrypt = StringFog.decrypt(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return decrypt;
        }

        /**
         * Runs on a Volley worker thread and keeps the bytes undecoded;
         * HttpHeaderParser.parseCacheHeaders derives the cache entry from the response headers,
         * and any exception becomes an error response wrapping a ParseError.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<byte[]> success;
            try {
                success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012790L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * A non-empty token yields a map with that single header only, so headers from the base
         * class are not merged in; a null or empty token falls back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                HashMap hashMap = new HashMap();
                hashMap.put(StringFog.decrypt(new byte[]{}, new byte[]{}), this.authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012790L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Volley calls this with the bytes kept by parseNetworkResponse; all decoding and listener
         * dispatch happen inside parseResponse.
         */
        @Override
        public void deliverResponse(byte[] obj) {
            long startTime = System.currentTimeMillis();
            parseResponse(obj);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012790L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
