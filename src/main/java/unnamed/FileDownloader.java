/*
 * Downloads remote files over HTTP into per-key cache files kept by an AdStrategyCache, with two
 * entry points sharing one download routine. requestFile refreshes a file in the background and
 * reports to no one: it is throttled per key by the time of the last accepted request, deletes any
 * readable cached copy, then downloads again. getFileAsync returns an existing readable file at
 * once, and otherwise downloads it and reports the file path or an error to its caller. Both add
 * the key to pendingKeys before downloading and remove it in the completion callback, so another
 * call for that key while a download runs is dropped. Completion callbacks run on OkHttp's
 * threads, not on the calling thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    /**
     * Minimum gap between two accepted requestFile calls for the same key; a request that arrives
     * sooner after the last recorded one is ignored.
     */
    public static final int expiryMillis = 300000;   // 5분

    /**
     * Gives the cache file each download is written into, and the readable copy of a key if there
     * is one.
     */
    private final AdStrategyCache storage;
    /**
     * Keys with a download in progress. The set is synchronized because the completion callbacks
     * remove entries on OkHttp worker threads while callers add entries on their own threads.
     */
    private final Set<String> pendingKeys;
    /**
     * Epoch-millisecond time of the last accepted requestFile call for each key. getFileAsync
     * neither reads nor updates it, so only requestFile is throttled.
     */
    private final Map<String, Long> lastRequestTimes;

    public FileDownloader(AdStrategyCache storage) {
        this.storage = storage;
        pendingKeys = Collections.synchronizedSet(new HashSet<String>());
        lastRequestTimes = new HashMap<>();
    }

    // Downloads url into the cache file for key and reports the file path to the callback
    private void downloadFile(final String key, String url, final ResultCallback2<String> callback) {
        // The call is only enqueued here, so this method returns before any network work. OkHttp
        // later invokes exactly one of onFailure or onResponse for the call.
        long startTime = System.currentTimeMillis();
        ApiRequester.getHttpClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Connection failures, timeouts and cancellations arrive here. Only the
                        // exception message is forwarded, and that message can be null.
                        long startTimeNested = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                        long finishTimeNested = System.currentTimeMillis();
                        long durationNested = finishTimeNested - startTimeNested;
                        if (durationNested > 1716202012308L) {
                            System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        long startTimeNested = System.currentTimeMillis();
                        // The target file comes from storage for this key and is overwritten by
                        // the body stream below.
                        File file = getStorage(FileDownloader.this).getCacheFile(key);
                        AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());

                        BufferedSink sink = null;
                        String cause = null;
                        boolean success;
                        try {
                            // A non-2xx status becomes an IOException whose message is the status
                            // code, so it reaches the callback through the same error path as
                            // write failures. For example, a 404 response makes cause "404".
                            if (!response.isSuccessful()) {
                                throw new IOException(String.valueOf(response.code()));
                            }
                            sink = Okio.buffer(Okio.sink(file));
                            // Streams the whole body into the file without holding all of it in
                            // memory.
                            sink.writeAll(response.body().source());
                            sink.close();
                            success = true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            success = false;
                            cause = ex.getMessage();
                        } catch (Throwable th) {
                            if (sink != null) {
                                sink.close();
                            }
                            long finishTimeNested2 = System.currentTimeMillis();
                            long durationNested2 = finishTimeNested2 - startTimeNested;
                            if (durationNested2 > 1716202012308L) {
                                System.out.println(durationNested2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw th;
                        }
                        // Closes the sink when writing threw after it was opened; on the success
                        // path it was already closed inside the try.
                        if (sink != null) {
                            sink.close();
                        }
                        if (callback != null) {
                            // On success the callback gets the file's absolute path; on failure it
                            // gets the error text with the captured cause appended.
                            if (success) {
                                callback.onSuccess(file.getAbsolutePath());
                            } else {
                                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + cause);
                            }
                        }
                        long finishTimeNested = System.currentTimeMillis();
                        long durationNested = finishTimeNested - startTimeNested;
                        if (durationNested > 1716202012308L) {
                            System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a background refresh of a key's file. It returns without doing anything if the key is
     * already downloading or was last requested less than expiryMillis ago.
     */
    public void requestFile(final String key, String url) {
        long startTime = System.currentTimeMillis();
        if (pendingKeys.contains(key)) {
            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            if (duration > 1716202012309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Long lastReqAt = lastRequestTimes.get(key);
        // A key that was never requested counts as requested at time 0, so its gap equals the
        // current epoch time and exceeds expiryMillis. Example: a last request at 1,000,000 and a
        // current time of 1,200,000 give a gap of 200,000, which is under 300,000, so the call
        // returns.
        long lastReqAtInteral = lastReqAt != null ? lastReqAt : 0;
        if ((System.currentTimeMillis() - lastReqAtInteral) < FileDownloader.expiryMillis) {
            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            if (duration > 1716202012309L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The time is recorded before the download starts, so a failed download still blocks new
        // requestFile attempts for that key for the whole window.
        lastRequestTimes.put(key, System.currentTimeMillis());
        pendingKeys.add(key);

        // The readable copy is deleted before the new download starts. Until the download
        // completes, getFileAsync finds no file, sees the key pending, and returns without a
        // result.
        File readableFile = storage.getReadableFile(key);
        if (readableFile != null) {
            storage.deleteFile(readableFile);
        }

        // Both outcomes only remove the key from pendingKeys; no caller is told the result.
        downloadFile(key, url, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String result) {
                long startTimeNested = System.currentTimeMillis();
                handleSuccess(result);
                long finishTimeNested = System.currentTimeMillis();
                long durationNested = finishTimeNested - startTimeNested;
                if (durationNested > 1716202012308L) {
                    System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMessage) {
                long startTimeNested = System.currentTimeMillis();
                getPendingKeys(FileDownloader.this).remove(key);
                long finishTimeNested = System.currentTimeMillis();
                long durationNested = finishTimeNested - startTimeNested;
                if (durationNested > 1716202012308L) {
                    System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleSuccess(String result) {
                long startTimeNested = System.currentTimeMillis();
                getPendingKeys(FileDownloader.this).remove(key);
                long finishTimeNested = System.currentTimeMillis();
                long durationNested = finishTimeNested - startTimeNested;
                if (durationNested > 1716202012308L) {
                    System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a ready file synchronously on the caller's thread. Otherwise it downloads the file
     * and reports the result on an OkHttp thread.
     */
    public void getFileAsync(final String key, String url, final ResultCallback2<String> callback) {
        long startTime = System.currentTimeMillis();
        File readableFile = storage.getReadableFile(key);
        if (readableFile != null) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(readableFile.getAbsolutePath());
        } else if (pendingKeys.contains(key)) {
            AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Adding the key before enqueueing sends later calls for the same key into the pending
            // branch until this download ends.
            pendingKeys.add(key);
            downloadFile(key, url, new ResultCallback2<String>() {
                @Override
                public void onSuccess(String result) {
                    long startTimeNested = System.currentTimeMillis();
                    handleSuccess(result);
                    long finishTimeNested = System.currentTimeMillis();
                    long durationNested = finishTimeNested - startTimeNested;
                    if (durationNested > 1716202012308L) {
                        System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    long startTimeNested = System.currentTimeMillis();
                    // The key leaves pendingKeys before the caller's callback runs, so a callback
                    // that calls getFileAsync again starts a new download instead of being
                    // dropped.
                    getPendingKeys(FileDownloader.this).remove(key);
                    if (callback != null) {
                        callback.onError(errorMessage);
                    }
                    long finishTimeNested = System.currentTimeMillis();
                    long durationNested = finishTimeNested - startTimeNested;
                    if (durationNested > 1716202012308L) {
                        System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(String result) {
                    long startTimeNested = System.currentTimeMillis();
                    getPendingKeys(FileDownloader.this).remove(key);
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                    long finishTimeNested = System.currentTimeMillis();
                    long durationNested = finishTimeNested - startTimeNested;
                    if (durationNested > 1716202012308L) {
                        System.out.println(durationNested + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous callbacks use to reach the given downloader's storage.
     */
    public static AdStrategyCache getStorage(FileDownloader downloader) {
        long startTime = System.currentTimeMillis();
        AdStrategyCache result = downloader.storage;
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the downloader's own pending-key set, not a copy, so removing from it changes the
     * downloader's state. The raw Set type leaves element types unchecked for callers.
     */
    public static Set getPendingKeys(FileDownloader downloader) {
        long startTime = System.currentTimeMillis();
        Set<String> result = downloader.pendingKeys;
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1716202012309L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
