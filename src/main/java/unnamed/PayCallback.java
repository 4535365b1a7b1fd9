package unnamed;

import android.util.Pair;

/** Receives a payment result: the code (0 paid, 1 cancelled, 2 failed, 3 not started) and its message. */
public interface PayCallback {

    void onResult(Pair<Integer, String> result);
}
