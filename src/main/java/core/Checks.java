package core;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/** The polygon batch the circle visualizer models share; made on first draw. */
public final class Checks {
    public static PolygonSpriteBatch visualizerBatch;

    private Checks() {
    }
}
