package unnamed;

/** An on/off switch that is kept across starts. */
public interface Toggle {

    boolean isEnabled();

    /** Sets the switch; answers whether it was stored. */
    boolean setEnabled(boolean enabled);
}
