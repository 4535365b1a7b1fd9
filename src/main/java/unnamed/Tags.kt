/*
 * Two decoded tag strings, computed once when the Tags companion is first initialized.
 */
package unnamed

class Tags {
    companion object {
        @JvmField
        val tagOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val tagTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
