package unnamed;

/** Signs the parameters of the ad layer's requests (set on AppConfig4; the host may give none). */
public interface ParamSigner {
}
