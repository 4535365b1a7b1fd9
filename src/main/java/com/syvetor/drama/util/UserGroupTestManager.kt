/*
 * Holds one process-wide set of user-grouping values, each read lazily from AppStatusStore and
 * written back to it when set to a non-null value. The has* checks pass one of these values to
 * matchesBuildToken, which splits it and compares each entry with the string form of
 * CheckCodeUtils.currentCheckDigit(). isInTestGroup looks through testConfig for an entry keyed by
 * that same digit, takes the entry's number as maxDays, and caches the answer in inTestGroup.
 * maxDaysOrDefault therefore reflects testConfig only after isInTestGroup has run.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppStatusStore
import unnamed.CheckCodeUtils
import unnamed.StringDecoder

/**
 * 用户分组测试管理类，用于管理用户是否处于测试分组
 */
class UserGroupTestManager private constructor() {
    /**
     * Three states: null means not yet computed. Once it is true or false, isInTestGroup returns
     * it without reading testConfig again, even if testConfig changes later.
     */
    private var inTestGroup : Boolean? = null

    /**
     * Every persisted property below works the same way. The getter asks the store only while the
     * field is null, so a null from the store means a fresh read on each access. Setting null
     * clears the field but leaves the stored value, so the next get reloads the old value.
     */
    var debugFlagKey : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getDebugFlagKey()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setDebugFlagKey(it) }
        }

    var regionCode : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getRegionCode()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setRegionCode(it) }
        }

    var cohortName : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getCohortName()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setCohortName(it) }
        }

    var experimentId : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getExperimentId()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setExperimentId(it) }
        }

    var sessionToken : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getSessionToken()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setSessionToken(it) }
        }

    var trafficTag : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getTrafficTag()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setTrafficTag(it) }
        }

    var groupName : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getGroupName()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setGroupName(it) }
        }

    var appChannel : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getAppChannel()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setAppChannel(it) }
        }

    // server host that the user params carry
    var serverHost : String? = null

    var userGroupId : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getUserGroupId()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setUserGroupId(it) }
        }

    var versionName : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getVersionName()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setVersionName(it) }
        }

    var testConfig : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getTestConfig()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setTestConfig(it) }
        }

    var abTestFlag : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getAbTestFlag()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setAbTestFlag(it) }
        }

    var sampleGroup : String? = null
        get() {
            if (field == null) {
                field = AppStatusStore.getSampleGroup()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStatusStore.setSampleGroup(it) }
        }

    /**
     * Kept only in memory and returned by isActive, so it starts as true in every process.
     */
    var enabled = true

    /**
     * Written only by isInTestGroup, when a matching entry's second part parses as an Int.
     */
    private var maxDays : Int? = null

    /**
     * Before isInTestGroup has run, or when no entry matched, maxDays is null and this yields 30.
     */
    val maxDaysOrDefault: Int
        get() = maxDays ?: 30

    companion object{
        /**
         * by lazy is synchronized by default, so concurrent first calls still share one instance.
         */
        private val lazyInstance by lazy {
            UserGroupTestManager()
        }

        /**
         * The property getter would compile to getInstance() and clash with the function below, so
         * it gets its own JVM name; both return the same object.
         */
        @get:JvmName("instanceValue")
        val instance : UserGroupTestManager
            get() = lazyInstance

        @JvmStatic
        fun getInstance(): UserGroupTestManager = lazyInstance
    }

    /**
     * Each has* check returns false for a null or empty value.
     */
    fun hasSampleGroup() : Boolean {
        return matchesBuildToken(sampleGroup)
    }

    fun hasAbTestFlag() : Boolean {
        return matchesBuildToken(abTestFlag)
    }

    fun hasTrafficTag() : Boolean {
        return matchesBuildToken(trafficTag)
    }

    fun hasVersionName() : Boolean {
        return matchesBuildToken(versionName)
    }

    fun hasAppChannel() : Boolean {
        return matchesBuildToken(appChannel)
    }

    fun hasGroupName() : Boolean {
        return matchesBuildToken(groupName)
    }

    fun hasRegionCode() : Boolean {
        return matchesBuildToken(regionCode)
    }

    fun hasCohortName() : Boolean {
        return matchesBuildToken(cohortName)
    }

    fun hasExperimentId() : Boolean {
        return matchesBuildToken(experimentId)
    }

    fun hasSessionToken() : Boolean {
        return matchesBuildToken(sessionToken)
    }

    fun hasUserGroupId() : Boolean {
        return matchesBuildToken(userGroupId)
    }

    fun hasTestConfig() : Boolean {
        return matchesBuildToken(testConfig)
    }

    /**
     * Only these four values are checked, in this order, stopping at the first match; sampleGroup,
     * abTestFlag and the rest do not count.
     */
    fun hasAnyTestGroup() : Boolean {
        if (hasCohortName() || hasTrafficTag() || hasGroupName() || hasUserGroupId()) {
            return true
        }
        return false
    }

    /**
     * Returns true when the current check digit is one of the entries of [str].
     */
    fun matchesBuildToken(str : String?) : Boolean {
        // Null and empty input both give false.
        if (str != null) {
            if (TextUtils.isEmpty(str)) {
                return false
            }
            // The digit is compared by its string form, so an entry matches only if it is exactly
            // that text; for example " 7" with a space does not match "7".
            val compressionLevel = CheckCodeUtils.currentCheckDigit()
            val TAG = compressionLevel.toString()

            // Any exception from decoding or splitting is swallowed, and the method falls through
            // to false.
            try {
                // toRegex treats the decoded separator as a regular expression, so any
                // metacharacters in it act as pattern syntax rather than literal text.
                val separator =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Trailing empty entries, such as those left by a final separator, are dropped
                // before the comparison.
                var ids = str.split(separator.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (id in ids) {
                    if (TAG.equals(id)) {
                        return true
                    }
                }

            } catch (e: Exception) {
            }
        }
        return false
    }

    /**
     * Looks for an entry of [testConfig] keyed by the current check digit; its value
     * is taken as the max days. The result is cached.
     */
    // the two checks in the property form some pages read them in
    @get:JvmName("inTestGroupValue")
    val isInTestGroup: Boolean
        get() = isInTestGroup()

    /**
     * As with isInTestGroup, the getter is renamed so that it does not clash on the JVM with the
     * function of the same name.
     */
    @get:JvmName("supportedValue")
    val isSupported: Boolean
        get() = isSupported()

    /**
     * The outcome is computed only once per instance; after that, the cached flag is returned.
     */
    fun isInTestGroup(): Boolean {
        if (inTestGroup != null) {
            return inTestGroup!!
        }
        // testConfig goes through its lazy getter, so a null here means the store had nothing
        // either, and false is cached.
        if (testConfig == null) {
            inTestGroup = false
            return inTestGroup!!
        }
        if (!TextUtils.isEmpty(testConfig)) {
            val TAG = CheckCodeUtils.currentCheckDigit().toString()
            val groups = testConfig!!.split(*arrayOf<String>())
            for (group in groups) {
                val values = group.split(*arrayOf<String>())
                // An entry counts only if it has at least two parts and its first part equals the
                // digit text.
                if (values.size > 1 && TAG == values[0]) {
                    try {
                        // The flag is set before parsing. If toInt throws, the entry is skipped
                        // and the loop goes on; if no later entry succeeds, the flag is set back
                        // to false below.
                        inTestGroup = true
                        maxDays = values[1].toInt()
                        return inTestGroup!!
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
        inTestGroup = false
        return inTestGroup!!
    }

    /**
     * Just reports the in-memory enabled flag; nothing here persists it.
     */
    fun isActive(): Boolean {
        return enabled
    }

    /**
     * The result is a constant true and does not depend on any state.
     */
    fun isSupported(): Boolean {
        return true
    }
}
