package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Build constants of the app (AppConstants6): read from the application's manifest meta-data, each under its own
 * name; a constant that the manifest does not set is empty (0 for numbers).
 */
public final class ConstantsProvider {

    private static final ConstantsProvider INSTANCE = new ConstantsProvider();
    private final Config config = new Config();

    private ConstantsProvider() {
    }

    public static ConstantsProvider getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        return AppContextHolder.getApplication();
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {

        private Bundle metaData;

        private synchronized Bundle metaData() {
            if (metaData == null) {
                Bundle data = null;
                try {
                    Application app = AppContextHolder.getApplication();
                    ApplicationInfo info = app.getPackageManager()
                            .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                    data = info.metaData;
                } catch (Exception ignored) {
                    // no meta-data: every constant is empty
                }
                metaData = data != null ? data : new Bundle();
            }
            return metaData;
        }

        public String string(String key) {
            Object value = metaData().get(key);
            return value == null ? "" : String.valueOf(value);
        }

        public long number(String key) {
            Object value = metaData().get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        public int getConstant10() {
            return (int) number("constant10");
        }

        public String getConstant11() {
            return string("constant11");
        }

        public String getConstant12() {
            return string("constant12");
        }

        public String getConstant13() {
            return string("constant13");
        }

        public String getConstant14() {
            return string("constant14");
        }

        public String getConstant15() {
            return string("constant15");
        }

        public String getConstant16() {
            return string("constant16");
        }

        public String getConstant17() {
            return string("constant17");
        }

        public String getConstant18() {
            return string("constant18");
        }

        public String getConstant19() {
            return string("constant19");
        }

        public String getConstant20() {
            return string("constant20");
        }

        public String getConstant21() {
            return string("constant21");
        }

        public String getConstant22() {
            return string("constant22");
        }

        public String getConstant23() {
            return string("constant23");
        }

        public String getConstant24() {
            return string("constant24");
        }

        public String getConstant25() {
            return string("constant25");
        }

        public String getConstant26() {
            return string("constant26");
        }

        public String getConstant27() {
            return string("constant27");
        }

        public String getConstant28() {
            return string("constant28");
        }

        public String getConstant29() {
            return string("constant29");
        }

        public String getConstant30() {
            return string("constant30");
        }

        public String getConstant31() {
            return string("constant31");
        }

        public String getConstant32() {
            return string("constant32");
        }

        public String getConstant33() {
            return string("constant33");
        }

        public String getConstant34() {
            return string("constant34");
        }

        public String getConstant35() {
            return string("constant35");
        }

        public String getConstant36() {
            return string("constant36");
        }

        public long getConstant37() {
            return number("constant37");
        }

        public String getConstant38() {
            return string("constant38");
        }

        public String getConstant39() {
            return string("constant39");
        }

        public String getConstant40() {
            return string("constant40");
        }

        public String getConstant41() {
            return string("constant41");
        }

        public String getConstant42() {
            return string("constant42");
        }

        public String getConstant43() {
            return string("constant43");
        }

        public String getConstant44() {
            return string("constant44");
        }

        public int getConstant45() {
            return (int) number("constant45");
        }

        public String getConstant46() {
            return string("constant46");
        }

        public String getConstant47() {
            return string("constant47");
        }

        public String getConstant48() {
            return string("constant48");
        }

        public String getConstant49() {
            return string("constant49");
        }

        public String getConstant50() {
            return string("constant50");
        }

        public String getConstant51() {
            return string("constant51");
        }

        public String getConstant52() {
            return string("constant52");
        }

        public String getConstant53() {
            return string("constant53");
        }

        public String getConstant54() {
            return string("constant54");
        }

        public String getConstant55() {
            return string("constant55");
        }

        public String getConstant56() {
            return string("constant56");
        }

        public String getConstant57() {
            return string("constant57");
        }

        public String getConstant58() {
            return string("constant58");
        }

        public String getConstant59() {
            return string("constant59");
        }

        public String getConstant60() {
            return string("constant60");
        }

        public String getConstant61() {
            return string("constant61");
        }

        public String getConstant62() {
            return string("constant62");
        }

        public String getConstant63() {
            return string("constant63");
        }

        public String getConstant64() {
            return string("constant64");
        }

        public String getConstant65() {
            return string("constant65");
        }

        public String getConstant66() {
            return string("constant66");
        }

        public String getConstant67() {
            return string("constant67");
        }

        public String getConstant68() {
            return string("constant68");
        }

        public int getConstant69() {
            return (int) number("constant69");
        }

        public String getConstant70() {
            return string("constant70");
        }

        public String getConstant71() {
            return string("constant71");
        }

        public String getNestedString() {
            return string("nestedString");
        }

        public int getNestedInt() {
            return (int) number("nestedInt");
        }

        public String getAppDirName() {
            return string("appDirName");
        }
    }
}
