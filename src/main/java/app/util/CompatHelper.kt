/*
 * Declares abstract text-field style switches for subclasses and, in the companion, static helpers
 * that Java callers reach as plain static methods. The helpers do five jobs: upload a pixmap as a
 * texture with a mipmap chain, read an optional Parcelable stored as an int flag followed by its
 * body, build animated properties by running KeyframeListParser with different value parsers and
 * scales, check a permission together with its app-op, and build integer spans. The helpers share
 * no state; each reads only its arguments and the global AppServices and platform services.
 */
package app.util

import android.app.AppOpsManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.provider.MediaStore
import android.text.InputFilter
import android.text.method.TransformationMethod
import androidx.core.content.PermissionChecker
import animation.AnimatedProperty
import animation.AnimatedScalar
import chroma.ChromaStops
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.utils.GdxRuntimeException
import compat.OpPackageResolver
import engine.AppServices
import frames.FrameSpan
import gridparse.GridParser
import model.Composition
import parser.KeyframeListParser
import parser.ValueParsers
import platform.PlatformType
import ranges.IntSpan
import ranges.SteppedSpan
import reader.BufferedValueReader
import reader.ValueReader
import units.DisplayScale

/**
 * Subclasses supply the five abstract operations; the companion helpers below neither call them
 * nor depend on any instance.
 */
abstract class CompatHelper {
    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun setFilters(filters: Array<InputFilter?>?): Array<InputFilter?>?

    abstract fun setTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun isEnabled(): Boolean

