/*
 * Holds a boolean fixed at construction; getEnabled hands it back unchanged, so the flag cannot be
 * switched after the object is built.
 */
package unnamed;

public class Flag {
    private final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        long starttime = System.currentTimeMillis();
        boolean flag = enabled;
        long runtime = System.currentTimeMillis()-starttime;
        if (runtime>1716202012300l){System.out.println(runtime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flag;
    }
}
