/*
 * Text paired with a checked flag. getText never returns null, because unset text reads as an
 * empty string.
 */
package checkable;

public class CheckableText {

    private String text;
    private boolean checked;

    public String getText() {
        return text == null ? "" : text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setText(String text) {
        this.text = text;
    }
}