    companion object {
        @JvmStatic
        fun uploadTexture(target: Int, pixmap: Pixmap, width: Int, height: Int) {
            // On Android, WebGL and iOS the driver builds the mipmaps, so only level 0 is uploaded
            // before returning.
            if (AppServices.app.getType() == PlatformType.Android || AppServices.app.type == PlatformType.WebGL || AppServices.app.type == PlatformType.iOS) {
                AppServices.gl.glTexImage2D(
                    target,
                    0,
                    pixmap.pixmap.glInternalFormat,
                    pixmap.getWidth(),
                    pixmap.getHeight(),
                    0,
                    pixmap.pixmap.glFormat,
                    pixmap.pixmap.glType,
                    pixmap.pixels
                )
                AppServices.gl20.glGenerateMipmap(target)
                return
            }
            // On other platforms hardware mipmapping is assumed when either framebuffer-object
            // extension is reported or when the GL20 binding is the LWJGL3 GLES20 class, matched
            // by its class name.
            val gl30 = AppServices.graphics.supportsExtension("GL_ARB_framebuffer_object") || AppServices.graphics.supportsExtension(
                "GL_EXT_framebuffer_object"
            )
                    || AppServices.gl20.javaClass.name == "com.badlogic.gdx.backends.lwjgl3.Lwjgl3GLES20"
            if (gl30) {
                AppServices.gl.glTexImage2D(
                    target,
                    0,
                    pixmap.pixmap.glInternalFormat,
                    pixmap.getWidth(),
                    pixmap.getHeight(),
                    0,
                    pixmap.pixmap.glFormat,
                    pixmap.pixmap.glType,
                    pixmap.pixels
                )
                AppServices.gl20.glGenerateMipmap(target)
            } else {
                AppServices.gl.glTexImage2D(
                    target,
                    0,
                    pixmap.pixmap.glInternalFormat,
                    pixmap.getWidth(),
                    pixmap.getHeight(),
                    0,
                    pixmap.pixmap.glFormat,
                    pixmap.pixmap.glType,
                    pixmap.pixels
                )
                // The width and height parameters are read only here; from the next lines on they
                // are shadowed by locals taken from the pixmap itself, and the throw happens only
                // when gl20 is null and the passed sizes differ.
                if (AppServices.gl20 == null && width != height) throw GdxRuntimeException(
                    "texture width and height must be square when using mipmapping.", 0
                )
                // No hardware mipmap generation: halve the image on the CPU and upload each level
                var width = pixmap.getWidth() / 2
                var height = pixmap.getHeight() / 2
                var level = 1
                var current = pixmap
                while (width > 0 && height > 0) {
                    val tmp = Pixmap(width, height, current.format)
                    tmp.p(1)
                    tmp.pixmap.drawPixmap(
                        current.pixmap, 0, 0, current.pixmap.width, current.pixmap.height, 0, 0,
                        width, height
                    )
                    // The pixmap at level 1 is the caller's and is left alone; each later level
                    // frees the previous generated copy once it has been drawn from.
                    if (level > 1) current.dispose()
                    current = tmp

                    AppServices.gl.glTexImage2D(
                        target,
                        level,
                        current.pixmap.glInternalFormat,
                        current.pixmap.width,
                        current.pixmap.height,
                        0,
                        current.pixmap.glFormat,
                        current.pixmap.glType,
                        current.pixels
                    )
                    // The next size comes from the level just uploaded, so odd sizes round down
                    // step by step, for example 5 becomes 2 and then 1.
                    width = current.pixmap.width / 2
                    height = current.pixmap.height / 2
                    level++
                }
                // Frees the last generated level; when the pixmap was 1 pixel wide or high the
                // loop never ran and current is still the caller's pixmap.
                if (level > 1) current.dispose()
            }
        }

        @JvmStatic
        fun readOptionalParcelable(input: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Reads the int flag written by writeOptionalParcelable: 0 means null, any other value
            // means a body follows, which the creator then reads from the same position.
            return if (input.readInt() != 0) {
                creator.createFromParcel(input)
            } else null
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            // True only when the Uri is non-null, has the content scheme and has the MediaStore
            // authority; a file Uri or another provider gives false.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        @JvmStatic
        fun createPrimaryResult(patches: BufferedValueReader, bounds: Composition): AnimatedProperty {
            // Parses with scale 1 and the primary parser; the integer tag passed beside the
            // keyframes is 0 here, 1, 2 or 3 in the sibling factories, and 8 in
            // createPrecisionResult.
            return AnimatedProperty(
                KeyframeListParser.parse(patches, bounds, 1.0f, ValueParsers.primaryParser, false),
                0
            )
        }

        @JvmStatic
        fun createPrecisionResult(b: ValueReader, bounds: Composition, withHighLevels: Boolean): AnimatedScalar {
            // Values are multiplied by DisplayScale.factor() only when withHighLevels is true;
            // otherwise they are parsed at scale 1.
            return AnimatedScalar(
                8,
                KeyframeListParser.parse(
                    b, bounds, if (withHighLevels) DisplayScale.factor() else 1.0f, ValueParsers.precisionParser, false
                )
            )
        }

        @JvmStatic
        fun mergeAndNormalize(source: BufferedValueReader, bounds: Composition, gridResolution: Int): AnimatedProperty {
            // The grid parser is configured with the caller's gridResolution before parsing
            // starts, so every keyframe is read with that setting.
            val output = KeyframeListParser.parse(source, bounds, 1.0f, GridParser(16, false).apply {
                this.gridResolution = gridResolution
            }, false)
            for (i in output.indices) {
                // Each keyframe is expected to be a FrameSpan whose ends are ChromaStops or null;
                // spans whose ends already have equal stop counts, or have a null end, are kept as
                // parsed.
                val new = output[i] as FrameSpan
                val chroma0 = new.startValue as ChromaStops?
                val chroma1 = new.endValue as ChromaStops?
                if (chroma0 != null && chroma1 != null && chroma0.positions.size != chroma1.positions.size) {
                    // Resample both onto the sorted union of their positions
                    val size = chroma0.positions.size + chroma1.positions.size
                    // Worked example: positions 0, 0.5, 1 and 0, 1 concatenate to five values,
                    // sort to 0, 0, 0.5, 1, 1 and collapse below to the grid 0, 0.5, 1.
                    val joinedGrid = FloatArray(size)
                    System.arraycopy(chroma0.positions, 0, joinedGrid, 0, chroma0.positions.size)
                    System.arraycopy(chroma1.positions, 0, joinedGrid, chroma0.positions.size, chroma1.positions.size)
                    joinedGrid.sort()
                    // lastValue starts as NaN, which compares unequal to every float, so the first
                    // sorted position is always kept.
                    var lastValue = Float.NaN
                    var distinctGridSize = 0
                    for (i in 0 until size) {
                        if (joinedGrid[i] != lastValue) {
                            // Distinct values are compacted to the front of the same array in
                            // place, and only that prefix is copied out afterwards.
                            joinedGrid[distinctGridSize++] = joinedGrid[i]
                            lastValue = joinedGrid[i]
                        }
                    }
                    val grid: FloatArray =
                        java.util.Arrays.copyOfRange(joinedGrid, 0, distinctGridSize)
                    // Both ends are resampled onto the same grid so the replacement span has
                    // matching stop counts at start and end.
                    val b0 = chroma0.resample(grid)
                    val b1 = chroma1.resample(grid)
                    output[i] = FrameSpan(b0, b1)
                }
            }
            return AnimatedProperty(output, 1)
        }

        @JvmStatic
        fun createSecondaryResult(a: ValueReader, bounds: Composition): AnimatedProperty {
            return AnimatedProperty(KeyframeListParser.parse(a, bounds, 1.0f, ValueParsers.secondaryParser, false), 2)
        }

        @JvmStatic
        fun createTertiaryResult(source: BufferedValueReader, bounds: Composition): AnimatedProperty {
            return AnimatedProperty(
                KeyframeListParser.parse(source, bounds, DisplayScale.factor(), ValueParsers.tertiaryParser, true),
                3
            )
        }

        @JvmStatic
        fun checkOpPermission(context: Context, permission: String): Int {
            // The own pid and uid are used for the plain permission check and, before Q, for the
            // owning package lookup.
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            var pkg: String? = context.packageName
            // A plain permission denial returns PERMISSION_DENIED at once; the app-op is consulted
            // only after the permission itself passes.
            if (context.checkPermission(permission, myPid, myUid) != PackageManager.PERMISSION_DENIED) {
                val op = AppOpsManager.permissionToOp(permission)
                // A permission with no matching app-op has nothing further to check, so passing
                // the permission check is enough.
                if (op == null) {
                    return PermissionChecker.PERMISSION_GRANTED
                }
                if (pkg == null) {
                    // When the context reports no package name the first package registered for
                    // the uid is used, and a uid with no packages counts as denied.
                    val pkgs = context.packageManager.getPackagesForUid(myUid)
                    if (pkgs == null || pkgs.isEmpty()) {
                        return PermissionChecker.PERMISSION_DENIED
                    }
                    pkg = pkgs[0]
                }
                val mode = if (Process.myUid() == myUid && context.packageName == pkg) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                        // From Q the op is checked for the calling uid first and, only if that is
                        // allowed, again for the context's op package under the own uid; a missing
                        // AppOpsManager yields MODE_IGNORED and so a denial.
                        val mode = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), pkg)
                            ?: AppOpsManager.MODE_IGNORED
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            val componentName = OpPackageResolver.getOpPackageName(context)
                            appOpsManager?.checkOpNoThrow(op, myUid, componentName)
                                ?: AppOpsManager.MODE_IGNORED
                        } else {
                            mode
                        }
                    } else {
                        // Before Q the op is noted as a proxy operation for the package instead of
                        // only checked.
                        context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, pkg)
                    }
                } else {
                    context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, pkg)
                }
                // Any mode other than MODE_ALLOWED maps to PERMISSION_DENIED_APP_OP, which
                // separates an app-op refusal from a plain permission denial.
                return if (mode == AppOpsManager.MODE_ALLOWED) PermissionChecker.PERMISSION_GRANTED else PermissionChecker.PERMISSION_DENIED_APP_OP
            }
            return PermissionChecker.PERMISSION_DENIED
        }

        @JvmStatic
        fun createRange(startInclusive: Int, endExclusive: Int): IntSpan {
            // Converts a half-open range to the inclusive span IntSpan expects, for example 2 and
            // 5 give 2..4; an end of Int.MIN_VALUE returns EMPTY because subtracting 1 would
            // overflow.
            return if (endExclusive <= Int.MIN_VALUE) {
                IntSpan.EMPTY
            } else IntSpan(
                startInclusive,
                endExclusive - 1,
                1
            )
        }

        @JvmStatic
        fun withStep(c: IntSpan, step: Int): SteppedSpan {
            require(step > 0) { "Step must be positive, was: $step." }
            // The new step keeps the direction of the source span: an ascending span gets step, a
            // descending one gets -step, so a span 10 down to 0 with step 3 walks downward.
            return SteppedSpan(c.first, c.last, if (c.step > 0) step else -step)
        }
    }
}
