package unnamed;

/**
 * 广告图片绑定器：可设置图片宽高比，把原生广告的素材绑定到视图上
 */
public interface AspectRatioSettable {

    void setAspectRatio(float ratio);

    void bindAd(BaseNativeAd<?> ad);
}
