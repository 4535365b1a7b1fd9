/*
 * Loads watched-history and recommendation lists, search records, search results and search tips,
 * and delivers each one to a nullable callback. Ids from DataCenter's history request are turned
 * into drama items. When fewer items come back than ids, DramaUtil completes the list before
 * delivery. Record reads run on the io scheduler and are observed on the main thread, while record
 * writes are posted through MainThreadPoster. Only the record and tip streams are held as
 * disposables; destroy disposes both and drops the callback, so later asynchronous results reach
 * no one.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppStatusStore
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.SearchCallback
import unnamed.SearchTracker
import unnamed.StringDecoder

/**
 * The callback may be null or cleared by destroy, so every delivery uses a safe call.
 */
class DramaSearchPresenter(
    private var callback: SearchCallback? = null
) : BasePresenter {

    private var recordDisposable: Disposable? = null
    /**
     * Holds only the newest tip search, so at most one tip stream is live at a time.
     */
    private var tipDisposable: Disposable? = null

    /**
     * The first lambda feeds allSeeDramaListCallback and the second feeds
     * guestYouLikeDramaListCallback. For example, 10 ids resolving to 8 items takes the DramaUtil
     * branch, which receives both lists.
     */
    fun loadRecommendDramaList() {
        DataCenter.getInstance().requestHistoryList({ allSeeIdList ->
            DataCenter.getInstance().fetchDramaByIds(allSeeIdList) { allSeeList ->
                    if (allSeeIdList.size > allSeeList.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The trailing 1 here and the 2 below are the only arguments that differ
                        // between the two list paths.
                        DramaUtil.instance.fetchUpDpDramaAtTheEnd(
                            allSeeIdList,
                            allSeeList,
                            1
                        ) { onlyYouList ->
                            callback?.allSeeDramaListCallback(onlyYouList)
                        }
                    } else {
                        // Also taken when the item count equals or exceeds the id count.
                        callback?.allSeeDramaListCallback(allSeeList)
                    }
                }
        }, { onlyIdList ->
            DataCenter.getInstance().fetchDramaByIds(onlyIdList) { onlyYouList ->
                    if (onlyIdList.size > onlyYouList.size) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaUtil.instance.fetchUpDpDramaAtTheEnd(
                            onlyIdList,
                            onlyYouList,
                            2
                        ) { onlyYouList ->
                            callback?.guestYouLikeDramaListCallback(onlyYouList)
                        }
                    } else {
                        callback?.guestYouLikeDramaListCallback(onlyYouList)
                    }
                }
        })
    }

    fun loadRecordList() {
        // The emitter emits one list and never completes.
        recordDisposable = Observable.create<List<String>> { emitter ->
            val dramaList =  AppStatusStore.getPendingList()
            emitter.onNext(dramaList)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dramaList ->
                callback?.searchRecordListCallback(dramaList)
            }
    }

    fun clearRecords() {
        MainThreadPoster.post {
            AppStatusStore.setPendingList(emptyList())
        }
    }

    /**
     * Replaces the whole stored list rather than appending to it.
     */
    fun saveRecords(keyList: List<String>) {
        MainThreadPoster.post {
            AppStatusStore.setPendingList(keyList)
        }
    }

    fun searchDramaResult(key: String, from: String) {
        // Empty or whitespace-only keys return an empty result without reporting to SearchTracker.
        if (key.isBlank()) {
            callback?.searchDramaResultCallback(emptyList())
            return
        }
        SearchTracker.reportSearchRequest(key, from)
        DataCenter.getInstance().searchDrama(key) { dramaList ->
            SearchTracker.reportSearchResult(key, from, dramaList.size)
            callback?.searchDramaResultCallback(dramaList)
        }
    }

    fun loadSearchTips(key: String) {
        // Disposing first means a slower earlier search cannot overwrite newer tips, because the
        // disposed emitter drops its onNext.
        tipDisposable?.dispose()
        if (key.isBlank()) {
            callback?.searchDramaTipCallback(emptyList())
            return
        }
        SearchTracker.reportSearchRequest(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // No schedulers are set, so tips arrive on whatever thread searchDrama calls back on.
        tipDisposable =  Observable.create<List<DramaItem>> { emitter ->
            DataCenter.getInstance().searchDrama(key) { dramaList ->
                emitter.onNext(dramaList)
            }
        }.subscribe { dramaList ->
            SearchTracker.reportSearchResult(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaList.size)
            callback?.searchDramaTipCallback(dramaList)
        }
    }

    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        // DataCenter callbacks still pending become no-ops once the callback is null.
        callback = null
    }

    /**
     * Pause and resume keep no state.
     */
    override fun pause() {}

    override fun resume() {}
}
