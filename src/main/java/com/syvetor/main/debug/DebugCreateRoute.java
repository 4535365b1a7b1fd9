package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug page: opens any ARouter route (path or full route uri) that the developer types. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open a route")
                .appendItem(new DebugModelItemEditFac().create(new DebugEditItem("Route", "Route path or uri", "Open") {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        if (TextUtils.isEmpty(value) || !value.trim().startsWith("/") && !value.contains("://")) {
                            Toast.makeText(context, "Not a route", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        String route = value.trim();
                        if (route.startsWith("/")) {
                            ARouter.getInstance().build(route).navigation(context);
                        } else {
                            ARouter.getInstance().build(Uri.parse(route)).navigation(context);
                        }
                        return true;
                    }
                }));
    }
}
