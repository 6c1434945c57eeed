package app.visualizer3;

/**
 * Plain mutable holder for a name and a size, with no equality defined.
 */
public final class ImageStyle {
    public String name;
    public int size;
    // The picture's frame shape, the chosen row of the shape list: 0 none.
    public int value;
    // The frame colour as hex text.
    public String color = "#ffffff";

    // The same value under the name that the picture layer reads and fills.
    public int getShape() {
        return value;
    }

    public void setShape(int shape) {
        value = shape;
    }
}
