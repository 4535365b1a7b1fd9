package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdManager;

/** Debug page: loads and shows the ad of a position id the developer types. */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Show an ad")
                .appendItem(new DebugModelItemEditFac().create(new DebugEditItem("Ad position", "Ad position id", "Show") {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        AdManager manager = new AdManager(activity, value.trim(), null);
                        manager.loadWithDefaultTimeout();
                        manager.show(activity);
                        return true;
                    }
                }));
    }
}
