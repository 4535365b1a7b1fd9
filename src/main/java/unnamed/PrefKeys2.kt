/*
 * Holds two decoded strings as static Java fields on the companion object, decoded once during
 * class initialization.
 */
package unnamed

class PrefKeys2 {
    companion object {
        @JvmField
        val prefKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val valueKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
