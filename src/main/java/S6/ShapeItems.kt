package S6

/**
 * The frames a picture layer can take, as asset paths: row 0 none (an empty path), then shape_1 to
 * shape_8, so that a row is the layer's shape number.
 */
object ShapeItems {
    val items: Lazy<List<String>> = lazy {
        listOf("") + (1..8).map { "shape/shape_$it.png" }
    }
}

/**
 * The shape picker's adapter, under the package the image-style processor imports it from.
 */
typealias SelectableAdapter = app.list.click.SelectableAdapter
