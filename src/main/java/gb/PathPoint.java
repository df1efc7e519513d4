package gb;

import java.io.Serializable;

/**
 * A point of a drawn path on the editor canvas, its coordinates as text.
 */
public class PathPoint implements Serializable {
    private String x;
    private String y;

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String x() {
        return x;
    }

    public String y() {
        return y;
    }
}
