package unnamed;

/**
 * The content SDK's base module: the registry (ModuleRegistry2) keys it by this name and hands out
 * the application context through it ({@link SdkProvider#getApplicationContent()}).
 */
public interface AppContextHolder2 extends SdkProvider {
}
