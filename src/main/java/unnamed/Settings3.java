/*
 * Holds twelve settings values: six flags, a size, a name and references to a Config, Policy,
 * Listener2 and Filter. They are normally assembled through the nested Builder. builder(name)
 * creates a Builder with preset flag defaults, its chained setters record values, and build()
 * creates an empty Settings3 and pushes each recorded value in through the static setters. Every
 * getter and setter wraps its one field read or write in two System.currentTimeMillis() calls, and
 * prints the elapsed milliseconds plus a decoded string only when that difference exceeds a fixed
 * constant. The static setters are public and write straight into the passed instance, so a built
 * Settings3 can still be changed afterwards.
 */
package unnamed;

/**
 * Declared final and given only a private no-arg constructor plus a token-taking public one, so
 * outside code gets instances from build() or by passing a ConstructorToken, and null works there
 * as build() shows.
 */
public final class Settings3
{
   /**
    * Starts false on an instance made through the token constructor; build() overwrites it with
    * the Builder value, which defaults to true.
    */
   private boolean active;

   /**
    * On built instances this is the only flag whose default is false, so it stays off unless the
    * Builder's setDebug(true) was called.
    */
   private boolean debug;

   /**
    * Reference values are stored as given; null is allowed and is what build() copies when the
    * matching Builder setter was never called.
    */
   private Config config;

   private Policy policy;

   private boolean strict;

   private Listener2 listener;

   /**
    * No range check is applied on either path; a Builder that never calls setSize yields 0.
    */
   private int size;

   private boolean ordered;

   private Filter filter;

   private boolean lazy;

   /**
    * On built instances this comes from the name passed to builder(name); the Builder cannot
    * change it later, but the static setName can.
    */
   private String name;

   private boolean visible;

   /**
    * The token is ignored; this delegates to the private no-arg constructor, so every field starts
    * at its Java default (false, 0, null), not at the Builder defaults.
    */
   public Settings3(ConstructorToken token) {
      this();
   }

   /**
    * Static setters take the target instance and return the value written, not the instance, so
    * they cannot be chained; a null settings argument throws NullPointerException at the field
    * write.
    */
   public static boolean setActive(unnamed.Settings3 settings, boolean active) {
      long lastCall, newCall, executionTime;
      // lastCall and newCall bracket only the single write, so executionTime is the millisecond
      // difference across that assignment; since currentTimeMillis follows the wall clock, it can
      // even be negative if the clock is set back.
      lastCall = System.currentTimeMillis();
      settings.active = active;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      // The message is printed only when the difference is strictly greater than the constant; the
      // value returned afterwards is the same either way.
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return active;
   }

