/*
 * Wraps a KsNativeAd from the Kuaishou SDK as a BaseNativeAd, answering each base getter from a
 * host field or a fixed value, and passes the host's interaction events to the base class.
 * registerClickViews wires the views: it picks a container when none is given and installs a
 * listener whose click and show events call postClicked and postLoaded. prepareViews reaches
 * registerClickViews only when reflection finds no matching method declared on BaseNativeAd.
 * getImageUrls builds its list once and keeps it in clickUrls. Each method times its body and
 * prints the elapsed time past a fixed threshold.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends BaseNativeAd<KsNativeAd> {
    public KuaishouNativeAd(KsNativeAd host, AdListener5 listener) {
        super(host, listener);
    }

    @Override
    public String getAdTitle() {
          long curr = System.currentTimeMillis();
          // The title comes from the host's ad description.
          String r = host.getAdDescription();
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public String getAdDesc() {
          long curr = System.currentTimeMillis();
          // The description is a fixed decoded string, not anything read from the host.
          String r = StringDecoder.decode(new byte[]{}, new byte[]{});
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public void render() {
          // Nothing to render here; the body holds only the timing bracket.
          long curr = System.currentTimeMillis();
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
    }

    @Override
    public int getIconRes() {
          long curr = System.currentTimeMillis();
          // The badge icon is a drawable from this module's resources, the same for every ad.
          int r = R.drawable.ygsdk_kuaishou_ad_tag;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    public KsNativeAd getNativeAd() {
          long curr = System.currentTimeMillis();
          KsNativeAd r = host;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
          long curr = System.currentTimeMillis();
          // A null host or a null or empty clickViews skips registration entirely, so no listener
          // is installed and no click or show events reach the base class.
          if (host != null && clickViews != null && clickViews.size() > 0) {
            // Even though it is annotated @NonNull, container may arrive null. The first click
            // view is then used if it is itself a ViewGroup, otherwise its parent; for example, a
            // Button inside a FrameLayout yields the FrameLayout. A first view with no parent
            // leaves container null.
            if (container == null) {
              View view = clickViews.get(0);
              if (view instanceof ViewGroup) {
                container = (ViewGroup)view;
              }else if (view.getParent() != null) {
                container = (ViewGroup)view.getParent();
              } else {
                container = null;
              }
            }
            host.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
              @Override
              public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                  long curr = System.currentTimeMillis();
                  // Each SDK click on a registered view becomes a click on the base ad.
                  postClicked();
                  long end = System.currentTimeMillis();
                  long costTime = end - curr;
                  if (costTime > 1716202012015L ) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }

              @Override
              public void onAdShow(KsNativeAd ksNativeAd) {
                  long curr = System.currentTimeMillis();
                  // The SDK's show event is passed on through postLoaded.
                  postLoaded();
                  long end = System.currentTimeMillis();
                  long costTime = end - curr;
                  if (costTime > 1716202012015L ) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }

              @Override
              public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                
                  long curr = System.currentTimeMillis();
                  // Returns false for every dialog request and never uses onClickListener.
                  boolean r = false;
                  long end = System.currentTimeMillis();
                  long costTime = end - curr;
                  if (costTime > 1716202012015L ) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return r;
              }

              @Override
              public void onDownloadTipsDialogShow() {
                  long curr = System.currentTimeMillis();
                  long end = System.currentTimeMillis();
                  long costTime = end - curr;
                  if (costTime > 1716202012015L ) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }

              @Override
              public void onDownloadTipsDialogDismiss() {
                  long curr = System.currentTimeMillis();
                  long end = System.currentTimeMillis();
                  long costTime = end - curr;
                  if (costTime > 1716202012015L ) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }
            });
          }
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
    }

    @Override
    public List<String> getImageUrls() {
          long curr = System.currentTimeMillis();
          // clickUrls is filled on the first call only, and later calls return the same list even
          // if the host's images change. A null image list leaves an empty cached list, which is
          // not rebuilt later.
          if (clickUrls == null) {
            clickUrls = new ArrayList<>();
            List<KsImage> imgs = host.getImageList();
            if (imgs != null) {
              for (KsImage img : imgs) {
                // URLs are added in the host's list order, one per image, exactly as each image
                // returns them.
                clickUrls.add(img.getImageUrl());
              }
            }
          }
          List<String> r = clickUrls;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public String getButtonLabel() {
          long curr = System.currentTimeMillis();
          // The button label is the host's app icon URL string.
          String r = host.getAppIconUrl();
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public String getPackageName() {
          long curr = System.currentTimeMillis();
          String packageName = host.getActionDescription();
          // TextUtils.isEmpty covers both null and "", so either one falls back to the fixed
          // decoded string.
          if (TextUtils.isEmpty(packageName)) {
            packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
          }
          String r = packageName;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public String getSourceTag() {
          long curr = System.currentTimeMillis();
          // The source tag is passed straight through from host.getAdSource.
          String r = host.getAdSource();
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public View getAdView() {
          long curr = System.currentTimeMillis();
          // A new config with sound turned off is built on every call, so each call asks the host
          // for a muted video view. It uses the application context from AppContext, not an
          // Activity.
          KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
          config.setVideoSoundEnable(false);
          View r = host.getVideoView(AppContext.getContext(), config);
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View button) {
          long curr = System.currentTimeMillis();
          boolean isFind = false;
          // Registers the single view only when the base class lacks the (ViewGroup, List) method
          try {
            // getDeclaredMethod searches only methods declared on BaseNativeAd itself, not
            // inherited ones. Finding one that takes (ViewGroup, List) sets isFind, and the
            // fallback below is skipped.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isFind = true;
          } catch (NoSuchMethodException ex) {
            // When no such method exists, the stack trace is printed and isFind stays false, so
            // the fallback runs.
            ex.printStackTrace();
          }
          // The fallback puts button into a one-element list, so registerClickViews wires just
          // that view inside container and emits a warning first.
          if (!isFind) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(button);
            registerClickViews(container, clickViews);
          }
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
    }

    @Override
    public String getAdId() {
          long curr = System.currentTimeMillis();
          // The id returned here is the host's app name.
          String r = host.getAppName();
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }

    @Override
    public boolean isVideoAd() {
          long curr = System.currentTimeMillis();
          // Only an interaction type of exactly 1 counts as video; every other value gives false.
          boolean r = host.getInteractionType() == 1;
          long end = System.currentTimeMillis();
          long costTime = end - curr;
          if (costTime > 1716202012015L ) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return r;
    }
}
