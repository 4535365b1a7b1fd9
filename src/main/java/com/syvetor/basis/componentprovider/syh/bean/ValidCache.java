package com.syvetor.basis.componentprovider.syh.bean;

import androidx.annotation.NonNull;

/**
 * An ad that is loaded and still valid in the ad cache of a position: its cache id, the ad unit it came from
 * and its price (ecpm). Sorted by price, the dearest first.
 */
public class ValidCache implements Comparable<ValidCache> {

    public long id;
    public String cacheId;
    public String adUnitId;
    public double price;

    public ValidCache() {
    }

    public ValidCache(long id, String cacheId, String adUnitId, double price) {
        this.id = id;
        this.cacheId = cacheId;
        this.adUnitId = adUnitId;
        this.price = price;
    }

    public long getId() {
        return id;
    }

    public String getCacheId() {
        return cacheId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public int compareTo(@NonNull ValidCache other) {
        int byPrice = Double.compare(other.price, price);
        if (byPrice != 0) {
            return byPrice;
        }
        String mine = cacheId == null ? "" : cacheId;
        String theirs = other.cacheId == null ? "" : other.cacheId;
        return mine.compareTo(theirs);
    }
}
