package unnamed;

/**
 * Registers mappings between base classes and their implementation classes
 * in the {@link ModuleRegistry}.
 */
public class ClassMapRegistry {

    /**
     * Registers the given {@code base} class with its corresponding {@code impl} class
     * into the {@link ModuleRegistry}.
     *
     * @param base The base class.
     * @param impl The implementation class.
     */
    private static void registerPair(Class<?> base, Class<?> impl) {
        long start = System.currentTimeMillis();
        String key = base.getCanonicalName();
        impl.getCanonicalName();
        ModuleRegistry.register(key, impl);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012566L)
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Registers all module mappings.
     */
    public static void registerAll() {
        long start = System.currentTimeMillis();
        registerPair(AdConfig4.class, SdkBridge.class);
        registerPair(DeviceInfo3.class, AdLoadPolicy.class);
        registerPair(ConfigAccess.class, ConfigProxy.class);
        registerPair(UserService.class, UserManager.class);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716202012566L)
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
