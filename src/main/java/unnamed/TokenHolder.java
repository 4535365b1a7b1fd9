/*
 * Holds a single token string for the ContentInfo type; it is fixed at construction, may be null
 * and is returned unchanged.
 */
package unnamed;

public class TokenHolder implements ContentInfo {
    private final String token;

    public TokenHolder(String str) {
        this.token = str;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String str = this.token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012746L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return str;
    }
}
