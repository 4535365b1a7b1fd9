/*
 * Lazily creates one process-wide AdInstance and hands it out. getInstance uses double-checked
 * locking on the volatile field so creation runs once even with concurrent callers. createInstance
 * picks the implementation class from the AdConfig4 module and falls back to EventReporter5.
 */
package unnamed;

public class Uploader {
    private static volatile AdInstance instance;

    /**
     * If createInstance throws, the Throwable is rethrown after the timing check and the field
     * stays null, so the next call tries creation again.
     */
    public static AdInstance getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdInstance.class) {
                    if (instance == null) {
                        createInstance();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // Copies the field into a local so the volatile field is read only once for the return.
        AdInstance adInstance = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInstance;
    }

    /**
     * Uses the configured class only when the config is not disabled and names a class. Any
     * Exception from reflective construction, such as a missing no-argument constructor, falls
     * through to EventReporter5, while an Error propagates to getInstance.
     */
    private static void createInstance() {
        long startTime = System.currentTimeMillis();
        AdConfig4 adConfig4 = ModuleRegistry.get(AdConfig4.class);
        if (!adConfig4.isDisabled() && adConfig4.getImplClass() != null) {
            Class<? extends AdInstance> implClass = adConfig4.getImplClass();
            boolean created;
            try {
                instance = implClass.newInstance();
                created = true;
            } catch (Exception e) {
                // fall back to the default implementation below
                created = false;
            }
            if (created) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        instance = new EventReporter5();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
