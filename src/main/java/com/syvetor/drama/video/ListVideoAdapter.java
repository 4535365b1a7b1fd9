/*
 * Feeds a RecyclerView of quiz video items: each VideoShowBean in videoList becomes one row. Rows
 * whose bean type is 2 or 3 are reported as info-ad rows, and every other row is inflated as a
 * video row. Layout and ad settings are read once from a VideoInitBean at construction, and
 * setData replaces the whole list. Binding and the attach, detach and recycle events are forwarded
 * to TikTokBaseViewHolder. The adapter also holds an answer listener and a canAnswer flag that
 * callers set and read.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * These are view type codes returned by getItemViewType, not the bean's own type values; for
     * example a bean of type 3 is reported as VIEW_TYPE_INFO_AD, which is 2.
     */
    public final static int VIEW_TYPE_VIDEO = 1;
    public final static int VIEW_TYPE_INFO_AD = 2;

    private AnswerClickListener onAnswerClickListener;

    /**
     * The reference never changes, so setData clears and refills this list in place. Edits made to
     * it directly skip the adapter's change notifications.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    /**
     * Stays true until setCanAnswer changes it.
     */
    private boolean canAnswer = true;
    /**
     * Copied from VideoInitBean; 0 means no custom bottom is applied to new video holders.
     */
    private int answerBottom;

    private int adDrawStart; // 首次展示穿插内容（信息流）广告
    private int adDrawId1; // 内容（信息流）广告id
    private int adDrawId2; // 内容（信息流）广告id
    private int adDrawInterval; // 配置的穿插内容（信息流）广告间隔
    /**
     * With a null initBean, every ad setting and answerBottom keep their default of 0. The context
     * argument is not stored.
     */
    public ListVideoAdapter(Context context, VideoInitBean initBean) {
        if (initBean != null) {
            adDrawId1 = initBean.getAdDrawId1();
            adDrawId2 = initBean.getAdDrawId2();
            adDrawStart = initBean.getAdDrawStart();
            adDrawInterval = initBean.getAdDrawInterval();
            answerBottom = initBean.getAnswerBottom();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Bean types 2 and 3 both give an info-ad row; any other value, including 0 or 1, gives a
        // video row.
        if (videoList.get(position).getType() == 2 || videoList.get(position).getType() == 3) {
            viewType = VIEW_TYPE_INFO_AD;
        } else {
            viewType = VIEW_TYPE_VIDEO;
        }

        return viewType;
    }

    /**
     * addAll copies the caller's references into videoList, so later changes to the caller's list
     * do not reach the adapter.
     */
    public void setData(@NonNull List<VideoShowBean> videoBeans) {
        int beforeSize = videoList.size();
        videoList.clear();
        videoList.addAll(videoBeans);
        // On the first fill only an insert is announced, and then checkAndAddInfoAd(1, 1) is
        // called. Later fills announce removal of every old row and insertion of every new one.
        // For example, 5 old rows and 8 new rows give remove(0, 5) and then insert(0, 8), which
        // keeps the RecyclerView's count in step with videoList.
        if (beforeSize == 0) {
            notifyItemRangeInserted(0, videoBeans.size());
            checkAndAddInfoAd(1, 1);
        }else {
            notifyItemRangeRemoved(0, beforeSize);
            notifyItemRangeInserted(0, videoBeans.size());
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TikTokBaseViewHolder tikTokBaseViewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_INFO_AD:
             break;
            default:
                VideoViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
                // Applied only when configured, so a 0 from the init bean leaves the inflated
                // layout's own bottom in place.
                if (answerBottom !=0) {
                    videoViewHolder.setAnswerLayoutBottom(answerBottom);
                }
                tikTokBaseViewHolder = videoViewHolder;
                break;
        }

        return tikTokBaseViewHolder;
    }

    /**
     * Hands the holder both this adapter and the bean at that position. Every holder must extend
     * TikTokBaseViewHolder, or the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Each lifecycle callback here runs the framework's handling first and then forwards the event
     * to the holder's matching method.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    /**
     * 答案选择回调
     */
    public interface AnswerClickListener {
        void onAnswer(VideoShowBean videoShowBean, boolean label, boolean right, boolean finish);
    }

    /**
     * 答案选择回调
     */
    public AnswerClickListener getAnswerClickListener() {
        // Returns null until setAnswerClickListener has been called.
        return onAnswerClickListener;
    }

    /**
     * 答案选择回调
     */
    public void setAnswerClickListener(AnswerClickListener listener) {
        onAnswerClickListener = listener;
    }

    /**
     * 回答正确后检查。
     */
    public void answerCorrect(int pos) {
        checkAddAdDraw(pos);
    }

    /**
     * 是否可以回答
     */
    public boolean getCanAnswer() {
        return canAnswer;
    }

    /**
     * 设置是否可以回答
     */
    public void setCanAnswer(boolean canAnswer) {

        this.canAnswer = canAnswer;
    }

    private void checkAddAdDraw(int correctPos) {
    }

    /**
     * 暂不插入信息流广告，始终返回 false。
     */
    public boolean checkAndAddInfoAd(int pos, int itemAddCount) {
        return false;
    }

    /**
     * 暂不添加信息流广告，始终返回 false。
     */
    public boolean addInfoAdToList(int infoAdPos, int infoAdInsertPos, int infoAdInsertCount) {
        if(infoAdPos > getItemCount()){
            //位置不合法
            getItemCount();
        }

        return false;
    }

    public void onDestroy() {
    }
}
