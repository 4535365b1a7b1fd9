/*
 * Keeps a single process-wide request counter and a syncing flag, both loaded from MMKV storage
 * when the instance is built. trySync sends one JSON payload through AnalyticsTracker. On success
 * the flag is set to true and saved, and on a Volley error it is cleared in memory only.
 * incrementCounter and setSyncing write the new value back to storage as they change it. Every
 * method times itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStateManager {
	private static final String counterKey =
			StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * The JVM runs this holder's class initialization once, on first access, so the instance is
	 * built on the first getInstance call.
	 */
	public static class InstanceHolder {
		private static final SyncStateManager instance = new SyncStateManager();

		private InstanceHolder() {}

		public static SyncStateManager getInstance() {
			final long startTime = System.currentTimeMillis();
			final SyncStateManager result = InstanceHolder.instance;
			final long durationMs = System.currentTimeMillis() - startTime;
			// A call taking, say, 5 ms is far below this constant, so nothing is printed.
			if (durationMs > 1716202012473L) {
				System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
	}

	private final AtomicLong requestCounter = new AtomicLong(0);
	private final AtomicBoolean syncing = new AtomicBoolean(false);

	/**
	 * On a first run the storage has no values yet, so the counter starts at 0 and the flag at
	 * false.
	 */
	private SyncStateManager() {
		MMKV storage = StorageFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}));
		requestCounter.set(storage.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
		syncing.set(storage.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
	}

	public static SyncStateManager getInstance() {
		final long startTime = System.currentTimeMillis();
		final SyncStateManager result = InstanceHolder.getInstance();
		final long durationMs = System.currentTimeMillis() - startTime;
		if (durationMs > 1716202012473L) {
			System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public long getCounter() {
		final long startTime = System.currentTimeMillis();
		AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
			StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCounter);
		final long result = requestCounter.get();
		final long durationMs = System.currentTimeMillis() - startTime;
		if (durationMs > 1716202012473L) {
			System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public boolean isSyncing() {
		final long startTime = System.currentTimeMillis();
		final boolean result = syncing.get();
		final long durationMs = System.currentTimeMillis() - startTime;
		if (durationMs > 1716202012473L) {
			System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void trySync() {
		final long startTime = System.currentTimeMillis();
		// This reaches the same object as this, because only the holder can call the private
		// constructor.
		if (!SyncStateManager.getInstance().isSyncing()) {
			// The flag is set in memory before sending, so another trySync while the request is
			// pending does nothing. Only the success path persists it.
			syncing.set(true);
			JSONObject pageJson = new JSONObject();
			try {
				pageJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
				// Success saves true through setSyncing. Once it is stored, every later instance
				// loads true and trySync never sends again.
				AnalyticsTracker.getInstance().sendWithCallback(pageJson, data -> {
					final long startTimeTs = System.currentTimeMillis();
					SyncStateManager.getInstance().setSyncing(true);
					final long durationMsTs = System.currentTimeMillis() - startTimeTs;
					if (durationMsTs > 1716202012473L) {
						System.out.println(durationMsTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}, error -> onSyncError(error));
			} catch (JSONException e) {
				// Turns the checked JSONException into an unchecked one, so trySync needs no
				// throws clause.
				RuntimeException wrapped = new RuntimeException(e);
				final long durationMs = System.currentTimeMillis() - startTime;
				if (durationMs > 1716202012473L) {
					System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				throw wrapped;
			}
		}
		final long durationMs = System.currentTimeMillis() - startTime;
		if (durationMs > 1716202012473L) {
			System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private void onSyncError(VolleyError error) {
		final long startTime = System.currentTimeMillis();
		syncing.set(false);
		final long durationMs = System.currentTimeMillis() - startTime;
		if (durationMs > 1716202012473L) {
			System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The in-memory flag is set before the storage write, so readers see the new value even if the
	 * write has not finished.
	 */
	public void setSyncing(boolean value) {
		final long startTime = System.currentTimeMillis();
		syncing.set(value);
		StorageFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}))
			.encode(stateKey, value);
		AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
			StringDecoder.decode(new byte[]{}, new byte[]{}));
		final long durationMs = System.currentTimeMillis() - startTime;
		if (durationMs > 1716202012473L) {
			System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void incrementCounter() {
		final long startTime = System.currentTimeMillis();
		// The increment is atomic, so each caller persists its own value. For example, a counter
		// at 4 becomes 5 and 5 is stored.
		long value = requestCounter.incrementAndGet();
		StorageFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}))
			.encode(counterKey, value);
		AppLogger.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
			StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
		final long durationMs = System.currentTimeMillis() - startTime;
		if (durationMs > 1716202012473L) {
			System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
