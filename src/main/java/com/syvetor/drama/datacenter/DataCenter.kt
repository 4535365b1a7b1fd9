package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.AwardResult
import unnamed.TaskExecutor as BackgroundExecutor
import unnamed.Callbacks
import unnamed.DramaEpisode
import unnamed.DramaFilter
import unnamed.DramaItem
import unnamed.DramaListResponse
import unnamed.DramaListGroup
import unnamed.DramaScript
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.ProgressRedpackBean
import unnamed.SessionManager
import unnamed.TwoArgCallback
import unnamed.UserProfile
import unnamed.ValueCallback2
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Data facade of the drama screens: the user profile of the server (balance, tickets, member, config),
 * the drama catalogue of the content SDK, the drama being played and the local play state.
 * Java callers (web bridge, notification) pass their callbacks with the exact generic types.
 */
@JvmSuppressWildcards
class DataCenter private constructor() {

    companion object {
        // the profile counts as fresh for this long
        private const val CONFIG_CACHE_MS: Long = 5 * 60 * 1000
        // size of the drama catalogue page that is cached
        private const val CATALOGUE_PAGE_SIZE = 100
        private const val MAX_HISTORY = 8

        private val dataCenter by lazy { DataCenter() }

        @get:JvmName("instanceValue")
        val instance: DataCenter
            get() = dataCenter

        @get:JvmName("instanceHolderValue")
        val instanceHolder: DataCenter
            get() = dataCenter

        @JvmStatic
        fun getInstance(): DataCenter = dataCenter

        @JvmStatic
        fun getInstanceHolder(): DataCenter = dataCenter

        @JvmStatic
        fun instance(): DataCenter = dataCenter

        @JvmStatic
        fun userInfo(): DataCenter = dataCenter

        @JvmStatic
        fun getUserInfo(): DataCenter = dataCenter

        @JvmStatic
        fun getDramaList(center: DataCenter): List<UserProfile.WithdrawInfo>? = center.withdrawInfoList

        @JvmStatic
        fun resolveText(center: DataCenter, balanceInfo: UserProfile.BalanceInfo, convertBalance: String): String =
            center.formatAmount(balanceInfo, convertBalance)

        // the rebate that the given amount brings at the user's cash-back rate
        @JvmStatic
        fun getResolvedName(center: DataCenter, balanceInfo: UserProfile.BalanceInfo, convertFanli: String): String {
            val rebate = center.toBigDecimal(convertFanli).multiply(BigDecimal.valueOf(balanceInfo.cashbackRate))
            return center.formatAmount(balanceInfo, rebate.toPlainString())
        }

        // number of decimals kept for an amount: two, more for amounts below one cent
        @JvmStatic
        fun toInt(center: DataCenter, value: BigDecimal): Int {
            var scale = 2
            var v = value.abs()
            while (v.signum() != 0 && v < BigDecimal("0.01") && scale < 6) {
                v = v.movePointRight(1)
                scale++
            }
            return scale
        }
    }

    interface CheckLotteryAndLevelWithdrawCallback {
        fun onResult(userType: Int)
    }

    interface AddFriendLetVideoListCallback {
        fun onResult(viewDrama: UserProfile.ViewDrama?)
    }

    interface GetVideoPlayProgressCallback {
        fun onResult(current: Int)
    }

    interface IChangeDataCallback {
        fun onUserLevelRefresh()
    }

    @Volatile
    private var profile: UserProfile? = null
    private var refreshTime = 0L

    val loading = AtomicBoolean(false)
    val remainingCount: MutableList<((Boolean) -> Unit)?> = CopyOnWriteArrayList()

    private val catalogue: MutableList<DramaItem> = CopyOnWriteArrayList()
    private val playedDramas: MutableList<DramaItem> = CopyOnWriteArrayList()
    private var localState: Any? = null
    private var currentLevelCount = 0
    private var currentValue = 0

    @get:JvmName("cachedDramaInfoValue")
    val cachedDramaInfo: UserProfile?
        get() = profile

    fun getCachedDramaInfo(): UserProfile? = profile

