package unnamed;

/** A reporter that the host app provides (BaseHostProvider reaches the host's services through ServiceLocator). */
public interface HostProvider extends AdInstance {
}
