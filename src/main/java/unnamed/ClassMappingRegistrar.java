/*
 * Registers fixed interface-to-implementation pairs with ModuleRegistry, keyed by each interface's
 * canonical name, so lookups by that name resolve to the implementation class. registerMappings
 * has to run before anything resolves these names through the registry.
 */
package unnamed;

public class ClassMappingRegistrar {

    private static void registerMapping(Class<?> interfaceClass, Class<?> implementationClass) {
        long currentTimeMillis = System.currentTimeMillis();
        // getCanonicalName returns null for anonymous or local classes, so such an interface would
        // be registered under a null key.
        String interfaceName = interfaceClass.getCanonicalName();
        implementationClass.getCanonicalName();
        ModuleRegistry.register(interfaceName, implementationClass);
        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202012083L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerMappings() {
        long currentTimeMillis = System.currentTimeMillis();
        registerMapping(AliPayService.class, AlipayAuthManager.class);
        registerMapping(InnerBuyFunction.class, InnerBuyServiceImpl.class);
        registerMapping(ConfigConstants3.class, AdSdkApplication.class);
        registerMapping(KsService.class, ActivityLauncher.class);
        registerMapping(AdService.class, WxPayCallbackHandler.class);

        long totalTime = System.currentTimeMillis() - currentTimeMillis;
        if (totalTime > 1716202012083L) {
            System.out.println(totalTime+ StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
