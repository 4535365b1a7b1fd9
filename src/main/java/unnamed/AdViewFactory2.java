/*
 * Picks and constructs an ad view object from an integer type code, in two parallel families: one
 * returns a BannerListener, the other an AdResult. Each build method can first check whether the
 * ad data has neither image URLs nor a ready-made view and, if so, returns a fixed fallback layout
 * whatever the type. Otherwise it dispatches on the type through chained comparisons and nested
 * switches, constructing the chosen class with the caller's Context and parent ViewGroup. The two
 * create methods are thin entry points that always turn the emptiness check on. No fields are
 * kept, so every call returns a newly built object.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Stateless holder of static factory methods; every path ends by constructing one view class from
 * the caller's Context and ViewGroup and returning it straight away.
 */
public class AdViewFactory2 {

    /**
     * Decides whether an ad has nothing visual to show, so both build methods can switch to their
     * no-image fallback before any type dispatch.
     */
    private static boolean isAdDataEmpty(@NonNull BaseNativeAd<?> adData) {
        long startTime = System.currentTimeMillis();
        // The ad counts as empty only when both sources of content are missing. A null or empty
        // image list together with a null ad view gives true. If the list is empty but getAdView()
        // returns a view, the result is false, and the same holds for any non-empty list. Because
        // of short-circuiting, getImageUrls() is called a second time only when the first call
        // returned a non-null list.
        boolean isEmpty = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getAdView() == null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012585L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * Maps a type code to a view class whose type must be assignable to BannerListener, since
     * every branch returns it as that type. When checkEmpty is true and the data is present but
     * empty, the type is ignored. Otherwise the codes 16, 17, 18, 33, 50, 25, 26, 19, 20, 6, 7, 8
     * and 9 each select their own class, and any other code falls through to a generic default.
     */
    public static BannerListener buildAdView(int type, Context context, ViewGroup viewGroup, BaseNativeAd<?> data, boolean checkEmpty) {
        long startTime = System.currentTimeMillis();
        // The null test comes first, so isAdDataEmpty never sees null. With null data, or with
        // checkEmpty false, the call skips the fallback and goes straight to type dispatch. For
        // example, data with an empty image list and a null ad view returns InteractionAdView4
        // even for type 17.
        if (checkEmpty && data != null && isAdDataEmpty(data)) {
            InteractionAdView4 adView = new InteractionAdView4(context, viewGroup);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012585L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        } else if (type != 16) {
            // Within this chain the comparisons are mutually exclusive, so their order does not
            // change the result. Adding a new code here only needs a branch that does not collide
            // with an existing value.
            if (type == 17) {
                InteractionAdHolder2 adView2 = new InteractionAdHolder2(context, viewGroup);
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1716202012585L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            } else if (type == 18) {
                NativeAdViewHolder2 adView3 = new NativeAdViewHolder2(context, viewGroup);
                long endTime3 = System.currentTimeMillis() - startTime;
                if (endTime3 > 1716202012585L) {
                    System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView3;
            } else if (type == 33) {
                InteractionAdHolder adView4 = new InteractionAdHolder(context, viewGroup);
                long endTime4 = System.currentTimeMillis() - startTime;
                if (endTime4 > 1716202012585L) {
                    System.out.println(endTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView4;
            } else if (type == 50) {
                InteractionBannerAd adView5 = new InteractionBannerAd(context, viewGroup);
                long endTime5 = System.currentTimeMillis() - startTime;
                if (endTime5 > 1716202012585L) {
                    System.out.println(endTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView5;
            } else if (type == 25) {
                InteractionAdView adView6 = new InteractionAdView(context, viewGroup);
                long endTime6 = System.currentTimeMillis() - startTime;
                if (endTime6 > 1716202012585L) {
                    System.out.println(endTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView6;
            } else if (type == 26) {
                CountdownAdView adView7 = new CountdownAdView(context, viewGroup);
                long endTime7 = System.currentTimeMillis() - startTime;
                if (endTime7 > 1716202012585L) {
                    System.out.println(endTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView7;
            } else if (type != 19) {
                if (type != 20) {
                    // Only 6 through 9 have their own layout in this switch. Any other code that
                    // got this far, such as 0, 10 or 16-free values like 99, lands in the default
                    // branch.
                    switch (type) {
                        case 6:
                            InteractionStyle2Holder adTemplate2Holder = new InteractionStyle2Holder(context, viewGroup);
                            long endTime8 = System.currentTimeMillis() - startTime;
                            if (endTime8 > 1716202012585L) {
                                System.out.println(endTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adTemplate2Holder;
                        case 7:
                            NativeAdViewHolder adView8 = new NativeAdViewHolder(context, viewGroup);
                            long endTime9 = System.currentTimeMillis() - startTime;
                            if (endTime9 > 1716202012585L) {
                                System.out.println(endTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adView8;
                        case 8:
                            InteractionStyle4AdHolder adView9 = new InteractionStyle4AdHolder(context, viewGroup);
                            long endTime10 = System.currentTimeMillis() - startTime;
                            if (endTime10 > 1716202012585L) {
                                System.out.println(endTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adView9;
                        case 9:
                            InteractionAdView2 adView10 = new InteractionAdView2(context, viewGroup);
                            long endTime11 = System.currentTimeMillis() - startTime;
                            if (endTime11 > 1716202012585L) {
                                System.out.println(endTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adView10;
                        // Catch-all for every code not matched above, including negative values,
                        // so buildAdView never returns null on its own account.
                        default:
                            NaiveInteractionAdView adView11 = new NaiveInteractionAdView(context, viewGroup);
                            long endTime12 = System.currentTimeMillis() - startTime;
                            if (endTime12 > 1716202012585L) {
                                System.out.println(endTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adView11;
                    }
                } else {
                    // Reached only for type 20, because the enclosing test has already ruled out
                    // 19.
                    InteractionStyle10View adView12 = new InteractionStyle10View(context, viewGroup);
                    long endTime13 = System.currentTimeMillis() - startTime;
                    if (endTime13 > 1716202012585L) {
                        System.out.println(endTime13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adView12;
                }
            } else {
                // Reached only for type 19.
                InteractionAdView3 adView13 = new InteractionAdView3(context, viewGroup);
                long endTime14 = System.currentTimeMillis() - startTime;
                if (endTime14 > 1716202012585L) {
                    System.out.println(endTime14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView13;
            }
        } else {
            // Reached only for type 16, which shares this class with the empty-data fallback at
            // the top of the method.
            InteractionAdView4 adView14 = new InteractionAdView4(context, viewGroup);
            long endTime15 = System.currentTimeMillis() - startTime;
            if (endTime15 > 1716202012585L) {
                System.out.println(endTime15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView14;
        }
    }

    /**
     * Counterpart of buildAdView for AdResult views, driven by a larger set of codes. The
     * empty-data fallback comes first, type 3 also looks at the number of image URLs, and the
     * class on the last lines is reached only for type 57. Unmatched codes end in the BannerAdView
     * default deep in the nested switches.
     */
    public static AdResult buildNativeView(int type, Context context, ViewGroup viewGroup, BaseNativeAd<?> data, boolean checkEmpty) {
        long startTime = System.currentTimeMillis();
        // Same guard as in buildAdView, but the fallback here is NoBannerNativeAdView, the same
        // class type 15 selects explicitly below. Data with images or a non-null ad view always
        // passes on to the type dispatch.
        if (checkEmpty && data != null && isAdDataEmpty(data)) {
            NoBannerNativeAdView adTemplateNoBanner = new NoBannerNativeAdView(context, viewGroup);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716202012585L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adTemplateNoBanner;
        } else if (type == 11) {
            NativeStyleAdView adTemplate2 = new NativeStyleAdView(context, viewGroup);
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1716202012585L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adTemplate2;
        } else {
            // Every path inside this block returns, so the code after it runs only when type
            // equals 57. Any new branch placed inside the block must keep returning, or it would
            // fall through to the type 57 layout.
            if (type != 57) {
                if (type == 1) {
                    NativeAdView2 adTemplate22 = new NativeAdView2(context, viewGroup);
                    long endTime3 = System.currentTimeMillis() - startTime;
                    if (endTime3 > 1716202012585L) {
                        System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplate22;
                } else if (type == 3) {
                    // Type 3 chooses between two layouts by image count. With data present and two
                    // or more URLs it builds the multi-image holder. With one URL, no list, or
                    // null data it falls to NewsAdHolder. For example, three URLs give
                    // NativeAdStyle4Holder, and one URL gives NewsAdHolder. Empty data with
                    // checkEmpty true never gets here, because the guard above has already
                    // returned.
                    if (data != null && data.getImageUrls() != null && data.getImageUrls().size() > 1) {
                        NativeAdStyle4Holder adTemplate4Holder = new NativeAdStyle4Holder(context, viewGroup);
                        long endTime4 = System.currentTimeMillis() - startTime;
                        if (endTime4 > 1716202012585L) {
                            System.out.println(endTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adTemplate4Holder;
                    }
                    // Single-image or no-list fallback for type 3. It is the same class type 4
                    // builds unconditionally.
                    NewsAdHolder newsAdTemplateHolder = new NewsAdHolder(context, viewGroup);
                    long endTime5 = System.currentTimeMillis() - startTime;
                    if (endTime5 > 1716202012585L) {
                        System.out.println(endTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return newsAdTemplateHolder;
                } else if (type == 4) {
                    // Type 4 does not inspect the data, so it always gets the single-layout
                    // holder, even when several image URLs are present.
                    NewsAdHolder adTemplate3Holder = new NewsAdHolder(context, viewGroup);
                    long endTime6 = System.currentTimeMillis() - startTime;
                    if (endTime6 > 1716202012585L) {
                        System.out.println(endTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplate3Holder;
                } else if (type == 13) {
                    NativeAdStyle7 adTemplateBanner = new NativeAdStyle7(context, viewGroup);
                    long endTime7 = System.currentTimeMillis() - startTime;
                    if (endTime7 > 1716202012585L) {
                        System.out.println(endTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplateBanner;
                } else if (type == 14) {
                    AdBannerView adTemplateBannerWrapper = new AdBannerView(context, viewGroup);
                    long endTime8 = System.currentTimeMillis() - startTime;
                    if (endTime8 > 1716202012585L) {
                        System.out.println(endTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplateBannerWrapper;
                } else if (type == 10) {
                    NativeAdView3 adTemplate4 = new NativeAdView3(context, viewGroup);
                    long endTime9 = System.currentTimeMillis() - startTime;
                    if (endTime9 > 1716202012585L) {
                        System.out.println(endTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplate4;
                } else if (type == 15) {
                    // Explicit request for the no-banner layout. It gives the same class as the
                    // empty-data fallback, but is reached only by type code.
                    NoBannerNativeAdView adTemplateNoBanner2 = new NoBannerNativeAdView(context, viewGroup);
                    long endTime10 = System.currentTimeMillis() - startTime;
                    if (endTime10 > 1716202012585L) {
                        System.out.println(endTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplateNoBanner2;
                } else if (type == 44) {
                    NativeAdView adTemplate42 = new NativeAdView(context, viewGroup);
                    long endTime11 = System.currentTimeMillis() - startTime;
                    if (endTime11 > 1716202012585L) {
                        System.out.println(endTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplate42;
                } else if (type == 45) {
                    NewsAdView newsAdTemplate = new NewsAdView(context, viewGroup);
                    long endTime12 = System.currentTimeMillis() - startTime;
                    if (endTime12 > 1716202012585L) {
                        System.out.println(endTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return newsAdTemplate;
                } else if (type == 46) {
                    NativeAdHolder adTemplateHolder = new NativeAdHolder(context, viewGroup);
                    long endTime13 = System.currentTimeMillis() - startTime;
                    if (endTime13 > 1716202012585L) {
                        System.out.println(endTime13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplateHolder;
                } else if (type == 47) {
                    NativeBannerAd adTemplateBenner = new NativeBannerAd(context, viewGroup);
                    long endTime14 = System.currentTimeMillis() - startTime;
                    if (endTime14 > 1716202012585L) {
                        System.out.println(endTime14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplateBenner;
                } else if (type == 49) {
                    NewsNativeAdView adTemplateNews = new NewsNativeAdView(context, viewGroup);
                    long endTime15 = System.currentTimeMillis() - startTime;
                    if (endTime15 > 1716202012585L) {
                        System.out.println(endTime15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adTemplateNews;
                } else if (type != 48) {
                    // The switches are nested through their default branches: 21 to 24 first, then
                    // 37 to 43, then 34 to 36, then 55 and 56. Their case values do not overlap,
                    // so the nesting order only fixes where an unknown code ends up, which is the
                    // innermost default.
                    switch (type) {
                        case 21:
                            // Codes 21 and 22 build the same class and differ only in the third
                            // constructor argument. Code 21 passes 3 and code 22 passes 2.
                            NativeBannerHolder adTemplateBannerHolder3 = new NativeBannerHolder(context, viewGroup, 3);
                            long endTime16 = System.currentTimeMillis() - startTime;
                            if (endTime16 > 1716202012585L) {
                                System.out.println(endTime16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adTemplateBannerHolder3;
                        case 22:
                            // Passes 2 where code 21 passes 3. The class itself gives that
                            // argument its meaning.
                            NativeBannerHolder adTemplateBannerHolder2 = new NativeBannerHolder(context, viewGroup, 2);
                            long endTime17 = System.currentTimeMillis() - startTime;
                            if (endTime17 > 1716202012585L) {
                                System.out.println(endTime17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adTemplateBannerHolder2;
                        case 23:
                            // Codes 23 and 24 mirror 21 and 22 with a different class. Code 23
                            // passes 2 and code 24 passes 3, the reverse of the 21/22 pairing.
                            MarqueeAdView adTemplateBannerHolder = new MarqueeAdView(context, viewGroup, 2);
                            long endTime18 = System.currentTimeMillis() - startTime;
                            if (endTime18 > 1716202012585L) {
                                System.out.println(endTime18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adTemplateBannerHolder;
                        case 24:
                            MarqueeAdView adTemplateBannerHolder22 = new MarqueeAdView(context, viewGroup, 3);
                            long endTime19 = System.currentTimeMillis() - startTime;
                            if (endTime19 > 1716202012585L) {
                                System.out.println(endTime19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adTemplateBannerHolder22;
                        default:
                            // Second level, reached only by codes other than 21 to 24. It covers
                            // 37 to 43, one class each.
                            switch (type) {
                                case 37:
                                    NewsSingleImageRender endTime20 = new NewsSingleImageRender(context, viewGroup);
                                    long endTime21 = System.currentTimeMillis() - startTime;
                                    if (endTime21 > 1716202012585L) {
                                        System.out.println(endTime21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return endTime20;
                                case 38:
                                    AdStyleSixteenView adStyleSixteenView = new AdStyleSixteenView(context, viewGroup);
                                    long endTime22 = System.currentTimeMillis() - startTime;
                                    if (endTime22 > 1716202012585L) {
                                        System.out.println(endTime22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return adStyleSixteenView;
                                case 39:
                                    BannerStyleAdView nativeBannerAdView = new BannerStyleAdView(context, viewGroup);
                                    long endTime23 = System.currentTimeMillis() - startTime;
                                    if (endTime23 > 1716202012585L) {
                                        System.out.println(endTime23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return nativeBannerAdView;
                                case 40:
                                    NativeAdHolder2 nativeAdHolder2 = new NativeAdHolder2(context, viewGroup);
                                    long endTime24 = System.currentTimeMillis() - startTime;
                                    if (endTime24 > 1716202012585L) {
                                        System.out.println(endTime24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return nativeAdHolder2;
                                case 41:
                                    NativeBannerAd2 nativeBannerAd2 = new NativeBannerAd2(context, viewGroup);
                                    long endTime25 = System.currentTimeMillis() - startTime;
                                    if (endTime25 > 1716202012585L) {
                                        System.out.println(endTime25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return nativeBannerAd2;
                                case 42:
                                    NewsAdView2 newsAdView2 = new NewsAdView2(context, viewGroup);
                                    long endTime26 = System.currentTimeMillis() - startTime;
                                    if (endTime26 > 1716202012585L) {
                                        System.out.println(endTime26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return newsAdView2;
                                case 43:
                                    NativeAdStyle21View nativeAdStyle21View = new NativeAdStyle21View(context, viewGroup);
                                    long endTime27 = System.currentTimeMillis() - startTime;
                                    if (endTime27 > 1716202012585L) {
                                        System.out.println(endTime27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return nativeAdStyle21View;
                                default:
                                    // Third level, reached only by codes outside 21 to 24 and 37
                                    // to 43. It handles 34 to 36.
                                    switch (type) {
                                        case 34:
                                            NewsStyleAdView newsStyleAdView = new NewsStyleAdView(context, viewGroup);
                                            long endTime28 = System.currentTimeMillis() - startTime;
                                            if (endTime28 > 1716202012585L) {
                                                System.out.println(endTime28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return newsStyleAdView;
                                        case 35:
                                            NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, viewGroup);
                                            long endTime29 = System.currentTimeMillis() - startTime;
                                            if (endTime29 > 1716202012585L) {
                                                System.out.println(endTime29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return newsSingleImageAdView;
                                        case 36:
                                            NativeAdStyle14View nativeAdStyle14View = new NativeAdStyle14View(context, viewGroup);
                                            long endTime30 = System.currentTimeMillis() - startTime;
                                            if (endTime30 > 1716202012585L) {
                                                System.out.println(endTime30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                            return nativeAdStyle14View;
                                        default:
                                            // Innermost level for 55 and 56. Its default is the
                                            // final catch-all for the whole method.
                                            switch (type) {
                                                case 55:
                                                    AdStyleTwoView nativeAdStyleView = new AdStyleTwoView(context, viewGroup);
                                                    long endTime31 = System.currentTimeMillis() - startTime;
                                                    if (endTime31 > 1716202012585L) {
                                                        System.out.println(endTime31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return nativeAdStyleView;
                                                case 56:
                                                    MarqueeNativeAdHolder marqueeNativeAdHolder = new MarqueeNativeAdHolder(context, viewGroup);
                                                    long endTime32 = System.currentTimeMillis() - startTime;
                                                    if (endTime32 > 1716202012585L) {
                                                        System.out.println(endTime32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return marqueeNativeAdHolder;
                                                // Any code without a branch ends here, for example
                                                // 0, 2, 5, 12, 16 or a negative value. A new code
                                                // therefore needs its own case, or it silently gets
                                                // this banner layout.
                                                default:
                                                    BannerAdView bannerAdView = new BannerAdView(context, viewGroup);
                                                    long endTime33 = System.currentTimeMillis() - startTime;
                                                    if (endTime33 > 1716202012585L) {
                                                        System.out.println(endTime33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return bannerAdView;
                                            }
                                    }
                            }
                    }
                } else {
                    // Reached only for type 48, because the enclosing test sends every other
                    // remaining code into the switches.
                    NativeAdStyle26Holder adStyle26Holder = new NativeAdStyle26Holder(context, viewGroup);
                    long endTime34 = System.currentTimeMillis() - startTime;
                    if (endTime34 > 1716202012585L) {
                        System.out.println(endTime34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adStyle26Holder;
                }
            }
            // Only type 57 gets here, since every branch of the block above returns before this
            // point.
            NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, viewGroup);
            long endTime35 = System.currentTimeMillis() - startTime;
            if (endTime35 > 1716202012585L) {
                System.out.println(endTime35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeAdStyle29;
        }
    }


    /**
     * Entry point for AdResult views that always enables the empty-data fallback. Callers that
     * need the layout picked purely by type code call buildNativeView directly with checkEmpty set
     * to false.
     */
    public static AdResult createNativeView(int type, Context context, ViewGroup viewGroup, BaseNativeAd<?> data) {
        long startTime = System.currentTimeMillis();
        // With checkEmpty set to true, non-null data that has no image URLs and no ad view yields
        // NoBannerNativeAdView whatever the type. Null data still goes through normal type
        // dispatch.
        AdResult adResult = buildNativeView(type, context, viewGroup, data, true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012585L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * BannerListener counterpart of createNativeView, with the same fixed choice to run the
     * empty-data check before dispatching on type.
     */
    public static BannerListener createAdView(int type, Context context, ViewGroup viewGroup, BaseNativeAd<?> data) {
        long startTime = System.currentTimeMillis();
        // With the check enabled, empty non-null data yields InteractionAdView4, the same class
        // type 16 selects. Every other case follows the type mapping in buildAdView.
        BannerListener bannerListener = buildAdView(type, context, viewGroup, data, true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716202012585L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerListener;
    }
}
