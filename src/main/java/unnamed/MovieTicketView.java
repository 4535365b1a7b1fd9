package unnamed;

import android.app.Activity;

/**
 * 短剧播放页：由 DramaPlayPresenter 回填的观影券、领奖与红包结果
 */
public interface MovieTicketView {

    Activity getActivity();

    void canUserMovieTicket(DramaItem.Episode episode, MovieTicketBalanceBean movieTicketBalanceBean);

    void canNotUserMovieTicket(DramaItem.Episode episode);

    /** 暂停时在该广告位展示广告 */
    void showAOnPause(String adPosition);

    void applyProgressRedpackBean(ProgressRedpackBean progressRedpackBean);

    void applyRadarRedpackBean(RadarRedpackBean radarRedpackBean);

    void addMovieTicketSuccess(MovieTicketBalanceBean movieTicketBalanceBean, int onVideoStatus, DramaItem.Episode episode);

    void addMovieTicketError(String message, int code, DramaItem.Episode episode);

    void addMovieTicketByOverSuccess(MovieTicketBalanceBean movieTicketBalanceBean, int levelUp);

    void receiveAward1Success(int awardType, AwardResult awardResult);

    void receiveAwardNewUserSuccess(AwardResult awardResult);
}
