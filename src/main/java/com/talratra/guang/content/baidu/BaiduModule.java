/*
 * Plugs the Baidu content source into the content framework. nativeInit registers an activity
 * lifecycle tracker once per instance and loads a tag-based loader, returning whether the load
 * succeeded. createLoader and loadInfo both build a BaiduContentController from the same context,
 * options and config. loadInfo first checks initialisation, then hands the controller and a
 * channel list to the options' RenderOptions callback instead of returning it.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifecycleTracker;
import unnamed.AdConfig5;
import unnamed.AdTagLoader;
import unnamed.BaiduContentController;
import unnamed.ContentInitializer;
import unnamed.ContentLoaderProvider;
import unnamed.FragmentProvider;
import unnamed.LoadConfig;
import unnamed.RenderOptions;
import unnamed.StringDecoder;
import unnamed.AdTagLoaderFactory;

/**
 * 百度插件
 */
public final class BaiduModule extends ContentInitializer implements ContentLoaderProvider {

    /**
     * Decoded once, when the class is initialised.
     */
    public static final String MODULE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 是否还需要注册Activity生命周期监听
    private boolean registerLifecycle = true;

    /**
     * Decodes the value afresh on each call; nothing is cached.
     */
    @Override
    public String codeName() {
        long t1 = System.currentTimeMillis();
        long start = t1;
        String str;
        {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018068L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns a new controller on each call, without the checkInit test that loadInfo applies.
     */
    @Override
    public FragmentProvider createLoader(Context context, LoadConfig options, ContentConfig content) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        BaiduContentController controller;
        {
            controller = new BaiduContentController(context, options, content);
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018068L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    @Override
    public int getCode() {
        long t1 = System.currentTimeMillis();
        long start = t1;
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018068L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    /**
     * Returns silently when checkInit fails or the options carry no RenderOptions callback;
     * neither case reports an error. Otherwise the callback receives a new controller together
     * with the channel ids.
     */
    @Override
    public void loadInfo(Context context, LoadConfig options, ContentConfig content) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        {
            if (!checkInit()) {
                {
                    long t2 = System.currentTimeMillis() - start;
                    if (t2 > 1716202018068L) {
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        {
            RenderOptions callback = options.getOptions();
            if (callback == null) {
                {
                    long t2 = System.currentTimeMillis() - start;
                    if (t2 > 1716202018068L) {
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            {
                // The field is read directly, so a null content throws NullPointerException here.
                List<String> channelIds = content.channelIds;
                // With no configured list, a fresh single-entry list holding "1090" is used. The
                // config's own field stays null, so the fallback is rebuilt on each call.
                if (channelIds == null) {
                    {
                        channelIds = new ArrayList<>();
                    }
                    {
                        // 未配置渠道时使用默认渠道
                        channelIds.add(String.valueOf(1090));
                    }
                }
                callback.onLoaded(new BaiduContentController(context, options, content), channelIds);
            }
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018068L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag keeps repeated init calls from registering several trackers. It is a plain instance
     * field, so the guard holds only per instance and is not synchronised.
     */
    @Override
    public boolean nativeInit(Application application, AdConfig5 config) {
        long t1 = System.currentTimeMillis();
        long start = t1;
        // 注册生命周期监听
        if (registerLifecycle) {
            {
                // 只执行一次
                registerLifecycle = false;
            }
            {
                application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            }
        }
        boolean loaded;
        {
            AdTagLoader loader;
            {
                // The loader gets a minimum version of 30000 and a tag before load is called.
                loader = AdTagLoaderFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setMinVersion(30000)
                        .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {
                loader.load(application);
            }
            {
                // The init result is whatever the loader reports after loading, so false goes
                // straight back to the caller.
                loaded = loader.isLoaded();
            }
        }
        long t2 = System.currentTimeMillis() - start;
        if (t2 > 1716202018068L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }
}
