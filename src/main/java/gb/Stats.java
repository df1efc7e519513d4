package gb;

import java.io.Serializable;
import java.util.List;

/**
 * One drawing made in the image editor: its type (ImgEditView.DOODLE, RECTANGLE, ...), its points
 * and the canvas size. The editor returns the list of them under "drawPaths".
 */
public class Stats implements Serializable {
    private String type;
    private List<PathPoint> points;
    private ImageSize size;

    public void setType(String type) {
        this.type = type;
    }

    public void setPoints(List<PathPoint> points) {
        this.points = points;
    }

    public void setSize(ImageSize size) {
        this.size = size;
    }

    public String type() {
        return type;
    }

    public List<PathPoint> points() {
        return points;
    }

    public ImageSize canvasSize() {
        return size;
    }
}
