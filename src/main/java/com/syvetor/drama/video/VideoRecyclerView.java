/*
 * Runs a vertical, page-by-page video feed inside a pull-to-refresh container: a paging
 * RecyclerView shows the items, and one shared player view is moved into whichever item becomes
 * current. Page changes come either from the layout manager listener or from commands such as
 * pageSelectByCmd. Both paths pause the old page, resume the new one, start playback and then
 * report the change through onPageChanged. requestData either replaces or appends to the adapter's
 * list on the main thread and records the received ids. With the save-list option, unanswered
 * videos from the current position on are cached on pause and restored at startup.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.DebugConfig;
import unnamed.MainThreadPoster;
import unnamed.PageCacheManager;
import unnamed.ResultCallback;
import unnamed.SharedPrefs;
import unnamed.StringDecoder;
import unnamed.AppUtils2;
import unnamed.VideoAnswerController;
import unnamed.VideoPlayerUtils;
import unnamed.PageLifecycleListener;
import unnamed.ToastUtil;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Acts as its own listener for the paging layout manager, the player's state and info events, and
 * the answer controller interface that the host drives.
 */
public class VideoRecyclerView extends SwipeRefreshLayout
        implements PageLifecycleListener, MyVideoView.OnStateChangeListener,
        MyVideoView.OnInfoListener, VideoAnswerController {

    /**
     * Ids of fetched videos in arrival order, capped at 100 with the oldest dropped first; every
     * read and write holds recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();

    /**
     * Per-exam order entries consulted by getVideoOrder, matched by exam id as a string. The list
     * is trimmed from the front at 100 entries and from the back by removeLastIntervalResumeIds,
     * always under alreadyResumeVideoIdLock.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();


    private TikTokController mController;
    /**
     * The only player instance; startPlayVideo releases it and re-parents it into each newly
     * current page.
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;

    private RecyclerView mRecyclerView;

    private ListVideoAdapter listVideoAdapter;





    private WebView webView;

    /**
     * Adapter position of the current page, -1 until the first page change is reported.
     */
    private int mCurPos = -1;

    /**
     * Taken from the init bean; it is both the unanswered-count threshold in getReturnPos and the
     * number of entries removed by removeLastIntervalResumeIds.
     */
    private int answerInterval;

    /**
     * Lets only one fetch run at a time; it is cleared on success, on error and when starting the
     * request throws.
     */
    private boolean isRequestData;

    /**
     * Set by onPause so that a video reaching the playing state is paused at once; onResume clears
     * it only after launch.
     */
    private boolean isOnPause;

    private boolean isNewly;

    private boolean isSaveList;

    /**
     * When set, onInitComplete resumes at returnPos instead of position 0 and then clears the
     * flag.
     */
    private boolean isScrollReturn;

    private int returnPos = 0;

    /**
     * Becomes true only after the first page has been started in onInitComplete; until then
     * onResume does nothing.
     */
    private boolean isLaunchStatus;

    /**
     * Gate for resumeVideo; setVideoShow updates it before resuming or pausing.
     */
    private boolean isVideoShow = true;

    /**
     * Set when enterVideo's callback runs and cleared once the player reports playing or error,
     * both times through another getVideoActionBean call.
     */
    private boolean waitPlayVideo = false;

    private int waitPlayVideoPos = 0;

    /**
     * Callbacks queued by position when getVideoOrder has no cached entry for that position's exam
     * id.
     */
    private final Map<Integer, List<ResultCallback<Long>>> waitgetVideoOrder = new HashMap<>();

    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        // All child views and the first data load are created here; see initView for the required
        // order.
        initView(webView, videoInitBean);
    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Added as the content child of the refresh layout, filling it in both directions.
        addView(mRecyclerView, layoutParams);
    }

    /**
     * Returns early for a selected position outside the list or a lastPos of -1, which marks the
     * first page with no previous one. Otherwise it scans the resume entries under the lock and
     * stops at the first one whose key matches the selected exam id.
     */
    private void addResumeBean(int lastPos, int selectPos) {
        if (selectPos < 0 || selectPos >= listVideoAdapter.videoList.size()) {
            return;
        }

        if (lastPos == -1) {
            return;
        }

        final int resumeExamId = listVideoAdapter.videoList.get(selectPos).getExamId();



        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();

            while (iterator.hasNext()) {
                AlreadyResumeVideoBean element = iterator.next();
                if (Objects.equals(element.getExamIdKey(), String.valueOf(resumeExamId))) {
                    break;
                }
            }

        }

    }


    /**
     * Called through the adapter's answer listener whenever an answer is chosen on a page.
     */
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean isCorrect, boolean isVideoEnd, boolean isPurpose) {


        // Chooses the second answer when the first is not marked correct, for example first
        // incorrect gives index 1, first correct gives index 0; with a single incorrect answer
        // get(1) would throw.
        int choice = !videoShowBean.getAnswerVos().get(0).isCorrect() ? 1 : 0;
        videoShowBean.getAnswerVos().get(choice).select();


        // The bean is built for waitPlayVideoPos, the page last entered, not for the answered
        // item's position.
        getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {

            }
        });
    }

    /**
     * The callback may run at once or be queued in waitgetVideoOrder, so waitPlayVideo and its
     * position are set only when the order becomes known.
     */
    private void enterVideo(int pos) {
        getVideoActionBean(pos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {
                waitPlayVideo = true;
                waitPlayVideoPos = pos;

            }
        });
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {
    }

    /**
     * Runs once from initView, while the adapter list is still empty, which is why the restored
     * items are inserted at range start 0.
     */
    private void getData() {

        // Restore the saved list of unanswered videos
        if (isSaveList) {
            SharedPrefs sp = SharedPrefs.openCache(AppUtils2.getApplication());
            String videoStr = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(videoStr)) {
                List<VideoShowBean> list = JSON.parseArray(videoStr, VideoShowBean.class);
                if (list != null) {
                    String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String p2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String p3 = list.size() + "";

                    listVideoAdapter.videoList.addAll(list);
                    listVideoAdapter.notifyItemRangeInserted(0, list.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }

            }
        }

        // A network load runs only when nothing was restored, and it is a refresh, so the fetched
        // list replaces the adapter data.
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }


    /**
     * Builds a new JSONArray from the ids while holding the lock, so callers receive a snapshot
     * that is unaffected by later additions.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

    /**
     * Counts the unanswered videos before the selected position, back to the last answered one.
     * Once the count reaches the answer interval, the position that far back is returned, otherwise -1.
     */
    private int getReturnPos(int selectPosition) {
        int returnPos = -1;
        int onceNoAnswerCount = 0;
        // Items whose type is not 1 are skipped without resetting the count. For example, with
        // answerInterval 3, selectPosition 5 and unanswered type-1 items at 4, 3 and 2, the count
        // reaches 3 at i=2 and returnPos becomes 2. If item 1 is also unanswered, the count
        // becomes 4 and returnPos moves on to 1.
        for (int i = selectPosition - 1; i >= 0; i--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(i);
            if (videoShowBean.getType() == 1) {
                if (videoShowBean.isAlreadyAnswer()) {
                    break;
                }

                onceNoAnswerCount++;
                if (onceNoAnswerCount >= answerInterval) {
                    returnPos = selectPosition - onceNoAnswerCount;
                }
            }
        }
        return returnPos;
    }


    /**
     * Resolves the order asynchronously through getVideoOrder and only then builds the action bean
     * and hands it to the callback.
     */
    private void getVideoActionBean(final int pos, ResultCallback<VideoActionBean> callBack) {
        getVideoOrder(pos, new ResultCallback<Long>() {
            @Override
            public void onResult(Long order) {
                // A negative position is clamped to 0 for the item lookup. A position past the end
                // yields an empty event id and a null ad flag instead of throwing.
                final int videoPos = pos < 0 ? 0 : pos;
                String pageName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String pageIDs = StringDecoder.decode(new byte[]{}, new byte[]{});
                String eventID;
                Boolean hasAd;
                if (videoPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean item = listVideoAdapter.videoList.get(videoPos);
                    eventID = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getExamId();
                    hasAd = item.getHasAd();
                } else {
                    eventID = "";
                    hasAd = null;
                }
                // The same event id fills both the second and the fourth constructor arguments.
                VideoActionBean actionBean = new VideoActionBean(pageName, eventID, pageIDs, eventID, order, hasAd);
                callBack.onResult(actionBean);
            }
        });
    }

    /**
     * Positions outside the list answer 0 synchronously. Otherwise the callback runs under the
     * lock on a cache hit, or it is queued and not called here.
     */
    private void getVideoOrder(int pos, ResultCallback<Long> callBack) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            callBack.onResult(0L);
            return;
        }


        synchronized (alreadyResumeVideoIdLock) {
            // At 100 entries the oldest is evicted before the lookup, so an id that has just been
            // evicted is treated as unknown.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }

            final int resumeExamId = listVideoAdapter.videoList.get(pos).getExamId();

            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();
            AlreadyResumeVideoBean alreadyResumeVideoBean = null;
            while (iterator.hasNext()) {
                AlreadyResumeVideoBean element = iterator.next();
                if (Objects.equals(element.getExamIdKey(), String.valueOf(resumeExamId))) {
                    alreadyResumeVideoBean = element;
                    break;
                }
            }
            if (alreadyResumeVideoBean == null) {

                // Order not known yet: queue the callback for this position
                List<ResultCallback<Long>> waitList;
                // Covers both a missing key and a key that maps to null, so the callback always
                // lands in a non-null list.
                if (!waitgetVideoOrder.containsKey(pos)) {
                    waitList = new ArrayList<>();
                    waitgetVideoOrder.put(pos, waitList);
                } else {
                    waitList = waitgetVideoOrder.get(pos);
                    if (waitList == null) {
                        waitList = new ArrayList<>();
                        waitgetVideoOrder.put(pos, waitList);
                    }
                }
                waitList.add(callBack);

            } else {
                callBack.onResult(alreadyResumeVideoBean.getOrder());
            }
        }
    }

    private void initMyVideoView() {

        // The player configuration is global and must be set before the view is created, so that
        // the IJK factory and debug logging apply to it.
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebugEnabled())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);

        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);
        // Registers this view for player state changes, which drive onPlayStateChanged, and for
        // info events.
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);

        mController = new TikTokController(getContext());
        // The controller receives each page's control component in startPlayVideo.
        mVideoView.setVideoController(mController);
    }

    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        addRecyclerView();


        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        // Forwards every answer tap from the adapter to callBackVideoAnswerToWebView.
        listVideoAdapter.setAnswerClickListener((videoShowBean, isCorrect, isVideoEnd, isPurpose) -> {
            callBackVideoAnswerToWebView(videoShowBean, isCorrect, isVideoEnd, isPurpose);
        });

        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Page selection and init-complete events from the paging manager arrive at this object's
        // overrides.
        viewPagerLayoutManager.setOnViewPagerListener(this);


        mRecyclerView.setLayoutManager(viewPagerLayoutManager);

        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);


    }

    private void initRefreshLayout() {
        // A pull triggers a full replace of the list, but initView disables the gesture with
        // setEnabled(false).
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;



        String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String p2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean;
        // The bean's options are read before the list is built and getData runs, because getData
        // relies on isSaveList.
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.getNewly();
        isSaveList = videoInitBean.getSaveList();

        // Pull-to-refresh is disabled
        setEnabled(false);

        // The adapter must exist before getData fills it, and the player must exist before any
        // page can start playback.
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    private boolean isAlreadyResumeVideoId(int pos) {
        if (pos < 0 || pos >= listVideoAdapter.videoList.size()) {
            return false;
        }
        // Out-of-range positions answer false before the list is touched.
        int examId = listVideoAdapter.videoList.get(pos).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    /**
     * Reached only from resumePage when a scroll moved the page; it records the new current
     * position and enters that video.
     */
    private void onPageChanged(int lastPos, int selectPos, boolean videoIsShowFinger) {
        addResumeBean(lastPos, selectPos);

        // On a same-page report at position 0, the video is still entered before the early return
        // below.
        if (lastPos == 0 && selectPos == 0) {
            enterVideo(mCurPos);
        }

        if (lastPos == selectPos) {
            return;
        }



        // Only a real previous page, not the first selection, triggers the leave-page bean.
        if (lastPos != -1) {
            getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean videoActionBean) {

                }
            });
        }

        // mCurPos must change before enterVideo so later pauses and lookups target the new page.
        mCurPos = selectPos;

        enterVideo(selectPos);

    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    /**
     * Reads the finger flag from the outgoing page before pausing it, then hands that flag to the
     * page being resumed.
     */
    private void pageSelect(boolean bottom, int selectPosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String p2 = mCurPos + "";
        String p3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String p4 = selectPosition + "";
        boolean isShowFinger = false;
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder lastVideoHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (lastVideoHolder instanceof VideoViewHolder) {
                isShowFinger = ((VideoViewHolder) lastVideoHolder).isShowFinger();
            }
        }


        pausePage(mCurPos, true);
        resumePage(selectPosition, true, isShowFinger);

    }



    /**
     * Positions past the end are ignored. Playback is paused only when the page's view holder is a
     * bound VideoViewHolder.
     */
    private void pausePage(int pausePos, boolean isMoveScroll) {
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }

        RecyclerView.ViewHolder oldHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (oldHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) oldHolder).onPause(isMoveScroll);
        }


    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * Walks from the newest entry backwards and removes at most answerInterval entries; for
     * example, an interval of 3 with 5 entries leaves the 2 oldest.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            int i = 0;
            while (i < answerInterval && iterator.hasNext()) {
                iterator.next();
                iterator.remove();
                i++;
            }
        }
    }

    /**
     * The range guard checks mCurPos rather than resumePos.
     */
    private void resumePage(int resumePos, boolean isMoveScroll, boolean isShowFinger) {

        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }

        RecyclerView.ViewHolder newHolder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (newHolder instanceof VideoViewHolder) {
            // After a scroll, the page is restarted from scratch; otherwise playback of the
            // existing source resumes.
            if (isMoveScroll) {
                ((VideoViewHolder) newHolder).onResume(isMoveScroll);
                startPlayVideo(resumePos);
            } else {
                resumeVideo();
            }
        }

        // The page change is reported even when no view holder was found for the new position.
        if (isMoveScroll) {
            onPageChanged(mCurPos, resumePos, isShowFinger);
        }
    }

    private void resumeVideo() {
        // While the feed is hidden, resume requests are ignored so nothing plays out of view.
        if (isVideoShow) {
            mVideoView.resume();
        }

    }




    /**
     * When the list is already at 100 ids, each new id first drops the oldest one, so the list
     * never exceeds 100.
     */
    private void saveRecentVideoIds(List<VideoShowBean> resumeVideo) {
        synchronized (recentVideoIdLock) {
            // Keep at most the last 100 ids
            for (VideoShowBean videoShowBean : resumeVideo) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videoShowBean.getExamId());
            }
        }
    }

    /**
     * Runs on every pause; the value is written and then committed to the cache store.
     */
    private void saveVideoMessage() {
        SharedPrefs sp = SharedPrefs.openCache(AppUtils2.getApplication());

        setNonAnswerListSp(sp);
        sp.commit2();
    }

    /**
     * Requests for the current page or for a position outside the adapter range return without
     * scrolling.
     */
    private void scrollToPosByCmd(int selectPos, boolean isSmoothScroll) {
        if (mCurPos == selectPos || selectPos < 0 || selectPos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String p2 = selectPos + "";
            return;
        }

        boolean isShowFinger = false;
        // The finger state is captured before the old page is paused.
        RecyclerView.ViewHolder lastVideoHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (lastVideoHolder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) lastVideoHolder).isShowFinger();
        }
        pausePage(mCurPos, true);


        // Smooth scrolling animates to the target, while the other branch jumps directly.
        if (isSmoothScroll) {
            mRecyclerView.smoothScrollToPosition(selectPos);
        } else {
            mRecyclerView.scrollToPosition(selectPos);
        }

        // The new page is resumed immediately after the scroll request, not when the scroll
        // settles.
        resumePage(selectPos, true, isShowFinger);
        // Load more when close to the end of the list
        if (selectPos >= (listVideoAdapter.getItemCount() - 1 - 2)) {
            requestData(false);
        }
    }

    // Saves the unanswered videos from the current position to the end of the list
    private void setNonAnswerListSp(SharedPrefs sp) {
        // Nothing is written when the list is absent or empty, so a previously saved value stays
        // in the cache.
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        LinkedList<VideoShowBean> noAnswerList = new LinkedList<>();
        // A current position of -1 before the first page change is treated as 0.
        int startPos = Math.max(mCurPos, 0);


        if (isSaveList) {
            // Walks backwards from the end and stops at the first answered item, keeping only
            // type-1 items. addFirst restores forward order: with items 5 to 8 unanswered and item
            // 4 answered, it saves 5, 6, 7, 8.
            for (int i = listVideoAdapter.videoList.size() - 1; i >= startPos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }
                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    noAnswerList.addFirst(listVideoAdapter.videoList.get(i));
                }
            }

            if (noAnswerList.isEmpty()) {
                // Storing an empty string makes getData skip the restore, because
                // TextUtils.isEmpty is true for it.
                sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String saveStr = JSON.toJSONString(noAnswerList);

                String p2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + saveStr;
                sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), saveStr);
            }
        }

    }

    private void startPlayVideo(int pos) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        if (holder instanceof VideoViewHolder) {
            // Stops the previous source and detaches the player from the old page before it is
            // attached to the new one.
            mVideoView.release();
            // Detach the player from its previous parent before adding it again
            VideoPlayerUtils.removeFromParent(mVideoView);

            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(pos);
            // Plays from the cache manager's path while keeping the network URL as the origin.
            String cachePath = PageCacheManager.getInstance(getContext()).getCachedPath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String p2 = pos + "";
            String p3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String p4 = cachePath;
            mVideoView.setUrl(cachePath);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());


            mController.addControlComponent(((VideoViewHolder) holder).videoControlView, true);
            ((VideoViewHolder) holder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }


    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        // Forwards the event to the refresh layout's own dispatch.
        super.dispatchTouchEvent(ev);
    }


    /**
     * Unregisters from EventBus, frees the player and the adapter, and drops the web view
     * reference when the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }


    @Override
    public void onInfoRenderingStart() {
    }

    @Override
    public void onInitComplete() {
        // A pending return drops the newest answerInterval resume entries, resumes at returnPos
        // and shows the answer guide.
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            // Otherwise it waits until the component provider is ready, then starts page 0 on the
            // main thread and marks launch done.
            ComponentManager.Companion.getInstance().getProvider().runWhenReady(() -> {
                MainThreadPoster.post(() -> {
                    resumePage(0, true, false);
                    isLaunchStatus = true;
                });
            });
        }

    }

    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        // A repeated selection of the current page is ignored.
        if (mCurPos == selectPosition) {
            return;
        }


        pageSelect(isNext, selectPosition);
        // The paging manager signals when to append the next batch.
        if (needLoadMore) {
            requestData(false);
        }
    }

    @Override
    public void onPause() {
        isOnPause = true;
        // Pauses without marking a scroll, then persists the unanswered list.
        pausePage(mCurPos, false);
        saveVideoMessage();

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // playing
            case 3:
                // If the host paused while the video was loading, playback is stopped as soon as
                // it starts.
                if (isOnPause) {
                    pauseVideo();
                }


                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }

                break;
            // Treated as a cue to resume, which still respects the visibility gate.
            case 5:
                resumeVideo();
                break;
            // error
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean videoActionBean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Before the first page has started, a host resume has nothing to restore.
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String p2 = nextPage + "";
        String p3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String p4 = lastPage + "";
        String p5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String p6 = selectPos + "";

        // The target is always mCurPos plus or minus one, with nextPage taking precedence;
        // selectPos only becomes a string.
        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    public void requestData(final boolean isRefresh) {
        // A second call while a fetch is pending is dropped, including a refresh.
        if (isRequestData) {
            return;
        }

        try {
            isRequestData = true;
            DramaNetModel.Companion.getDramaNetModel().fetchHome(new Callbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    isNewly = false;
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))), NextGroupResp.class);
                    // Only a non-empty video list changes the adapter; any other response just
                    // ends a refresh.
                    if (nextGroupResp != null && nextGroupResp.getVideoExamVos() != null && !nextGroupResp.getVideoExamVos().isEmpty()) {
                        if (isRefresh) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder oldHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                boolean isShowFinger = false;
                                if (oldHolder instanceof VideoViewHolder) {
                                    isShowFinger = ((VideoViewHolder) oldHolder).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean videoActionBean) {

                                    }
                                });
                            }
                            // Cancels all cache work before the list it belongs to is replaced.
                            PageCacheManager.getInstance(getContext()).cancelAll();

                            // Replace the list with the refreshed data
                            MainThreadPoster.post(() -> {
                                listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                                onRefreshComplete();
                            });
                        } else {
                            String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String p2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The insertion start is captured before posting, so the notified
                            // range begins at the old size.
                            int position = listVideoAdapter.videoList.size();
                            // Append the loaded videos to the end of the list
                            MainThreadPoster.post(() -> {
                                listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(position, nextGroupResp.getVideoExamVos().size());
                            });
                        }
                        // Records ids as soon as the response is parsed, before the posted list
                        // update has run.
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    } else {
                        MainThreadPoster.post(() -> {
                            if (isRefresh) {
                                onRefreshComplete();
                            }
                        });
                    }
                    // The flag clears after posting, so another request can begin before the new
                    // items reach the adapter.
                    isRequestData = false;
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // Clears the guard first so that a retry is possible; the refresh spinner
                    // stops and the error message is shown on the main thread.
                    isRequestData = false;
                    String p1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String p2 = error.getMessage();

                    MainThreadPoster.post(() -> {

                        if (isRefresh) {
                            onRefreshComplete();
                        }

                        ToastUtil.showToast(getContext(), error.getMessage());
                    });
                }
            });



        } catch (Exception e) {
            // Covers a failure while starting the request, keeping the guard and spinner from
            // staying stuck.
            e.printStackTrace();
            isRequestData = false;
            MainThreadPoster.post(() -> onRefreshComplete());
        }
    }


    @Override
    public void resetVideoAnswer() {
        // Acts only on the current page, and only when its holder is bound.
        RecyclerView.ViewHolder newHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (newHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) newHolder).resetAnswer();
        }
    }

    @Override
    public void setVideoShow(boolean videoShow) {
        // The flag is set first so that resumeVideo, reached through resumePage, already sees the
        // new visibility.
        isVideoShow = videoShow;
        if (videoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        // Passed straight to the adapter, which governs whether answering is allowed.
        listVideoAdapter.setCanAnswer(canAnswer);
    }


    @Override
    public void videoGuideAnswer(boolean show) {
        // Shows or hides the answer guide on the current page's holder if it is bound.
        RecyclerView.ViewHolder newHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (newHolder instanceof VideoViewHolder) {
            if (show) {
                ((VideoViewHolder) newHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) newHolder).hideGuideAnswer();
            }
        }
    }
}
