/*
 * Title and subtitle pair with getters only and no setters.
 */
package picker;

public class TitleSubtitle {

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
