package gb;

import java.io.Serializable;

/**
 * The size of the canvas a drawing was made on (ImgEditView), in pixels as text; the result of
 * the image editor carries it to the caller.
 */
public class ImageSize implements Serializable {
    private String width;
    private String height;

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String width() {
        return width;
    }

    public String height() {
        return height;
    }
}
