/*
 * A vertical pager that plays one episode at a time from a list by moving a single shared player
 * into the container of the selected page. Page selection, list setup and external episode changes
 * all lead to playAtPosition, each delayed 100 ms by postRunnable. Player state events go back out
 * through PlaybackCallback: completion scrolls to the next page when one exists, and an error
 * deletes the cache for the current URL. The paused, switching and internalPause flags are set
 * around player calls so the state listener can suppress or redo callbacks and pauses. Scroll
 * state tells PageCacheManager when to cancel or resume loading, and detaching cancels all of it.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItem;
import unnamed.FileCacheFactory;
import unnamed.PageCacheManager;
import unnamed.StringDecoder;
import unnamed.VideoPlayerUtil;

public class InnerDramaPlayView extends FrameLayout {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();
    private ViewPager2 viewPager;
    /**
     * Zero-based index of the page loaded into the player; episode numbers given to or taken from
     * outside are this plus one.
     */
    private int currentIndex;
    /**
     * The adapter is built on this same list, so it is refilled in place and then the adapter is
     * notified.
     */
    private final List<EpisodeItem> videoList = new ArrayList<>();
    private RecyclerView recyclerView;
    private InnerVideoVPAdapter adapter;
    private PageCacheManager configManager;
    private EpisodeItem currentVideo;
    private InnerVideoController controller;

    /**
     * Set by pausePlayback; if the player then reports playing, the listener pauses it again and
     * clears the flag.
     */
    private boolean paused = false;
    /**
     * Raised only around the resume() call in playCurrentEpisode, so a playing event raised during
     * that call skips the started and resumed callbacks.
     */
    private boolean switching;
    /**
     * Raised around the pause in changeEpisode so that pause does not reach onEpisodePaused.
     */
    private boolean internalPause;
    private PlaybackCallback callback;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initViewPager, which looks up video_vp in the inflated layout.
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        this.configManager = PageCacheManager.getInstance(context);
        initViewPager();
        initVideoPlayer();
    }

    private InnerVideoView player;

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps the neighbouring pages bound, so after a one-page move the target page is still
        // among the RecyclerView children that playAtPosition searches.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // lastPosition is the page when dragging starts; reversed becomes true once the
            // scrolled position drops below it, meaning the user is moving toward earlier
            // episodes.
            private int lastPosition;
            private boolean reversed;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPosition) {
                    return;
                }
                reversed = position < lastPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Idle resumes loading; dragging or settling cancels it. Both pass
                    // currentIndex, which still names the episode from before the scroll, since
                    // playAtPosition runs later.
                    configManager.resumeLoading(currentIndex, reversed);
                } else {
                    configManager.cancelOnScroll(currentIndex, reversed);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-selecting the loaded page does nothing; this is why scrollToPage must play
                // page 0 by hand.
                if (position == currentIndex) {
                    return;
                }
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Position is zero-based, so selecting position 2 reports episode 3.
                            callback.onEpisodeSelected(position + 1);
                        }
                        playAtPosition(position);
                    }
                });
            }
        });

        // ViewPager2's first child is its internal RecyclerView; playAtPosition walks its attached
        // children to find page holders.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    /**
     * Every episode argument is 1-based.
     */
    public interface PlaybackCallback {

        void onEpisodePaused(int episode);

        void onEpisodeStarted(int episode);

        void onEpisodeCompleted(int episode);

        void onEpisodeResumed(int episode);

        void onEpisodeError(int episode);

        boolean hasNextEpisode(int episode);

        /**
         * 选择集数回调
         */
        void onEpisodeSelected(int episode);

        void preloadEpisode(int episode, Runnable readyToPlayAction);
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    private void initVideoPlayer() {
        controller = new InnerVideoController(getContext());
        controller.initComponents();
        player = new InnerVideoView(getContext());
        player.setLooping(false);
        player.setScreenScaleType(5);
        player.setVideoController(controller);
        player.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            // 在这里可以监听到视频播放状态的改变
            @Override
            public void onPlayStateChanged(int playState) {
                // Read on every event, so each event is credited to the most recently loaded page.
                int episode = currentIndex + 1;
                switch (playState) {
                    case 0:
                        // 空闲状态
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        // 准备中
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        // 准备就绪
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        // 播放中
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Playing while paused is set means pausePlayback came before playback
                        // really began, so the pause is applied now.
                        if (paused) {
                            player.pause();
                            paused = false;
                        } else if (!switching) {
                            // 本页播放集数回调
                            if (callback != null) {
                                callback.onEpisodeStarted(episode);
                            }
                            // 播放开始回调
                            if (callback != null) {
                                callback.onEpisodeResumed(episode);
                            }
                        }
                        break;
                    case 4:
                        // 暂停中
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (paused) {
                            paused = false;
                        }
                        // internalPause is true only during the pause issued by changeEpisode.
                        if (!internalPause && callback != null) {
                            callback.onEpisodePaused(episode);
                        }
                        break;
                    case 6:
                        // 缓冲中
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        // 缓冲就绪
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 5:
                        // 播放结束
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // With 5 episodes and currentIndex 3, nextIndex 4 is below 5, so the pager
                        // scrolls to the last page; at currentIndex 4 nothing scrolls. The
                        // completion callback fires in both cases.
                        final int size = videoList.size();
                        final int nextIndex = currentIndex + 1;
                        if (size > nextIndex) {
                            postRunnable(() -> scrollPagerTo(nextIndex));
                        }
                        // 本页播放结束回调
                        if (callback != null) {
                            callback.onEpisodeCompleted(episode);
                        }
                        break;
                    case -1:
                        // 播放错误
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (currentVideo != null) {
                            // Removes what FileCacheFactory holds for the failing URL before the
                            // error is reported.
                            FileCacheFactory.deleteCache(getContext(), currentVideo.url);
                        }

                        if (callback != null) {
                            callback.onEpisodeError(episode);
                        }
                        break;
                    default:
                        break;
                }
            }

            private void scrollPagerTo(int page) {
                // Animated move; the resulting onPageSelected loads and plays the page.
                viewPager.setCurrentItem(page, true);
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
    }

    /**
     * episodeNumber is 1-based; the jump is posted so the pager can lay out the new items first.
     */
    public void setVideoListAndPlay(List<EpisodeItem> videoList, int episodeNumber) {
        this.videoList.clear();
        this.videoList.addAll(videoList);

        int itemCount = this.videoList.size();
        adapter.notifyItemRangeChanged(0, itemCount);
        // 设置起始播放
        postRunnable(() -> scrollToPage(episodeNumber));
    }

    private void scrollToPage(int episode) {
        // 假如集数不存在
        int pageIndex = episode - 1;
        // Episode numbers below 1 go to the first page.
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        //如果滚动到第一个视频，ViewPage2不会触发滚动回调
        //在首次滚动到第一个视频的时候就没有播放
        //因为正好滚动到相同集, 不会触发滚动, 手动触发滚动
        if (pageIndex == 0) {
            playAtPosition(0);
        } else {
            // Jumps without animation; onPageSelected then starts playback.
            viewPager.setCurrentItem(pageIndex, false);
        }
    }

    /**
     * Only attached pages are searched; if none has the requested position, nothing is loaded and
     * currentIndex stays the same.
     */
    private void playAtPosition(int position) {
        String callMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            // Expects the adapter to store each ViewHolder as its item view's tag.
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) view.getTag();
            String indexMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.position;
            if (viewHolder.position == position) {
                FrameLayout playerContainer = viewHolder.playerContainer;
                // 释放之前的视频播放器
                player.release();
                VideoPlayerUtil.removeFromParent(player);

                currentVideo = videoList.get(position);
                // The player gets whatever path PageCacheManager returns for the URL.
                String path = configManager.getCachedPath(currentVideo.url);
                String cacheMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.url;
                String pathMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
                player.setUrl(path);
                // 填充播放器
                playerContainer.addView(player, 0);
                // position + 1 is the 1-based number of the episode just loaded. If the callback
                // reports a next episode, playback waits until it runs the given action; otherwise
                // it starts now.
                if (callback != null && callback.hasNextEpisode(position + 1)) {
                    callback.preloadEpisode(position + 1, () -> {
                        playCurrentEpisode();
                    });
                } else {
                    switching = false;
                    player.start();
                }
                // Set after the start path is chosen, so a state event raised during start() still
                // sees the earlier index.
                currentIndex = position;
                break;
            }
        }
    }

    private void playCurrentEpisode() {
        // resume() runs with switching raised so its playing event fires no callbacks; start()
        // then runs with it lowered.
        paused = false;
        switching = true;
        player.resume();
        switching = false;
        player.start();
    }

    private void postRunnable(Runnable action) {
        // Posts to the RecyclerView when found, else to the pager, with the same 100 ms delay for
        // every deferred action.
        if (recyclerView != null) {
            recyclerView.postDelayed(action, 100);
        } else {
            viewPager.postDelayed(action, 100);
        }
    }

    public void changeEpisode(int episode) {
        String episodeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + episode;
        // The pause is only sent while playing; the switch itself is always posted.
        if (player.isPlaying()) {
            // 停止当前正在播放视频
            internalPause = true;
            player.pause();
            internalPause = false;
        }
        postRunnable(() -> switchEpisode(episode));
    }

    private void switchEpisode(int episode) {
        int index = episode - 1;
        // 同一集切换
        if (currentIndex == index) {
            paused = false;
            if (player.isInPlaybackState()) {
                player.resume();
            } else {
                player.restart();
            }
            return;
        }
        // 假如集数不存在
        if (index < 0) {
            index = 0;
        }
        // 跨集切换
        if (player.isInPlaybackState()) {
            player.resume();
        }
        viewPager.setCurrentItem(index, false);
    }

    public int getEpisodeNumber() {
        return currentIndex + 1;
    }

    public void setOnVideoClickListener(OnClickListener onVideoTouchClickListener) {
        // Set on the shared player, so the listener follows it from page to page.
        player.setOnClickListener(onVideoTouchClickListener);
    }

    public void pausePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Set before pausing, so a playing event that arrives later is paused again.
        paused = true;
        player.pause();
    }

    public void resumePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        paused = false;
        player.resume();
        // If resume leaves the player out of a playback state, for example after stopPlayback, it
        // restarts instead.
        if (!player.isInPlaybackState()) {
            player.restart();
        }
    }

    public void stopPlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The player is not set up again here; the next playAtPosition calls setUrl and start on
        // it.
        player.stopPlayback();
        player.release();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long seek) {
        player.seekTo(seek);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels all PageCacheManager loading when the view leaves the window; the player itself
        // is not released here.
        configManager.cancelAll();
    }
}
