/*
 * Declares a preference-store contract with a token string, a synced flag, operations over a set
 * of string keys (save, count matches, membership test) and clear. It also defines four key-name
 * constants, decoded when the interface loads.
 */
package unnamed;

import java.util.Set;

public interface PreferenceStore {
  String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
  String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
  String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
  String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

  String getToken();

  void setToken(String token);

  boolean isSynced();

  void setSynced(boolean isSynced);

  int countMatching(Set<String> keys);

  void saveSet(Set<String> keys);

  void clear();

  boolean contains2(String key);
}
