package com.syvetor.main.debug;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ConfigProvider;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppUtils2;

/** Debug page of on/off switches kept by the config provider (case number shown, event reports sent). */
public final class FunctionSwitch {

    static final String SWITCH_SHOW_CASE_NUMBER = "show_case_number";
    static final String SWITCH_REPORT = "report_enabled";

    private FunctionSwitch() {
    }

    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(AppUtils2.getApplication(), "Switches")
                .appendItem(switchItem("Show case number", SWITCH_SHOW_CASE_NUMBER))
                .appendItem(switchItem("Report events", SWITCH_REPORT));
    }

    private static DebugModelItem switchItem(String title, String key) {
        ConfigProvider config = ComponentManager.getInstance().getConfigProvider();
        return new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                return key.equals(SWITCH_REPORT) ? config.isReportEnabled() : config.isSwitchOn(key);
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                config.setSwitch(key, value);
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public String showTitle() {
                return title;
            }
        });
    }
}
