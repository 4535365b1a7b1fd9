package unnamed;

/** A host service component class that AppConfig4 names. */
public interface ServiceComponent {
}
