/*
 * Works as a factory function: each invoke call builds one visualizer part for the screen and
 * returns it as Any?, so the caller must cast the result to the type its action code implies. Most
 * codes construct a fresh object wired to the screen. Code 4 instead registers an animation pack
 * on the screen and returns Unit, and code 5 returns the screen's existing layer LiveData.
 */
package app.visualization

import androidx.lifecycle.L_2

import com.badlogic.gdx.backends.android.l_2
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

import controller.ScreenController

import data.VisualizerEvent

import editing.EditController

import engine.AppServices

import events.AppEventBus

import input.GestureHandler

import models.CenteredModel
import models.ModelRenderer

import view.WorldViewport

/**
 * Builds one of the visualizer screen's lazily created parts; [actionType] selects which one.
 */
class ComponentFactory(
    private val screen: VisualizerScreen,
    private val actionType: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionType) {
            0 -> {
                // Model placed at the center of the screen.
                val model: Model = CenteredModel(screen)
                val position = model.position
                val graphics = AppServices.graphics as l_2
                // The model starts at half of graphics.b and half of graphics.c, for example 540
                // and 960 when those values are 1080 and 1920.
                position.x = graphics.b / 2.0f
                position.y = graphics.c / 2.0f
                model
            }
            1 -> ScreenController(screen)
            2 -> {
                WorldViewport(screen.worldWidth, screen.worldHeight)
            }
            3 -> {
                val spl = screen.getDrawingBatchManager().spriteBatch()
                val cam = screen.scaleFactor
                val bf = screen.assetManager
                ModelRenderer(spl, cam, bf)
            }
            4 -> {
                val vis = screen
                // The pack wraps a single TextureRegion covering the whole texture that the asset
                // manager holds for texturePath.
                vis.getAnimationPacks().add(
                    AnimationPack(
                        vis,
                        vis.texturePath,
                        null,
                        *arrayOf(
                            TextureRegion(
                                vis.assetManager.getAsset(vis.texturePath, false) as Texture
                            )
                        )
                    )
                )
                // The loaded event is posted only after the pack is in the list, so listeners
                // reacting to it already find the pack there.
                AppEventBus.getDefault().post(VisualizerEvent.EVENT_LOADED)
                Unit
            }
            5 -> {
                screen.layerController.layerLiveData as L_2<*>
            }
            6 -> {
                EditController(screen)
            }
            else -> {
                // Every code outside 0 to 6, negative ones included, falls through to building the
                // gesture handler.
                val g = ModelGestureListener(screen)
                GestureHandler(g)
            }
        }
    }
}
