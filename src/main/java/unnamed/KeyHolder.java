/*
 * Holds a single nullable string key and gives it value semantics: equals and hashCode both depend
 * only on that key, so two holders with equal keys, or both with null keys, compare equal and hash
 * alike. canEqual is the extra check that equals asks of the other object, so a subclass that
 * overrides it can refuse equality with plain holders.
 */
package unnamed;

public class KeyHolder {
    private String key;

    public boolean canEqual(Object other) {
        return other instanceof KeyHolder;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getKey() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int hashCode() {
        // With one field the hash is 59 * 1 plus the key's hash, so a null key always gives 59 +
        // 43 = 102.
        int PRIME = 59;
        int result = 1;
        String $key = getKey();
        result = (result * PRIME) + ($key == null ? 43 : $key.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeyHolder)) {
            return false;
        }
        KeyHolder other = (KeyHolder) o;
        // Asking the other object's canEqual keeps equals symmetric when one side is a subclass
        // that narrows equality.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        String this$key = getKey();
        String other$key = other.getKey();
        if (this$key == null) {
            if (other$key == null) {
                return true;
            }
        } else if (this$key.equals(other$key)) {
            return true;
        }
        return false;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key2) {
        this.key = key2;
    }
}
