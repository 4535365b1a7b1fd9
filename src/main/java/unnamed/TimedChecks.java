/*
 * Static predicates that compare AppInitializer's device token with values from its config or with
 * decoded strings; each times itself and prints only past a fixed threshold. The top-level checks
 * each test a single match. EnvironmentCheck combines them with OR, adds a numeric range test on
 * the token, and has one check that returns true unconditionally. Every check calls equals on the
 * token, so a null token would throw NullPointerException instead of returning false.
 */
package unnamed;

public class TimedChecks {

    public static boolean isSameAsFirstToken() {
        long start = System.currentTimeMillis();
        // True only on exact, case-sensitive equality with the config's package name.
        if (AppInitializer.getDeviceToken().equals(AppInitializer.getConfig().getPackageName())) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012596L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1716202012596L) {
            System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isSecondTokenValid() {
        long start = System.currentTimeMillis();
        // Same exact comparison, this time against the config's device id.
        if (AppInitializer.getDeviceToken().equals(AppInitializer.getConfig().getDeviceId())) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012596L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1716202012596L) {
            System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isTokenMatching() {
        long start = System.currentTimeMillis();
        // Compared with a decoded string rather than a config value.
        if (AppInitializer.getDeviceToken().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012596L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1716202012596L) {
            System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class EnvironmentCheck {
        public static boolean isFirstCheckPassed() {
            long start = System.currentTimeMillis();
            String token = AppInitializer.getDeviceToken();
            AppConfig4 config4 = AppInitializer.getConfig();
            // The config is fetched once and reused, and the result equals isSecondTokenValid OR
            // isSameAsFirstToken.
            if (token.equals(config4.getDeviceId()) || token.equals(config4.getPackageName())) {
                long end = System.currentTimeMillis();
                if (end - start > 1716202012596L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long end2 = System.currentTimeMillis();
            if (end2 - start > 1716202012596L) {
                System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public static boolean isSecondCheckPassed() {
            long start = System.currentTimeMillis();
            String token = AppInitializer.getDeviceToken();
            // Equivalent to isSameAsFirstToken OR isTokenMatching, with the package-name test
            // first so it short-circuits.
            if (token.equals(AppInitializer.getConfig().getPackageName()) || token.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long end = System.currentTimeMillis();
                if (end - start > 1716202012596L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long end2 = System.currentTimeMillis();
            if (end2 - start > 1716202012596L) {
                System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public static boolean isNumericRangeInvalid() {
            long start = System.currentTimeMillis();
            int value = 0;
            String deviceId = AppInitializer.getDeviceToken();
            try {
                // A token that is not a base-10 int leaves value at 0, which falls outside 61 to
                // 72 and so returns true. A token of "65" returns false unless it also matches the
                // package name.
                value = Integer.parseInt(deviceId);
            } catch (Exception ignored) {
            }
            // The package-name match is checked before the number and returns true whatever value
            // holds.
            if (TimedChecks.isSameAsFirstToken()) {
                long end = System.currentTimeMillis();
                if (end - start > 1716202012596L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The range is inclusive: 61 and 72 count as inside and give false, while 60 and 73
            // give true.
            if (value < 61 || value > 72) {
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1716202012596L) {
                    System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long end3 = System.currentTimeMillis();
            if (end3 - start > 1716202012596L) {
                System.out.println((end3 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Times an empty span and returns true on every call, whatever the token or config.
         */
        public static boolean isTimedOut() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1716202012596L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}
