/*
 * Holds string constants that StringDecoder.decode builds from pairs of byte arrays, plus two
 * integer modes, grouped into nested classes. Each string is decoded once, when the companion
 * object that owns it is first initialized, and not on each read. @JvmField makes every string a
 * plain static field for Java callers, with no getter.
 */
package unnamed

class Constants3 {
    companion object {
        /**
         * This is decoded while the companion of Constants3 is initialized, so any exception
         * thrown by decode surfaces at that first access as a class initialization error.
         */
        @JvmField
        val constant = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * These are plain integer codes. Because they are const val, the compiler copies them into
     * callers, so changing a value needs the callers recompiled.
     */
    class Modes {
        companion object {
            const val modeOne = 1
            const val modeTwo = 2
        }
    }

    /**
     * All thirty-one entries are decoded together when the Labels companion first loads, even if
     * only one is read. Each entry added here adds another decode at that moment.
     */
    class Labels {
        companion object {
            @JvmField val constant01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant05 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant06 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant07 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant08 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant09 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val constant31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
