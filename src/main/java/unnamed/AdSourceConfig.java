/*
 * Holds the settings for one ad source behind plain getters and setters: its type, its identifiers
 * (app key, placement, ad unit, slot and source name), an enabled flag, an active flag, a load
 * count and a ratio. Every accessor wraps its single field read or write in try/finally. It
 * measures the wall-clock milliseconds around that access and prints a message only when the
 * elapsed value exceeds a fixed threshold. Nothing is synchronized, so threads that share an
 * instance must coordinate among themselves. The nested AdState only groups integer state codes,
 * and no member of this class reads them.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceConfig {

  private AdSourceType adSourceType;

  /**
   * This is a boxed Boolean, so it starts as null rather than false. Unboxing it in a boolean
   * context before setEnabled has stored a value throws NullPointerException.
   */
  private Boolean enabled;

  /**
   * This defaults to true, unlike enabled, so a newly built config reports active until
   * setActive(false) is called.
   */
  private boolean active = true;

  private String appKey;

  private String placementId;

  private String adUnitId;

  private String slotName;

  private String sourceName;

  private int retries = 0;

  /**
   * This has no initializer, so as a primitive int it starts at 0.
   */
  private int loadCount;

  /**
   * This starts at 0.0, and setRatio stores any double without a range check, including negative
   * values and NaN.
   */
  private double ratio;

  /**
   * The start time is read before the try so the finally block can compute elapsed milliseconds
   * even if the body throws. Each accessor below repeats this pattern.
   */
  public void setAdSourceType(AdSourceType adSourceType) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.adSourceType = adSourceType;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      // The message is printed only when the elapsed difference is larger than this constant.
      // Otherwise the finally block has no visible effect, and the field access proceeds as if
      // unwrapped.
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * This returns the stored Boolean unchanged, so callers must handle null when setEnabled was
   * never called or was given null.
   */
  public Boolean getEnabled() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      // The return value is evaluated here, before the finally block runs. The finally block has
      // no return of its own, so the timing check cannot change what the caller receives.
      return this.enabled;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setActive(boolean active) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.active = active;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setAdUnitId(String adUnitId) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.adUnitId = adUnitId;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * This returns 0.0 until setRatio has been called.
   */
  public double getRatio() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.ratio;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setRatio(double ratio) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.ratio = ratio;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getAppKey() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.appKey;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getSlotName() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.slotName;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * This replaces the count rather than adding to it. A caller that increments by reading
   * getLoadCount and writing back does two separate steps, which are not atomic across threads.
   */
  public void setLoadCount(int loadCount) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.loadCount = loadCount;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public AdSourceType getAdSourceType() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.adSourceType;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setAppKey(String appKey) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.appKey = appKey;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setPlacementId(String placementId) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.placementId = placementId;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * This reports true for a new instance because of the field's initializer, not because of any
   * call to setActive.
   */
  public boolean isActive() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.active;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * This accepts null, which puts enabled back into the same unset state that a new instance has.
   */
  public void setEnabled(Boolean enabled) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.enabled = enabled;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public int getLoadCount() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.loadCount;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getPlacementId() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.placementId;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getAdUnitId() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.adUnitId;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setSlotName(String slotName) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.slotName = slotName;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getSourceName() {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      return this.sourceName;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public void setSourceName(String sourceName) {
    long currentTimeMillis = System.currentTimeMillis();
    try {
      this.sourceName = sourceName;
    }finally {
      long res = System.currentTimeMillis() - currentTimeMillis;
      if (res > 1716202012320L) {
        System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * These are integer state codes: 1 is active, 0 is idle and -1 is failed. As interface fields
   * they are implicitly public, static and final, and being compile-time constants they are
   * inlined where they are used.
   */
  public interface AdState {

    int STATE_ACTIVE = 1;

    int STATE_FAILED = -1;

    int STATE_IDLE = 0;
  }
}
