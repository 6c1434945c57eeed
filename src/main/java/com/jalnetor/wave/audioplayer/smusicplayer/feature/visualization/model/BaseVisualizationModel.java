package com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.model;

import geometry.Position;

import audio.visualizer.ModelContext;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Base state for an animated visualizer element: transform, tint, animation time and lifetime.
 */
public abstract class BaseVisualizationModel {
    protected Animation<TextureRegion> animation;

    public float scaleSpeed;
    public float dx, dy;
    protected TextureRegion current_frame;

    public com.badlogic.gdx.graphics.a_2 color;

    protected ModelContext pack;

    public int width = 1;
    public int height = 1;

    public float angle = 0;
    public float x = 0;
    public float y = 0;
    public float scaleX = 1;
    public float scaleY = 1;
    public Position center = new Position();
    public Position center_ = new Position();
    protected float stateTime;
    protected boolean isDead = false;
    protected float speed = 60;

    /**
     * Only the coordinates of the argument are copied, into center_. The center field is never set
     * from it. A null argument leaves center_ at a default Position.
     */
    public BaseVisualizationModel(Position center) {

        this.color = new com.badlogic.gdx.graphics.a_2(1.0f, 1, 1, 1);
        this.scaleSpeed = 1;
        this.dx = 0;
        this.dy = 0;

        if (center != null) {
            this.center_.x = center.x;
            this.center_.y = center.y;
        }

    }

    public boolean isDead() {
        return isDead;
    }

    public void setPack(ModelContext modelAudioVisualizerPack) {
        throw null;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        throw null;
    }

    public void release() {
    }

}
