/*
 * Holds one shared key string, decoded once when the companion initializes.
 */
package unnamed

/**
 * 配置常量
 */
class ConfigConstants {

    companion object {
        @JvmField
        val configKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
