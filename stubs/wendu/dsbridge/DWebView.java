// Stand-in for DSBridge: a WebView whose pages call the methods of the Java objects added under a
// namespace, through the JS object "_dsbridge": call("namespace.method", "{\"data\":..,\"_dscbstub\":\"cb\"}").
// A method (JSONObject|String|Object, CompletionHandler) answers later by running window[cb](value) on the
// page; a method (JSONObject|String|Object) answers at once. call() returns {"code":0|-1,"data":..}.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Adds the API methods of an object; the page calls them as "namespace.method" ("method" for ""). */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        objects.remove(namespace == null ? "" : namespace);
    }

    /** Runs a script on the page, from any thread. */
    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            main.post(() -> super.evaluateJavascript(script, null));
        }
    }

    private static String result(int code, Object data) {
        JSONObject r = new JSONObject();
        try {
            r.put("code", code);
            r.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
            // keys are plain names
        }
        return r.toString();
    }

    private static Object argument(Class<?> type, Object data) {
        if (type == JSONObject.class) {
            if (data instanceof JSONObject) return data;
            if (data instanceof String) {
                try {
                    return new JSONObject((String) data);
                } catch (JSONException e) {
                    return new JSONObject();
                }
            }
            return new JSONObject();
        }
        if (type == String.class) return data == null || data == JSONObject.NULL ? null : data.toString();
        return data == JSONObject.NULL ? null : data;
    }

    private Object call(String name, String args) throws Exception {
        int dot = name.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = dot < 0 ? name : name.substring(dot + 1);
        if (target == null) throw new NoSuchMethodException(name);
        JSONObject in = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
        Object data = in.opt("data");
        String callback = in.optString("_dscbstub", null);
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 2 && p[1] == CompletionHandler.class) {
                return m.invoke(target, argument(p[0], data), new Answer(callback));
            }
            if (p.length == 1) return m.invoke(target, argument(p[0], data));
            if (p.length == 0) return m.invoke(target);
        }
        throw new NoSuchMethodException(name);
    }

    public final class Bridge {
        @JavascriptInterface
        public String call(String method, String args) {
            try {
                return result(0, DWebView.this.call(method, args));
            } catch (Exception e) {
                return result(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    private class Answer implements CompletionHandler<Object> {
        private final String callback;

        Answer(String callback) {
            this.callback = callback;
        }

        private void send(Object value, boolean end) {
            if (callback == null || callback.isEmpty()) return;
            String name = JSONObject.quote(callback);
            String script = "(function(){var f=window[" + name + "];if(f){f(" + (value == null ? "null" : JSONObject.quote(String.valueOf(value)))
                    + ");}" + (end ? "delete window[" + name + "];" : "") + "})();";
            evaluateJavascript(script);
        }

        @Override
        public void complete(Object value) { send(value, true); }

        @Override
        public void complete() { send(null, true); }

        @Override
        public void setProgressData(Object value) { send(value, false); }
    }
}
