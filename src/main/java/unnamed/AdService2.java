package unnamed;

/** A service class the ad layer starts for its downloads (the ad configuration's receiver class). */
public interface AdService2 {
}
