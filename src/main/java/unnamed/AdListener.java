package unnamed;

/** Listener of one ad's life: the ad layer's listener (AdListener3) under the name its older callers use. */
public abstract class AdListener extends AdListener3 {
}
