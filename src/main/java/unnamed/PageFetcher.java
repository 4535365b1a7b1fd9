/*
 * Downloads one resource on an executor thread, reading its body in 8 KB chunks without keeping
 * the bytes. A caller sets urlResolver, resourceKey and pageNumber, then calls schedule; run calls
 * download unless cancel came first. Reading stops at the end of the body, on cancel, or at the
 * size limit.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public
class PageFetcher
implements Runnable
{
private static final String logTag;

/**
 * Shared by all instances; a key added here makes every later download of it return at once.
 */
private static final List<String> failedUrls;

private boolean cancelled;

public FileCache urlResolver;

private OkHttpClient client;

public int pageNumber;

public String resourceKey;

private boolean scheduled;

private void download() {
String msg;
if (failedUrls.contains(this.resourceKey)) {
msg = StringDecoder.decode(new byte[0], new byte[0]) + this.resourceKey;
return;
}
String msg2 = StringDecoder.decode(new byte[0], new byte[0]) + this.pageNumber;
msg = this.urlResolver.resolveUrl(this.resourceKey);
Request.Builder builder2 = new Request.Builder();
Request.Builder builder3 = builder2.url(msg);
Request request2 = builder3.build();
Call call2 = getClient().newCall(request2);
try {
Response executeResponse = call2.execute();
try {
ResponseBody responseBody = executeResponse.body();
if (responseBody != null) {
InputStream inputStream = responseBody.byteStream();
int totalBytesRead = -1;
byte[] buffer = new  byte[8192];
while (true) {
int bytesRead = inputStream.read(buffer);
if (bytesRead == -1) break;
totalBytesRead += bytesRead;
// stop reading once cancelled or after about 3 MB
if (this.cancelled || totalBytesRead >= 3145728) {
if (this.cancelled)  {
String msg3 = StringDecoder.decode(new byte[0], new byte[0]) + this.pageNumber + StringDecoder.decode(new byte[0], new byte[0]) + totalBytesRead + StringDecoder.decode(new byte[0], new byte[0]);
} else {
String msg3 = StringDecoder.decode(new byte[0], new byte[0]) + this.pageNumber + StringDecoder.decode(new byte[0], new byte[0]) + totalBytesRead + StringDecoder.decode(new byte[0], new byte[0]);
}
break;
}
}
}
} catch (Throwable th) {
try {
executeResponse.close();
} catch (Throwable th2) {
th.addSuppressed(th2);
}
throw th;
}
// The response is closed on both the normal and the failing path; on failure a close error is
// attached as suppressed to the original.
executeResponse.close();
} catch (Exception e) {
String msg3 = StringDecoder.decode(new byte[0], new byte[0]) + this.pageNumber + StringDecoder.decode(new byte[0], new byte[0]) + e.getMessage();
String msg4 = StringDecoder.decode(new byte[0], new byte[0]) + this.resourceKey;
// Any Exception from the call or the read marks the key as failed for as long as the class stays
// loaded.
failedUrls.add(this.resourceKey);
} finally {
String msg5 = StringDecoder.decode(new byte[0], new byte[0]) + this.pageNumber;
}
}

/**
 * Built on first use and kept per instance, with a 10-second connect timeout and retry on
 * connection failure.
 */
private OkHttpClient getClient() {
OkHttpClient okHttpClient = this.client;
if (okHttpClient == null) {
long timeout2 =10;
TimeUnit timeUnit = TimeUnit.SECONDS;
OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(timeout2, timeUnit).retryOnConnectionFailure(true);
OkHttpClient okHttpClient2 = builder.build();
okHttpClient = okHttpClient2;
this.client = okHttpClient;
}
return okHttpClient;
}

public
void schedule(ExecutorService service) {
// Repeated calls before run finishes submit the task only once.
if (this.scheduled) {
return;
}
this.scheduled = true;
service.submit(this);
}

public
void cancel() {
// Only a scheduled fetcher can be cancelled; the flag is read before download starts and after
// each chunk.
if (this.scheduled) {
this.cancelled = true;
}
}

@Override
public
void run() {
if (!this.cancelled) {
this.download();
}
// Both flags are cleared so the same instance can be scheduled again.
this.scheduled = false;
this.cancelled = false;
}

static {
logTag = StringDecoder.decode(new byte[0], new byte[0]) + PageFetcher.class.getSimpleName();
failedUrls = new ArrayList<>();
}

}
