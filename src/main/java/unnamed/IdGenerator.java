/*
 * Produces identifiers: a hashed string that mixes the Android ID with random and clock values,
 * and a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 唯一id
 */
public final class IdGenerator {
    public static String generateUniqueId() {
        long startTime = System.currentTimeMillis();
        String androidId = "";
        try {
            // Any failure in the registry or device lookup falls back to an empty ID, so the hash
            // then depends only on the UUID and the two clocks.
            androidId = DeviceInfo.getAndroidId(ModuleRegistry.get(AdConfig4.class).getApplication());
        } catch (Exception e) {
            androidId = "";
        }

        String id = HashUtils.hash(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012801L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static int generateRandomId() {
        long startTime = System.currentTimeMillis();
        // A new Random is seeded from nanoTime on each call. nextInt(899999999) yields 0 to
        // 899999998, and adding 100000000 gives 100000000 to 999999998, always nine digits.
        int id = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012801L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
