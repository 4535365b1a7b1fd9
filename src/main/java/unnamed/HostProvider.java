package unnamed;

/** A reporter that the host app provides. */
public interface HostProvider extends AdInstance {
}
