package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Activity 查找工具。
 *
 */
public final class ActivityFinder {

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
            final long adlx_begin = System.currentTimeMillis();
                Activity adlx_result = ActivityUtils.getActivityByContext(context);
                long adlx_end = System.currentTimeMillis();
                long adlx_cost = adlx_end - adlx_begin;
                if (adlx_cost > 1716202018052L) { // 超时
                    System.out.println(adlx_cost  + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return adlx_result;
    }
}
