/*
 * Exposes, through name, a string decoded once when the companion object initializes.
 */
package unnamed

class StringHolder {

    companion object {

        val name: String
        get() = NAME
        private val NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
