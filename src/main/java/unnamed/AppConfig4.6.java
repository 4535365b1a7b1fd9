package unnamed;

import android.app.Activity;
import com.talratra.guang.base.log.LogConfigE;
import java.util.List;
import java.util.Map;

/**
 * 应用配置类
 */
public class AppConfig4 {
    public static final int MODE_NONE = 0;
    public static final int MODE_FULL = 2;
    public static final int MODE_SIMPLE = 1;
    public static final int MODE_DEFAULT = 1;
    private int numberOption1;
    private boolean flagOption1;
    private String textOption1;
    private String textOption2;
    private String textOption3;
    private String textOption4;
    private String textOption5;
    private String textOption6;
    private String textOption7;
    private String textOption8;
    private String textOption9;
    private String textOption10;
    private String textOption11;
    private String textOption12;
    private String textOption13;
    private int numberOption2;
    private int numberOption3;
    private String textOption14;
    private String textOption15;
    private AppInitializer.Action action;
    private String textOption16;
    private String textOption17;
    private String textOption18;
    private String textOption19;
    private String textOption20;
    private String textOption21;
    private String textOption22;
    private String textOption23;
    private String textOption24;
    private String textOption25;
    private boolean flagOption2;
    private String textOption26;
    private String textOption27;
    private List<String> listOption1;
    private boolean flagOption3;
    private boolean flagOption4;
    private String textOption28;
    private String textOption29;
    private String textOption30;
    private String textOption31;
    private String textOption32;
    private String textOption33;
    private String textOption34;
    private boolean flagOption5;
    private boolean flagOption6;
    @Deprecated
    private boolean flagOption7;
    private String textOption35;
    private String textOption36;
    private String textOption37;
    private String textOption38;
    private String textOption39;
    private boolean flagOption8;
    private boolean flagOption9;
    private int numberOption4;
    private boolean flagOption10;
    private boolean flagOption11;
    private String textOption40;
    private boolean flagOption12;
    private Class<? extends AdInstance> adSource;
    private Class<? extends AdService2> isMode;
    private AdListener adListener;
    private AdCallback adCallback;
    private Class<? extends Activity> dependency;
    private Loader loader;
    private String textOption41;
    private String textOption42;
    private boolean flagOption13;
    private LogConfigE[] uniqueId;
    private boolean flagOption14;
    private int numberOption5;
    private List<String> listOption2;
    private int numberOption6;
    private ParamSigner paramSigner;
    private boolean flagOption15;
    private boolean flagOption16;
    private boolean flagOption17;
    private Map<String, List<String>> subUrls;

    /**
     * 配置构建器，带 Set 标记的可选项未设置时在构建时取默认值
     */
    public static class Builder {
        private Class<? extends Activity> dependency;
        private String textOption40;
        private String textOption11;
        private String textOption38;
        private int numberOption6;
        private boolean flagOption17;
        private int numberOption5;
        private String textOption22;
        private String textOption7;
        private String textOption21;
        private boolean subUrlsSet;
        private String textOption36;
        private boolean textOption26Set;
        private String textOption35;
        private boolean flagOption12;
        private AppInitializer.Action action;
        private String textOption23;
        private boolean flagOption6;
        private boolean flagOption16;
        private String textOption19;
        private Map<String, List<String>> subUrls;
        private AdListener adListener;
        private boolean flagOption15Set;
        private int numberOption2;
        private boolean flagOption17Set;
        private boolean flagOption7;
        private boolean flagOption3;
        private String textOption28;
        private boolean numberOption6Set;
        private boolean flagOption10;
        private String textOption27;
        private boolean flagOption15;
        private String textOption8;
        private String textOption32;
        private String textOption34;
        private ParamSigner paramSigner;
        private String textOption2;
        private Class<? extends AdService2> isMode;
        private boolean numberOption5Set;
        private boolean numberOption4Set;
        private String textOption33;
        private boolean uniqueIdSet;
        private boolean textOption27Set;
        private boolean flagOption5;
        private String textOption31;
        private String textOption41;
        private boolean flagOption11Set;
        private boolean flagOption4;
        private String textOption24;
        private String textOption20;
        private boolean flagOption10Set;
        private AdCallback adCallback;
        private boolean flagOption9Set;
        private String textOption18;
        private String textOption17;
        private boolean flagOption13;
        private boolean flagOption9;
        private boolean flagOption2;
        private boolean flagOption6Set;
        private boolean flagOption11;
        private String textOption42;
        private String textOption29;
        private String textOption12;
        private int numberOption1;
        private boolean flagOption13Set;
        private LogConfigE[] uniqueId;
        private boolean flagOption7Set;
        private boolean flagOption14;
        private String textOption3;
        private String textOption10;
        private String textOption39;
        private String textOption1;
        private Class<? extends AdInstance> adSource;
        private String textOption25;
        private boolean flagOption2Set;
        private String textOption6;
        private boolean numberOption1Set;
        private int numberOption3;

