/*
 * Implements every AdListener4 callback with an empty body, so a subclass overrides only the
 * events it handles while the rest do nothing. Each method runs only the shared timing wrapper,
 * which prints the elapsed time when it exceeds the computed threshold. No state is kept and the
 * callbacks need no order of calls; any of them may be called any number of times.
 */
package unnamed;

public class AdListenerAdapter implements AdListener4 {
    @Override
    public void onAdImpression() {
        // The try block is empty, so the only work is measuring the time around it.
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    @Override
    public void onAdReady() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    @Override
    public void onAdStart() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }


    /**
     * Does nothing when the ad ends; subclasses that need to react to the end must override this.
     */
    @Override
    public void onAdEnd() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    @Override
    public void onAdReward() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    /**
     * The event object is ignored, so any value, including null, is accepted without a check.
     */
    @Override
    public  void onAdEvent(Object o) {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    /**
     * Clicks are ignored unless a subclass overrides this method.
     */
    @Override
    public void onAdClicked() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    @Override
    public void onAdClosed() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    /**
     * The error text is discarded, so a failed load produces no report unless a subclass handles
     * it.
     */
    @Override
    public void onAdFailed(String error) {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    @Override
    public void onAdLoaded() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }

    /**
     * A skipped video is ignored, like every other event here.
     */
    @Override
    public void onSkippedVideo() {
        long __startTime = System.currentTimeMillis();
        try {
        }finally { long __duration = System.currentTimeMillis() - __startTime; if (__duration > 1450 - 270 + 1716202011236L) {System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));} }

    }
}
