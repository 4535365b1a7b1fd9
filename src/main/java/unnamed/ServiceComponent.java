package unnamed;

/** A host service component class that the ad configuration names. */
public interface ServiceComponent {
}
