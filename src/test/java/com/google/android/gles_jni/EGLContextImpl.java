package com.google.android.gles_jni;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * Host stand-in (tests only) for Android's EGL context: the JVM has no GL, and android-all's copy
 * makes a native GLImpl. Its GL answers glGetString as a GLES 2.0 device and does nothing else.
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    private final GL gl = (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
        (proxy, method, args) -> {
            if (method.getName().equals("glGetString")) return EGLImpl.glString((Integer) args[0]);
            Class<?> type = method.getReturnType();
            if (type == boolean.class) return false;
            if (type.isPrimitive() && type != void.class) return type == float.class ? 0f : 0;
            return null;
        });

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return gl;
    }
}
