/*
 * Keeps one process-wide string value in memory and persists it in an MMKV store under PREF_FILE
 * and KEY_VALUE, and also opens a routed page through ARouter. SingletonHolder creates the only
 * instance, so getInstance returns the same object each time. Reads go through the cachedValue
 * getter, which loads from MMKV while the in-memory copy is empty. Writes go through saveValue,
 * which updates memory and storage together. addListener falls back to the current user id when
 * neither memory nor storage holds a value.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SettingsStore private constructor() {

    companion object {
        @JvmField
        val PREF_FILE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Copied from the nested holder object, which is created when the companion first
         * initializes.
         */
        private val instance: SettingsStore = SingletonHolder.instance
        @JvmStatic
        fun getInstance(): SettingsStore = instance
    }

    object SingletonHolder {
        val instance: SettingsStore = SettingsStore()
    }

    /**
     * Empty input is ignored, so an empty string never overwrites a stored value.
     */
    fun saveValue(value: String) {
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvProvider.getInstance().getMmkv(PREF_FILE).encode(KEY_VALUE, value)
        }
    }

    val listeners: CopyOnWriteArrayList<(String) -> Unit> = CopyOnWriteArrayList()
    val loadedFlag = AtomicBoolean(false)

    /**
     * Reading cachedValue first tries MMKV; only if that is still empty is the user id saved. A
     * null id becomes an empty string, which saveValue drops, so the listener then receives an
     * empty string.
     */
    fun addListener(listener: (String) -> Unit) {
        if (cachedValue.isEmpty()) {
            saveValue(ComponentManager.getInstance().getUserProvider().getUserId() ?: "")
        }
        // The listener is called once, synchronously, with the value as it stands now.
        listener.invoke(cachedValue)
    }

    private fun fetchUserId(): String = ComponentManager.getInstance().getUserProvider().getUserId() ?: ""

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * The getter re-reads MMKV on every access while the field is empty, and the assignment inside
     * it goes through the private setter.
     */
    var cachedValue: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                val pref = MmkvProvider.getInstance().getMmkv(PREF_FILE)
                cachedValue = pref.decodeString(KEY_VALUE, "") ?: ""
            }
            return field
        }

    var pageRoute: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Navigates only when pageRoute is non-empty, and passes pageRoute as the last string extra on
     * the route.
     */
    fun openPage() {
        if (pageRoute.isNotEmpty()) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageRoute)
                .navigation()
        }
    }
}
