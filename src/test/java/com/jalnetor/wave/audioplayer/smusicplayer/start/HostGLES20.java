/*
 * Answers the GLES20 calls of the tests' renderers without a GPU. Every glGen* and glCreate* call
 * draws from one shared counter, so each object gets a new id whatever its kind. Each draw call
 * records the texture bound at that moment in two places: drawnTextures, which grows until a test
 * clears it, and the current frame, which glClear publishes as lastFrame. Status, string and limit
 * queries get fixed answers, so compile, link and framebuffer checks pass. The IntBuffer and int[]
 * overloads share one helper per query, so both forms give the same values.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (tests only) for GLES20, which is native on a device: it hands out ids (textures,
 * buffers, framebuffers, renderbuffers, shaders, programs), reports compile, link and framebuffer
 * OK, answers glGetString and the max sizes, and draws nothing. Robolectric's own shadow answers
 * only the int[] forms; libGDX uses IntBuffer. Registered in robolectric.properties.
 */
@Implements(GLES20.class)
public class HostGLES20 {
    /**
     * The last id handed out; it starts at 0, so the first id is 1.
     */
    private static int lastId;

    /**
     * Synchronized so concurrent callers never get the same id; the pre-increment makes the first
     * call return 1.
     */
    private static synchronized int nextId() {
        return ++lastId;
    }

    /**
     * Writes by absolute index from the buffer's position and leaves the position where it was, so
     * the caller reads its ids from where it passed them; for example, n = 2 at position 3 fills
     * slots 3 and 4.
     */
    private static void gen(int n, IntBuffer ids) {
        for (int i = 0; i < n; i++) ids.put(ids.position() + i, nextId());
    }