   /**
    * Passes a null token to the public two-argument Builder constructor, which forwards to
    * Builder(String), so the returned Builder already carries the flag defaults set there.
    */
   public static unnamed.Settings3.Builder builder(String name) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      unnamed.Settings3.Builder builder = new Builder(name, null);
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return builder;
   }

   public static boolean setOrdered(unnamed.Settings3 settings, boolean ordered) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.ordered = ordered;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return ordered;
   }

   /**
    * Example: setPolicy(s, p) stores p in s.policy and returns p, so a later s.getPolicy() returns
    * that same reference.
    */
   public static Policy setPolicy(unnamed.Settings3 settings, Policy policy) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.policy = policy;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return policy;
   }

   /**
    * Because the Builder's name is final and has no setter, this is the only way to change the
    * name once an instance exists.
    */
   public static String setName(unnamed.Settings3 settings, String name) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.name = name;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return name;
   }

   public static Filter setFilter(unnamed.Settings3 settings, Filter filter) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.filter = filter;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return filter;
   }

   public static Config setConfig(unnamed.Settings3 settings, Config config) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.config = config;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return config;
   }

   /**
    * Any int is accepted, including negative values; the returned value is the argument itself.
    */
   public static int setSize(unnamed.Settings3 settings, int size) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.size = size;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return size;
   }

   public static boolean setLazy(unnamed.Settings3 settings, boolean lazy) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.lazy = lazy;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return lazy;
   }

   /**
    * The listener reference is kept as is, so the caller and this instance share the same
    * Listener2 object.
    */
   public static Listener2 setListener(unnamed.Settings3 settings, Listener2 listener) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.listener = listener;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public static boolean setVisible(unnamed.Settings3 settings, boolean visible) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.visible = visible;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return visible;
   }

   public static boolean setDebug(unnamed.Settings3 settings, boolean debug) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.debug = debug;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return debug;
   }

   public static boolean setStrict(unnamed.Settings3 settings, boolean strict) {
      long lastCall, newCall, executionTime;
      lastCall = System.currentTimeMillis();
      settings.strict = strict;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return strict;
   }

   /**
    * Getters copy the field into a local between the two time reads, so the value returned is the
    * one read at that moment, not re-read after the timing check.
    */
   public String getName() {
      long lastCall, newCall, executionTime;
      String name;
      lastCall = System.currentTimeMillis();
      name = this.name;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return name;
   }

   public boolean getOrdered() {
      long lastCall, newCall, executionTime;
      boolean ordered;
      lastCall = System.currentTimeMillis();
      ordered = this.ordered;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return ordered;
   }

   public Listener2 getListener() {
      long lastCall, newCall, executionTime;
      Listener2 listener;
      lastCall = System.currentTimeMillis();
      listener = this.listener;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return listener;
   }

   public boolean getVisible() {
      long lastCall, newCall, executionTime;
      boolean visible;
      lastCall = System.currentTimeMillis();
      visible = this.visible;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return visible;
   }

   public boolean getStrict() {
      long lastCall, newCall, executionTime;
      boolean strict;
      lastCall = System.currentTimeMillis();
      strict = this.strict;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return strict;
   }

   /**
    * Returns 0 both for an instance made through the token constructor and for a built one whose
    * Builder never called setSize.
    */
   public int getSize() {
      long lastCall, newCall, executionTime;
      int size;
      lastCall = System.currentTimeMillis();
      size = this.size;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return size;
   }

   public Filter getFilter() {
      long lastCall, newCall, executionTime;
      Filter filter;
      lastCall = System.currentTimeMillis();
      filter = this.filter;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return filter;
   }

   /**
    * False unless set explicitly, on both construction paths.
    */
   public boolean getDebug() {
      long lastCall, newCall, executionTime;
      boolean debug;
      lastCall = System.currentTimeMillis();
      debug = this.debug;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return debug;
   }

   /**
    * True by default on a built instance, false on one made through the token constructor and
    * never passed to setActive.
    */
   public boolean getActive() {
      long lastCall, newCall, executionTime;
      boolean active;
      lastCall = System.currentTimeMillis();
      active = this.active;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return active;
   }

   public Policy getPolicy() {
      long lastCall, newCall, executionTime;
      Policy policy;
      lastCall = System.currentTimeMillis();
      policy = this.policy;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return policy;
   }

   /**
    * Returns the reference stored by build() or setConfig, or null when none was set.
    */
   public Config getConfig() {
      long lastCall, newCall, executionTime;
      Config config;
      lastCall = System.currentTimeMillis();
      config = this.config;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return config;
   }

   public boolean getLazy() {
      long lastCall, newCall, executionTime;
      boolean lazy;
      lastCall = System.currentTimeMillis();
      lazy = this.lazy;
      newCall = System.currentTimeMillis();
      executionTime = newCall - lastCall;
      if (executionTime > 1716202018054L) {
         System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return lazy;
   }

   /**
    * Leaves all twelve fields at their Java defaults; outside code reaches it only through the
    * token constructor.
    */
   private Settings3() {
   }

   /**
    * Collects a value for every Settings3 field. The name is fixed at construction; the rest can
    * be set in any order and any number of times, and the last call wins.
    */
   public static class Builder
   {
      private Config config;

      private Policy policy;

      private Listener2 listener;

      private int size;

      private Filter filter;

      private boolean strict;

      private boolean visible;

      private boolean lazy;

      private boolean ordered;

      private boolean active;

      private boolean debug;

      /**
       * Final and assigned only in the private constructor, which is why the Builder has no setter
       * for it.
       */
      private final String name;

      /**
       * The token is ignored; this is the public route to the private Builder(String), where the
       * defaults are set.
       */
      public Builder(String name, ConstructorToken token) {
         this(name);
      }

      /**
       * Builder setters store the value and return this, so calls chain, for example
       * builder("n").setSize(4).setStrict(false).build().
       */
      public unnamed.Settings3.Builder setVisible(boolean visible) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.visible = visible;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public unnamed.Settings3.Builder setListener(Listener2 listener) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.listener = listener;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Any int is kept, including negatives; build() passes it to Settings3.setSize unchanged.
       */
      public unnamed.Settings3.Builder setSize(int size) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.size = size;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Creates a new Settings3 through the token constructor and copies all twelve values in with
       * the static setters. Each setter writes a separate field, so the order of these calls does
       * not change the result. Each call returns a new instance. Later Builder changes do not
       * reach instances already built, but the referenced Config, Policy, Listener2 and Filter
       * objects are shared with them.
       */
      public unnamed.Settings3 build() {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         // The new instance starts from Java defaults, and each of its fields is then overwritten
         // below, so none of those defaults survives into the result.
         unnamed.Settings3 settings = new Settings3(null);
         Settings3.setPolicy(settings, policy);
         Settings3.setFilter(settings, filter);
         Settings3.setStrict(settings, strict);
         Settings3.setVisible(settings, visible);
         Settings3.setLazy(settings, lazy);
         Settings3.setActive(settings, active);
         Settings3.setOrdered(settings, ordered);
         Settings3.setSize(settings, size);
         Settings3.setDebug(settings, debug);
         Settings3.setName(settings, name);
         Settings3.setListener(settings, listener);
         Settings3.setConfig(settings, config);
         // The timing here spans construction plus all twelve setter calls, each of which also
         // runs its own timing check and may print separately.
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return settings;
      }

      public unnamed.Settings3.Builder setOrdered(boolean ordered) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.ordered = ordered;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Assigns without this. because the parameter name differs from the field; the effect
       * matches the other Builder setters.
       */
      public unnamed.Settings3.Builder setActive(boolean combinedBoolean) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         active = combinedBoolean;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * The Config reference goes to the built instance as is, so the Builder and every instance
       * it builds share the same object.
       */
      public unnamed.Settings3.Builder setConfig(Config config) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.config = config;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public unnamed.Settings3.Builder setStrict(boolean strict) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.strict = strict;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public unnamed.Settings3.Builder setFilter(Filter filter) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.filter = filter;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public unnamed.Settings3.Builder setPolicy(Policy policy) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         this.policy = policy;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      public unnamed.Settings3.Builder setLazy(boolean combinedBoolean) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         lazy = combinedBoolean;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Overrides the false default set in the private constructor.
       */
      public unnamed.Settings3.Builder setDebug(boolean combinedBoolean) {
         long lastCall, newCall, executionTime;
         lastCall = System.currentTimeMillis();
         debug = combinedBoolean;
         newCall = System.currentTimeMillis();
         executionTime = newCall - lastCall;
         if (executionTime > 1716202018054L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return this;
      }

      /**
       * Sets five flags to true and debug to false; size stays 0 and config, policy, listener and
       * filter stay null until their setters run.
       */
      private Builder(String name) {
         super();
         // With these defaults, builder("x").build() yields strict, visible, lazy, ordered and
         // active all true, debug false, size 0 and name "x".
         this.strict = true;
         this.visible = true;
         this.lazy = true;
         this.ordered = true;
         this.active = true;
         this.debug = false;
         this.name = name;
      }
   }
}
