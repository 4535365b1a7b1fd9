/*
 * Holds one record of settings values that is assembled through the nested Builder and read back
 * through instance getters. Builder collects values from chained calls, and build() creates an
 * empty Settings2 and copies each collected value in through the static set* methods, which store
 * a value on a given instance and return it. Two query methods combine the count with the state of
 * the scores map, and modeName and isModeOne interpret a mode number. Every method times its own
 * body with System.currentTimeMillis and prints a decoded message when the elapsed milliseconds
 * pass a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class Settings2
{
  private AdCallback4 source;
  /**
   * Read by hasScores and hasNoScores only when count is 1; it may be null, which both treat as
   * empty.
   */
  private Map<String, Double> scores;
  private Double weight;
  private String label;
  private String title;
  private int index;
  /**
   * Gates hasScores and hasNoScores: both return false unless this is exactly 1.
   */
  private int count;
  private boolean enabled;
  private String key;
  
  /**
   * modeName and isModeOne compare against the literal numbers rather than these constants, so
   * renumbering the constants would not change either method.
   */
  public static final int MODE_NONE = 0;
  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  public static final int MODE_THREE = 3;
  
  /**
   * Returns a decoded name for modes 0 through 3 and an empty string for any other value, so -1 or
   * 4 both yield an empty string.
   */
  public static String modeName(int paramInt)
  {
    long l1 = System.currentTimeMillis();
    String str;
    if (paramInt == 0)
    {
      // Each mode branch passes its own pair of byte arrays to StringDecoder.decode, and that
      // result becomes the return value.
      str = StringDecoder.decode(new byte[] {  }, new byte[] {  });
      long l2 = System.currentTimeMillis() - l1;
      // Elapsed time since entry is compared to a fixed threshold; a decoded message is printed
      // only past it, and the returned value is the same either way.
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
    else if (paramInt == 1)
    {
      str = StringDecoder.decode(new byte[] {  }, new byte[] {  });
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
    else if (paramInt == 2)
    {
      str = StringDecoder.decode(new byte[] {  }, new byte[] {  });
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
    else if (paramInt == 3)
    {
      str = StringDecoder.decode(new byte[] {  }, new byte[] {  });
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
    }
    else
    {
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      // Unknown modes get an empty string rather than null, so callers can use the result without
      // a null check.
      str = "";
    }
    return
    
      str;
  }
  
  /**
   * Like the other static set* methods, this takes the target instance and the new value, stores
   * the value and returns the same value; build() fills a new instance through these calls.
   */
  public static String setTitle(Settings2 paramSettings2, String paramString)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.title = paramString;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramString;
  }
  
  /**
   * A Builder can only be obtained here because its constructor is private; its fields start at
   * Java defaults, with enabled set explicitly to false.
   */
  public static Builder newBuilder()
  {
    long l1 = System.currentTimeMillis();
    Builder localBuilder = new Builder();
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return localBuilder;
  }
  
  /**
   * Weight is a boxed Double, so it may be null, which is what build() stores when withWeight is
   * never called.
   */
  public static Double setWeight(Settings2 paramSettings2, Double paramDouble)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.weight = paramDouble;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramDouble;
  }
  
  public static String setLabel(Settings2 paramSettings2, String paramString)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.label = paramString;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramString;
  }
  
  public static int setIndex(Settings2 paramSettings2, int paramInt)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.index = paramInt;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramInt;
  }
  
  /**
   * Compares against the literal 1; any other value, including an out-of-range one, gives false.
   */
  public static boolean isModeOne(int paramInt)
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return paramInt == 1;
  }
  
  public static boolean setEnabled(Settings2 paramSettings2, boolean paramBoolean)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.enabled = paramBoolean;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramBoolean;
  }
  
  /**
   * Takes a raw Map, so the compiler does not check that keys are String and values Double; the
   * caller's map reference is stored, so later changes to that map show through getScores.
   */
  public static Map setScores(Settings2 paramSettings2, Map paramMap)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.scores = paramMap;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramMap;
  }
  
  public static int setCount(Settings2 paramSettings2, int paramInt)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.count = paramInt;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramInt;
  }
  
  public static AdCallback4 setSource(Settings2 paramSettings2, AdCallback4 paramAdCallback4)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.source = paramAdCallback4;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramAdCallback4;
  }
  
  public static String setKey(Settings2 paramSettings2, String paramString)
  {
    long l1 = System.currentTimeMillis();
    
    paramSettings2.key = paramString;
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return
    
      paramString;
  }
  
  public String getKey()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return key;
  }
  
  /**
   * True only when count is 1 and the map is null or empty; with count 2 and an empty map it
   * returns false, and so does hasScores, so the two are not negations of each other.
   */
  public boolean hasNoScores()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return (isCountOne()) && ((getScores() == null) || (getScores().size() == 0));
  }
  
  public String getTitle()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return title;
  }
  
  public String getLabel()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return label;
  }
  
  public boolean isEnabled()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return enabled;
  }
  
  public Double getWeight()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return weight;
  }
  
  public int getCount()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return count;
  }
  
  /**
   * True only when count is 1 and the map holds at least one entry; count 1 with {a=0.5} gives
   * true, while count 0 with the same map gives false.
   */
  public boolean hasScores()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    // The null test comes before size(), so a null map short-circuits to false instead of
    // throwing.
    return (isCountOne()) && (getScores() != null) && (getScores().size() != 0);
  }
  
  /**
   * Returns the stored reference itself, so a caller that modifies the map changes what hasScores
   * and hasNoScores report.
   */
  public Map<String, Double> getScores()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return scores;
  }
  
  public AdCallback4 getSource()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return source;
  }
  
  public int getIndex()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return index;
  }
  
  public boolean isCountOne()
  {
    long l1 = System.currentTimeMillis();
    
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1716202012315L) {
      System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }
    return count == 1;
  }
  
  /**
   * Collects values through chained with* calls, each returning this, and build() turns them into
   * a new Settings2; a builder can be reused, and each build() gives a fresh instance that shares
   * the same scores map and source references.
   */
  public static final class Builder
  {
    private AdCallback4 source;
    private Map<String, Double> scores;
    private Double weight;
    private String label;
    private String title;
    private int index;
    private int count;
    private String key;
    /**
     * The explicit false matches the Java default and is the value build() passes on when
     * withEnabled is never called.
     */
    private boolean enabled = false;
    
    private Builder() {}
    
    /**
     * Calling any with* method twice keeps only the last value, because each one simply overwrites
     * its field.
     */
    public Builder withEnabled(boolean paramBoolean)
    {
      long l1 = System.currentTimeMillis();
      
      this.enabled = paramBoolean;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    public Builder withCount(int paramInt)
    {
      long l1 = System.currentTimeMillis();
      
      this.count = paramInt;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    public Builder withKey(String paramString)
    {
      long l1 = System.currentTimeMillis();
      
      this.key = paramString;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    public Builder withWeight(Double paramDouble)
    {
      long l1 = System.currentTimeMillis();
      
      this.weight = paramDouble;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    /**
     * Keeps the caller's map reference, so one map can end up shared by the builder and every
     * Settings2 it builds.
     */
    public Builder withScores(Map<String, Double> paramMap)
    {
      long l1 = System.currentTimeMillis();
      
      this.scores = paramMap;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    public Builder withIndex(int paramInt)
    {
      long l1 = System.currentTimeMillis();
      
      this.index = paramInt;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    public Builder withLabel(String paramString)
    {
      long l1 = System.currentTimeMillis();
      
      this.label = paramString;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    public Builder withTitle(String paramString)
    {
      long l1 = System.currentTimeMillis();
      
      this.title = paramString;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
    
    public Settings2 build()
    {
      long l1 = System.currentTimeMillis();
      Settings2 localSettings2 = 
        new Settings2();
      // Builder fields that were never set carry their defaults across: null for the object fields
      // and 0 for index and count, so a default build makes both hasScores and hasNoScores return
      // false.
      Settings2.setSource(localSettings2, this.source);
      Settings2.setWeight(localSettings2, this.weight);
      Settings2.setScores(localSettings2, this.scores);
      Settings2.setIndex(localSettings2, this.index);
      Settings2.setTitle(localSettings2, this.title);
      Settings2.setLabel(localSettings2, this.label);
      Settings2.setKey(localSettings2, this.key);
      Settings2.setCount(localSettings2, this.count);
      Settings2.setEnabled(localSettings2, this.enabled);
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return localSettings2;
    }
    
    public Builder withSource(AdCallback4 paramAdCallback4)
    {
      long l1 = System.currentTimeMillis();
      
      this.source = paramAdCallback4;
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1716202012315L) {
        System.out.println(l2 + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
      }
      return this;
    }
  }
}
