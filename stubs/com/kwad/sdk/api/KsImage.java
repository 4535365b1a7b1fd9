// Stand-in for the Kuaishou ad SDK: an ad image.
package com.kwad.sdk.api;

public class KsImage {
    private final String imageUrl;

    public KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() { return imageUrl; }

    public boolean isValid() { return imageUrl != null && !imageUrl.isEmpty(); }
}
