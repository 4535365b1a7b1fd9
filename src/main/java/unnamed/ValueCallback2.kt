package unnamed

/**
 * 单值回调
 * 调用方与实现方对同一个回调使用不同的方法名（onReceiveValue / onResult / onValue / onCallback），
 * 子类只需重写其中一个：未重写的方法依次转给下一个名字，直到到达被重写的那个；一个都未重写时什么也不做。
 * 回调只接收值（in）：接收更宽类型（可空、List）的回调可以用在要求更窄类型的地方。
 */
abstract class ValueCallback2<in T> {

    private var hops = 0

    open fun onReceiveValue(value: T?) {
        forward(0, value)
    }

    open fun onResult(value: T?) {
        forward(1, value)
    }

    open fun onValue(value: T?) {
        forward(2, value)
    }

    open fun onCallback(value: T?) {
        forward(3, value)
    }

    private fun forward(from: Int, value: T?) {
        if (hops >= NAMES - 1) {
            return
        }
        hops++
        try {
            when ((from + 1) % NAMES) {
                0 -> onReceiveValue(value)
                1 -> onResult(value)
                2 -> onValue(value)
                else -> onCallback(value)
            }
        } finally {
            hops--
        }
    }

    private companion object {
        const val NAMES = 4
    }
}
