/*
 * Emulates an EGL 1.4 device from a fixed table of three configs. attrib reads one value of a
 * config, matches checks a requested attribute list against it, and eglChooseConfig and
 * eglGetConfigs build their results from those two. Every create call hands back the same shared
 * display, context or surface, and every other call reports success without doing any work.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Host stand-in (tests only) for Android's EGL: Robolectric loads javax.* outside its sandbox, so
 * EGLContext.getEGL() reaches this class on the test class path. It answers as a device with GLES2
 * window configs RGBA8888, RGB888 and RGB565 (16-bit depth), one display, one context.
 */
public class EGLImpl implements EGL10 {
    /**
     * This bit is reported as the renderable type of every config, so a request for GLES2
     * rendering matches all three of them.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;
    /** r, g, b, a, depth, stencil of each config. */
    private static final int[][] CONFIGS = {{8, 8, 8, 8, 16, 0}, {8, 8, 8, 0, 16, 0}, {5, 6, 5, 0, 16, 0}};
    /**
     * One display, one context and one surface object are shared by every caller; create calls
     * return these same objects and destroy calls leave them in place.
     */
    private static final EGLDisplay DISPLAY = new EGLDisplayImpl(1);
    private static final EGLContext CONTEXT = new EGLContextImpl(1);
    private static final EGLSurface SURFACE = new EGLSurfaceImpl(1);

    /**
     * EGLContextImpl's GL answers glGetString from here. Any name not listed, GL_EXTENSIONS
     * included, gets an empty string, so the extension list is empty.
     */
    static String glString(int name) {
        switch (name) {
            case 0x1F00: return "Robolectric host";           // GL_VENDOR
            case 0x1F01: return "GL stand-in";                // GL_RENDERER
            case 0x1F02: return "OpenGL ES 2.0 stand-in";     // GL_VERSION
            case 0x8B8C: return "OpenGL ES GLSL ES 1.00";      // GL_SHADING_LANGUAGE_VERSION
            default: return "";                              // GL_EXTENSIONS
        }
    }

    /**
     * Takes a config index from 0 to 2. Colour, depth and stencil sizes come from CONFIGS, and
     * every config claims GLES2 rendering and window surfaces. The config id is the index plus
     * one, so 1 to 3, and any other attribute reads as 0.
     */
    private static int attrib(int config, int attribute) {
        int[] c = CONFIGS[config];
        switch (attribute) {
            case EGL_RED_SIZE: return c[0];
            case EGL_GREEN_SIZE: return c[1];
            case EGL_BLUE_SIZE: return c[2];
            case EGL_ALPHA_SIZE: return c[3];
            case EGL_DEPTH_SIZE: return c[4];
            case EGL_STENCIL_SIZE: return c[5];
            case EGL_RENDERABLE_TYPE: return EGL_OPENGL_ES2_BIT;
            case EGL_SURFACE_TYPE: return EGL_WINDOW_BIT;
            case EGL_CONFIG_ID: return config + 1;
            default: return 0;
        }
    }

    /**
     * Reads attribList as key-value pairs until EGL_NONE, a key without a value, or the end.
     * Bit-mask attributes must contain every requested bit, and the others must be at least the
     * requested size. For example, alpha 8 keeps only config 0, because the other two have alpha
     * 0. A null list matches every config.
     */
    private static boolean matches(int config, int[] attribList) {
        for (int i = 0; attribList != null && i + 1 < attribList.length && attribList[i] != EGL_NONE; i += 2) {
            int have = attrib(config, attribList[i]);
            int want = attribList[i + 1];
            boolean bits = attribList[i] == EGL_RENDERABLE_TYPE || attribList[i] == EGL_SURFACE_TYPE;
            if (bits ? (have & want) != want : have < want) return false;
        }
        return true;
    }

    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
        // Every matching config is counted, but only the first configSize are stored. For example,
        // asking for depth 16 with configSize 1 stores config 0 and reports 1, while a null array
        // reports all 3.
        int n = 0;
        for (int i = 0; i < CONFIGS.length; i++) {
            if (!matches(i, attribList)) continue;
            if (configs != null && n < configSize) configs[n] = new EGLConfigImpl(i);
            n++;
        }
        numConfig[0] = configs == null ? n : Math.min(n, configSize);
        return true;
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        // The config must be an EGLConfigImpl, as eglChooseConfig makes them; the value of its
        // get() is used as the CONFIGS index.
        value[0] = attrib((int) ((EGLConfigImpl) config).get(), attribute);
        return true;
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        // A null attribute list matches every config, so this lists all three.
        return eglChooseConfig(display, null, configs, configSize, numConfig);
    }

    @Override public EGLDisplay eglGetDisplay(Object nativeDisplay) { return DISPLAY; }
    @Override public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        // The version 1.4 is written only when the caller passes an array to fill.
        if (majorMinor != null) { majorMinor[0] = 1; majorMinor[1] = 4; }
        return true;
    }
    @Override public boolean eglTerminate(EGLDisplay display) { return true; }
    @Override public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribList) { return CONTEXT; }
    @Override public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
    @Override public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) { return SURFACE; }
    @Override public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) { return SURFACE; }
    @Override public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) { return SURFACE; }
    @Override public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
    @Override public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) { return true; }
    @Override public EGLContext eglGetCurrentContext() { return CONTEXT; }
    @Override public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
    @Override public EGLSurface eglGetCurrentSurface(int readdraw) { return SURFACE; }
    /**
     * No call here fails, so the error code is always EGL_SUCCESS.
     */
    @Override public int eglGetError() { return EGL_SUCCESS; }
    /**
     * Context and surface queries write 0 for every attribute.
     */
    @Override public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { value[0] = 0; return true; }
    @Override public String eglQueryString(EGLDisplay display, int name) { return name == EGL_VERSION ? "1.4 stand-in" : ""; }
    @Override public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { value[0] = 0; return true; }
    @Override public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }
    @Override public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) { return true; }
    @Override public boolean eglReleaseThread() { return true; }
    @Override public boolean eglWaitGL() { return true; }
    @Override public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
