/*
 * Chooses among decoded label strings by checking conditions in a fixed order. The order is: the
 * cached drama info's interaction ad type, then the user's A/B test flag, then, for the status
 * label alone, the red pocket amount and a paired count. Each getter queries DataCenter and
 * UserGroupTestManager on every call and caches nothing, so results follow their current state.
 * The statusLabel and groupLabel properties forward to their getters under Java getter names.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

/**
 * Picks label strings depending on the cached drama config and the user's test group.
 */
object StatusLabels {

    @JvmField val textPrimary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textSecondary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textTertiary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textAlternate = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val textCommon = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textGroupAbTest = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textInteractionAd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textAbTest = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textExtra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textAltDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textAltInteractionAd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textAltAbTest = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textAdditional = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textFallback = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textLevelInteractionAd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val textLevelAbTest = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * A mutable list filled with three decoded strings when the object initializes.
     */
    val defaultList = ArrayList<String>().also { list ->
        list.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        list.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        list.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @get:JvmName("statusLabel")
    val statusLabel: String get() = getStatusLabel()

    /**
     * A null drama info or a null fastAdConfig makes the first comparison false, so the check
     * falls through to the A/B flag.
     */
    fun getStatusLabel(): String {
        val dramaInfo = DataCenter.getInstance().getCachedDramaInfo()
        return if (dramaInfo?.fastAdConfig?.interactionAdType == 1) {
            textInteractionAd
        } else if (UserGroupTestManager.getInstance().hasAbTestFlag()) {
            textAbTest
        } else {
            // Example: with an amount of 7 and a paired count of 0, the result is textCommon; with
            // a count of 1 or more, or any other amount, it is textDefault.
            if (DataCenter.getInstance().getRedPocketAmount() == 7) {
                // textCommon serves both as a returned label and as the key passed to
                // AppStatusStore.getPairedCount.
                val pairedCount = AppStatusStore.getPairedCount(textCommon)
                if (pairedCount >= 1L) {
                    textDefault
                } else {
                    textCommon
                }
            } else {
                textDefault
            }
        }
    }

    /**
     * Uses the same precedence as getStatusLabel but has no amount branch, so non-ad, non-test
     * users always get textAltDefault.
     */
    fun getAltLabel(): String {
        val dramaInfo = DataCenter.getInstance().getCachedDramaInfo()
        return if (dramaInfo?.fastAdConfig?.interactionAdType == 1) {
            textAltInteractionAd
        } else if (UserGroupTestManager.getInstance().hasAbTestFlag()) {
            textAltAbTest
        } else {
            textAltDefault
        }
    }

    @get:JvmName("groupLabel")
    val groupLabel: String get() = getGroupLabel()

    /** 用户是否在 A/B 测试组 */
    fun isOnABTest(): Boolean = UserGroupTestManager.getInstance().hasAbTestFlag()

    /**
     * Unlike the other getters, this ignores the drama config and depends only on the A/B flag.
     */
    fun getGroupLabel(): String =
        if (UserGroupTestManager.getInstance().hasAbTestFlag()) {
            textGroupAbTest
        } else {
            textCommon
        }

    /**
     * Uses the same three-way precedence as getAltLabel, falling back to textFallback.
     */
    fun getLevelLabel(): String {
        val dramaInfo = DataCenter.getInstance().getCachedDramaInfo()
        return if (dramaInfo?.fastAdConfig?.interactionAdType == 1) {
            textLevelInteractionAd
        } else if (UserGroupTestManager.getInstance().hasAbTestFlag()) {
            textLevelAbTest
        } else {
            textFallback
        }
    }
}
