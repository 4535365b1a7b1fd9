/*
 * Six file-level strings that are decoded once, when the Messages class loads. @file:JvmName makes
 * Java see them as static fields of Messages.
 */
@file:JvmName("Messages")

package unnamed

@JvmField val message01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField val message02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField val message03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField val message04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField val message05 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
@JvmField val message06 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
