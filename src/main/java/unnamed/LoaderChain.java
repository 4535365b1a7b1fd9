/*
 * Keeps the ad loaders of one slot as a doubly linked list threaded through each AdLoader's prev
 * and next links, with head and tailLoader as its ends and each inserted loader bound back to this
 * chain through setChain. Insertion through addHead, addTail and setHead and removal through
 * removeLoader and removeFromChain keep those ends in step, and a loader owned by another chain is
 * handed to that chain for unlinking. Query methods walk from head reading the loadFinished,
 * loadSucceeded and consumed flags, while loading runs through postLoad or postLoadQuietly on
 * TaskRunner behind the loadStarted guard. tryFill swaps in a loader from the primary or secondary
 * pool, and applyBids turns a key-to-price map into bid info for the config, the loaders and the
 * parent chains. Subclasses supply polling, showing, resetting and loading callbacks, and most
 * methods time their body and print only when the elapsed time passes a fixed threshold, without
 * changing their result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 单个广告位的广告加载链。
 *
 * <p>该类以双向链表维护广告加载器，负责加载器的增删、排序比较、缓存补位、
 * 竞价结果分发和展示。</p>
 */
public abstract class LoaderChain {

    /** 用于日志和调试的标签。 */
    public String tag;

    /** 位置标识。 */
    public final int position;

    /** 广告格式标识。 */
    public final String format;

    /** 请求标识。 */
    public final String requestId;

    /** 当前广告源的来源键。 */
    public final String sourceKey;

    /** 广告加载链表的头结点。 */
    public AdLoader head;

    /** 加载器配置。 */
    public final AdPositionLoader2 config;

    /** 广告位配置编号。 */
    public String placementId;

    /** 错误回调监听器。 */
    @Nullable
    public AdListener4 listener;

    /** 当前槽位状态。 */
    public final AdSlotState slotState;

    /** 尾结点广告加载器。 */
    public AdLoader tailLoader;

    /** 应用上下文。 */
    public final Context context;

    /** 用于排序广告的权重。 */
    private final int weight;

    /** 保存竞价键和出价信息的映射。 */
    public Map<String, AdLoader2.AdInfo2> results;

    /** 标记当前链是否已经释放。 */
    public boolean released;

    /** 来自客户端配置的跟踪器。 */
    public ClientConfig.Tracker pendingLoader;

    /** 来自客户端配置的加载次数。 */
    public int loadCount;

    /** 标记当前链是否完成填充。 */
    public boolean filled;

    /** 标记当前链是否已结束。 */
    public boolean finished;

    /** 标记头结点是否取自缓存。 */
    public boolean fromCache;

    public boolean active;

    // 标记自动填充能力是否启用
    public boolean autoFill;

    // 标记缓存能力是否启用
    public boolean useCache;

    // 链的开关（ClientConfig 的 enabled）；子类的日志按它决定是否写入文件
    public boolean enabled;

    // 标记当前槽位是否处于忙碌状态。
    public boolean busy;

    // 链中是否加入了竞价的加载器
    public boolean bidding;

    // 本地调试日志使用的拼接缓冲区。
    public StringBuffer log;

    /**
     * Stays 0 until setTimeout is called and is only read back through getTimeout.
     */
    public long timeout;

    // 是否在开始加载时上报
    public boolean reportEnabled;

    /**
     * Built in the constructor from the settings' log tag plus a decoded suffix, and used as the
     * tag for every AppLogger call in this class.
     */
    public String logTag;

    public List<AdLoader> loaders;

    /**
     * Only set through setParent, which demands the same runtime class. release cascades along it,
     * applyBids writes results up through it, and a null value marks a root chain, the only kind
     * verifyChain acts on.
     */
    public LoaderChain parent;

    /**
     * Taken from the client config's name and may be null. It is passed into every bid info built
     * in applyBids and logged with each bid.
     */
    @Nullable
    public final String extraKey;

    /**
     * 生成出价信息时使用的基础出价参数。
     */
    public final int bidFloor;


