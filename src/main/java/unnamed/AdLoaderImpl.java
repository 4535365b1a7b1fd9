/*
 * Implements the four AdCallback3 entry points by building a new ContentLoader for the given
 * context or activity, configuring it through chained setters, and calling load. The position id
 * comes from the request's key or name, or is null when the request is null. The request object
 * itself goes to a type-specific setter: info, novel or video. onAdClosed has no logic of its own
 * and delegates to onAdLoaded, with the activity used as the context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdLoaderImpl implements AdCallback3 {

    private AdConfig7 adConfig;

    /**
     * A null adConfig is not rejected here: the position id becomes null and the null config is
     * still passed to setInfoRequest before load runs.
     */
    @Override
    public void onAdLoaded(Context context, LoadConfig adConfig) {
        long startTime = System.currentTimeMillis();
        ContentLoader manager = new ContentLoader(context);
        manager.setPositionId(adConfig == null ? null :
                        adConfig.getKey())
                .setInfoRequest(adConfig)
                .load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike onAdLoaded, the activity is also set on the loader. The position id comes from
     * getName rather than getKey.
     */
    @Override
    public void onAdClicked(Activity activity, RequestConfig requestConfig) {
        long startTime = System.currentTimeMillis();
        ContentLoader manager = new ContentLoader(activity);
        manager.setActivity(activity) //
                .setPositionId(requestConfig == null ?
                        null : requestConfig.getName()) //
                .setNovelRequest(requestConfig) //
                .load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed(Activity activity, LoadConfig loadConfig) {
        long startTime = System.currentTimeMillis();
        onAdLoaded(activity, loadConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same chain as onAdClicked, except that the request goes to setVideoRequest, so the loader
     * receives a video request instead of a novel request.
     */
    @Override
    public void onAdShown(Activity activity, Settings3 videoRequest) {
        long startTime = System.currentTimeMillis();
        ContentLoader manager = new ContentLoader(activity);
        manager.setActivity(activity) //
                .setPositionId(videoRequest == null ?
                        null : videoRequest.getName()) //
                .setVideoRequest(videoRequest) //
                .load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