    /**
     * Fills ids[offset] through ids[offset + n - 1], so the array must be at least that long.
     */
    private static void gen(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) ids[offset + i] = nextId();
    }

    /**
     * Textures, buffers, framebuffers and renderbuffers share the one counter: starting fresh,
     * glGenTextures(2) gives 1 and 2, and a following glGenBuffers(1) gives 3.
     */
    @Implementation protected static void glGenTextures(int n, IntBuffer ids) { gen(n, ids); }
    @Implementation protected static void glGenTextures(int n, int[] ids, int offset) { gen(n, ids, offset); }
    @Implementation protected static void glGenBuffers(int n, IntBuffer ids) { gen(n, ids); }
    @Implementation protected static void glGenBuffers(int n, int[] ids, int offset) { gen(n, ids, offset); }
    @Implementation protected static void glGenFramebuffers(int n, IntBuffer ids) { gen(n, ids); }
    @Implementation protected static void glGenFramebuffers(int n, int[] ids, int offset) { gen(n, ids, offset); }
    @Implementation protected static void glGenRenderbuffers(int n, IntBuffer ids) { gen(n, ids); }
    @Implementation protected static void glGenRenderbuffers(int n, int[] ids, int offset) { gen(n, ids, offset); }
    @Implementation protected static int glCreateShader(int type) { return nextId(); }

    /** The textures that draw calls drew with since the test cleared it: what GL drew. */
    public static final java.util.Set<Integer> drawnTextures = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /**
     * Set by glBindTexture whatever the target, and read by drawn; a bind of 0 is recorded like
     * any other texture.
     */
    private static volatile int boundTexture;
    @Implementation protected static void glBindTexture(int target, int texture) { boundTexture = texture; }
    /** The textures of the last whole frame's draw calls, in their order (a frame's draws follow its glClear). */
    public static volatile java.util.List<Integer> lastFrame = java.util.List.of();
    /**
     * Draws since the last glClear that followed a draw. glClear hands this list itself to
     * lastFrame and starts a new one, so a published list is not written again.
     */
    private static java.util.List<Integer> frame = new java.util.ArrayList<>();
    /**
     * Synchronized with glClear so that a draw cannot land in a list after it has been published.
     */
    private static synchronized void drawn() { drawnTextures.add(boundTexture); frame.add(boundTexture); }
    /**
     * A clear with no draws since the previous one leaves lastFrame as it was. For example, draws
     * with textures 5 and 7, then a clear, then a second clear with nothing drawn in between,
     * leaves lastFrame as [5, 7].
     */
    @Implementation protected static synchronized void glClear(int mask) { if (!frame.isEmpty()) { lastFrame = frame; frame = new java.util.ArrayList<>(); } }
    /**
     * Every draw form counts once, whatever its mode or count.
     */
    @Implementation protected static void glDrawElements(int mode, int count, int type, java.nio.Buffer indices) { drawn(); }
    @Implementation protected static void glDrawElements(int mode, int count, int type, int offset) { drawn(); }
    @Implementation protected static void glDrawArrays(int mode, int first, int count) { drawn(); }
    /**
     * Programs draw from the same counter as shaders and textures, so a program id never equals a
     * texture id handed out here.
     */
    @Implementation protected static int glCreateProgram() { return nextId(); }

    /** Compile, link and validate status are OK; there are no active uniforms or attributes. */
    private static int objectParam(int pname) {
        // Any other parameter, GL_INFO_LOG_LENGTH among them, reads as 0, which fits the empty
        // info logs below.
        return pname == GLES20.GL_COMPILE_STATUS || pname == GLES20.GL_LINK_STATUS
            || pname == GLES20.GL_VALIDATE_STATUS ? GLES20.GL_TRUE : 0;
    }

    /**
     * Only the first slot is written, at the buffer's position, which is left unchanged.
     */
    @Implementation protected static void glGetShaderiv(int shader, int pname, IntBuffer params) { params.put(params.position(), objectParam(pname)); }
    @Implementation protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) { params[offset] = objectParam(pname); }
    @Implementation protected static void glGetProgramiv(int program, int pname, IntBuffer params) { params.put(params.position(), objectParam(pname)); }
    @Implementation protected static void glGetProgramiv(int program, int pname, int[] params, int offset) { params[offset] = objectParam(pname); }
    @Implementation protected static String glGetShaderInfoLog(int shader) { return ""; }
    @Implementation protected static String glGetProgramInfoLog(int program) { return ""; }
    /**
     * Every framebuffer reports complete, whatever was attached to it.
     */
    @Implementation protected static int glCheckFramebufferStatus(int target) { return GLES20.GL_FRAMEBUFFER_COMPLETE; }

    @Implementation
    protected static String glGetString(int name) {
        // Only these four names have text; any other name gets an empty string.
        switch (name) {
            case GLES20.GL_VENDOR: return "Robolectric host";
            case GLES20.GL_RENDERER: return "GL stand-in";
            case GLES20.GL_VERSION: return "OpenGL ES 2.0 stand-in";
            case GLES20.GL_SHADING_LANGUAGE_VERSION: return "OpenGL ES GLSL ES 1.00";
            default: return "";
        }
    }

    /**
     * Shared by both glGetIntegerv forms; unknown names give 0.
     */
    private static int integer(int pname) {
        switch (pname) {
            case GLES20.GL_MAX_TEXTURE_SIZE:
            case GLES20.GL_MAX_RENDERBUFFER_SIZE:
            case GLES20.GL_MAX_VIEWPORT_DIMS:
                return 4096;
            case GLES20.GL_MAX_TEXTURE_IMAGE_UNITS:
            case GLES20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS:
            case GLES20.GL_MAX_VERTEX_ATTRIBS:
                return 16;
            default:
                return 0;
        }
    }

    @Implementation
    protected static void glGetIntegerv(int pname, IntBuffer params) {
        params.put(params.position(), integer(pname));
        // GL_MAX_VIEWPORT_DIMS fills two slots, width then height, both 4096, so the buffer needs
        // room for two values from its position.
        if (pname == GLES20.GL_MAX_VIEWPORT_DIMS) params.put(params.position() + 1, 4096);
    }

    /**
     * Gives the same answers as the IntBuffer form, with the second viewport slot at offset + 1.
     */
    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        params[offset] = integer(pname);
        if (pname == GLES20.GL_MAX_VIEWPORT_DIMS) params[offset + 1] = 4096;
    }
}
