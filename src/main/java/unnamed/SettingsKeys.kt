/*
 * Exposes three key strings that are decoded once when the companion initializes. @JvmField
 * publishes them to Java as static fields.
 */
package unnamed

/**
 * 字符串常量定义
 */
class SettingsKeys {

    companion object {
        @JvmField
        val tagKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val valueKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val nameKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
