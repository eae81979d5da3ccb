/*
 * A cache key made of a name and a following key, so keys form a chain. equals and hashCode
 * combine both parts, and updateDigest feeds the name's UTF-8 bytes into the digest before letting
 * the next key add its own, so the digest covers the chain in order.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

class DigestKeyPair implements CacheKey {

  private final String keyName;
  private final CacheKey nextKey;

  public DigestKeyPair(String keyName, CacheKey nextKey) {
    this.keyName = keyName;
    this.nextKey = nextKey;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DigestKeyPair that = (DigestKeyPair) o;

    // Equal only for exactly the same class with equal names and equal next keys.
    return keyName.equals(that.keyName) && nextKey.equals(that.nextKey);
  }

  @Override public int hashCode() {
    // Usual 31-multiplier mix: name "a" (hash 97) with a next key of hash h gives 3007 + h.
    int result = keyName.hashCode();
    result = 31 * result + nextKey.hashCode();
    return result;
  }

  @Override public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
    // Name bytes first, then the next key; swapping the order would change the digest.
    messageDigest.update(keyName.getBytes("UTF-8"));
    nextKey.updateDigest(messageDigest);
  }
}
