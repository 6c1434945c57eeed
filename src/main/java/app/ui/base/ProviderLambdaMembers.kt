package app.ui.base

import android.content.Context
import com.badlogic.gdx.math.Vector2
import com.jalnetor.wave.audioplayer.smusicplayer.common.component.notify.NotificationReceive
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer

// Members that ProviderLambda's cases name and their classes don't declare.

/**
 * The receiver's notification setter: NotificationReceive never assigns one, so reading it fails
 * the way reading its unassigned lateinit property does.
 */
val NotificationReceive.notificationSetter: Any
    get() = throw UninitializedPropertyAccessException("lateinit property notificationSetter has not been initialized")

/** The translation range of a layer's sensor: the size of its screen (as Layer.translateSensor). */
fun Layer.Companion.createTranslateSensor(layer: Layer): Vector2 =
    Vector2(layer.gdxApp.width * 1f, layer.gdxApp.height * 1f)

/** The application context the view model holds (ProviderLambda reads it as app.editor.ContextProvider). */
fun BaseAdViewModel.getContext(): Context = appContext()
