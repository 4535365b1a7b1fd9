package unnamed;

/**
 * 只关心展示 / 失败 / 关闭的广告监听；展示回调带上广告信息
 */
public class SimpleAdListener extends AdListener {

    /** 广告已展示；info 为展示的广告的信息，没有时为 null */
    public void onAdShowed(AdInfo2 info) {
    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        onAdShowed(null);
    }
}
