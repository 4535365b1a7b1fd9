/*
 * Holds two decoded string constants, keyName and keyValue, each exposed to Java as a static
 * field.
 */
package unnamed

class PrefKeys {
    companion object {
        @JvmField
        val keyName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
