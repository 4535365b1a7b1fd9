/*
 * A process-wide singleton that measures the time between successive log calls. It keeps a call
 * count and the last timestamp in fields shared by every caller.
 */
package unnamed

object TimingLogger {
    @JvmField
    val constant = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var lastLogTime: Long = 0
    private var logCount = 1

    fun log(message: String) {
        val currentTime = System.currentTimeMillis()
        // Zero marks the first call, which only records the time. Later calls raise the count and
        // measure the milliseconds since the previous call. For example, calls at 1000 and 1250
        // give a count of 2 and an interval of 250.
        if (lastLogTime == 0L) {
            lastLogTime = currentTime
            val logMessage = message + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            logCount++
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + logCount + "," + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currentTime - lastLogTime)
        }
        lastLogTime = currentTime
    }
}
