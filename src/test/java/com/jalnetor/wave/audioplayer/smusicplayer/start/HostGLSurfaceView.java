package com.jalnetor.wave.audioplayer.smusicplayer.start;

import android.opengl.GLSurfaceView;
import android.util.Log;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Host stand-in (tests only) for GLSurfaceView's render thread, as a device runs it: a thread of
 * its own runs queued events first, then, while the view is attached, sized and resumed, calls
 * onSurfaceCreated once, onSurfaceChanged on each new size and onDrawFrame about every 16 ms; it
 * stops when the view is detached. Frames are not driven on the main looper: libGDX's
 * AndroidGraphics.destroy() waits on the main thread for the render thread. Whatever the renderer
 * throws is kept in {@link #errors} (on a device it would crash the app). Registered in
 * robolectric.properties.
 */
@Implements(GLSurfaceView.class)
public class HostGLSurfaceView extends ShadowSurfaceView {
    /** What renderers or queued events threw since the last reset. */
    public static final List<Throwable> errors = new CopyOnWriteArrayList<>();
    /** Frames drawn since the last reset, all views together. */
    public static volatile long frames;
    private static volatile int generation;

    @RealObject private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private GLSurfaceView.EGLConfigChooser chooser;
    private final Queue<Runnable> events = new ConcurrentLinkedQueue<>();
    private volatile boolean resumed = true;
    private volatile int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private volatile boolean renderRequested = true;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        int started = generation;
        Thread thread = new Thread(() -> run(started), "GLThread (host)");
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation protected void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser) { this.chooser = chooser; }
    @Implementation protected void setRenderMode(int renderMode) { this.renderMode = renderMode; }
    @Implementation protected int getRenderMode() { return renderMode; }
    @Implementation protected void requestRender() { renderRequested = true; }
    @Implementation protected void queueEvent(Runnable r) { events.add(r); }
    @Implementation protected void onPause() { resumed = false; }
    @Implementation protected void onResume() { resumed = true; }

    @Resetter
    public static void reset() {
        generation++;
        errors.clear();
        frames = 0;
    }

    private void run(int started) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        GL10 gl = (GL10) egl.eglGetCurrentContext().getGL();
        boolean attached = false;
        boolean created = false;
        int width = 0;
        int height = 0;
        while (generation == started) {
            for (Runnable event; (event = events.poll()) != null; ) guarded(event);
            if (view.isAttachedToWindow()) attached = true;
            else if (attached) return;
            int w = view.getWidth();
            int h = view.getHeight();
            if (attached && resumed && w > 0 && h > 0) {
                if (!created) {
                    EGLConfig config = chooser == null ? null : chooser.chooseConfig(egl, display);
                    guarded(() -> renderer.onSurfaceCreated(gl, config));
                    created = true;
                }
                if (w != width || h != height) {
                    width = w;
                    height = h;
                    guarded(() -> renderer.onSurfaceChanged(gl, w, h));
                }
                if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY || renderRequested) {
                    renderRequested = false;
                    guarded(() -> renderer.onDrawFrame(gl));
                    frames++;
                }
            }
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void guarded(Runnable step) {
        try {
            step.run();
        } catch (Throwable t) {
            if (errors.size() < 20) {
                errors.add(t);
                Log.e("GLThread (host)", "renderer failed", t);
            }
        }
    }
}
