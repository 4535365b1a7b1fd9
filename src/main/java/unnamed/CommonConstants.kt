/*
 * Holds one decoded string constant, exposed to Java as a static field.
 */
package unnamed

class CommonConstants {
    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
