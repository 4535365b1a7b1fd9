package unnamed;

/** Signs the parameters of the ad layer's requests (set on the ad configuration; the host may give none). */
public interface ParamSigner {
}
