/*
 * Reads one numeric segment of a string as a Double, and falls back to 1.0 for a null or empty
 * string, a negative index, or any parse or index failure.
 */
package unnamed

object SplitDoubleParser {

    fun parseSegment(str: String?, index: Int): Double {
        var value = 1.0
        if (str.isNullOrEmpty() || index < 0) return value

        try {
            val items = str.split(*arrayOf<String>())

            // A string that splits into one item is parsed whole when index is 0. An index past
            // the last item throws, and the catch turns that into 1.0.
            value = if (items.size == 1 && index == 0) {
                str.toDouble()
            } else {
                items[index].toDouble()
            }

            if (value > 0) return value
            return value
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 1.0
    }
}
