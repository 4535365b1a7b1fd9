/*
 * Renders one feed entry (article, image set, video or ad) inside a RelativeLayout, using the
 * fields of a TimedContentWrapper. Every constructor ends in initViews, which inflates the item
 * layout into this view and caches its children. bindData copies the wrapper's values into the
 * data fields and sets up the ad-only controls and click handlers, then calls updateViews to push
 * those fields onto the cached children. applyTheme only changes colors, text sizes and the
 * ad-logo scale, so it works the same before or after binding. Every link tap goes through the
 * static openUrlFor, which fires a view Intent.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.DebugLog2;
import unnamed.IIi1Ill;
import unnamed.TimedContentWrapper;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {
    /*--------------------时间计算单位定义----------------*/
    private static final long secondsPerYear = TimeUnit.DAYS.toSeconds(365);
    private static final long secondsPerMonth = TimeUnit.DAYS.toSeconds(30);
    private static final long secondsPerDay = TimeUnit.DAYS.toSeconds(1);
    private static final long secondsPerHour = TimeUnit.HOURS.toSeconds(1);
    private static final long secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);

    /*--------------------百度原生组件视图----------------*/
    private View itemView;
    /**
     * Set once by initViews from the inflated layout. Everything else assumes they are already
     * set, and the constructors guarantee that before any public method runs.
     */
    private TextView titleView;
    private ImageView leftImage;
    private ImageView midImage;
    private ImageView rightImage;
    private ImageView bigImage;
    private ImageView playIcon;
    private TextView videoDuration;

    private View bottomLayout;
    private TextView labelView;
    private TextView explainText;
    private ImageView adLogo;
    private TextView explainTwo;

    private View downloadLayout;
    private TextView appName;
    private TextView appVersion;
    private TextView privacyLink;
    private TextView permissionLink;
    private TextView publisherText;

    /*--------------------视图绑定所需数据----------------*/
    private InfoType infoType;
    /**
     * Holds the values from the last bindData call, and updateViews reads only these fields. For a
     * non-ad type other than INFO, IMAGE or VIDEO, author and timeText are not reassigned, so they
     * keep the previous binding's values.
     */
    private String title;
    private String labelText;
    private String durationText;

    /**
     * Image slots for updateViews. An empty string means "no image here", and both loadImage and
     * the three-image check rely on that.
     */
    private String image1Url;
    private String image2Url;
    private String image3Url;

    private String author;
    private String timeText;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so the layout is inflated exactly once
     * per instance, whichever constructor the inflater or the code calls.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 绑定数据对象
     */
    public void bindData(TimedContentWrapper wrapper) {
        long startMs0 = System.currentTimeMillis();
        // A null wrapper returns before any field or view is touched, so the item keeps showing
        // whatever was bound last.
        if (wrapper == null) {
            long dur = System.currentTimeMillis() - startMs0;
            if (dur > 1716202012744L) {
                System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        infoType = wrapper.getInfo();

        title = wrapper.getTitle();

        labelText = wrapper.getLabel();

        // The duration is formatted for every type, but updateViews shows it only for VIDEO
        // entries.
        durationText = formatDuration(wrapper.getVideoDuration());

        List<String> tags = wrapper.getTags();
        // Image sources are tried in this order: the image URL list if it holds 1 to 3 entries,
        // then the tag list if it holds 1 to 3, then the video URL alone. An empty list or one
        // with more than 3 entries falls through. For example, 4 image URLs plus 2 tags fills
        // slots from the tags, giving 2 images.
        List<String> imageUrl = wrapper.getImageUrls();
        if (imageUrl != null && imageUrl.size() == 1) {
            image1Url = imageUrl.get(0);
            image2Url = "";
            image3Url = "";
        } else if (imageUrl != null && imageUrl.size() == 2) {
            image1Url = imageUrl.get(0);
            image2Url = imageUrl.get(1);
            image3Url = "";
        } else if (imageUrl != null && imageUrl.size() == 3) {
            image1Url = imageUrl.get(0);
            image2Url = imageUrl.get(1);
            image3Url = imageUrl.get(2);
        } else if (tags != null && tags.size() == 1) {
            image1Url = tags.get(0);
            image2Url = "";
            image3Url = "";
        } else if (tags != null && tags.size() == 2) {
            image1Url = tags.get(0);
            image2Url = tags.get(1);
            image3Url = "";
        } else if (tags != null && tags.size() == 3) {
            image1Url = tags.get(0);
            image2Url = tags.get(1);
            image3Url = tags.get(2);
        } else {
            image1Url = wrapper.getVideoUrl();
            image2Url = "";
            image3Url = "";
        }

        // Ad branch. The author line comes from getCoverUrl, with a fixed fallback when that is
        // empty, and the time line is fixed text. Every click listener below is set again on each
        // bind and replaces the one from an earlier ad.
        if (infoType == InfoType.Ad) {
            //广告
            String adDescription = wrapper.getCoverUrl();
            author = TextUtils.isEmpty(adDescription) ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : adDescription;
            timeText = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            adLogo.setVisibility(VISIBLE);
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long startMs = System.currentTimeMillis();
                    openUrlFor(ContentBaiduInfoItemBaiduView.this, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long dur = System.currentTimeMillis() - startMs;
                    if (dur > 1716202012743L) {
                        System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
            //百度广告点击按钮视图逻辑
            explainTwo.setClickable(true);
            explainTwo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long startMs = System.currentTimeMillis();
                    openUrlFor(ContentBaiduInfoItemBaiduView.this, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long dur = System.currentTimeMillis() - startMs;
                    if (dur > 1716202012743L) {
                        System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // isAvailable switches between two rows. When true, the app-download row (name,
            // version, publisher, privacy and permission links) shows and the normal bottom row is
            // hidden; when false, the reverse.
            bottomLayout.setVisibility(wrapper.isAvailable() ? GONE : VISIBLE);
            downloadLayout.setVisibility(wrapper.isAvailable() ? VISIBLE : GONE);
            appName.setText(wrapper.getCoverUrl());
            appVersion.setText(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + wrapper.getAppVersion());
            publisherText.setText(wrapper.getAppPublisher());
            privacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long startMs = System.currentTimeMillis();
                    // The listener captures this call's wrapper and reads the privacy URL only
                    // when tapped. A later bindData replaces the listener, so a stale wrapper is
                    // never used after an ad rebind.
                    openUrlFor(ContentBaiduInfoItemBaiduView.this, wrapper.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long dur = System.currentTimeMillis() - startMs;
                    if (dur > 1716202012743L) {
                        System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
            permissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    long startMs = System.currentTimeMillis();
                    openUrlFor(ContentBaiduInfoItemBaiduView.this, wrapper.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long dur = System.currentTimeMillis() - startMs;
                    if (dur > 1716202012744L) {
                        System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Non-ad entries always show the bottom row and hide both the download row and the ad
            // logo. Listeners attached during an earlier ad binding stay on their views.
            downloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogo.setVisibility(GONE);
            //底部行文字
            if (infoType == InfoType.INFO) {
                author = wrapper.getAuthor();
                timeText = formatRelativeTime(wrapper.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                author = wrapper.getAuthor();
                timeText = formatRelativeTime(wrapper.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                author = wrapper.getAuthor();
                // Videos show a formatted like count in the second text slot. Articles and images
                // show the relative update time there instead.
                timeText = formatCount(wrapper.getLikeCount());
            }
        }

        // Must run after all the fields above are assigned, because it reads only fields and not
        // the wrapper.
        updateViews();
        long dur = System.currentTimeMillis() - startMs0;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 修改主题模式
     */
    public void applyTheme(int theme, int textSize) {
        long startMs10 = System.currentTimeMillis();
        //设置列表项主题颜色
        int explainColor = Color.parseColor(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        int titleColor = explainColor;
        if (theme == Color.WHITE) {
            titleColor = Color.BLACK;
            explainColor = Color.GRAY;
        }
        itemView.setBackgroundColor(theme);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        bottomLayout.setBackgroundColor(theme);
        explainText.setTextColor(explainColor);
        // The secondary lines are 4sp smaller than the title and the label is 6sp smaller. With
        // textSize 18, that gives 14sp and 12sp.
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize - 4));
        explainTwo.setTextColor(explainColor);
        explainTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize - 4));
        downloadLayout.setBackgroundColor(theme);
        appName.setTextColor(titleColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appVersion.setTextColor(titleColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        privacyLink.setTextColor(titleColor);
        privacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        permissionLink.setTextColor(titleColor);
        permissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        publisherText.setTextColor(titleColor);
        publisherText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize - 6));
        // The ad logo scale changes only for sizes 13, 18 and 23. Any other size leaves the scale
        // from the previous call, or the default.
        switch (textSize) {
            case 13:
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                adLogo.setScaleX(1f);
                adLogo.setScaleY(1f);
                break;
            case 23:
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
        }
        long dur = System.currentTimeMillis() - startMs10;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * =============================================================================================
     * UI 相关逻辑
     * =============================================================================================
     **/

    private String formatRelativeTime(String dateTimeStr) {
        // Parses the timestamp with a fixed pattern and turns its age into a count plus a unit
        // suffix. The input string is returned unchanged if it cannot be parsed, if parse returns
        // null, or if the time is in the future. Parse failures, including a null input, are
        // caught below.
        long startMs1 = System.currentTimeMillis();
        String result = dateTimeStr;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Locale.US);
            Date date = simpleDateFormat.parse(dateTimeStr);
            if (date != null) {
                long pastSeconds = date.getTime();
                long now = System.currentTimeMillis();
                if (now >= pastSeconds) {
                    // Converts milliseconds to whole seconds. For example, 2.5 hours ago gives
                    // 9000 s. That is at least secondsPerHour and below secondsPerDay, so the
                    // result is 9000 / 3600 = 2 followed by the hour suffix.
                    long distance = (now - pastSeconds) / 1000;
                    if (distance < secondsPerMinute) {
                        result =  IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    } else if (distance < secondsPerHour) {
                        result =  (int)(distance / secondsPerMinute) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    } else if (distance < secondsPerDay) {
                        result =  (int)(distance / secondsPerHour) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    } else if (distance < secondsPerMonth) {
                        result =  (int)(distance / secondsPerDay) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    } else if (distance < secondsPerYear) {
                        result =  (int)(distance / secondsPerMonth) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    } else {
                        result =  (int)(distance / secondsPerYear) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Throwable cause) {
            long dur = System.currentTimeMillis() - startMs1;
            if (dur > 1716202012744L) {
                System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // On any failure the raw string is shown as it arrived rather than an empty line.
            return dateTimeStr;
        }
        long dur = System.currentTimeMillis() - startMs1;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Splits a length in seconds into minutes and leftover seconds for the format string. For
     * example, 125 gives minutes 2 and seconds 5. Minutes are not wrapped into hours, so 3700
     * gives 61 and 40.
     */
    private String formatDuration(int duration) {
        long startMs2 = System.currentTimeMillis();
        int seconds = duration % 60;
        int minutes = duration / 60;
        String timeText = String.format(Locale.getDefault(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), minutes, seconds);
        long dur = System.currentTimeMillis() - startMs2;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return timeText;
    }

    /**
     * Builds a count label after a fixed prefix. Negative counts show 0, and counts below 10000
     * appear as they are. Larger counts are shown in units of 10000, with one digit for the
     * leftover thousands when any remainder exists. For example, 123456 gives 12, a separator, 3
     * (from 3456 / 1000), then the unit suffix. 10500 gives 1, separator, 0, and 20000 gives just
     * 2 plus the suffix.
     */
    private String formatCount(int likeCount) {
        long startMs3 = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (likeCount < 0) {
            builder.append(0);
        } else if (likeCount < 10000) {
            builder.append(likeCount);
        } else {
            builder.append(likeCount / 10000);
            int modWan = likeCount % 10000;
            if (modWan > 0) {
                builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                builder.append(modWan / 1000);
            }
            builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long dur = System.currentTimeMillis() - startMs3;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pushes the stored fields onto the views. It does not check infoType except to decide the
     * video overlay.
     */
    private void updateViews() {
        long startMs4 = System.currentTimeMillis();
        //标题
        boolean isVideo = (InfoType.VIDEO == infoType);
        bindText(titleView, title);
        //图片
        if (TextUtils.isEmpty(image2Url) || TextUtils.isEmpty(image3Url)) {
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            // In big-image mode, loadImage sets the big image's visibility, so an empty first URL
            // hides the image area completely.
            loadImage(bigImage, image1Url);
        } else {
            //左中右 3图模式
            loadImage(leftImage, image1Url);
            loadImage(midImage, image2Url);
            loadImage(rightImage, image3Url);
            bigImage.setVisibility(GONE);
        }
        //视频时长
        playIcon.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setText(durationText);
        //文本标签
        bindText(labelView, labelText);
        // bindText hides any line whose text is empty, so an entry without an author or time
        // collapses that slot.
        bindText(explainText, author);
        bindText(explainTwo, timeText);
        long dur = System.currentTimeMillis() - startMs4;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private void initViews(Context context) {
        long startMs5 = System.currentTimeMillis();
        // The inflater comes from getSystemService, called with a name string. Inflating with
        // attachToRoot true returns the root, so itemView is this layout itself, and applyTheme's
        // background color is applied to the whole item.
        itemView = ((LayoutInflater) context.getSystemService(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})))
                .inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        //首行
        titleView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        playIcon = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDuration = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        //底部行
        bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explainTwo = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        //底层应用下载
        downloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLink = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        publisherText = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long dur = System.currentTimeMillis() - startMs5;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null views are ignored. Null or empty content hides the view instead of showing a blank
     * line, and a non-empty value makes it visible again after an earlier hide.
     */
    private void bindText(TextView view, String content) {
        long startMs6 = System.currentTimeMillis();
        if (view == null) {
            long dur = System.currentTimeMillis() - startMs6;
            if (dur > 1716202012744L) {
                System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(content);
        }
        long dur = System.currentTimeMillis() - startMs6;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an Intent from the URL and a fixed action string, then starts it from this view's
     * context. Any Throwable is passed to DebugLog2.logThrowableQuiet and not rethrown, so a tap
     * never crashes the list. That includes a null URL, since Uri.parse rejects null, and a
     * missing handler activity.
     */
    private void openUrl(String url) {
        long startMs7 = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable cause) {
            DebugLog2.logThrowableQuiet(cause);
        }
        long dur = System.currentTimeMillis() - startMs7;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like bindText, an empty URL hides the image instead of leaving an empty frame. Glide is
     * bound to the view, so loading follows the view's lifecycle, and a new load into the same
     * view supersedes the previous one.
     */
    private void loadImage(ImageView view, String imageUrl) {
        long startMs8 = System.currentTimeMillis();
        if (view == null) {
            long dur = System.currentTimeMillis() - startMs8;
            if (dur > 1716202012744L) {
                System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            Glide.with(view).load(imageUrl).into(view);
        }
        long dur = System.currentTimeMillis() - startMs8;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The click listeners in bindData call this with the outer instance, so that every link tap
     * goes through openUrl's catch-and-log handling.
     */
    public static void openUrlFor(ContentBaiduInfoItemBaiduView view, String url) {
        long startMs9 = System.currentTimeMillis();
        view.openUrl(url);
        long dur = System.currentTimeMillis() - startMs9;
        if (dur > 1716202012744L) {
            System.out.println(dur + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
