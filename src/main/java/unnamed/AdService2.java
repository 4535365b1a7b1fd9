package unnamed;

/** A service class the ad layer starts for its downloads (AppConfig4's receiver class). */
public interface AdService2 {
}
