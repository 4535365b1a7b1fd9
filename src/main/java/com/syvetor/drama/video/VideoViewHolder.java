package com.syvetor.drama.video;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;

import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * A question video of the feed: the player goes into mPlayerContainer, the two answers below it, a finger
 * guide points at the answers until one is chosen.
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final IControlComponent videoControlView;

    private final View answerLayout;
    private final TextView[] answerViews;
    private final View fingerView;

    private ListVideoAdapter adapter;
    private VideoShowBean videoShowBean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
        answerLayout = itemView.findViewById(R.id.ll_answer);
        answerViews = new TextView[]{itemView.findViewById(R.id.tv_answer_a), itemView.findViewById(R.id.tv_answer_b)};
        fingerView = itemView.findViewById(R.id.iv_finger);
        videoControlView = new PauseControlView(itemView.findViewById(R.id.iv_play));
    }

    public void setAnswerLayoutBottom(int bottom) {
        ViewGroup.LayoutParams params = answerLayout.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
            answerLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        this.adapter = adapter;
        this.videoShowBean = videoShowBean;
        List<VideoShowBean.AnswerVo> answers = videoShowBean.getAnswerVos();
        for (int i = 0; i < answerViews.length; i++) {
            final int index = i;
            boolean hasAnswer = answers != null && i < answers.size();
            answerViews[i].setVisibility(hasAnswer ? View.VISIBLE : View.GONE);
            answerViews[i].setOnClickListener(v -> onAnswerClick(index));
        }
        resetAnswer();
    }

    private void onAnswerClick(int index) {
        if (adapter == null || videoShowBean == null || !adapter.getCanAnswer() || videoShowBean.isAlreadyAnswer()) {
            return;
        }
        VideoShowBean.AnswerVo answer = videoShowBean.getAnswerVos().get(index);
        answer.select();
        hideGuideAnswer();
        setAnswersEnabled(false);
        if (answer.isCorrect()) {
            adapter.answerCorrect(getBindingAdapterPosition());
        }
        if (adapter.getAnswerClickListener() != null) {
            adapter.getAnswerClickListener().onAnswer(videoShowBean, answer.isCorrect(), false, true);
        }
    }

    private void setAnswersEnabled(boolean enabled) {
        for (TextView answerView : answerViews) {
            answerView.setEnabled(enabled);
        }
    }

    /** Back to the unanswered state (answers open unless one was chosen before). */
    public void resetAnswer() {
        boolean answered = videoShowBean != null && videoShowBean.isAlreadyAnswer();
        setAnswersEnabled(!answered);
        hideGuideAnswer();
    }

    public void showGuideAnswer() {
        if (videoShowBean != null && !videoShowBean.isAlreadyAnswer()) {
            fingerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideGuideAnswer() {
        fingerView.setVisibility(View.GONE);
    }

    public boolean isShowFinger() {
        return fingerView.getVisibility() == View.VISIBLE;
    }

    /** The page scrolled away (or the feed paused): no guide while it is not shown. */
    public void onPause(boolean isMoveScroll) {
        if (isMoveScroll) {
            hideGuideAnswer();
        }
    }

    /** The page is shown again: answers open for a question video not answered yet. */
    public void onResume(boolean isMoveScroll) {
        answerLayout.setVisibility(videoShowBean != null && videoShowBean.getType() == 1 ? View.VISIBLE : View.GONE);
        if (isMoveScroll) {
            resetAnswer();
        }
    }

    /** The pause mark over the video: shown while paused, a tap plays or pauses. */
    private static class PauseControlView implements IControlComponent {
        private final View view;
        private ControlWrapper controlWrapper;

        PauseControlView(View view) {
            this.view = view;
            view.setVisibility(View.GONE);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            this.controlWrapper = controlWrapper;
            ((View) view.getParent()).setOnClickListener(v -> {
                if (this.controlWrapper != null) {
                    this.controlWrapper.togglePlay();
                }
            });
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            view.setVisibility(playState == BaseVideoView.STATE_PAUSED ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
