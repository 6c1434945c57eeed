package J6

/**
 * The editor's model classes under the package the prop editors import them from.
 */
typealias EditProp = app.visualizer3.EditProp
typealias TextParams = app.visualizer3.TextParams
typealias ImageStyle = app.visualizer3.ImageStyle
typealias AlphaModel = app.visualizer3.OpacityEditor
typealias EffectModel = app.visualizer3.EffectEditor
