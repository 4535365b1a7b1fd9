/*
 * Registers one ad source entry when androidx.startup runs this initializer. create calls
 * initialize, which builds an AdRegistryEntry with newAdSourceInfo, hands it to
 * AdSourceManager.putSourceConfig and returns TRUE. The entry names KsPlatform as its startup
 * class and DefaultAdLoaderFactory as its loader class, with source id 30002. Each method times
 * its own body and prints the elapsed value only when it exceeds a fixed constant, and no return
 * value depends on that check.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdRegistryEntry;
import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory;
import unnamed.KsPlatform;
import unnamed.StringDecoder;

public class k implements Initializer {
    private AdRegistryEntry newAdSourceInfo() {
        // A new entry is built on each call; its display name and tag are taken from StringDecoder
        // output.
        long currentTimeMillis = System.currentTimeMillis();
        AdRegistryEntry sourceInfo = new AdRegistryEntry();
        sourceInfo.displayName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        sourceInfo.startupClass = KsPlatform.class;
        sourceInfo.loaderClass = DefaultAdLoaderFactory.class;
        sourceInfo.sourceId = 30002;
        sourceInfo.tag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Printing is the only effect of this check; sourceInfo is returned either way.
        if (elapsed > 1716202012049L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceInfo;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The Boolean from initialize becomes the result object androidx.startup keeps for this
        // initializer.
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012049L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call registers a freshly built entry; nothing here guards against a repeated call.
        AdSourceManager.putSourceConfig(newAdSourceInfo());
        // TRUE is returned whatever happens inside putSourceConfig, since no result from it is
        // read here.
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012049L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty list means androidx.startup need not run any other initializer before this one.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716202012049L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
