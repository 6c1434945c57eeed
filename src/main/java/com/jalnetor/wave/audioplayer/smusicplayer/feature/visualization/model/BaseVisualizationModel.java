/*
 * Shared state for a libGDX visualizer element: position, size, rotation, scale, tint, velocity,
 * and an animation with its current frame and elapsed time. The constructor sets an opaque white
 * tint, a scale speed of 1 and zero velocity, then copies the given center into `center_`.
 * `release` is a no-op hook for subclasses.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.model;

import com.badlogic.gdx.math.Vector2;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class BaseVisualizationModel {
    protected Animation<TextureRegion> animation;

    public float scaleSpeed;
    public float dx, dy;
    protected TextureRegion current_frame;

    public com.badlogic.gdx.graphics.Color color;

    protected AnimationPack pack;

    public int width = 1;
    public int height = 1;

    public float angle = 0;
    public float x = 0;
    public float y = 0;
    public float scaleX = 1;
    public float scaleY = 1;
    public Vector2 center = new Vector2();
    public Vector2 center_ = new Vector2();
    protected float stateTime;
    protected boolean isDead = false;
    protected float speed = 60;

    public BaseVisualizationModel(Vector2 center) {

        this.color = new com.badlogic.gdx.graphics.Color(1.0f, 1, 1, 1);
        this.scaleSpeed = 1;
        this.dx = 0;
        this.dy = 0;

        // Copying the coordinates keeps `center_` independent of the caller's vector. With a null
        // center it stays at 0,0.
        if (center != null) {
            this.center_.x = center.x;
            this.center_.y = center.y;
        }

    }

    /**
     * Reports the flag only; nothing shown here sets it to true.
     */
    public boolean isDead() {
        return isDead;
    }

    public void setPack(AnimationPack modelAudioVisualizerPack) {
        throw null;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        throw null;
    }

    /**
     * Empty here; subclasses holding textures or other resources can override it.
     */
    public void release() {
    }

}
