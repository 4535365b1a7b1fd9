/*
 * Holds a log tag decoded once at class load, exposed through @JvmField as a plain static field
 * for Java callers.
 */
package unnamed

class ConfigHolder {

    companion object {

        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
