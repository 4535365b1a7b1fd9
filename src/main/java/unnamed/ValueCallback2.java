package unnamed;

/**
 * 单值回调
 * 调用方与实现方对同一个回调使用不同的方法名（onReceiveValue / onResult / onValue / onCallback），
 * 子类只需重写其中一个：未重写的方法依次转给下一个名字，直到到达被重写的那个；一个都未重写时什么也不做。
 */
public abstract class ValueCallback2<T> {

    private static final int NAMES = 4;

    private int hops;

    public void onReceiveValue(T value) {
        forward(0, value);
    }

    public void onResult(T value) {
        forward(1, value);
    }

    public void onValue(T value) {
        forward(2, value);
    }

    public void onCallback(T value) {
        forward(3, value);
    }

    private void forward(int from, T value) {
        if (hops >= NAMES - 1) {
            return;
        }
        hops++;
        try {
            switch ((from + 1) % NAMES) {
                case 0:
                    onReceiveValue(value);
                    break;
                case 1:
                    onResult(value);
                    break;
                case 2:
                    onValue(value);
                    break;
                default:
                    onCallback(value);
                    break;
            }
        } finally {
            hops--;
        }
    }
}
