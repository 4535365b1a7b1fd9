/*
 * Cuts text longer than maxLength to its first maxLength - 3 characters plus a fixed suffix.
 */
package unnamed

object StringUtils {

    fun truncate(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            // For example, 12 characters with maxLength 10 keep 7.
            text.substring(0, maxLength - 3) + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        } else {
            text
        }
    }
}
