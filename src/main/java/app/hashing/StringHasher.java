/*
 * Hashes text to the decimal form of its Java hashCode, which may be negative.
 */
package app.hashing;

public class StringHasher implements Hasher {

    @Override
    public String hash(String data) {
        return String.valueOf(data.hashCode());
    }
}
