package S6

/**
 * The shapes an image layer can be cut to, as asset paths, shape_1 to shape_8 in this order. The
 * shape picker's adapter puts "none" in front of them, so that a row is the layer's shape number.
 */
object ShapeItems {
    val items: Lazy<List<String>> = lazy {
        (1..8).map { "shape/shape_$it.png" }
    }
}

/**
 * The shape picker's adapter, under the package the image-style processor imports it from.
 */
typealias SelectableAdapter = app.list.click.SelectableAdapter