    /**
     * Reads everything from the client config in one pass. getSettings must return non-null
     * because its source key and log tag are read at once. useCache is the only flag taken from
     * AdConfigManager instead of the client config, and tag, timeout, parent, results and several
     * flags stay at their defaults until set elsewhere.
     */
    public LoaderChain(ClientConfig clientConfig) {
        config = clientConfig.getSettings();
        placementId = clientConfig.getTag();
        position = clientConfig.getSize();
        format = clientConfig.getLabel();
        requestId = clientConfig.getTitle();
        sourceKey = config.getSourceKey();
        listener = clientConfig.getPolicy();
        slotState = clientConfig.getHandler();
        context = clientConfig.getContext();
        weight = clientConfig.getMode();
        pendingLoader = clientConfig.getTracker();
        loadCount = clientConfig.getVersion();
        busy = false;
        logTag = config.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        useCache = AdConfigManager.getInstance().shouldForceRefresh();
        log = new StringBuffer();
        autoFill = clientConfig.isActive();
        enabled = clientConfig.isEnabled();
        extraKey = clientConfig.getName();
        bidFloor = clientConfig.getLevel();
        finished = false;
    }

    /**
     * 返回当前链实例的运行权重。
     */
    public int getWeight() {
        long start = System.currentTimeMillis();
        // The weight is fixed at construction from the client config's mode and is also passed to
        // AdLoader2.loadAd for every bid in applyBids.
        int result = weight;
        long end = System.currentTimeMillis();
        // This elapsed-time check only prints and never changes the returned value; the same
        // pattern wraps most methods below.
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将广告加载器插入到链表头部。
     */
    public void addHead(AdLoader loader) {
        long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Re-adding the current head only leaves the log entry above; the early return skips the
        // unlink-and-relink steps below.
        if (loader == head) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlinks the loader from whichever chain holds it, without destroying it, so it is not
        // linked in two places at once. A loader owned by another chain is handed to that chain's
        // removeFromChain.
        removeLoader(loader, false);
        if (head != null) {
            // 保留已有头结点，并将新的广告加载器放到最前面。
            head.setPrev(loader);
            loader.setNext(head);
            // When the old head had no successor it was the only node, so it becomes the tail once
            // the new loader sits in front of it.
            if (head.getNext() == null) {
                tailLoader = head;
            }
        } else {
            // Empty chain: the loader becomes both head and tail, with any old links cleared.
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        head = loader;
        loader.setChain(this);
        // indexOf runs after head has been updated, so the stored index is always 0 here.
        loader.setIndex(indexOf(loader));
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告加载器追加到链表尾部。
     */
    public void addTail(AdLoader loader) {
        long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike addHead, this does not detach the loader first, and its next link is left as it
        // was. In an empty chain the loader becomes the head, and it becomes the tail just below.
        if (head == null) {
            head = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.setChain(this);
        // The index is found by walking from head. For example, appending D to A, B, C stores 3.
        loader.setIndex(indexOf(loader));
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从链表中移除指定广告加载器。
     */
    public void removeLoader(AdLoader loader, boolean releaseLoader) {
        long start = System.currentTimeMillis();
        // loader.getSourceName is read for the log before removeFromChain's null check, so a null
        // loader must not be passed here.
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeFromChain(loader, releaseLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比较两个广告加载器的排序规则：依次比较三个排序指标，较大者返回 1，否则返回 -1。
     */
    public int compareLoaders(AdLoader currentLoader, AdLoader otherLoader) {
        long start = System.currentTimeMillis();
        int result = -1;
        // Ordering is score, then subScore, then priority, each compared only when the earlier
        // ones tie. A full tie returns -1, not 0, so 1 means the current loader ranks strictly
        // higher. Example: scores 5 and 5 with subScores 2 and 1 gives 1; swapping the arguments
        // gives -1.
        if (currentLoader != null && otherLoader != null) {
            if (currentLoader.getScore() == otherLoader.getScore()) {
                if (currentLoader.getSubScore() == otherLoader.getSubScore()) {
                    if (currentLoader.getPriority() > otherLoader.getPriority()) {
                        result = 1;
                    }
                    long end = System.currentTimeMillis();
                    if (end - start > 1716202012422L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                if (currentLoader.getSubScore() > otherLoader.getSubScore()) {
                    result = 1;
                }
                long end = System.currentTimeMillis();
                if (end - start > 1716202012422L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (currentLoader.getScore() > otherLoader.getScore()) {
                result = 1;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // A present loader outranks a missing one, and only two nulls compare as 0.
        if (currentLoader != null && otherLoader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (currentLoader == null && otherLoader != null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 判断广告加载器是否有效。
     */
    public boolean isReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Delegates to the loader. isChainValid uses it to stop at the first loader that is not
        // ready.
        boolean result = loader.isReady();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将错误信息分发给监听器。
     */
    public void dispatchEvent(AdErrorInfo event) {
        long start = System.currentTimeMillis();
        // The listener becomes null after release, so errors raised after release are dropped
        // here.
        if (listener == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.onAdFailed(event);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回链中第一个尚未完成加载的加载器。
     */
    public AdLoader getBestLoader() {
        long start = System.currentTimeMillis();
        // Skips finished loaders from head and returns the first unfinished one. It returns null
        // when the chain is empty or all loaders have finished. Example: A finished, B and C
        // unfinished gives B.
        AdLoader currentLoader = head;
        while (currentLoader != null && currentLoader.loadFinished) {
            currentLoader = currentLoader.getNext();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * 开始加载广告加载器，并按配置上报。
     */
    private void loadAdLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // loadStarted makes this idempotent per loader: a call made after the flag is set returns
        // without loading again.
        if (loader.loadStarted) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 标记为已开始加载，避免重复加载。
        loader.prepareLoad();
        // The flag is set before load(), so a call that reaches this method again from inside
        // load() returns early instead of loading twice.
        loader.loadStarted = true;
        loader.load();
        // With reportEnabled, the start of the load is written to BidCache with the loader's
        // session, request, source name and id, ad type, ecpm, position name and the current time.
        if (reportEnabled) {
            BidCache.getInstance().saveBid(false, loader.getStatBean().getSessionId(), loader.getStatBean().getRequestId(),
                    loader.getSourceName(), loader.getSourceId(), loader.getAdType(), loader.getEcpm(),
                    loader.getStatBean().getPositionName(), false,
                    System.currentTimeMillis());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载广告加载器，不做上报。
     */
    private void loadAdLoaderQuietly(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Same guard and the same order of prepareLoad, flag and load as loadAdLoader, but never
        // writes to BidCache, whatever reportEnabled says.
        if (loader.loadStarted) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        loader.load();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将从 cur 到 end 的加载器名称追加到内部日志中。
     */
    public void logChain(AdLoader cur, AdLoader end) {
        long start = System.currentTimeMillis();
        // Appends names from cur up to and including end. The identity check on end lets
        // isChainValid log a looping chain without walking forever; an end that is never reached
        // walks until a null next.
        while (cur != null) {
            log.append(cur.getSourceName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cur = (cur == end) ? null : cur.getNext();
        }
        long finish = System.currentTimeMillis();
        if (finish - start > 1716202012422L) {
            System.out.println((finish - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知监听器错误，并为指定加载器上报错误。
     */
    public void reportLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The listener is notified with code 515 before the null check, so it hears of the failure
        // even when no loader is given.
        AdErrorInfo event = new AdErrorInfo();
        event.setCode(515);
        event.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(event);
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StatBean statBean = loader.getStatBean();
        AdPositionLoader2 currentConfig = this.config;
        // The request id comes from the config's bid result when both exist; otherwise null is
        // passed.
        ReportUploader.reportError(statBean, currentConfig != null && currentConfig.getBidResult() != null ? currentConfig.getBidResult().getRequestId() : null,
                515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按配置查找广告加载器。
     */
    public AdLoader createLoader(String key, int index) {
        long start = System.currentTimeMillis();
        // Built through the config with this chain's placementId; the returned loader is not
        // linked into this chain here.
        AdLoader result = config.createLoader(key, placementId, index);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 执行广告加载器的加载。
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * 执行广告加载器的加载（不上报）。
     */
    public abstract void onLoaded(AdLoader loader);

    /**
     * 通知错误。
     */
    public abstract void onError();

    /**
     * 清空链表头结点，可选择销毁整条链。
     */
    public void clearLoaders(boolean destroy) {
        long start = System.currentTimeMillis();
        AdLoader currentLoader = head;
        // Empty chain: there is nothing to destroy or clear.
        if (currentLoader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (destroy) {
            // Only the head is asked to destroy the chain from itself onward.
            currentLoader.destroyChain();
        }
        // Only head is cleared. tailLoader keeps its old value until the next addHead, addTail or
        // setHead on an empty chain resets it.
        head = null;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置链运行时状态。
     */
    public abstract void onReset();

    /**
     * 链校验通过后调用。
     */
    public abstract void onInvalid();

    /**
     * 判断广告是否已经加载到可以展示的状态。
     */
    public abstract boolean canShow();

    /**
     * 展示广告。
     */
    public abstract void show(Activity activity, int cachedOnly);

    /**
     * 返回按配置选出的下一个广告加载器。
     */
    public AdLoader findFirstLoader(boolean refresh) {
        long start = System.currentTimeMillis();
        // Always asks the config's cache selection for a non-bidding candidate.
        AdLoader result = findLoader(refresh, false);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从配置中取出下一个广告加载器。
     */
    public AdLoader findLoader(boolean refresh, boolean bidding) {
        long start = System.currentTimeMillis();
        // Selection is left entirely to the config; this chain's links are not consulted.
        AdLoader result = config.selectBestCachedLoader(refresh, bidding);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断指定广告加载器是否就是链中下一个候选加载器。
     */
    public boolean isNextLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = false;
        // Calls pollLoader with peek false, so whatever that mode does in the subclass happens
        // here too, even though only a boolean comes back. The match is by identity.
        AdLoader nextLoader = pollLoader(false);
        if (nextLoader != null && nextLoader == loader) {
            result = true;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回 {@link #pollLoader(boolean)} 以 true 取得的加载器。
     */
    public AdLoader peekLoader() {
        long start = System.currentTimeMillis();
        // Passes true, the opposite of isNextLoader; the subclass's pollLoader decides what the
        // flag means.
        AdLoader result = pollLoader(true);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 校验链上每个加载器都有效；发现环时记录日志、断开环并上报。
     */
    public boolean isChainValid() {
        long start = System.currentTimeMillis();
        // An empty chain counts as valid.
        boolean result = true;
        AdLoader currentLoader = head;
        AdLoader lastLoader = null;
        // Holds the nodes visited so far; meeting one again means the next links loop back.
        Set<AdLoader> set = new HashSet<>();
        while (currentLoader != null) {
            // A loader that is not ready makes the chain invalid and ends the walk at once, so
            // later nodes are not checked.
            if (!isReady(currentLoader)) {
                result = false;
                currentLoader = null;
            } else if (set.contains(currentLoader)) {
                // 检测到环：记录链内容并断开指向重复结点的链接。
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(head, currentLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // lastLoader is the node whose next pointed back into the visited part, and
                // clearing it turns the loop into a straight list. Example: for A→B→C→B, when B is
                // met again lastLoader is C, and C's next becomes null.
                AdLoader prev = lastLoader;
                if (prev != null) {
                    prev.setNext(null);
                }
                // The accumulated log, including the chain dump, is sent with code 1. A loop on
                // its own does not make the result false.
                ReportUploader.sendCodeMessage(1, log.toString());
                currentLoader = null;
            } else {
                set.add(currentLoader);
                lastLoader = currentLoader;
                currentLoader = currentLoader.getNext();
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断链上所有加载器是否都已完成加载且均未成功。
     */
    public boolean isAllFailed() {
        long start = System.currentTimeMillis();
        // True only when every loader has finished and none has succeeded; an empty chain also
        // gives true. The walk returns false at the first unfinished or succeeded loader. Example:
        // A failed and B still loading gives false.
        AdLoader currentLoader = head;
        while (currentLoader != null) {
            if (currentLoader.loadFinished) {
                if (currentLoader.loadSucceeded) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1716202012422L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                currentLoader = currentLoader.getNext();
                continue;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * position also decides in applyBids whether loaders get bid info assigned, which happens only
     * at position 0.
     */
    public int getPosition() {
        long start = System.currentTimeMillis();
        int result = position;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回广告位加载器的配置编号。
     */
    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String result = placementId;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回广告格式标识。
     */
    public String getFormat() {
        long start = System.currentTimeMillis();
        String result = format;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回目标广告加载器在链中的位置；链为空时返回 -1。
     */
    public int indexOf(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns the zero-based position found by walking next links. A loader absent from a
        // non-empty chain yields the chain size, not -1. Example: for A→B→C, indexOf(C) is 2 and
        // indexOf(X) is 3.
        AdLoader currentLoader = head;
        if (currentLoader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int result = 0;
        while (currentLoader != null && currentLoader != loader) {
            currentLoader = currentLoader.getNext();
            result++;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断链是否为空。
     */
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean result = head == null;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告链中的下一个候选广告加载器。
     */
    public abstract AdLoader pollLoader(boolean peek);

    /**
     * 选出当前加载器之后的下一个广告加载器。
     */
    public AdLoader findNext(AdLoader currentLoader, boolean autoFill) {
        long start = System.currentTimeMillis();
        // The choice comes from AdLoaderSelector using format, config, the current loader and
        // autoFill; this chain's links are not walked.
        AdLoader result = AdLoaderSelector.selectLoader(format, config, currentLoader, autoFill);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 选出当前加载器之后的一组广告加载器。
     */
    public AdLoader[] getLoaders(AdLoader currentLoader, boolean autoFill) {
        long start = System.currentTimeMillis();
        // Same inputs as findNext, but asks for several loaders, with the last flag fixed to
        // false.
        AdLoader[] result = AdLoaderSelector.selectBestLoaders(format, config, currentLoader, autoFill, false);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将广告加载器设为链中唯一结点；若它尚未属于任何链，先从链中移除并释放后再关联到本链。
     */
    public void setHead(AdLoader loader) {
        long start = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Head and tail are set first, so the loader is treated as the only node. Any earlier
        // nodes are dropped from head and tailLoader without being unlinked or destroyed.
        this.head = loader;
        this.tailLoader = loader;
        // For a loader with no owning chain, removeAndRelease reaches the chainless branch of
        // removeFromChain, which only logs when the loader still has links. Head and tail are then
        // set again and the loader is bound to this chain; a loader already owned by a chain keeps
        // that owner.
        if (loader.getChain() == null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeAndRelease(loader);
            this.head = loader;
            this.tailLoader = loader;
            loader.setChain(this);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将事件连同广告加载器交给配置处理。
     */
    public void notifyLoader(String event, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The event string and the loader go to the config's storeLoader. tryFill passes sourceKey
        // here after giving up a loader.
        config.storeLoader(event, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取父链。
     */
    public LoaderChain getParent() {
        long start = System.currentTimeMillis();
        LoaderChain result = parent;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置父链；父链必须与当前链是同一类型。
     */
    public void setParent(LoaderChain parent) {
        long start = System.currentTimeMillis();
        // Compares exact runtime classes, so even a subclass of this chain's class is rejected. A
        // null parent fails at getClass with a NullPointerException.
        if (parent.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.parent = parent;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载流程的超时时间。
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();
        long result = timeout;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any value is stored as given, with no range check.
     */
    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从所属链中移除广告加载器，并选择性释放它。
     */
    private void removeFromChain(AdLoader loader, boolean releaseLoader) {
        long start = System.currentTimeMillis();
        // A null loader is ignored here, unlike removeLoader, which reads the loader before
        // calling this.
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LoaderChain chain = loader.getChain();
        // Only the owning chain edits links. A loader owned elsewhere is passed on to that chain,
        // so a removal can go through any chain.
        if (chain == this) {
            // Searches from head by identity. If the loader is not in this list, target ends as
            // null and no links change, but destroy below still runs when requested.
            AdLoader target = head;
            if (loader != target) {
                while (target != null && target != loader) {
                    target = target.getNext();
                }
                if (target == head) {
                    target = null;
                }
            }
            if (target != null) {
                // Removing the head only advances head; the new head's prev link is left as it
                // was.
                if (target == head) {
                    // 被移除的广告加载器是 head，直接替换链头。
                    head = target.getNext();
                } else if (target == tailLoader) {
                    // Removing the tail moves tailLoader back one node and cuts the forward link
                    // to the removed node.
                    tailLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    // Middle node: its two neighbours are joined to each other.
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                // The removed node's links are cleared, so it keeps no references into this list.
                target.setPrev(null);
                target.setNext(null);
            }
            // Destruction happens only on the owning chain's branch, after unlinking.
            if (releaseLoader) {
                loader.destroy();
            }
        } else if (chain != null) {
            chain.removeFromChain(loader, releaseLoader);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            // A chainless loader that still has links is only logged; its links are not touched.
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把广告加载器从它所在的链上摘下，不释放它。
     */
    public void detach(AdLoader loader) {
        // Same as removeLoader with release false, without its own timing wrapper.
        removeLoader(loader, false);
    }

    /**
     * 从链中移除广告加载器并释放它。
     */
    public void removeAndRelease(AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(loader, true);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验从链头到目标加载器之间的结点是否都已完成加载且未被占用。
     */
    public boolean canReach(AdLoader target) {
        long start = System.currentTimeMillis();
        // Walks the nodes before target from head and says whether target may be used now. Each
        // earlier node must have finished and, if it succeeded, been consumed. When target is
        // non-null, the chain must not be empty, because cur is dereferenced before any null
        // check.
        AdLoader cur = head;
        while (cur != target) {
            // 前面的结点尚未完成加载
            if (!cur.loadFinished) {
                long end = System.currentTimeMillis();
                if (end - start > 1716202012422L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // 前面的结点加载成功但尚未被使用
            if (cur.loadSucceeded && !cur.consumed) {
                long end = System.currentTimeMillis();
                if (end - start > 1716202012422L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            cur = cur.getNext();
            // The walk also stops and returns true when the list ends or the next node's priority
            // exceeds target's, so nodes past that point are not checked. Example: A (priority 1,
            // finished, failed), B (3), target C (2): after A the next node is B, and 3 > 2 gives
            // true without checking B.
            if (cur == null || cur.getPriority() > target.getPriority()) {
                break;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 没有父链且链校验通过时，记录日志并回调 {@link #onInvalid()}。
     */
    public void verifyChain() {
        long start = System.currentTimeMillis();
        // Only root chains act. isChainValid is evaluated only when parent is null, so its loop
        // repair and report also happen only for root chains.
        if (parent == null && isChainValid()) {
            AppLogger.debugLong(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onInvalid();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断链是否已结束。
     */
    public boolean isFinished() {
        long start = System.currentTimeMillis();
        boolean result = finished;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFilled() {
        long start = System.currentTimeMillis();
        boolean result = filled;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * fromCache is set by tryFill when a pooled loader is installed while no current loader was
     * given.
     */
    public boolean isFromCache() {
        long start = System.currentTimeMillis();
        boolean result = fromCache;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isBusy() {
        long start = System.currentTimeMillis();
        boolean result = busy;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * reportEnabled decides whether loadAdLoader writes the start of a load to BidCache.
     */
    public boolean isReportEnabled() {
        long start = System.currentTimeMillis();
        boolean result = reportEnabled;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断配置中该广告位是否处于加载中。
     */
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        // False when there is no config; otherwise the config decides whether the entry for
        // placementId is valid.
        boolean result = getConfig() != null && getConfig().isEntryValid(placementId);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断链中每个广告加载器是否都已结束加载。
     */
    public boolean isAllLoaded() {
        long start = System.currentTimeMillis();
        boolean result = true;
        // Stops at the first unfinished loader, and an empty chain gives true. Unlike isAllFailed,
        // it ignores whether loads succeeded.
        for (AdLoader currentLoader = head; currentLoader != null; currentLoader = currentLoader.getNext()) {
            if (!currentLoader.loadFinished) {
                result = false;
                break;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 把加载成功的广告加载器的结果记入配置中该广告位的条目。
     */
    public void consumeResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Copies the loader's stats into the config entry keyed by this chain's placementId.
        config.copyLoaderStats(placementId, loader);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除配置中该广告位的缓存。
     */
    public void clearPositionCache(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Releases the config's cache through getConfig. A null config fails here, unlike
        // isLoading, which checks for it.
        getConfig().releaseCache();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回链中广告加载器的数量。
     */
    public int size() {
        long start = System.currentTimeMillis();
        // Counts by following next links from head; neither tailLoader nor the loaders list is
        // used.
        int result = 0;
        AdLoader ad = head;
        while (ad != null) {
            ad = ad.getNext();
            result++;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在任务线程中加载广告加载器（带上报）。
     */
    public void postLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The load is handed to TaskRunner with false as the second argument, and the loadStarted
        // guard inside loadAdLoader still applies when it runs.
        TaskRunner.execute(() -> loadAdLoader(loader), false);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在任务线程中加载广告加载器（不上报）。
     */
    public void postLoadQuietly(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Same hand-off as postLoad, but runs the variant that skips the BidCache write.
        TaskRunner.execute(() -> loadAdLoaderQuietly(loader), false);
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从列表中选出加载成功且排序指标最高的广告加载器。
     */
    public AdLoader pickBest(List<AdLoader> list) {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        // A null or empty list gives null.
        if (list != null && list.size() != 0) {
            for (AdLoader candidate : list) {
                // Only loaders with loadSucceeded compete. Ranking is score, then subScore, then
                // priority, and a later candidate replaces the best only when strictly higher, so
                // the earliest of equal loaders wins. Example: (5, 1, 2) followed by another (5,
                // 1, 2) keeps the first, while (5, 2, 0) would replace it.
                if (candidate.loadSucceeded && (best == null || best.getScore() < candidate.getScore()
                        || best.getScore() == candidate.getScore() && (best.getSubScore() < candidate.getSubScore()
                        || best.getSubScore() == candidate.getSubScore()
                        && best.getPriority() < candidate.getPriority()))) {
                    best = candidate;
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716202012422L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 尝试用缓存中的广告加载器作为链头；成功替换时返回 true。
     */
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdPositionLoader2 currentConfig = this.config;
        // Without a config nothing is tried and false is returned.
        if (currentConfig != null) {
            // The config refuses cache use, so the method logs and stops.
            if (!currentConfig.isCacheAllowed()) {
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1716202012422L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The primary pool is queried for this position key. The loader it returns is used
            // only for the checks below; a separate findLoader call supplies the loader that gets
            // installed.
            AdLoader cached = AdLoaderPool.getPrimaryFactory()
                    .getLoader(this.config.getPositionKey(), false);
            if (cached != null) {
                // A cached loader that belongs to this same config is only logged; a swap happens
                // only with a loader from another position loader.
                if (cached.getPositionLoader() != this.config) {
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, any loader the pool returns becomes the only node,
                    // and fromCache is set.
                    if (loader == null) {
                        AdLoader polled = AdLoaderPool.getPrimaryFactory()
                                .findLoader(this.config.getPositionKey());
                        if (polled != null) {
                            AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(polled);
                            fromCache = true;
                            long end = System.currentTimeMillis();
                            if (end - start > 1716202012422L) {
                                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getScore() < cached.getScore()) {
                        // A current loader is replaced only when the cached one scores strictly
                        // higher. Example: current score 3 against cached score 5 replaces it,
                        // while equal scores keep the current loader.
                        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader polled = AdLoaderPool.getPrimaryFactory()
                                .findLoader(this.config.getPositionKey());
                        if (polled != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The outgoing loader is unlinked and destroyed, reported to the
                            // config under sourceKey, and removed from its position loader's cache
                            // entries for its ad position id.
                            removeAndRelease(loader);
                            notifyLoader(sourceKey, loader);
                            if (loader.getPositionLoader() != null) {
                                Set<LoaderEntry> cachedEntries = loader.getPositionLoader().getCache().getLoaders(loader.getAdPositionId());
                                if (cachedEntries != null) {
                                    cachedEntries.removeIf(entry -> entry.loader == loader);
                                }
                            }
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // On this replace path fromCache is not set, unlike the other two
                            // install paths.
                            setHead(polled);
                            long end = System.currentTimeMillis();
                            if (end - start > 1716202012422L) {
                                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Primary pool empty: the secondary pool is tried only when no current loader is
                // given and the bottom pool manager allows the position.
                AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean secondaryEnabled = BottomAdPoolManager.getInstance()
                        .isAdAllowed(this.config.getPositionKey(), PositionCacheStore.getPositionConfig(this.config.getPositionKey()));
                if (loader == null && secondaryEnabled) {
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader polled = AdLoaderPool.getSecondaryFactory().getLoader(this.config.getPositionKey());
                    if (polled != null) {
                        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + polled.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + polled.getCodeId());
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(polled);
                        fromCache = true;
                        long end = System.currentTimeMillis();
                        if (end - start > 1716202012422L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!secondaryEnabled) {
                    // Logged when the secondary pool is not allowed for this position; that path
                    // also ends with false.
                    AppLogger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.config.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Every path that installs no loader and was not stopped earlier ends here with false.
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 标记链已释放，并级联释放父链。
     */
    public void release() {
        long start = System.currentTimeMillis();
        // Marks the chain released and drops the listener, so later dispatchEvent calls do
        // nothing. It then walks up: releasing a child releases every ancestor, but not the other
        // way round, and links and loaders are not touched.
        released = true;
        listener = null;
        LoaderChain currentParent = this.parent;
        if (currentParent != null) {
            currentParent.release();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdPositionLoader2 getConfig() {
        long start = System.currentTimeMillis();
        AdPositionLoader2 result = this.config;
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 链的默认出价信息；没有竞价状态的链没有默认出价。
     */
    public BidInfo getDefaultBid() {
        long start = System.currentTimeMillis();
        // Always returns null in this class.
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public BidContext getBidContext() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 根据各竞价键的价格生成出价信息，写入结果映射并同步到父链。
     */
    public void applyBids(Map<String, Double> bids, LoaderChain parent) {
        long start = System.currentTimeMillis();
        // bestKey starts from a decoded default and changes only when a price is strictly above
        // the running maximum, which starts at 0.0. With no positive price it keeps that default.
        String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Records each bid info built below against this chain's config.
        AdPositionLoader2.AdStatsTracker recorder = new AdPositionLoader2.AdStatsTracker(config);
        double maxPrice;
        AdLoader2.AdInfo2 parentAd;
        double avgPrice;
        Map<String, AdLoader2.AdInfo2> map;
        // An empty map skips all work: results becomes null, and the config still gets a default
        // bid info built from zero prices.
        if (bids.size() > 0) {
            map = new HashMap<>();
            maxPrice = 0.0;
            double sum = 0.0;
            int i = 0;
            for (Map.Entry<String, Double> entry : bids.entrySet()) {
                double price = entry.getValue().doubleValue();
                String bidKey = entry.getKey();
                // Negative prices are left out of the maximum, the sum and the count i, but stay
                // in the map and are handled in the second pass.
                if (price < 0.0) {
                    continue;
                }
                i++;
                if (maxPrice < price) {
                    bestKey = bidKey;
                    maxPrice = price;
                }
                sum += price;
            }
            // 平均价格
            if (sum > 0.0) {
                // Example: {a: 2.0, b: -1.0, c: 4.0} gives i = 2, sum 6.0, maxPrice 4.0, bestKey c
                // and avgPrice 3.0. The sum check keeps all-negative input, where i is 0, from
                // dividing 0 by 0.
                avgPrice = sum / i;
            } else {
                avgPrice = 0.0;
            }
            // The caller's map is changed: an extra entry under a decoded key carries the average,
            // so the second pass builds bid info for it as well.
            bids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);
            parentAd = null;
            for (Map.Entry<String, Double> entry : bids.entrySet()) {
                String bidKey = entry.getKey();
                String logKey;
                // That extra key is logged under a separate decoded label, and every other key is
                // logged as itself.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidKey)) {
                    logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    logKey = bidKey;
                }
                AdLoader2.AdInfo2 ad;
                // Without a parent chain no bid info is built, and every key maps to null.
                if (parent != null) {
                    double p = entry.getValue().doubleValue();
                    boolean isLowEntry;
                    // 负价格按最高价处理
                    if (p < 0.0) {
                        // isLowEntry remembers that the price was replaced, so that entry's title
                        // can point at the best key.
                        isLowEntry = true;
                        p = maxPrice;
                    } else {
                        isLowEntry = false;
                    }
                    AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + logKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + p
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // loadAd receives bidFloor, extraKey, the weight, the possibly replaced price
                    // and the key, and may return null.
                    ad = AdLoader2.loadAd(bidFloor, extraKey, weight, p, bidKey);
                    // parentAd takes the first entry's result and is overwritten by the best key's
                    // result when that entry is reached; the HashMap's iteration order decides
                    // which entry comes first.
                    if (parentAd == null || bidKey.equals(bestKey)) {
                        // 设置默认结果为当前结果，或者最优结果
                        parentAd = ad;
                    }
                    // A null bid info is logged and triggers a load request for the parent's
                    // format through AdConfigManager; the key still maps to null below.
                    if (ad == null) {
                        AppLogger.warn(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + logKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + p
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance().requestLoad(parent.getFormat());
                    } else {
                        // Each built bid info carries this round's maxPrice, avgPrice and bestKey
                        // in size, height and subtitle; only replaced negative entries also get
                        // their title set to bestKey.
                        ad.size = maxPrice;
                        ad.height = avgPrice;
                        ad.subtitle = bestKey;
                        if (isLowEntry) {
                            ad.title = bestKey;
                        }
                        AppLogger.info(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + logKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + p
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.describe());
                        recorder.recordInfo(ad);
                    }
                } else {
                    ad = null;
                }
                map.put(bidKey, ad);
            }
            // Loader bid info is assigned only on chains at position 0. Each loader looks up its
            // own source key and falls back to a bid info built from extraKey and this round's
            // maxPrice, avgPrice and bestKey, which is every loader when there is no parent.
            if (position == 0) {
                // 为链上每个加载器设置对应的出价信息，缺失时使用默认出价信息
                for (AdLoader l = head; l != null; l = l.getNext()) {
                    AdLoader2.AdInfo2 ad = map.get(l.getSourceKey());
                    if (ad == null) {
                        ad = AdLoader2.AdInfo2.create(extraKey, maxPrice, avgPrice, bestKey);
                    }
                    l.setBidInfo(ad, null);
                }
            }
        } else {
            avgPrice = 0.0;
            parentAd = null;
            map = null;
            maxPrice = 0.0;
        }
        // results is replaced even with null, so an empty round clears the previous bids.
        results = map;
        if (parentAd == null) {
            // Falls back to a freshly built bid info, so the config is handed a built value
            // instead of the null left by an empty or parentless round.
            parentAd = AdLoader2.AdInfo2.create(extraKey, maxPrice, avgPrice, bestKey);
        }
        // 将本次竞价的结果下发到配置
        if (getConfig() != null) {
            getConfig().applyBidInfo(placementId, parentAd);
        }

        // Walks the given parent and its ancestors, sharing the same results map with each.
        // currentAd is assigned after stepping up, so it is set on PositionAdLoader2 ancestors
        // above the given parent, not on the given parent itself.
        LoaderChain chain = parent;
        while (chain != null) {
            chain.results = map;
            chain = chain.parent;
            if (chain instanceof PositionAdLoader2) {
                ((PositionAdLoader2) chain).currentAd = parentAd;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1716202012422L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
