package unnamed;

/**
 * 横幅样式变化的监听：倒计时文字随之更新
 */
public interface BannerStyleListener {

    void updateCountdown(int value);
}