        public Builder setTextOption10(String textOption10) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption10 = textOption10;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption34(String textOption34) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption34 = textOption34;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption6(String textOption6) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption6 = textOption6;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setNumberOption3(int numberOption3) {
            long currentTimeMillis = System.currentTimeMillis();
            this.numberOption3 = numberOption3;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public AppConfig4 build() {
            long currentTimeMillis = System.currentTimeMillis();
            int resolvedNumberOption1 = !numberOption1Set ? AppConfig4.defaultNumberOption1() : this.numberOption1;
            boolean resolvedFlagOption2 = !flagOption2Set ? AppConfig4.defaultFlagOption2() : this.flagOption2;
            String resolvedTextOption26 = !textOption26Set ? AppConfig4.defaultTextOption26() : this.textOption26;
            String resolvedTextOption27 = !textOption27Set ? AppConfig4.defaultTextOption27() : this.textOption27;
            boolean resolvedFlagOption6 = !flagOption6Set ? AppConfig4.defaultFlagOption6() : this.flagOption6;
            boolean resolvedFlagOption7 = !flagOption7Set ? AppConfig4.defaultFlagOption7() : this.flagOption7;
            boolean resolvedFlagOption9 = !flagOption9Set ? AppConfig4.defaultFlagOption9() : this.flagOption9;
            int resolvedNumberOption4 = !numberOption4Set ? AppConfig4.defaultNumberOption4() : this.numberOption4;
            boolean resolvedFlagOption10 = !flagOption10Set ? AppConfig4.defaultFlagOption10() : this.flagOption10;
            boolean resolvedFlagOption11 = !flagOption11Set ? AppConfig4.defaultFlagOption11() : this.flagOption11;
            boolean resolvedFlagOption12 = !flagOption12Set ? AppConfig4.defaultFlagOption12() : this.flagOption12;
            boolean resolvedFlagOption13 = !flagOption13Set ? AppConfig4.defaultFlagOption13() : this.flagOption13;
            LogConfigE[] resolvedUniqueId = !uniqueIdSet ? AppConfig4.defaultUniqueId() : this.uniqueId;
            int resolvedNumberOption5 = !numberOption5Set ? AppConfig4.defaultNumberOption5() : this.numberOption5;
            int resolvedNumberOption6 = !numberOption6Set ? AppConfig4.defaultNumberOption6() : this.numberOption6;
            boolean resolvedFlagOption15 = !flagOption15Set ? AppConfig4.defaultFlagOption15() : this.flagOption15;
            boolean resolvedFlagOption16 = !flagOption16Set ? AppConfig4.defaultFlagOption16() : this.flagOption16;
            boolean resolvedFlagOption17 = !flagOption17Set ? AppConfig4.defaultFlagOption17() : this.flagOption17;
            Map<String, List<String>> resolvedSubUrls = !subUrlsSet ? AppConfig4.defaultSubUrls() : this.subUrls;
            AppConfig4 config = new AppConfig4(resolvedNumberOption1, flagOption1, textOption1, textOption2,
                    textOption3, textOption4, textOption5, textOption6, textOption7, textOption8, textOption9,
                    textOption10, textOption11, textOption12, textOption13, numberOption2, numberOption3,
                    textOption14, textOption15, action, textOption16, textOption17, textOption18, textOption19,
                    textOption20, textOption21, textOption22, textOption23, textOption24, textOption25,
                    resolvedFlagOption2, resolvedTextOption26, resolvedTextOption27, listOption1, flagOption3,
                    flagOption4, textOption28, textOption29, textOption30, textOption31, textOption32, textOption33,
                    textOption34, flagOption5, resolvedFlagOption6, resolvedFlagOption7, textOption35, textOption36,
                    textOption37, textOption38, textOption39, flagOption8, resolvedFlagOption9,
                    resolvedNumberOption4, resolvedFlagOption10, resolvedFlagOption11, textOption40,
                    resolvedFlagOption12, adSource, isMode, adListener, adCallback, dependency, loader,
                    textOption41, textOption42, resolvedFlagOption13, resolvedUniqueId, flagOption14,
                    resolvedNumberOption5, listOption2, resolvedNumberOption6, paramSigner, resolvedFlagOption15,
                    resolvedFlagOption16, resolvedFlagOption17, resolvedSubUrls);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return config;
        }

        public Builder setAdCallback(AdCallback adCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adCallback = adCallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption11(String s) {
            long currentTimeMillis = System.currentTimeMillis();
            textOption11 = s;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFlagOption8(boolean flagOption8) {
            long currentTimeMillis = System.currentTimeMillis();
            this.flagOption8 = flagOption8;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption2(String textOption2) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption2 = textOption2;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAction(AppInitializer.Action value) {
            long currentTimeMillis = System.currentTimeMillis();
            action = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption24(String textOption24) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption24 = textOption24;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFlagOption14(boolean flagOption14) {
            long currentTimeMillis = System.currentTimeMillis();
            this.flagOption14 = flagOption14;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption18(String textOption18) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption18 = textOption18;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption4(String textOption4) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption4 = textOption4;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption5(String textOption5) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption5 = textOption5;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption41(String textOption41) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption41 = textOption41;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption8(String textOption8) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption8 = textOption8;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setUniqueId(LogConfigE[] uniqueId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.uniqueId = uniqueId;
            uniqueIdSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setNumberOption6(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            numberOption6 = i;
            numberOption6Set = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setNumberOption2(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            numberOption2 = i;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption32(String textOption32) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption32 = textOption32;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption22(String s) {
            long currentTimeMillis = System.currentTimeMillis();
            textOption22 = s;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFlagOption17(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            flagOption17 = z;
            flagOption17Set = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption1(String value) {
            long currentTimeMillis = System.currentTimeMillis();
            textOption1 = value;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012496L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption17(String textOption17) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption17 = textOption17;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption36(String s) {
            long currentTimeMillis = System.currentTimeMillis();
            textOption36 = s;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption20(String textOption20) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption20 = textOption20;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption13(String textOption13) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption13 = textOption13;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTextOption37(String textOption37) {
            long currentTimeMillis = System.currentTimeMillis();
            this.textOption37 = textOption37;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716202012497L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }
    }
}
