/*
 * Detects traits of the running Android device: ROM name and version properties, brand,
 * manufacturer, model and board, plus an app-op check and a screen-size check. A static
 * initializer reads two system properties once and stores them lowercased in romNameProp and
 * versionProp. It reads them from a properties file under the system root directory below API 26,
 * and otherwise through a reflected static getter. The public checks compare these cached values,
 * or Build fields, against constant strings. If the initializer fails, both fields stay null and
 * each property check returns false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String keyAppOps = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String keyRomName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyRomProp = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyVersionProp = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyModel = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyModelCheck = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyBrandCheck = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lowercased result of the first readProperty call. It is null when neither the file nor the
     * reflected getter supplied it, or when reflection setup threw.
     */
    private static String romNameProp;
    private static String versionProp;

    static {
        Properties props = new Properties();

        // Only releases below API 26 read the file. On newer releases props stays empty, so
        // readProperty always falls through to the reflected getter.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(
                        new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                props.load(stream);
            } catch (Exception exception) {
                // A load failure is only logged. Props keeps whatever was loaded, possibly
                // nothing, and the reflective read below still runs.
                ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), exception, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                TextFormatUtils.closeQuietly(stream);
            }
        }

        try {
            // If the class or method lookup throws, neither field is assigned. Both stay null, and
            // isRomNameMatch, hasVersionProp and isVersionMatch all return false.
            Class propertiesClass = Class.forName(StringDecoder.decode(new byte[]{76, 95, 85, 75, 87, 94, 86, 24, 86, 65, 31, 126, 72, 66, 77, 93, 90, 98, 68, 86, 66, 84, 95, 69, 88, 92, 75}, new byte[]{}));
            Method getPropertyMethod = propertiesClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            romNameProp = readProperty(props, getPropertyMethod, StringDecoder.decode(new byte[]{95, 94, 31, 84, 81, 66, 91, 24, 76, 91, 31, 91, 84, 67, 74, 81, 88, 92, 24, 87, 83, 92, 72}, new byte[]{}));
            versionProp = readProperty(props, getPropertyMethod, StringDecoder.decode(new byte[]{95, 94, 31, 91, 77, 94, 94, 82, 23, 86, 88, 94, 65, 93, 88, 65, 25, 91, 82}, new byte[]{}));
        } catch (Exception exception) {
            ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), exception, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(19)
    private static boolean checkOpPermission(Context context, int operation) {
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }

        // A null service makes getClass throw inside the try, so that case also ends in false.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The method is found by name with an (int, int, String) signature. It is invoked with
            // the op code, the calling uid and this package name.
            Method checkOpMethod = appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    int.class, int.class, String.class);
            int result = (Integer) checkOpMethod.invoke(appOpsManager, operation, Binder.getCallingUid(), context.getPackageName());
            // Zero is AppOpsManager.MODE_ALLOWED, so only an allowed mode counts as granted.
            // Ignored, errored or default modes all give false.
            return result == 0;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Computed once at class load. Every brand check does substring matching against this
     * lowercased copy.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomNameMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean isVersionMatch() {
        // Substring test, so any versionProp containing keyVersionProp matches, wherever the key
        // appears in it.
        return !TextUtils.isEmpty(versionProp) && versionProp.contains(keyVersionProp);
    }

    public static boolean isEmuiRom() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean isFlymeRom() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean isVendorRom() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean isOtherRomMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean hasVersionProp() {
        return !TextUtils.isEmpty(romNameProp);
    }

    public static boolean isVendorBrand() {
        String brand = brandLower;
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandIsAny() {
        String brand = brandLower;
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContains() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandMatches() {
        return brandLower.contains(keyBrandCheck);
    }

    public static boolean modelMatches() {
        // The model is lowercased before matching, so keyModel can only match if it is lowercase
        // itself. The same holds for keyModelCheck below.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(keyModel);
    }

    public static boolean modelContains() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(keyModelCheck);
    }

    public static boolean isPersistentApp(Context context) {
        // API 19+: app op 24; older: bit 0x8000000 of the application flags
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOpPermission(context, 24);
        }

        boolean result = false;
        try {
            if ((context.getApplicationInfo().flags & 0x8000000) == 0x8000000) {
                result = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    private static final String[] supportedBoards = {};

    public static boolean isSupportedBoard() {
        // With supportedBoards empty, boardInList returns false, so this result equals
        // isVersionMatch().
        return boardInList(supportedBoards) || isVersionMatch();
    }

    public static boolean isVersionBelowEight() {
        boolean tooOld = false;
        if (versionProp != null && !versionProp.equals("")) {
            // Only the first regex match in versionProp is used. Its text is split into numeric
            // pieces.
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(versionProp);
            if (matcher.find()) {
                String dsiVersion = matcher.group();
                if (dsiVersion != null && !dsiVersion.equals("")) {
                    String[] parts = dsiVersion.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the leading piece decides. For a first piece of 7, tooOld becomes true;
                    // for 8 or more it stays false. A non-numeric piece makes Integer.parseInt
                    // throw NumberFormatException, which reaches the caller.
                    if (parts.length >= 1 && Integer.parseInt(parts[0]) < 8) {
                        tooOld = true;
                    } else {
                        tooOld = false;
                    }
                }
            }
        }

        // A missing version or no regex match leaves tooOld false. The result is true only on a
        // supported board with a leading number below 8.
        return isSupportedBoard() && tooOld;
    }

    public static boolean isVersionTooOld() {
        // Starts true, so a missing version, no match, or a split that is not exactly three pieces
        // all leave it true.
        boolean tooOld = true;
        if (versionProp != null && !versionProp.equals("")) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(versionProp);
            if (matcher.find()) {
                String dsiVersion = matcher.group();
                if (dsiVersion != null && !dsiVersion.equals("")) {
                    String[] parts = dsiVersion.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parts.length == 3) {
                        int number1 = Integer.parseInt(parts[0]);
                        // The comparison is lexicographic over the three pieces, and only versions
                        // below 5.2.4 clear the flag. For example, 4.9.9 gives false, 5.1.9 gives
                        // false and 5.2.3 gives false, while 5.2.4 and 6.0.0 stay true.
                        if (number1 < 5) {
                            tooOld = false;
                        } else if (number1 == 5) {
                            int number2 = Integer.parseInt(parts[1]);
                            if (number2 < 2) {
                                tooOld = false;
                            } else if (number2 == 2) {
                                int number3 = Integer.parseInt(parts[2]);
                                if (number3 < 4) {
                                    tooOld = false;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Like isVersionBelowEight, this is gated by isSupportedBoard. An unknown version gives
        // true only on a supported board.
        return isSupportedBoard() && tooOld;
    }

    /**
     * Set once by isLargeScreenCached. After that, the first computed answer is returned for the
     * rest of the process, whatever Context later calls pass in.
     */
    private static boolean cacheReady = false;
    private static boolean cachedLargeScreen = false;

    public static boolean isLargeScreenCached(Context context) {
        if (cacheReady) {
            return cachedLargeScreen;
        }
        cachedLargeScreen = isLargeScreen(context);
        cacheReady = true;
        return cachedLargeScreen;
    }

    private static boolean isLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The size bits are an ordered enum, so LARGE and XLARGE both pass while SMALL, NORMAL and
        // UNDEFINED do not.
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Nullable
    private static String readProperty(Properties props, Method getProperty, String key) {
        // The properties loaded from the file take priority. The reflected getter is only
        // consulted when the key is absent there.
        String result = props.getProperty(key);
        if (result == null) {
            try {
                // A null receiver means getProperty is invoked as a static method. Any reflection
                // or invocation failure leaves result null.
                result = (String) getProperty.invoke(null, key);
            } catch (Exception ignored) {
            }
        }

        // Both sources are lowercased here. Callers' comparison constants must therefore be
        // lowercase to match.
        return result != null ? result.toLowerCase() : result;
    }

    private static boolean boardInList(String[] boards) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String supportedBoard : boards) {
            // Exact, case-sensitive comparison against Build.BOARD. An empty array returns false.
            if (board.equals(supportedBoard)) {
                return true;
            }
        }
        return false;
    }
}
