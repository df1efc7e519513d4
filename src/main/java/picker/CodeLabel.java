/*
 * Code and label pair with getters only and no setters.
 */
package picker;

public class CodeLabel {

    private String code;
    private String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