    val cachedConfig: UserProfile.ConfigInfo?
        get() = profile?.configInfo

    val withdrawInfoList: List<UserProfile.WithdrawInfo>?
        get() = profile?.withdrawInfos

    val recentDramas: List<UserProfile.ViewDrama>?
        get() = profile?.viewDramaDetails

    // movie tickets the user holds now and in total
    val remaining: Int
        get() = profile?.currMovieTicket ?: 0

    val pendingCount: Int
        get() = profile?.totalMovieTicket ?: 0

    // the user group that the server assigned (decides the red pocket and unlock flows)
    @get:JvmName("redPocketAmountValue")
    val redPocketAmount: Int
        get() = profile?.userGroupPlus ?: 0

    fun getRedPocketAmount(): Int = redPocketAmount

    fun currentUserType(): Int = redPocketAmount

    fun getUserType(): Int = redPocketAmount

    fun userType(): Int = redPocketAmount

    // the drama the user picked last (before its player took it) and the one that plays
    @get:JvmName("currentDramaValue")
    @set:JvmName("currentDramaValue")
    var currentDrama: DramaItem? = null

    fun getCurrentDrama(): DramaItem? = playedDramas.lastOrNull()

    fun setCurrentDrama(dramaItem: DramaItem?) {
        currentDrama = dramaItem
    }

    @get:JvmName("currentDramaItemValue")
    val currentDramaItem: DramaItem?
        get() = currentDrama

    fun getCurrentDramaItem(): DramaItem? = currentDrama

    // heat level of a drama, for tracking
    fun resolveLevel(item: DramaItem?): Int = item?.heatType ?: 0

    // category of the drama on screen, for tracking
    fun getCachedIntValue(): Int = playedDramas.lastOrNull()?.gzType ?: 0

    fun cacheDramaItem(dramaItem: DramaItem?) = addDramaItem(dramaItem)

    fun addDramaItem(dramaItem: DramaItem?) {
        if (dramaItem == null) {
            return
        }
        playedDramas.removeAll { it.dramaId == dramaItem.dramaId }
        playedDramas.add(dramaItem)
    }

    fun getLocalState(): Any? = localState

    fun setLocalData(info: Any?) {
        localState = info
    }

    fun isReady(): Boolean = profile != null

    // true while the profile was loaded within the given time
    fun isExpired(timeoutMs: Long): Boolean =
        profile != null && SystemClock.elapsedRealtime() - refreshTime < timeoutMs

    fun setRefreshTime(time: Long) {
        refreshTime = time
    }

    // loads the profile from the server and stores it
    internal fun forwardUpdateReady(force: Boolean, callback: IndexSuccessCallback) {
        if (!force && isExpired(CONFIG_CACHE_MS)) {
            callback.invoke(true)
            return
        }
        DramaNetModel.getInstance().fetchConfig(Callbacks.Listener<JSONObject> { response ->
            val parsed = try {
                JSON.parseObject(response.toString(), UserProfile::class.java)
            } catch (e: Exception) {
                null
            }
            if (parsed != null) {
                profile = parsed
            }
            callback.invoke(parsed != null)
        }, Callbacks.ErrorListener { callback.invoke(false) })
    }

    private fun needConfig(timeoutMs: Long, callback: (Boolean) -> Unit) {
        SessionManager.getInstance().requestSession(IndexNeedConfigCallback(timeoutMs, this, callback))
    }

    // answers at once from a fresh profile, else after loading it
    private fun withProfile(callback: (UserProfile?) -> Unit) {
        if (isExpired(CONFIG_CACHE_MS)) {
            callback(profile)
            return
        }
        needConfig(CONFIG_CACHE_MS) { callback(profile) }
    }

    // drops the cached profile and loads it again
    fun refreshDramaCache(callback: (Boolean) -> Unit) {
        refreshTime = 0L
        needConfig(0L, callback)
    }

    fun refreshUserInfo(callback: (Boolean) -> Unit) = refreshDramaCache(callback)

    fun requestUserInfo(callback: (UserProfile?) -> Unit) {
        refreshDramaCache { callback(profile) }
    }

