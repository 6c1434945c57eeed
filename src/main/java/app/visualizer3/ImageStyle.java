package app.visualizer3;

/**
 * Plain mutable holder for a name and a size, with no equality defined.
 */
public final class ImageStyle {
    public String name;
    public int size;
    // Position of the chosen shape in the shape list.
    public int value;
    // The picture's frame shape: 0 none, otherwise an index into the shape list.
    public int shape;
    // The frame colour as hex text.
    public String color = "#ffffff";
}
