/*
 * Builds random strings by picking characters from a decoded alphabet, with a no-argument overload
 * that fixes the length at 16.
 */
package unnamed

import java.util.Random

object RandomStringGenerator {
    fun randomString(length: Int): String {
        val alphabet = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val rng = Random()
        val result = StringBuilder()
        for (i in 0 until length) {
            // nextInt(62) yields indexes 0 to 61, so the decoded alphabet must hold at least 62
            // characters; a length of zero or less gives an empty string.
            result.append(alphabet[rng.nextInt(62)])
        }
        return result.toString()
    }

    fun randomString(): String {
        return randomString(16)
    }
}