    fun loadUnlockConfig(callback: (UserProfile.ConfigInfo.UnlockEpisodeConfig?) -> Unit) {
        withProfile { callback(it?.configInfo?.unlockEpisodeConfigInfo) }
    }

    fun requestPlayConfig(callback: (UserProfile.ConfigInfo?) -> Unit) {
        withProfile { callback(it?.configInfo) }
    }

    fun fetchUnlockCount(callback: (Int) -> Unit) {
        withProfile { callback(it?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0) }
    }

    fun getFastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        withProfile { callback(it?.fastAdConfig) }
    }

    fun requestRedPocketAmount(callback: (Int) -> Unit) {
        withProfile { callback(redPocketAmount) }
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        withProfile { callback(redPocketAmount) }
    }

    fun queryIsNewUser(callback: (Boolean) -> Unit) {
        withProfile { callback(it?.newUser ?: false) }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        withProfile { callback(it?.newUser ?: false, redPocketAmount) }
    }

    fun checkForceLogin(callback: (Boolean) -> Unit) {
        withProfile { callback(it != null && it.newUser && it.withdrawGuide == 1) }
    }

    fun getDramaSourceType(callback: (Int) -> Unit) {
        withProfile { callback(it?.dramaSourceType ?: 1) }
    }

    fun requestDramaSourceType(callback: (Int) -> Unit) = getDramaSourceType(callback)

    fun getUserMode(callback: (String?) -> Unit) {
        withProfile { callback(it?.userMode) }
    }

    fun fetchRealUserMode(callback: (String?) -> Unit) {
        withProfile { callback(it?.realUserMode) }
    }

    fun isLotteryAndLevelWithdrawVersion(mode: String?): Boolean =
        !mode.isNullOrEmpty() && profile?.lotteryAndLevelWithdrawVersion == 1

    // the assigned mode differs from the user's real mode
    fun containsMarker(mode: String?): Boolean {
        val real = profile?.realUserMode
        return !mode.isNullOrEmpty() && !real.isNullOrEmpty() && mode != real
    }

    // the assigned mode is the user's real mode
    fun containsToken(mode: String?): Boolean = !mode.isNullOrEmpty() && mode == profile?.realUserMode

    fun checkLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        withProfile { callback(isLotteryAndLevelWithdrawVersion(it?.userMode)) }
    }

    fun checkLotteryAndLevelWithdraw(callback: (Boolean, Int) -> Unit) {
        withProfile { callback(isLotteryAndLevelWithdrawVersion(it?.userMode), it?.withdrawGuide ?: 0) }
    }

    fun checkLotteryAndLevelWithdraw(callback: CheckLotteryAndLevelWithdrawCallback) {
        withProfile { callback.onResult(redPocketAmount) }
    }

    fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) {
        withProfile { p -> p?.balanceInfo?.let(callback) }
    }

    fun fetchBalance(callback: (UserProfile.BalanceInfo) -> Unit) {
        refreshDramaCache { profile?.balanceInfo?.let(callback) }
    }

    // the amount as the balance shows it: yuan, to the cent (the precision the balance keeps)
    fun formatAmount(balanceInfo: UserProfile.BalanceInfo, amount: String): String {
        val value = toBigDecimal(amount)
        return value.setScale(toInt(this, value), RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }

    fun dealShowBalance(convertBalance: String?, callback: (String) -> Unit) {
        getBalanceInfo(DealShowBalanceCallback(convertBalance, callback, this))
    }

    fun dealShowRebate(convertFanli: String?, callback: (String) -> Unit) {
        getBalanceInfo(DealShowFanliCallback(convertFanli, callback, this))
    }

    fun dealShowWithdrawBalance(convertBalance: String?, callback: (String) -> Unit) {
        getBalanceInfo(DealShowWithdrawBalanceCallback(convertBalance, callback, this))
    }

    fun getAddBalance(callback: TwoArgCallback<String?, String?, Unit>) {
        getBalanceInfo(GetAddBalanceCallback(callback, this))
    }

    // balance in cents and in whole yuan
    private fun balanceProgress(callback: (Long, Int) -> Unit) {
        getBalanceInfo { info ->
            callback((info.balance * 100).toLong(), info.balance.toInt())
        }
    }

    fun getCurrentBalanceCouldWithdraw(callback: (UserProfile.WithdrawInfo?) -> Unit) {
        val inner = CurrentBalanceCouldWithDrawInfoCallback(this, callback)
        balanceProgress { balance, yuan -> inner.invoke(balance, yuan) }
    }

    fun currentBalanceCouldWithdraw(withdrawInfo: UserProfile.WithdrawInfo, callback: (Boolean) -> Unit) {
        getBalanceInfo(CurrentBalanceCouldWithDrawCallback(withdrawInfo, callback))
    }

    fun fetchNextBalanceWithdrawInfo(callback: (UserProfile.WithdrawInfo?) -> Unit) {
        balanceProgress(NextBalanceCouldWithdrawCallback(this, callback))
    }

    fun findCurrentMaxWithdraw(bean: MovieTicketBalanceBean, callback: (UserProfile.WithdrawInfo?) -> Unit) {
        val inner = FindCurrentMaxWithdrawInfoCallback(this, callback, bean)
        balanceProgress { balance, yuan -> inner.invoke(balance, yuan) }
    }

    // the dramas the withdraw guide starts a new user with: the new-user recommendation
    fun fetchList(callback: (List<DramaItem>) -> Unit) = getNewUserRecommend(callback)

    // version of the lottery and level withdraw: 1 or 2
    fun fetchLotteryWithdrawVersion(callback: (Int) -> Unit) {
        withProfile { callback((it?.lotteryAndLevelWithdrawVersion ?: 0) + 1) }
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        withProfile { callback(it?.userExp ?: 0L, it?.userLevel ?: 0) }
    }

    // reloads the profile and tells when the level changed
    fun getUserExpAndLevel(callback: IChangeDataCallback) {
        val before = profile?.userLevel
        refreshDramaCache { ok ->
            if (ok && profile?.userLevel != before) {
                callback.onUserLevelRefresh()
            }
        }
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        withProfile { callback(it?.configInfo?.episodeBalanceAward ?: 0.0) }
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        withProfile { callback(it?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }
    }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        withProfile { callback(it?.configInfo?.globalAdAwardTicket ?: 0) }
    }

    fun requestMinEcpm(callback: (String?) -> Unit) {
        withProfile { callback(it?.configInfo?.minEcpm) }
    }

    fun requestUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) {
        refreshDramaCache { profile?.userStatisticalData?.let(callback) }
    }

    fun requestUserMovieTicket(callback: (Int) -> Unit) {
        needConfig(CONFIG_CACHE_MS, RequestUserMovieTicketCallback(object : TwoArgCallback<Int, Int, Unit> {
            override fun invoke(p1: Int, p2: Int) {
                callback(p1)
            }
        }, this))
    }

    fun updateLevel(count: Int) {
        currentLevelCount = count
    }

    fun updateCurrentValue(value: Int) {
        currentValue = value
    }

    // --- membership ---

    private fun isMember(p: UserProfile?): Boolean {
        val info = p?.memberInfo?.userMemberInfo ?: return false
        val now = if (p.currTime > 0) p.currTime else System.currentTimeMillis()
        return info.expireTime > now
    }

    fun isMemberUser(callback: (Boolean) -> Unit) {
        withProfile { callback(isMember(it)) }
    }

    // the membership has started and not run out
    fun isMemberWorking(callback: (Boolean) -> Unit) {
        withProfile { p ->
            val info = p?.memberInfo?.userMemberInfo
            val now = if ((p?.currTime ?: 0) > 0) p!!.currTime else System.currentTimeMillis()
            callback(info != null && info.startTime <= now && info.expireTime > now)
        }
    }

    fun checkMemberStatus(callback: (Boolean) -> Unit) {
        refreshDramaCache { callback(isMember(profile)) }
    }

    fun getMemberGoodsConfigs(callback: ValueCallback2<MutableList<UserProfile.MemberInfo.MemberGoods>>) {
        withProfile { callback.onReceiveValue(it?.memberInfo?.memberGoodsConfigs?.toMutableList()) }
    }

    fun getCarouselDramas(callback: (List<UserProfile.ConfigInfo.RecommendDrama>?) -> Unit) {
        withProfile { callback(it?.memberInfo?.carouselDramas) }
    }

    // --- drama catalogue ---

    // the content SDK module; null while no provider is registered
    private fun contentProvider(): IThirdGGSdkService? = try {
        ARouter.getInstance().navigation(IThirdGGSdkService::class.java)
    } catch (e: Exception) {
        null
    }

    private fun dramaService(): IThirdGGSdkService.DramaService? = contentProvider() as? IThirdGGSdkService.DramaService

    private fun newsService(): IThirdGGSdkService.NewsService? = contentProvider() as? IThirdGGSdkService.NewsService

    private fun toItem(script: DramaScript): DramaItem {
        val item = DramaItem()
        item.gzdpDrama = script
        item.dramaSourceType = 1
        item.heatNum = DramaItem.toHeatNum(script.title.orEmpty().hashCode())
        return item
    }

    // the whole catalogue of the content SDK, cached after the first load
    fun loadDramas(callback: (List<DramaItem>) -> Unit) {
        if (catalogue.isNotEmpty()) {
            callback(ArrayList(catalogue))
            return
        }
        val service = dramaService()
        if (service == null) {
            callback(emptyList())
            return
        }
        service.loadDramaAds(AppUtils2.getApplication(), 1, CATALOGUE_PAGE_SIZE) { list ->
            val items = list.map { toItem(it) }
            if (items.isNotEmpty()) {
                catalogue.clear()
                catalogue.addAll(items)
            }
            MainThreadPoster.post { callback(items) }
        }
    }

    fun loadDramasDefault(callback: (List<DramaItem>) -> Unit) = loadDramas(callback)

    fun findDramaItem(dramaId: String, dramas: List<DramaItem>): DramaItem? =
        dramas.firstOrNull { it.dramaId == dramaId }?.let { DramaItem.copy(it) }

    // the user's progress on the drama becomes part of the item
    fun notifyUpdate(dramaItem: DramaItem) {
        val view = recentDramas?.firstOrNull { it.id == dramaItem.dramaId } ?: return
        dramaItem.lastViewNo = view.lastViewNo
        dramaItem.lastViewTime = view.lastViewTime
        dramaItem.viewOrder = view.viewOrder
        dramaItem.receiveFinishAwardNo = view.receiveFinishAwardNo
    }

    // groups by heat type: the dramas of a type (the config's excludeIds only free dramas from the in-a-row limit),
    // special positions put in place
    fun mergeItems(
        cacheTime: Long,
        excludeIds: List<String>?,
        type: Int,
        typeName: String?,
        specialIdxConfigs: List<UserProfile.ConfigInfo.DramaType.SpecialIdxConfig>?,
        list: List<DramaItem>
    ): MutableList<DramaItem> {
        val result = list.map { DramaItem.copy(it).apply { heatType = type } }.toMutableList()
        specialIdxConfigs?.sortedBy { it.idx }?.forEach { special ->
            val found = list.firstOrNull { it.dramaId == special.id } ?: return@forEach
            val copy = DramaItem.copy(found)
            copy.heatType = special.heatType
            copy.heatNum = special.heatNum
            result.removeAll { it.dramaId == special.id }
            result.add(special.idx.coerceIn(0, result.size), copy)
        }
        return result
    }

    fun getAllDramaListByHeatType(callback: (List<DramaListGroup>) -> Unit) {
        withProfile { p ->
            loadDramas { dramas ->
                BackgroundExecutor.getInstance().execute {
                    val groups = mutableListOf<DramaListGroup>()
                    for (config in p?.configInfo?.dramaTypeConfigs.orEmpty().sortedBy { it.ord }) {
                        val group = DramaListGroup()
                        group.type = config.type
                        group.typeName = config.typeName
                        group.items = mergeItems(refreshTime, config.excludeIds, config.type, config.typeName, config.specialIdxConfigs, dramas)
                        groups.add(group)
                    }
                    MainThreadPoster.post { callback(groups) }
                }
            }
        }
    }

    fun fetch(callback: (List<DramaListGroup>) -> Unit) = getAllDramaListByHeatType(callback)

    fun requestAllDramaListByHeatType(maxCache: Long, callback: (List<DramaListGroup>) -> Unit) =
        getAllDramaListByHeatType(callback)

    fun requestAllDramaListByFirstHeatType(maxCache: Long, callback: (List<DramaListGroup>?) -> Unit) {
        val start = SystemClock.elapsedRealtime()
        withProfile {
            loadDramas(FirstHeatTypeDramaListCallback(start, this, refreshTime, callback))
        }
    }

    // the recommended dramas of the config, as one group
    fun getRecommendDramaGroups(callback: (List<DramaListGroup>) -> Unit) {
        withProfile { p ->
            val ids = p?.configInfo?.recommendDramaConfigs.orEmpty().mapNotNull { it.id }
            fetchDramaByIds(ids) { items ->
                if (items.isEmpty()) {
                    callback(emptyList())
                } else {
                    val group = DramaListGroup()
                    group.items = items
                    callback(listOf(group))
                }
            }
        }
    }

    // one page of the recommended dramas, without those already shown (by id)
    fun getDramaByRecommend(page: Int, shownIds: List<String>?, callback: (List<DramaItem>) -> Unit) {
        val service = newsService()
        if (service == null) {
            callback(emptyList())
            return
        }
        service.loadNewsByPage(AppUtils2.getApplication(), page, CATALOGUE_PAGE_SIZE / 5) { list ->
            val items = list.map { toItem(it) }
                .filter { shownIds == null || !shownIds.contains(it.dramaId) }
            MainThreadPoster.post { callback(items) }
        }
    }

    fun getNewUserRecommend(callback: (List<DramaItem>) -> Unit) {
        withProfile { p ->
            val ids = p?.configInfo?.recommendDramaConfigs.orEmpty().mapNotNull { it.id }
            if (ids.isEmpty()) {
                loadDramas(callback)
            } else {
                fetchDramaByIds(ids, callback)
            }
        }
    }

    // the new-user recommendation as configured (ids, names, covers, the one shown first)
    fun getNewUserRecommendConfigs(callback: (List<UserProfile.ConfigInfo.RecommendDrama>) -> Unit) {
        withProfile { p -> callback(p?.configInfo?.recommendDramaConfigs.orEmpty()) }
    }

    fun loadRecommendConfigs(ids: List<String>, callback: (List<DramaItem>) -> Unit) = fetchDramaByIds(ids, callback)

    fun fetchDramaByIds(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        val longIds = ids.mapNotNull { it.toLongOrNull() }
        if (longIds.isEmpty()) {
            callback(emptyList())
            return
        }
        val service = dramaService()
        if (service == null) {
            callback(emptyList())
            return
        }
        service.loadListByIds(AppUtils2.getApplication(), longIds) { list ->
            val byId = list.associateBy { it.dramaId }
            val items = ids.mapNotNull { byId[it] }.map { toItem(it) }
            MainThreadPoster.post { callback(items) }
        }
    }

    fun requestDramaDetails(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        loadDramas(RequestDramaDetailCallback(ids.toMutableList(), this, callback))
    }

    fun requestDramaDetail(dramaId: String, callback: (DramaItem?) -> Unit) {
        withProfile {
            requestDramaDetails(listOf(dramaId), DramaDetailCallback(callback))
        }
    }

    fun requestDramaDetail(dramaItem: DramaItem, callback: (DramaItem?) -> Unit) =
        requestDramaDetail(dramaItem.dramaId, callback)

    // a Kuaishou drama: its item carries the user's progress from the profile
    fun requestDramaDetail(episode: DramaEpisode, callback: (DramaItem?) -> Unit) {
        withProfile {
            val item = DramaItem()
            item.gzKsDrama = episode
            item.dramaSourceType = 2
            notifyUpdate(item)
            callback(item)
        }
    }

    // dramas of the own server (self-made ones) come from the top drama configs
    fun requestDramaDetailZP(seriesId: String, callback: (DramaItem?) -> Unit) {
        withProfile { p ->
            val items = p?.configInfo?.topDramaConfigs.orEmpty().filter { it.dramaId == seriesId }.map { config ->
                DramaItem().apply {
                    gzZpDrama = config
                    dramaSourceType = 3
                    heatNum = config.heatNum
                    notifyUpdate(this)
                }
            }
            RequestDramaDetailZpCallback(callback).invoke(items)
        }
    }

    fun searchDrama(dramaName: String, callback: (List<DramaItem>) -> Unit) {
        loadDramas(SearchDramaResult(dramaName, mutableListOf(), callback))
    }

    // --- history ---

    fun loadDramaList(callback: (List<DramaItem>) -> Unit) {
        withProfile { loadDramas(RequestDramaListHistoryCallback(this, callback)) }
    }

    fun getDramaHistory(maxCache: Long, callback: (List<DramaItem>) -> Unit) = loadDramaList(callback)

    // ids of the dramas the user has watched, and of the dramas recommended to the user
    fun requestHistoryList(historyCallback: (List<String>) -> Unit, recommendCallback: (List<String>) -> Unit) {
        withProfile { p ->
            historyCallback(p?.viewDramaDetails.orEmpty().mapNotNull { it.id })
            recommendCallback(p?.configInfo?.recommendDramaConfigs.orEmpty().mapNotNull { it.id })
        }
    }

    fun requestNewestDramaId(callback: (String?) -> Unit) {
        withProfile { p ->
            val newest = p?.viewDramaDetails.orEmpty().maxByOrNull { it.lastViewTime.orEmpty() }
            callback(newest?.id ?: currentDrama?.dramaId)
        }
    }

    // --- play reports and awards ---

    private fun submit(filter: DramaFilter, success: (JSONObject) -> Unit, error: (String) -> Unit) {
        DramaNetModel.getInstance().submitRecord(filter, Callbacks.Listener<JSONObject> { response ->
            MainThreadPoster.post { success(response) }
        }, Callbacks.ErrorListener { e ->
            MainThreadPoster.post { error(e?.toString().orEmpty()) }
        })
    }

    private fun report(position: Int, duration: Int, state: Int, seriesId: String?, success: (JSONObject) -> Unit, error: (String) -> Unit) {
        DramaNetModel.getInstance().reportProgress(position, duration, state, seriesId, Callbacks.Listener<JSONObject> { response ->
            MainThreadPoster.post { success(response) }
        }, Callbacks.ErrorListener { e ->
            MainThreadPoster.post { error(e?.toString().orEmpty()) }
        })
    }

    private fun parseAward(response: JSONObject): AwardResult? = try {
        JSON.parseObject(response.toString(), AwardResult::class.java)
    } catch (e: Exception) {
        null
    }

    fun requestPlayInfo(
        dramaItem: DramaItem, dramaId: String, episode: Int, state: Int, title: String?, type: String?, sourceType: Int,
        finishCallback: (Long) -> Unit, error: (String) -> Unit
    ) {
        report(episode, 0, state, dramaId, {
            getViewFinishEpisodeRatio { ratio -> finishCallback((ratio * 1000).toLong()) }
        }, error)
    }

    // the own player reports the watched episode the same way
    fun requestDramaDetail(
        dramaItem: DramaItem, dramaId: String, episode: Int, state: Int, title: String?, type: String?, sourceType: Int,
        success: (AwardResult?) -> Unit, error: (String) -> Unit
    ) = reportViewFinish(dramaItem, dramaId, episode, state, title, type, sourceType, success, error)

    fun reportViewFinish(
        dramaItem: DramaItem, dramaId: String, episode: Int, state: Int, title: String?, type: String?, sourceType: Int,
        success: (AwardResult?) -> Unit, error: (String) -> Unit
    ) {
        report(episode, 0, state, dramaId, { success(parseAward(it)) }, error)
    }

    fun requestAward(
        dramaItem: DramaItem, videoId: String, episode: Int, state: Int, title: String?, type: String?, sourceType: Int,
        success: (AwardResult?) -> Unit, locked: (String) -> Unit
    ) {
        report(episode, 0, state, videoId, { success(parseAward(it)) }, locked)
    }

    fun requestVideoPlay(
        dramaItem: DramaItem, dramaId: String, episode: Int, state: Int, title: String?, coverUrl: String?, sourceType: Int,
        viewCallback: AddFriendLetVideoListCallback, progressCallback: GetVideoPlayProgressCallback
    ) {
        report(episode, 0, state, dramaId, {
            refreshDramaCache {
                val view = recentDramas?.firstOrNull { it.id == dramaId }
                viewCallback.onResult(view)
                progressCallback.onResult(view?.lastViewNo ?: episode)
            }
        }, { viewCallback.onResult(null) })
    }

    fun requestAddMovieTicket(dramaItem: DramaItem, filter: DramaFilter, success: (AwardResult?) -> Unit, error: (String) -> Unit) {
        submit(filter, { response -> refreshDramaCache { success(parseAward(response)) } }, error)
    }

    fun fetchDetail(dramaItem: DramaItem, filter: DramaFilter, success: (AwardResult?) -> Unit, error: (String) -> Unit) =
        requestAddMovieTicket(dramaItem, filter, success, error)

    fun addMovieTicketByOver(
        dramaItem: DramaItem, videoUid: String, duration: Int, type: Int, lastEpisode: String, day: String, isNew: Int,
        success: (AwardResult?) -> Unit, error: (String) -> Unit
    ) {
        report(duration, duration, type, videoUid, { response -> refreshDramaCache { success(parseAward(response)) } }, error)
    }

    fun reportRedEnvelopeAd(dramaIndex: Int, currentIndex: Int, type: Int, callback: (AwardResult?) -> Unit) {
        report(currentIndex, dramaIndex, type, null, { callback(parseAward(it)) }, { callback(null) })
    }

    fun requestDramaWithdraw(dramaItem: DramaItem?, ecpm: String?, success: (AwardResult) -> Unit, error: (String) -> Unit) {
        val filter = DramaFilter()
        filter.dramaId = dramaItem?.dramaId
        filter.extra = ecpm
        submit(filter, { response ->
            val award = parseAward(response)
            if (award == null) error("") else refreshDramaCache { success(award) }
        }, error)
    }

    fun requestReward(ecpm: String?, callback: (AwardResult?) -> Unit) {
        requestDramaWithdraw(null, ecpm, { callback(it) }, { callback(null) })
    }

    fun receiveAward(success: (AwardResult) -> Unit, error: (String) -> Unit) =
        requestDramaWithdraw(currentDrama, null, success, error)

    fun receiveAwardNewUser(success: (AwardResult) -> Unit, error: (String) -> Unit) =
        requestDramaWithdraw(currentDrama, null, success, error)

    fun requestRangeText(groupId: Number?, count: Int, type: Int, callback: (String?) -> Unit) {
        val filter = DramaFilter()
        filter.dramaId = groupId?.toString()
        filter.episodeIndex = count
        filter.openFrom = type
        submit(filter, { response -> callback(parseAward(response)?.balance?.toString()) }, { callback(null) })
    }

    fun queryEarnProgressRedEnvelope(callback: (DramaListResponse?) -> Unit) {
        withProfile { p ->
            val task = p?.everydayTasks?.firstOrNull { it.current < it.target }
            callback(task?.let {
                DramaListResponse().apply {
                    progressRedpackBean = ProgressRedpackBean().apply {
                        progress = ProgressRedpackBean.Progress().apply {
                            currentCount = it.current
                            totalCount = it.target
                        }
                    }
                }
            })
        }
    }

    // the double-it offer holds while a daily task is not done
    fun checkDoubleItState(callback: (Boolean) -> Unit) {
        withProfile { p ->
            val open = p?.everydayTasks.orEmpty().any { it.current < it.target }
            if (open) callback(true)
        }
    }

    private fun toBigDecimal(text: String?): BigDecimal = try {
        BigDecimal(text?.trim().orEmpty().ifEmpty { "0" })
    } catch (e: NumberFormatException) {
        BigDecimal.ZERO
    }
}
