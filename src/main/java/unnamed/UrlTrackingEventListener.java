/*
 * Attaches to OkHttp calls and reports each stage of a call's life to TimerRegistry, keyed by the
 * call's URL. The factory from get() builds one listener per call, and callStart stores that
 * call's URL in the listener. Every later callback passes the stored URL to a different
 * TimerRegistry static method. Of the overridden callbacks, only connectFailed, connectionAcquired
 * and connectionReleased leave TimerRegistry alone. Because the key is set only in callStart, any
 * callback that runs before it passes null.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class UrlTrackingEventListener extends EventListener {
    /**
     * Key handed to every TimerRegistry call. It is written only by callStart and is null before
     * that. Each listener serves a single call, so this field never mixes URLs from two calls.
     */
    private String currentUrl;

    /**
     * Callers register the returned factory rather than one shared listener. OkHttp asks the
     * factory for a listener each time a call is created, which keeps the per-call currentUrl
     * field separate across concurrent calls.
     */
    public static EventListener.Factory get() {
        long startTime = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                long createStartTime = System.currentTimeMillis();
                // A new instance on every create, so two calls in flight never overwrite each
                // other's currentUrl.
                UrlTrackingEventListener listener = new UrlTrackingEventListener();
                long elapsed = System.currentTimeMillis() - createStartTime;
                if (elapsed > 1716202012788L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        TimerRegistry.enableTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void callFailed(Call call, IOException e) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, e);
        TimerRegistry.flushTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void callStart(Call call) {
        // First callback of a call, so it must set currentUrl before any other handler reads it.
        // The base EventListener methods are empty, so calling super first adds no behavior.
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // call.request() is the request the call was created with, so redirects or retries inside
        // the same call keep the same key.
        currentUrl = call.request().url().toString();
        TimerRegistry.finishTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress,
                           Proxy proxy, Protocol protocol) {
        // Runs once per connection attempt that succeeds. It is not reached when OkHttp reuses a
        // pooled connection.
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TimerRegistry.tickTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress,
                              Proxy proxy, Protocol protocol, IOException e) {
        // A failed attempt only reaches the base class. OkHttp may then try another route, so
        // connectStart can fire again for the same URL.
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // Can fire several times in one call, once per route tried, each time calling syncTimer
        // with the same URL.
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TimerRegistry.syncTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // Passes to the base class only. Unlike the connect callbacks, this also fires when a
        // pooled connection is reused.
        long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        // Passes to the base class only, leaving TimerRegistry untouched.
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        // Reached only when a lookup happened, so calls that reuse a connection skip both DNS
        // handlers.
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, s, list);
        TimerRegistry.suspendTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void dnsStart(Call call, String s) {
        // The looked-up host name in s is not passed on, only the URL from callStart.
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, s);
        TimerRegistry.reportTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long bytesWritten) {
        // Only calls whose request carries a body reach this handler and requestBodyStart. A GET
        // without a body goes from the header callbacks straight to the response callbacks.
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, bytesWritten);
        TimerRegistry.stopTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        // Paired with requestBodyEnd. Both are skipped for requests without a body.
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimerRegistry.cancelTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Called after headers are written for each request sent within the call, including
        // follow-ups, always with the same original URL.
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.removeTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        // Header callbacks fire for every call that sends a request, unlike the body callbacks.
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimerRegistry.restartTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long bytesRead) {
        // Fires when the response body has been fully read or closed. If the caller never consumes
        // the body, pauseTimer may never be called, though callEnd still follows.
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, bytesRead);
        TimerRegistry.pauseTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        // Fires when the caller starts reading the body, which can be well after
        // responseHeadersEnd.
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimerRegistry.loadTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        // The response itself is not passed on. TimerRegistry receives only the stored URL.
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.disableTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        // Follows the request callbacks and precedes responseHeadersEnd.
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimerRegistry.resumeTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // Reached only for TLS connections, after the handshake succeeds, between connectStart and
        // connectEnd.
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.checkTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        // Only HTTPS connections reach this handler and secureConnectEnd. Plain HTTP and pooled
        // connections skip both.
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.startTimer(currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
