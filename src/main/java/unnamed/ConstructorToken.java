package unnamed;

/** Marks the constructors of Settings3 that only its Builder calls; never instantiated. */
public final class ConstructorToken {

    private ConstructorToken() {
    }
}
