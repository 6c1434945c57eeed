package input

/** libGDX's gesture detector, under the name the editor canvas builds it by. */
typealias GestureHandler = com.badlogic.gdx.input.GestureDetector
