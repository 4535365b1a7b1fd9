/*
 * Persists app state in MMKV stores fetched from MmkvProvider on every call, keyed by store ids
 * and keys decoded once when the object is first touched. A usage store holds counters, date
 * stamps, timers, pending lists and two JSON DailyUsage records. A settings store holds plain
 * strings and flags. Two per-drama stores hold playback positions and counts as "episode,value"
 * strings, which reads accept only while the episode still matches. Almost every method returns
 * quietly or with a default when its store is missing, and the daily counter is zeroed only
 * through refresh, which compares the stored date with today.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object AppStatusStore {
    /**
     * usageStoreId, settingsStoreId, progressStoreId and countStoreId name separate MMKV stores,
     * so the same key string in two stores holds two unrelated values.
     */
    private val usageStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyUsageRecord: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyDailyUsage: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val settingsStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keySettingsValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyUserName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyCachedValueStr: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyStatusValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyAdId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyLastTimestamp: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val progressStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pairedCountPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyPendingList: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyRecordDate: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyExpiryTime: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyAdIdValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keySessionToken: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyCachedValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyUserToken: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyDeviceKeyValue2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyTokenValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyFlag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyDeviceId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyDeviceKeyValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyNoticeValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyCounter: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keySessionId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val keyFlagSet: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reads the JSON under keyDailyUsage and yields null when the store is missing, the entry is
     * empty, or fastjson throws while parsing; callers treat each of these as no record yet.
     */
    private fun loadDailyUsage(): DailyUsage? {
        var dailyUsageSp: DailyUsage? = null
        val sp = MmkvProvider.getInstance().getStore(usageStoreId)
        if (sp != null) {
            try {
                val str = sp.decodeString(keyDailyUsage, "")
                if (!TextUtils.isEmpty(str)) {
                    dailyUsageSp = JSON.parseObject(str, DailyUsage::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return dailyUsageSp
    }


    /**
     * keyUsageRecord and keyDailyUsage hold two independent DailyUsage records, updated by
     * incrementRecord and incrementStats respectively; each save overwrites the whole JSON.
     */
    private fun saveUsageRecord(data: DailyUsage) {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        sp.encode(keyUsageRecord, JSON.toJSONString(data))
    }

    private fun saveDailyUsage(data: DailyUsage) {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        sp.encode(keyDailyUsage, JSON.toJSONString(data))
    }

    /**
     * Reads keyCachedValueStr, the key setCachedValueStr writes, not the key setCachedValue
     * writes.
     */
    fun getCachedValue(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyCachedValueStr)
    }

    /**
     * Writes keyCachedValue, which getStatusValue, and so getRegionCode, reads back.
     */
    fun setCachedValue(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyCachedValue, value)
    }


    /**
     * Returns an empty list when the store is missing, nothing is stored, or the text fails to
     * parse as a JSON string array; the early return inside catch keeps that empty default.
     */
    fun getPendingList(): List<String> {
        var pendingList = emptyList<String>()
        val sp = MmkvProvider.getInstance().getStore(usageStoreId)
        if (sp != null) {
            val str = sp.decodeString(keyPendingList, "")
            if (!TextUtils.isEmpty(str)) {
                pendingList = try {
                    JSON.parseArray(str, String::class.java)
                } catch (e: Exception) {
                    return pendingList
                }
            }
        }
        return pendingList
    }


    /**
     * Follows the same null-on-anything-missing rule as loadDailyUsage, but over keyUsageRecord.
     */
    fun getRecord(): DailyUsage? {
        var recordSp: DailyUsage? = null
        val sp = MmkvProvider.getInstance().getStore(usageStoreId)
        if (sp != null) {
            try {
                val str = sp.decodeString(keyUsageRecord, "")
                if (!TextUtils.isEmpty(str)) {
                    recordSp = JSON.parseObject(str, DailyUsage::class.java)
                }
            } catch (ignored: Exception) {
            }
        }
        return recordSp
    }

    fun getNoticeValue(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyNoticeValue)
    }

    /**
     * Stores the whole list as one JSON array and replaces any previous list; getPendingList is
     * the reader.
     */
    fun setPendingList(pendingList: List<String>) {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        sp.encode(keyPendingList, JSON.toJSONString(pendingList))
    }

    /**
     * Acts as a one-way latch: nothing here clears keyFlagSet, and isFlagSet reads false until
     * this runs.
     */
    fun markFlagSet() {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyFlagSet, true)
    }


    fun setNoticeValue(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyNoticeValue, value)
    }

    /**
     * Reads keyRecordDate from the usage store, which is the YYYY_MM_DD string recordToday writes,
     * not the value setUserToken writes to the settings store.
     */
    fun getUserToken(): String? {
        return MmkvProvider.getInstance().getStore(usageStoreId)?.decodeString(keyRecordDate)
    }

    /**
     * Reads keySessionToken, the same key as getSessionToken and setSessionToken; setSessionId
     * writes a different key, which getDeviceKey reads.
     */
    fun getSessionId(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keySessionToken)
    }


    fun setSessionId(id: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keySessionId, id)
    }

    /**
     * Defaults to true when keyFlag was never written, and returns null only when the settings
     * store is missing.
     */
    fun getFirstLaunchFlag(): Boolean? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeBool(keyFlag, true)
    }


    fun setAdId(adId: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyAdId, adId)
    }

    /**
     * Sets the expiry one hour ahead: 60 * 60 * 1000 = 3,600,000 ms added to the current time.
     */
    fun resetExpiryTime() {
        setExpiryTime(System.currentTimeMillis() + 60 * 60 * 1000)
    }

    /**
     * Treats a missing store the same as an unset flag.
     */
    fun isFlagSet(): Boolean {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeBool(keyFlagSet, false) ?: false
    }

    fun getLastTimestampString(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keySettingsValue)
    }

    fun setFlag(flag: Boolean) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyFlag, flag)
    }

    fun setDeviceKeyValue(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyDeviceKeyValue, value)
    }


    fun setSettingsValue(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keySettingsValue, value)
    }

    /**
     * Kept in the usage store; getExpiryTime reads it and treats 0 as unset.
     */
    fun setExpiryTime(time: Long) {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        sp.encode(keyExpiryTime, time)
    }

    /**
     * True only when the stored date string equals today formatted as YYYY_MM_DD. A value stamped
     * on a previous day, or a null read, both give false, and refresh uses this to decide whether
     * to reset.
     */
    fun isTodayRecorded(): Boolean {
        val token = getUserToken()
        val today = DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD)
        return today == token
    }


    fun setLastTimestamp(timestamp: Long) {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        sp.encode(keyLastTimestamp, timestamp)
    }


    /**
     * Writes to the count store only for items with a gzdpDrama, whatever their source type, as
     * "current,count" under the drama id; for example, episode 4 with count 2 stores "4,2".
     * getIntForKey reads it back.
     */
    fun recordCount(item: DramaItem?, count: Int) {
        val sp = MmkvProvider.getInstance().getStore(countStoreId) ?: return
        if (item == null) {
            return
        }
        val gzdpDrama = item.gzdpDrama
        if (gzdpDrama != null) {
            sp.encode(gzdpDrama.dramaId.toString(), gzdpDrama.current.toString() + "," + count)
        }
    }

    fun getStatusValue(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyCachedValue)
    }

    /**
     * Holds the counter for the current day, which refresh and resetCounter zero; returns 0 when
     * unset or when the store is missing.
     */
    fun getCounter(): Int {
        return MmkvProvider.getInstance().getStore(usageStoreId)?.decodeInt(keyCounter, 0) ?: 0
    }

    fun setStatusValue(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyStatusValue, value)
    }

    fun getAdValue(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyAdId)
    }

    fun getTokenValue(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyTokenValue)
    }

    /**
     * Returns dailyCount of the keyDailyUsage record, not totalCount, and 0 when no record can be
     * loaded.
     */
    fun getTotalCount(): Int {
        val data = loadDailyUsage()
        return data?.dailyCount ?: 0
    }


    fun getStatusString(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyStatusValue)
    }


    /**
     * Stamps today's date into keyRecordDate, the value isTodayRecorded compares against.
     */
    fun recordToday() {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        sp.encode(keyRecordDate, DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD))
    }

    // A new day starts the counter again
    fun refresh() {
        // The reset runs before the date is stamped, so if resetCounter throws, the old date stays
        // and the next refresh tries again.
        if (!isTodayRecorded()) {
            resetCounter()
            recordToday()
        }
    }

    fun resetCounter() {
        // Unlike the other accessors, this dereferences the store with !!, so a missing usage
        // store throws NullPointerException instead of being skipped.
        MmkvProvider.getInstance().getStore(usageStoreId)!!.encode(keyCounter, 0)
    }

    // Entries are stored as "current,value" under the drama id
    fun getLastPairedValue(item: DramaItem?): Long {
        val sp = MmkvProvider.getInstance().getStore(progressStoreId) ?: return 0
        var title = ""
        var current = ""

        if (item == null) {
            return 0
        }

        // Only source types 1 and 3 supply a key and an episode. For any other type the episode
        // stays blank, so no entry that putLongForKey writes ever matches, and 0 comes back.
        if (item.dramaSourceType == 1) {
            val gzdpDrama = item.gzdpDrama
            if (gzdpDrama != null) {
                title = gzdpDrama.dramaId.toString()
                current = gzdpDrama.current.toString()
            }
        } else if (item.dramaSourceType == 3) {
            val gzZpDrama = item.gzZpDrama
            if (gzZpDrama != null) {
                title = gzZpDrama.dramaId
                current = gzZpDrama.current.toString()
            }
        }

        val str = sp.decodeString(title, "")
        if (TextUtils.isEmpty(str) || str == null) {
            return 0
        }
        // With stored "7,95000" and current episode 7, the result is 95000. If the drama is now on
        // episode 8, the stale position is ignored and 0 is returned. "7,x", or "7" alone, fails
        // inside the try and also yields 0.
        val split = str.split(",", ignoreCase = true, limit = 0)
        return if (split[0] == current) {
            try {
                split[1].toLong()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
    }

    /**
     * Updates the keyUsageRecord record. If lastTime falls on today, the daily count grows by one;
     * otherwise it restarts at 1. totalCount always grows: dailyCount 5 and totalCount 20, last
     * used yesterday, become 1 and 21.
     */
    fun incrementRecord() {
        val current = getRecord() ?: DailyUsage()
        val total = current.dailyCount
        val totalRec = current.totalCount
        if (DateUtils.isToday(current.lastTime)) {
            current.dailyCount = total + 1
        } else {
            current.dailyCount = 1
        }
        current.totalCount = totalRec + 1
        current.lastTime = System.currentTimeMillis()
        saveUsageRecord(current)
    }

    fun setTokenValue(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyTokenValue, value)
    }

    fun setAdIdValue(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyAdIdValue, value)
    }

    fun getUserName(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyUserName)
    }

    fun setUserToken(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyUserToken, value)
    }

    /**
     * Reads then writes keyCounter with 0 as the default, so the first call stores 1.
     */
    fun incrementCounter() {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        val curCount = sp.decodeInt(keyCounter, 0) + 1
        sp.encode(keyCounter, curCount)
    }

    fun getSessionToken(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keySessionToken)
    }

    fun getNoticeCached(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyDeviceKeyValue2)
    }

    /**
     * Reads keySessionId, the key setSessionId writes; getTrafficTag relies on this pairing.
     */
    fun getDeviceKey(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keySessionId)
    }

    fun getAdIdValue(): String? {
        return MmkvProvider.getInstance().getStore(settingsStoreId)?.decodeString(keyAdIdValue)
    }

    /**
     * Falls back to the current time when nothing is stored or the store is missing, so an unset
     * value looks like "just now".
     */
    fun getLastTimestamp(): Long {
        return MmkvProvider.getInstance().getStore(usageStoreId)?.decodeLong(keyLastTimestamp, System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    /**
     * Counts live under pairedCountPrefix + key in the usage store, with a default of 0.
     */
    fun getPairedCount(key: String): Long {
        return MmkvProvider.getInstance().getStore(usageStoreId)?.decodeLong(pairedCountPrefix + key, 0) ?: 0
    }

    /**
     * Reads from the count store that recordCount writes. Returns -1 when the store, item or
     * gzdpDrama is missing, the entry is empty, the episode no longer matches, or the second field
     * is not an Int.
     */
    fun getIntForKey(item: DramaItem?): Int {
        val gzdpDrama: GzdpDrama? = item?.gzdpDrama
        val sp = MmkvProvider.getInstance().getStore(countStoreId) ?: return -1
        if (gzdpDrama != null) {
            val str = sp.decodeString(gzdpDrama.dramaId.toString(), "")
            if (TextUtils.isEmpty(str) || str == null) {
                return -1
            } else {
                val split = str.split(",", ignoreCase = true, limit = 0)
                return if (split[0] == gzdpDrama.current.toString()) {
                    try {
                        split[1].toInt()
                    } catch (e: Exception) {
                        -1
                    }
                } else {
                    -1
                }
            }
        }
        return -1
    }


    /**
     * Applies the same daily/total rollover as incrementRecord to the keyDailyUsage record, which
     * getTotalCount reads.
     */
    fun incrementStats() {
        var stats = loadDailyUsage()
        if (stats == null) {
            stats = DailyUsage()
        }
        val total = stats.dailyCount
        val totalRecord = stats.totalCount
        if (DateUtils.isToday(stats.lastTime)) {
            stats.dailyCount = total + 1
        } else {
            stats.dailyCount = 1
        }
        stats.totalCount = totalRecord + 1
        stats.lastTime = System.currentTimeMillis()
        saveDailyUsage(stats)
    }

    /**
     * Compares the identifier markTodayRecorded saved with the current device identifier. Returns
     * true when they differ, when nothing was saved, or when the settings store is missing.
     */
    fun isNewDay(): Boolean {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return true
        val device = DeviceInfoCollector.getDeviceIdentifier(AppUtils2.getApplication())
        val lastDay = sp.decodeString(keyDeviceId, "")
        return lastDay != device
    }


    fun setSessionToken(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keySessionToken, value)
    }

    fun setCachedValueStr(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyCachedValueStr, value)
    }


    /**
     * Reads through getPairedCount and then writes back, so 3 becomes 4; the two steps are
     * separate store calls.
     */
    fun incrementPair(key: String) {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId) ?: return
        sp.encode(pairedCountPrefix + key, getPairedCount(key) + 1)
    }


    fun setDeviceKeyValue2(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyDeviceKeyValue2, value)
    }


    /**
     * Writes "episode,value" to the progress store under the same source-type rules as
     * getLastPairedValue, so a later read at the same episode returns num. For other types, or a
     * null drama, it stores "0,num" under a blank key.
     */
    fun putLongForKey(item: DramaItem?, num: Long) {
        val sp = MmkvProvider.getInstance().getStore(progressStoreId) ?: return
        var key = ""
        var current = 0

        if (item == null) {
            return
        }
        if (item.dramaSourceType == 1) {
            val gzdpDrama = item.gzdpDrama
            if (gzdpDrama != null) {
                key = gzdpDrama.dramaId.toString()
                current = gzdpDrama.current
            }
        } else if (item.dramaSourceType == 3) {
            val gzZpDrama = item.gzZpDrama
            if (gzZpDrama != null) {
                key = gzZpDrama.dramaId
                current = gzZpDrama.current
            }
        }

        val value = "$current,$num"
        sp.encode(key, value)
    }

    /**
     * When no expiry is stored, this schedules one an hour ahead through resetExpiryTime and
     * returns now plus 3,600,000 ms. If the store is missing, nothing is saved, so each call
     * returns a fresh hour-ahead time.
     */
    fun getExpiryTime(): Long {
        val sp = MmkvProvider.getInstance().getStore(usageStoreId)
        val time = sp?.decodeLong(keyExpiryTime, 0) ?: 0L
        if (time == 0L) {
            resetExpiryTime()
            return System.currentTimeMillis() + 60 * 60 * 1000
        }
        return time
    }

    /**
     * Stores the current device identifier in keyDeviceId, so isNewDay returns false afterwards on
     * the same device.
     */
    fun markTodayRecorded() {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyDeviceId, DeviceInfoCollector.getDeviceIdentifier(AppUtils2.getApplication()))
    }

    fun setUserName(value: String) {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return
        sp.encode(keyUserName, value)
    }

    /**
     * Returns null when the store is missing, or through the null default when keyDeviceKeyValue
     * is unset.
     */
    fun getStatusStr(): String? {
        val sp = MmkvProvider.getInstance().getStore(settingsStoreId) ?: return null
        return sp.decodeString(keyDeviceKeyValue, null)
    }

    // 用户分组测试（UserGroupTestManager）的各项设置：调用方的名字对应上面按键存取的读写方法

    fun getDebugFlagKey(): String? = getCachedValue()
    fun setDebugFlagKey(value: String) = setCachedValueStr(value)

    /**
     * Each alias pair here reads and writes one key. getRegionCode goes through getStatusValue and
     * setRegionCode through setCachedValue, both on keyCachedValue. Likewise getTrafficTag and
     * setTrafficTag both use keySessionId, and getUserGroupId and setUserGroupId both use
     * keyDeviceKeyValue.
     */
    fun getRegionCode(): String? = getStatusValue()
    fun setRegionCode(value: String) = setCachedValue(value)

    fun getCohortName(): String? = getStatusString()
    fun setCohortName(value: String) = setStatusValue(value)

    fun getExperimentId(): String? = getNoticeValue()
    fun setExperimentId(value: String) = setNoticeValue(value)

    fun getTrafficTag(): String? = getDeviceKey()
    fun setTrafficTag(value: String) = setSessionId(value)

    fun getGroupName(): String? = getAdValue()
    fun setGroupName(value: String) = setAdId(value)

    fun getAppChannel(): String? = getLastTimestampString()
    fun setAppChannel(value: String) = setSettingsValue(value)

    fun getUserGroupId(): String? = getStatusStr()
    fun setUserGroupId(value: String) = setDeviceKeyValue(value)

    fun getVersionName(): String? = getTokenValue()
    fun setVersionName(value: String) = setTokenValue(value)

    fun getTestConfig(): String? = getAdIdValue()
    fun setTestConfig(value: String) = setAdIdValue(value)

    fun getAbTestFlag(): String? = getUserName()
    fun setAbTestFlag(value: String) = setUserName(value)

    fun getSampleGroup(): String? = getNoticeCached()
    fun setSampleGroup(value: String) = setDeviceKeyValue2(value)

    /** 上次看到的位置（毫秒），按短剧与当前集存取，见 putLongForKey */
    fun getLastPlayedPosition(item: DramaItem?): Long = getLastPairedValue(item)
}
