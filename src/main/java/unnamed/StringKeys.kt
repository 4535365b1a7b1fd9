/*
 * Exposes four decoded strings as static Java fields, each decoded once when the object
 * initializes.
 */
package unnamed

object StringKeys {
    @JvmField
    val keyOne: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyTwo: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyThree: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyFour: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
