/*
 * Key and value text pair with getters only and no setters.
 */
package picker;

public class KeyValueText {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
