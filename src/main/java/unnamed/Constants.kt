package unnamed

object Constants {
    @JvmField
    val TEXT: String = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
}
