/*
 * Represents one drawable element of a libGDX visualizer scene. It is configured from a JSON
 * object and loads either a sliced texture or atlas regions through the app's asset manager into
 * an AnimationPack. Each frame it draws the current frame, with position, scale, rotation, alpha
 * and colour built from user input plus effect contributions. Assigning packObj starts loading: it
 * releases old assets, sets spriteName (which rebuilds packPath) and queues loadGraphics on the GL
 * thread, after which loadAsset builds the pack once the asset manager reports the files ready.
 * Editor properties flow out through getEditProps and back through notifyPropsChange and
 * applyEditProps, while toJsonObject writes the same keys onCreateModel reads.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Matrix4
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.angleWith
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.centre
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.colorIntToHex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.distanceTo
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getArrayFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getBooleanOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getFloatOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntArrayOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getJsonArrayOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getJsonObjectOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getNameOfPathWithoutExt
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringArray
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.minus
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.plus
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toColorHex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGDXColor
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.GdxLifeCycleAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.animation.AnimationPack
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.Effect
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GravityHandle
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.TouchEvent
import app.res.StringResources
import app.visualization.VisualizerScreen
import visualizer3.GdxApp
import app.di.VisualizerEntryPoint
import com.badlogic.gdx.math.Vector2
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.visualizer3.EditProp
import app.visualizer3.EffectEditor
import app.visualizer3.OpacityEditor
import app.visualizer3.ModelSelector
import com.badlogic.gdx.Gdx
import com.jalnetor.wave.audioplayer.smusicplayer.App
import dagger.hilt.android.EntryPointAccessors
import java.lang.reflect.InvocationTargetException
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import com.badlogic.gdx.graphics.Color as GdxColor

/**
 * Subclasses are built reflectively through a public constructor taking only GdxApp (see
 * createModel), so every subclass needs exactly that constructor.
 */
open class Model(val gdxApp: GdxApp) : GdxLifeCycleAdapter {

    /**
     * Names passed to GravityHandle.handleGravity in getGravityPoint; onCreateModel appends with
     * addAll, so configuring the same instance twice adds the names again.
     */
    val gravity by lazy { mutableListOf<String>() }

    //=> large value => faster speed
    var speedScalar = 1f

    /**
     * Unchanged values return early, so packPath is only rebuilt when the image name really
     * changes.
     */
    var spriteName = ""
        set(value) {
            if (field == value) return
            field = value
            packPath = value
        }

    /**
     * Stores the name joined to basePath, adding "/" only when basePath lacks one, e.g.
     * "/data/anim" and "a.png" give "/data/anim/a.png"; with an empty basePath the assignment is
     * ignored and the old path stays.
     */
    open var packPath = ""
        set(value) {
            val basePath = gdxApp.basePath.takeIf { it.isNotEmpty() } ?: return
            val connector = if (basePath.endsWith("/")) "" else "/"
            field = basePath + connector + value
        }

    /**
     * The packPath in effect when the current pack was assigned; the pack setter checks its usage
     * count before disposing that pack.
     */
    var previousPackPath = ""

    var pack: AnimationPack? = null
        set(pack) {
        // The old pack is disposed only when no one still uses the path it was built from;
        // otherwise it is left for the other users.
        if (gdxApp.assetManger.usage(previousPackPath) == 0) {
            field?.dispose()
        }
        field = pack
        // Remembered so the next replacement can check usage of the path this pack came from.
        previousPackPath = packPath

        // Reads the frame getter, so with useAlbumArt the ratio comes from the album texture; e.g.
        // a 256x128 region gives 2.
        frame?.let {
            spriteRatio = 1f * it.regionWidth / it.regionHeight
        }
    }

    var visibility = View.VISIBLE
        set(value) {
            // The field is written later on the GL thread, so a read straight after show or hide
            // can still return the previous value.
            Gdx.app.postRunnable {
                field = value
            }
        }

    /**
     * -1 means no ratio yet; the pack setter fills it when a frame is available.
     */
    open var spriteRatio = -1f

    /**
     * Added to the screen position on every read of position.
     */
    val sensorTranslate by lazy { Vector2() }

    /**
     * Resolved lazily through the Hilt entry point; supplies internalAnimationDir, the folder
     * atlas paths are built from.
     */
    private val visualizerManager: JalveMexManager by lazy {
        EntryPointAccessors.fromApplication(App.appContext(), VisualizerEntryPoint::class.java)
            .getJalveMexManager()
    }

    /**
     * 0 means "not set": getDefaultWidthHeight then falls back to the pack size or 10% of the
     * screen, and toJsonObject writes size only when both are non-zero.
     */
    var width = 0f
    var height = 0f

    /**
     * Added to the width and, divided by the aspect ratio, to the height, so growing or shrinking
     * keeps proportions.
     */
    var sizeChanger = 0f
    /**
     * Effect scale contributions are added to scaleX and scaleY only in onDraw; measuredSize uses
     * the plain scales.
     */
    var scaleXByEffect = 0f
    var scaleYByEffect = 0f
    var scaleByEffect = 0f
    var rotationInput = 0f //trong menu properties
    var rotationEffect = 0f
    /**
     * User-set opacity; the alpha getter adds alphaEffect to it and caps the sum at 1.
     */
    var alphaInput = 1f
    var alphaEffect = 0f
    var directionX = 1f
    var directionY = 1f
    var fps = 0f
    /**
     * Offset from the screen centre, not an absolute position; the position getter adds half the
     * screen size.
     */
    var positionActual = Vector2(0f, 0f)
        set(value) {
            field = value
        }
    var scaleX = 1f
    var scaleY = 1f
    var color: GdxColor = GdxColor.WHITE
    /**
     * Offset of the rotation and scaling origin from the sprite's middle, used in onDraw.
     */
    open var center = Vector2(0f, 0f)
    /**
     * Indices into gdxApp.effects, the shared effects; onCreateModel skips indices outside the
     * list.
     */
    var applyEffects = emptyArray<Int>()
    var minWidthPercent = 0.01f
    /**
     * Per-model effects, kept to at most one per class simple name by addEffect.
     */
    private val effects by lazy { mutableListOf<Effect>() }
    var srcBlendingFunc = GL20.GL_SRC_ALPHA
    var dstBlendingFunc = GL20.GL_ONE_MINUS_SRC_ALPHA
    /**
     * The base class only stores the pair; subclasses can override to use it.
     */
    open fun setBlendFunc(srcBlendingFunc: Int, dstBlendingFunc: Int) {
        this.srcBlendingFunc = srcBlendingFunc
        this.dstBlendingFunc = dstBlendingFunc
    }

    var packObj: JalveMexObj.Pack? = null
        set(packObj) {
        field = packObj
        // Read before spriteName changes below, so this is still the previous image's path; it is
        // unloaded only when this model is its single user.
        val packPath = this.packPath.takeIf { it.isNotEmpty() }
        packPath?.let {
            if (gdxApp.assetManger.usage(packPath) == 1) {
                gdxApp.assetManger.unloadSafe(packPath)
            }
        }

        // The field already holds the new object here, so this mask path comes from the newly
        // assigned pack.
        this.packObj?.maskImage?.let {
            gdxApp.assetManger.unloadSafe(gdxApp.basePath + it)
        }

        // Goes through the spriteName and packPath setters; a null pack or image gives "".
        spriteName = this.packObj?.image ?: ""

        // Asset loading is kept on the GL thread: called directly when the current thread's name
        // contains "GLThread", otherwise posted to it.
        with(Thread.currentThread()) {
            if (name.contains("GLThread")) {
                loadGraphics()
            } else {
                Gdx.app.postRunnable {
                    loadGraphics()
                }
            }
        }
    }


    val frame: TextureRegion?
        get() {
            // With fps above 0 the frame duration is reset to 1/fps on each read, e.g. 24 gives
            // about 0.0417 s. The time passed on is deltaTime times (1 + speedScalar), so the
            // default scalar of 1 passes twice deltaTime.
            return if (packObj?.useAlbumArt == true) gdxApp.albumTexture else {
                if (fps > 0) {
                    pack?.updateFps(1f / fps)
                }
                pack?.getCurrentFrame(
                    Gdx.graphics.deltaTime +
                            Gdx.graphics.deltaTime * speedScalar
                )
            }
        }

    /**
     * 5% of the larger screen side, e.g. 1080x1920 gives 96; computed once when the model is
     * built.
     */
    var boundingMargin = max(gdxApp.width, gdxApp.height) * 0.05f


    val alpha: Float
        get() = min(alphaInput + alphaEffect, 1f)

    open val rotation: Float
        get() = rotationInput + rotationEffect

    var sensor = 0f

    // for gravity truong hop den giua luon phai giữu nó giữa
    open val position: Vector2
        get() {
            // Fetched first, but added only after snapping, so the gravity offset itself is never
            // snapped to the centre.
            val gravityHandle = getGravityPoint()
            positionHolder.x = gdxApp.width / 2f + positionActual.x
            positionHolder.y = gdxApp.height / 2f + positionActual.y
            // positionHolder is reused on every read instead of allocating a new holder vector.
            positionHolder.add(sensorTranslate)
            if (gdxApp is VisualizerScreen) {
                // Snaps each axis to the screen centre when within 1% of the width; e.g. width
                // 1080 gives 10.8, so x from 529.2 to 550.8 becomes 540. The y range also uses
                // this width-based delta.
                val deltaRage = gdxApp.width * 0.01f
                val minX = gdxApp.width / 2f - deltaRage
                val maxX = gdxApp.width / 2f + deltaRage
                if (positionHolder.x in minX..maxX) {
                    positionHolder.x = gdxApp.width / 2f
                }
                val minY = gdxApp.height / 2f - deltaRage
                val maxY = gdxApp.height / 2f + deltaRage
                if (positionHolder.y in minY..maxY) {
                    positionHolder.y = gdxApp.height / 2f
                }
            }
            return gravityHandle + positionHolder
        }

    private val positionHolder by lazy { Vector2() }
    var isPause = false



    var dx1 = 0f
    var dx2 = 0f
    var dy1 = 0f
    var dy2 = 0f

    val dx: Float
        get() = dx1 + dx2
    val dy: Float
        get() = dy1 + dy2


    private fun findEffect(name: String): Effect? {
        // Matches by class simple name, so two instances of one effect class count as the same
        // effect.
        return effects.find { it.javaClass.simpleName == name }
    }


    fun addEffect( effect: Effect) {
        // An existing effect of the same class is detached and removed before the new one is
        // attached and added.
        val existingEffect = findEffect(effect.javaClass.simpleName)
        existingEffect?.let { removeEffect(it) }
        effect.applyToModel(this)
        effects.add(effect)
    }

    fun removeEffect(name: String) {
        findEffect(name)?.let { removeEffect(it) }
    }

    private fun removeEffect(effect: Effect) {
        // Detaches the model from the effect before dropping it from the list.
        effect.removeModel(this)
        effects.remove(effect)
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    /**
     * Each key is optional; a missing key keeps the current value, except position, which resets
     * to (0, 0).
     */
    open fun onCreateModel(jsonObject: JSONObject) {
        //animation pack
        jsonObject.getJsonObjectOrNull(ModelProp.KEY_ANIMATION_PACK)?.toString()?.let {
            var packObj: JalveMexObj.Pack?= null
            // Malformed pack JSON is swallowed and leaves packObj null, and the assignment below
            // still runs the setter, releasing the previous assets.
            try{
                packObj = Gson().fromJson<JalveMexObj.Pack>(it, object: TypeToken<JalveMexObj.Pack>(){}.type)
            }catch (e: JsonSyntaxException){ }
            this.packObj = packObj
        }

        //effects
        jsonObject.getJsonArrayOrNull(ModelProp.KEY_EFFECTS)?.let {
            // Each entry goes through createEffectAuto; null results are skipped, and a later
            // entry of the same class replaces an earlier one through addEffect.
            val count = it.length()
            (0 until count).forEach { index ->
                val effect = it.getJSONObject(index).let { effectJson ->
                    Effect.createEffectAuto(effectJson)
                }
                effect?.let {
                    addEffect(it)
                }
            }
        }

        //size
        jsonObject.getArrayFloatOrNull(ModelProp.KEY_SIZE)?.let { size ->
            width = size.first()
            // The first and last elements are used, so a one-element array sets both to the same
            // value; an empty array would make first() throw.
            height = size.last()
        }

        jsonObject.getArrayFloatOrNull(ModelProp.KEY_POSITION).let {
            // A missing position becomes (0, 0), unlike the other keys.
            it?:arrayOf(0f,0f)
        }.also {
            positionActual = Vector2(it.first(), it.last())
        }

        //scale
        jsonObject.getArrayFloatOrNull(ModelProp.KEY_SCALE)?.let { size->
            scaleX = size.first()
            scaleY = size.last()
        }

        //alpha
        jsonObject.getFloatOrNull(ModelProp.KEY_ALPHA)?.let {
            alphaInput = it
        }

        //center
        jsonObject.getArrayFloatOrNull(ModelProp.KEY_CENTER)?.let {
            center = Vector2(it.first(), it.last())
        }

        //rotation
        jsonObject.getFloatOrNull(ModelProp.KEY_ROTATION)?.let {
            rotationInput = it
        }

        jsonObject.getStringOrNull(ModelProp.KEY_COLOR)?.let {
            color = it.toGDXColor()
        }

        jsonObject.getFloatOrNull(ModelProp.KEY_SIZE_CHANGER)?.let {
            sizeChanger = it
        }

        jsonObject.getFloatOrNull(ModelProp.KEY_FPS)?.let {
            fps = it
        }

        jsonObject.getIntArrayOrNull(ModelProp.KEY_APPLY_EFFECTS)?.let {
            applyEffects = it
        }

        jsonObject.getBooleanOrNull(ModelProp.CAN_CHANGE_ALBUM_ART)?.let {
            canChangeAlbumArt = it
        }

        jsonObject.getBooleanOrNull(ModelProp.CAN_EDIT_PACK_ON_SIMPLE_MODE)?.let {
            editPackOnSimpleMode = it
        }

        //apply cac effects da tao truoc o diem nay
        gdxApp.effects.forEach { it.removeModel(this) }
        val effects = gdxApp.effects
        applyEffects.forEach {
            if (it in 0 until effects.size) {
                effects[it].applyToModel(this)
            }
        }

        // Appended, not replaced, to the gravity names already present.
        jsonObject.getStringArray(ModelProp.KEY_GRAVITY).let {
            gravity.addAll(it)
        }

    }

    /**
     * The spectrum data is not read here; each attached per-model effect gets one update call.
     */
    override fun onFft(fft: FloatArray) {
        effects.forEach {
            it.update()
        }
    }

    open fun addSizeChanger(sizeChanger: Float) {
        // Accumulates, so repeated calls add up rather than replace.
        this.sizeChanger += sizeChanger
    }

    open fun onChangeProjector(matrix4: Matrix4) {

    }

    override fun onDraw(delta: Float) {
        // Nothing is drawn until a frame exists, i.e. the pack is built or album art is in use.
        val spriteToDraw = frame ?: return

        gdxApp.drawingBatchManager.spriteBatch().also {
            // Tints the batch with the model colour and the combined, capped alpha.
            it.setColor(color.r, color.g, color.b, alpha)
        }

        val defaultWidtHeight = getDefaultWidthHeight()

        val x = defaultWidtHeight.x
        val y = defaultWidtHeight.y
        // position is the centre, so half the size is subtracted to reach the lower-left corner;
        // e.g. centre 540 with width 200 gives 440.
        val newX = position.x + dx - x / 2f
        val newY = position.y + dy - y / 2f

        // The origin is relative to the sprite's lower-left: its middle moved by the center
        // offset.
        val newOriginX = x / 2f + center.x
        val newOriginY = y / 2f + center.y


        // Scales add rather than multiply, e.g. 1 + 0.2 + 0.1 gives 1.3.
        val scaleX = this.scaleX + this.scaleByEffect + this.scaleXByEffect
        val scaleY = this.scaleY + this.scaleByEffect + this.scaleYByEffect

        // libGDX takes the rotation here in degrees, matching rotationInput.
        gdxApp.drawingBatchManager.spriteBatch().draw(spriteToDraw, newX, newY, newOriginX, newOriginY, x, y, scaleX, scaleY, rotation)

    }


    open fun moveModelOffset(dx: Float, dy: Float) {
        // Changes the stored offset vector in place.
        positionActual.add(dx, dy)
    }

    fun notifyPropsChange(editorProps: EditProp) {
        // Applied on the GL thread; notifyChanged runs only when the prop asks for it and the app
        // is a VisualizerScreen.
        Gdx.app.postRunnable {
            applyEditProps(editorProps)
            if (editorProps.needNotify) {
                if (gdxApp is VisualizerScreen) {
                    gdxApp.getEditController().notifyChanged()
                }
            }
        }
    }

    var canChangeAlbumArt = false
    var editPackOnSimpleMode = false
    open fun isEditAnimationPack(): Boolean {
        return true
    }

    open val modelSelector: ModelSelector? get() {
        return null
    }

    open fun getEditProps(): MutableList<EditProp> {
        val list = mutableListOf<EditProp>()
        val packObj = this.packObj
        if (isEditAnimationPack() && packObj != null) {
            // The image entry appears only when the pack is editable and a pack object exists.
            list.add(EditProp(ModelProp.KEY_IMAGE_PATH, packPath, 5, StringResources.image, packObj))
        }

        val rgb = if (Build.VERSION.SDK_INT >= 26) {
            Color.rgb(color.r, color.g, color.b)
        } else {
            // components are 0..1, the int overload expects 0..255
            Color.rgb((color.r * 255).toInt(), (color.g * 255).toInt(), (color.b * 255).toInt())
        }
        // Carries the currently attached AlphaEffect, or null, which applyEditProps uses to add or
        // remove it.
        val alphaProp = OpacityEditor(alphaInput, colorIntToHex(rgb), findEffect("AlphaEffect"))
        list.add(EditProp(ModelProp.KEY_ALPHA, alphaProp, 8, StringResources.color, 0f, 1f))

        list.add(EditProp(ModelProp.KEY_EFFECTS, EffectEditor(effects), 10, StringResources.effect))
        return list
    }

    open fun applyEditProps(editorProps: EditProp) {
        when(editorProps.key) {
            ModelProp.KEY_IMAGE_PATH -> {
                if(editorProps.value !is String) return

                // The existing pack object is changed in place, then reassigned so the packObj
                // setter reloads graphics; the file name is the last path segment, e.g.
                // "packs/fire/a.png" gives "a.png".
                val pack = this.packObj.also {
                    val pathSegments = (editorProps.value as String).split("/")
                    val fileName = pathSegments.takeIf { it.isNotEmpty() }?.last()?:return
                    it?.image = fileName
                    if (editorProps.args.getOrNull(0) is JalveMexObj.Pack){
                        it?.useAlbumArt = (editorProps.args[0] as JalveMexObj.Pack).useAlbumArt
                    }
                }
                packObj = pack
            }
            ModelProp.KEY_ALPHA -> {
                if(editorProps.value !is OpacityEditor) return

                // A non-null effect is added, replacing one of the same class; null removes any
                // AlphaEffect.
                alphaInput = (editorProps.value as OpacityEditor).alpha
                color = (editorProps.value as OpacityEditor).color.toGDXColor()
                (editorProps.value as OpacityEditor).effect?.let {
                    addEffect(it)
                }?:run {
                    removeEffect("AlphaEffect")
                }
            }
            ModelProp.KEY_COLOR -> {
                color = (editorProps.value as String).toGDXColor()
            }
            ModelProp.KEY_EFFECTS -> {
                if(editorProps.value !is EffectEditor) return
                // Effects left with no models are reattached to this model.
                this.effects.forEach {
                    if (it.models.isEmpty()) it.applyToModel(this)
                }
            }
            ModelProp.KEY_ANIMATION_PACK -> {
                if(editorProps.value !is JalveMexObj.Pack) return
                packObj = editorProps.value as JalveMexObj.Pack
            }
        }
    }

    /**
     * Returns false while the needed asset is still loading so the caller can retry; returns true
     * once the pack exists or when there is nothing to build.
     */
    fun loadAsset(): Boolean {
        if (pack != null) return true

        val listRegions = mutableListOf<TextureRegion>()

        if (!packObj?.image.isNullOrEmpty()) {
            val basePath = gdxApp.basePath
            val imageName = packObj?.image ?: return true
            val texturePath = basePath + imageName
            if (!gdxApp.assetManger.isLoadedSafe(texturePath)) {
                return false
            }
            val texture = gdxApp.assetManger.get<Texture>(texturePath)

            // Rows and columns default to 1; e.g. a 512x256 texture with 4 columns and 2 rows
            // splits into 128x128 cells, flattened row by row into 8 frames.
            val col = packObj?.col ?: 1
            val row = packObj?.row ?: 1

            val frames = TextureRegion(texture)
                .split(texture.width / col, texture.height / row)
                .let { fs ->
                    mutableListOf<TextureRegion>().apply {
                        fs.forEach { rs->
                            addAll(rs)
                        }
                    }
                }
            listRegions.addAll(frames)
        } else if (!packObj?.atlas.isNullOrEmpty()) {
            val atlasPath = visualizerManager.internalAnimationDir + "/" + (packObj?.atlas?:return true)
            if (!gdxApp.assetManger.isLoadedSafe(atlasPath)) return false
            val textureAtlas = gdxApp.assetManger.get<TextureAtlas>(atlasPath)
            val listT = mutableListOf<TextureAtlas.AtlasRegion>()
            // Regions are looked up as the atlas name without extension, "_" and an index, e.g.
            // "fire.atlas" with atlasNum 3 gives fire_0 to fire_2; missing ones are skipped.
            val regionName = (packObj?.atlas?:return true).getNameOfPathWithoutExt()?:return true
            val count = packObj?.atlasNum ?: return true
            for (i in 0 until count) {
                val eachFrame = textureAtlas.findRegion(regionName + "_" + i) ?: continue
                listT.add(eachFrame)
            }
            listRegions.addAll(listT)
        }

        if (listRegions.isNotEmpty()) {
            // Relies on loadGraphics having queued the mask together with the image.
            val maskSprite = packObj?.maskImage?.let {
                TextureRegion(gdxApp.assetManger.get<Texture>(gdxApp.basePath + it))
            }
            // Assigning runs the pack setter, which also sets spriteRatio.
            pack = AnimationPack(gdxApp, "", packObj, *listRegions.toTypedArray(), maskRegion = maskSprite)
        }

        return true
    }

    private fun loadGraphics() {
        // Clearing the pack first makes loadAsset rebuild it; the setter may dispose the old one.
        pack = null

        packObj?.maskImage?.let {
            gdxApp.assetManger.loadSafety(
                gdxApp.basePath + it,
                Texture::class.java
            )
        }
        // As in loadAsset, an image takes priority over an atlas; the image path comes from
        // packPath, the atlas path from internalAnimationDir.
        if (!packObj?.image.isNullOrEmpty()) {
            gdxApp.assetManger.loadSafety(packPath, Texture::class.java)
        } else if (!packObj?.atlas.isNullOrEmpty()) {
            gdxApp.assetManger.loadSafety(
                visualizerManager.internalAnimationDir + "/" + packObj?.atlas,
                TextureAtlas::class.java
            )
        }
    }

    open fun measuredSize(): MeasureSize {
        val defaultSize = getDefaultWidthHeight()
        val finalX = defaultSize.x
        val finalY = defaultSize.y

        // An axis-aligned box around position using scaleX and scaleY and widened by
        // boundingMargin, e.g. x 540, width 200, scale 1, margin 96 gives 344 to 736.
        val minX = position.x - scaleX * finalX / 2f - boundingMargin
        val maxX = position.x + scaleX * finalX / 2f + boundingMargin
        val minY = position.y - scaleY * finalY / 2f - boundingMargin
        val maxY = position.y + scaleY * finalY / 2f + boundingMargin
        return MeasureSize(minX, maxX, minY, maxY)
    }

    open fun getDefaultWidthHeight(isSpace: Boolean = false): Vector2 {
        val size = pack?.size
        // Priority for each side: explicit size, then the pack's size, then 10% of the screen.
        val wid = if (width > 0f) width else size?.get(0)?:gdxApp.width * 0.1f
        val hei = if (height > 0f) height else size?.get(1)?:gdxApp.height * 0.1f
        val ratio = wid / hei

        var realWid = wid
        var realHei = hei
        if (isSpace) {
            realWid = wid * scaleX
            realHei = hei * scaleY
        }
        // E.g. 200x100 with sizeChanger 20 gives 220x110. Each side is then floored at
        // RESIZE_LIMITATION of the pack's size, so shrinking stops there; with no pack the floor
        // is 0.
        val realWidAndSizeChanger = realWid + sizeChanger
        val realHeiWithSizeChanger = realHei + sizeChanger / ratio
        val finalX = max(realWidAndSizeChanger, (size?.get(0)?:0f) * RESIZE_LIMITATION)
        val finalY = max(realHeiWithSizeChanger, (size?.get(1)?:0f) * RESIZE_LIMITATION)

        return Vector2(finalX, finalY)
    }

    fun show() {
        // Goes through the visibility setter, so the change lands on the GL thread.
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    open fun onTouchEventChange(touchEvent: TouchEvent) {

    }

    /*
      Mặc định nó sẽ là 1 hình sẽ là dạng  1---2
                                        4---3
     */
    open fun bounding(): Bound {
        // The measured box is rotated about its centre by rotationInput.
        return measuredSize().toBoundingSelector().rotateBoundingSelector()
    }

    fun drawToRect(rect: Rect): Bound {
        val bound = bounding()
        val width = rect.width()
        val height = rect.height()
        val graphics = Gdx.graphics as AndroidGraphics
        // Corners are scaled from the full screen into the rect, then centred horizontally and
        // shifted down by rect.top; e.g. screen 1080 wide and rect 540 wide map x 540 to 270 + 270
        // = 540.
        val offsetX = (graphics.width - rect.width()) / 2f
        val offsetY = (graphics.height - rect.height()) / 2f + rect.top
        // map every corner from screen space into the rect
        for (point in arrayOf(bound.a, bound.b, bound.c, bound.d)) {
            point.x = point.x / graphics.width * width + offsetX
            point.y = point.y / graphics.height * height + offsetY
        }
        return bound
    }

    fun Bound.rotateBoundingSelector(): Bound {
        // measurement is the distance from corner a to position, i.e. the radius every corner sits
        // on, since measuredSize centres the box on position.
        val centreX = a.x - position.x
        val centreY = a.y - position.y
        val measurement = sqrt(centreY * centreY + centreX * centreX)

        var pointB = b
        val pointC = c
        val pointD = d
        // Midpoint of the b-d diagonal, the box centre, which the corners are rotated around.
        val midX = d.x + (pointB.x - pointD.x) / 2f
        val midY = d.y + (pointB.y - pointD.y) / 2f
        val currentBounding = arrayOf(
            a,
            pointB,
            pointC,
            pointD
        )

        // 90°, 0°, 270°, 180° in radians
        val currentDegree = arrayOf(
            1.5707963267948966,
            0.0,
            4.71238898038469,
            3.141592653589793
        )
        val radian = arrayOfNulls<Float>(4)
        for (i in currentBounding.indices) {
            // For a square of half-side s the radius is s times the square root of 2 and acos
            // gives pi/4; a becomes pi/4 + pi/2, b pi/4, c pi/4 + 3pi/2 and d pi/4 + pi, so zero
            // rotation returns the original corners.
            var rad = acos(abs(currentBounding[i].x - midX) / measurement)
            if (i % 2 == 0) {
                rad = (PI / 2 - rad).toFloat()
            }
            // 0.017453292f converts degrees to radians
            radian[i] = rad + (currentDegree[i] + rotationInput * 0.017453292f).toFloat()
        }
        radian.forEach {
            // A NaN angle, e.g. from a zero radius, returns the bound unrotated.
            if (it?.isNaN() == true) {
                return this
            }
        }

        for (i in currentBounding.indices) {
            pointB = currentBounding[i]
            // The corners are moved in place, so any Vector2 shared with the caller's Bound changes
            // too.
            pointB.x = midX + measurement * cos((radian[i] ?: continue).toDouble())
                .toFloat()
            pointB.y = midY + measurement * sin((radian[i] ?: continue).toDouble())
                .toFloat()
        }

        return this
    }

    fun getGravityPoint(): Vector2 {
        // The gravity names are spread into GravityHandle, which turns them into an offset for
        // this model.
        return GravityHandle.handleGravity(this, *gravity.toTypedArray())
    }


    override fun dispose() {
        // Unloads the image, mask and atlas whenever loaded, without checking usage counts, then
        // disposes the pack.
        val packObj = this.packObj ?: return

        packObj.image?.takeIf { it.isNotEmpty() }?.let { image ->
            val imagePath = gdxApp.basePath + image
            if (gdxApp.assetManger.isLoadedSafe(imagePath)) {
                gdxApp.assetManger.unloadSafe(imagePath)
            }
        }

        packObj.maskImage?.takeIf { it.isNotEmpty() }?.let { maskImage ->
            val maskImagePath = gdxApp.basePath + maskImage
            if (gdxApp.assetManger.isLoadedSafe(maskImagePath)) {
                gdxApp.assetManger.unloadSafe(maskImagePath)
            }
        }

        packObj.atlas?.takeIf { it.isNotEmpty() }?.let { atlas ->
            val atlasPath = visualizerManager.internalAnimationDir + "/" + atlas
            if (gdxApp.assetManger.isLoadedSafe(atlasPath)) {
                gdxApp.assetManger.unloadSafe(atlasPath)
            }
        }

        pack?.dispose()
    }
    open fun disposeRemovingObject() {
        // Unlike dispose, assets are unloaded only when this model is their single user, and the
        // mask is left alone.
        val packObj = this.packObj ?: return

        val isHasImageMode = packObj.image?.takeIf { it.isNotEmpty() }?.let { image ->
            val imagePath = gdxApp.basePath + image
            val shouldDispose = gdxApp.assetManger.usage(imagePath) == 1
            if (shouldDispose && gdxApp.assetManger.isLoadedSafe(imagePath)) {
                gdxApp.assetManger.unloadSafe(imagePath)
            }
            shouldDispose
        } ?: false

        val isHasSpritesheetMode = packObj.atlas?.takeIf { it.isNotEmpty() }?.let { atlas ->
            val atlasPath = visualizerManager.internalAnimationDir + "/" + atlas
            val shouldDispose = gdxApp.assetManger.usage(atlasPath) ==1
            if (shouldDispose && gdxApp.assetManger.isLoadedSafe(atlasPath)) {
                gdxApp.assetManger.unloadSafe(atlasPath)
            }
            shouldDispose
        }

        // the atlas decision wins when an atlas is set
        if (isHasSpritesheetMode ?: isHasImageMode) {
            pack?.dispose()
        }
    }

    @Throws(JSONException::class)
    fun switchSkin(name: String): JSONObject {
        val json = toJsonObject()
        json.put(ModelProp.KEY_CLASS, name)
        return json
    }

    @Throws(JSONException::class)
    override fun toJsonObject(): JSONObject {
        val json = JSONObject()
        json.put(ModelProp.KEY_CLASS, javaClass.simpleName)
        packObj?.let {
            json.put(ModelProp.KEY_ANIMATION_PACK, JSONObject(it.toJson()))
        }
        if (width != 0f && height != 0f) {
            json.put(ModelProp.KEY_SIZE, arrayOf(width, height).toJson())
        }
        json.put(ModelProp.KEY_POSITION, arrayOf(positionActual.x, positionActual.y).toJson())
        json.put(ModelProp.KEY_ROTATION, rotationInput)
        json.put(ModelProp.KEY_SCALE, arrayOf(scaleX, scaleY).toJson())
        json.put(ModelProp.KEY_ALPHA, alphaInput)
        json.put(ModelProp.KEY_CENTER, arrayOf(center.x, center.y).toJson())
        json.put(ModelProp.KEY_SIZE_CHANGER, sizeChanger)
        json.put(ModelProp.KEY_FPS, fps)

        val appliedEffects = mutableListOf<Int>()
        // Shared effect indices are recomputed from each effect's model list rather than copied
        // from applyEffects.
        gdxApp.effects.forEachIndexed { index, effect ->
            if (effect.models.contains(this)) {
                appliedEffects.add(index)
            }
        }
        json.put(ModelProp.KEY_APPLY_EFFECTS, appliedEffects.toJson())
        json.put(ModelProp.KEY_COLOR, color.toColorHex())

        val effectsJson = JSONArray()
        effects.forEach {
            effectsJson.put(it.toJsonObject())
        }
        json.put(ModelProp.KEY_EFFECTS, effectsJson)
        json.put(ModelProp.KEY_GRAVITY, JSONArray(gravity.toJson()))
        json.put(ModelProp.CAN_EDIT_PACK_ON_SIMPLE_MODE, editPackOnSimpleMode)
        json.put(ModelProp.CAN_CHANGE_ALBUM_ART, canChangeAlbumArt)
        return json
    }


    /**
     * Four corner vectors in order around the quad; from MeasureSize they are top-left, top-right,
     * bottom-right and bottom-left.
     */
    class Bound(var a: Vector2, var b: Vector2, var c: Vector2, var d: Vector2) {

        /**
         * Uses the midpoints of all four sides; the point counts as inside only when all four
         * checks below pass.
         */
        fun contain(p: Vector2): Boolean {
            val tab = centre(a, b)
            val tbc = centre(b, c)
            val tcd = centre(c, d)
            val tda = centre(d, a)

            return isOn(tab, d, tcd, p)
                    && isOn(tbc, a, tda, p)
                    && isOn(tcd, a, tab, p)
                    && isOn(tda, b, tbc, p)
        }

        /**
         * Builds a triangle from p and two side midpoints, finds h from tan(miu) times beta and dx
         * by the law of sines, and is true when bejota + dx and the hypotenuse sqrt(h*h +
         * beta*beta) truncate to the same integer difference of 0; any NaN angle or alfa of at
         * least pi gives false.
         */
        private fun isOn(niu: Vector2, tao: Vector2, gama: Vector2, p: Vector2): Boolean {
            val bejota = p.distanceTo(niu)
            val beta = niu.distanceTo(gama)

            val alfa = (niu - p).angleWith(p - gama)
            if (alfa.isNaN()) {
                return false
            }
            val remaining = PI - alfa
            if (remaining <= 0.0) {
                return false
            }

            val miu = (p - niu).angleWith(niu - gama)
            if (miu.isNaN()) {
                return false
            }
            val tanMiu = tan(miu)
            if (tanMiu.isNaN()) {
                return false
            }
            val h = tanMiu * beta

            val sigma = (p - gama).angleWith(gama - tao)
            if (sigma.isNaN()) {
                return false
            }

            //sigma > 90° ? 180° - sigma : sigma => đối xứng
            val dx = abs((sin(if (sigma > PI / 2) (PI - sigma).toFloat() else sigma) * h / sin(remaining)).toFloat())
            val a = bejota + dx
            val b = sqrt(h * h + beta * beta)
            return abs((a - b).toInt()) == 0
        }

        override fun toString(): String {
            return "a:$a, b:$b, c:$c, d:$d"
        }

    }

    companion object {
        const val RESIZE_LIMITATION = 0.1f
        const val TAG = "Model"

        /**
         * Needs a public (GdxApp) constructor; without one getConstructor throws
         * NoSuchMethodException. Being inline and reified, T is fixed at the call site.
         */
        inline fun <reified T: Model> createModel(jsonObject: JSONObject, gdxApp: GdxApp) : T {
            return T::class.java.getConstructor(GdxApp::class.java).newInstance(gdxApp).apply {
                onCreateModel(jsonObject)
            }
        }

        /** A T built through its (GdxApp) constructor, not configured yet: onCreateModel comes next. */
        inline fun <reified T: Model> loadModel(gdxApp: GdxApp) : T {
            return T::class.java.getConstructor(GdxApp::class.java).newInstance(gdxApp)
        }

        /** A T built through its (GdxApp) constructor and configured from jsonObject. */
        inline fun <reified T: Model> newInstance(gdxApp: GdxApp, jsonObject: JSONObject) : T {
            return createModel(jsonObject, gdxApp)
        }
    }


    /**
     * An axis-aligned box in screen coordinates, with mutable edges.
     */
    class MeasureSize(private var minX: Float, private var maxX: Float, private var minY: Float, private var maxY: Float) {

        fun setMaxX(maxX: Float) {
            this.maxX = maxX
        }

        fun setMinX(minX: Float) {
            this.minX = minX
        }

        fun setMaxY(maxY: Float) {
            this.maxY = maxY
        }

        fun setMinY(minY: Float) {
            this.minY = minY
        }

        fun contain(point: Vector2): Boolean {
            // Inclusive on every edge.
            return point.x in minX..maxX && point.y in minY..maxY
        }

        fun toBoundingSelector(): Bound {
            // Corners go clockwise from top-left in y-up coordinates, the order Bound and
            // rotateBoundingSelector expect.
            val topLeft = Vector2(minX, maxY)
            val topRight = Vector2(maxX, maxY)
            val bottomLeft = Vector2(minX, minY)
            val bottomRight = Vector2(maxX, minY)
            return Bound(topLeft, topRight, bottomRight, bottomLeft)
        }

        fun getMinX(): Float {
            return minX
        }

        fun getMaxX(): Float {
            return maxX
        }

        fun getMinY(): Float {
            return minY
        }

        fun getMaxY(): Float {
            return maxY
        }


        override fun toString(): String {
            return "minX: $minX, maxX: $maxX, minY: $minY, maxY: $maxY"
        }
    }

    /**
     * JSON keys shared by onCreateModel, toJsonObject and the editor props; changing a value stops
     * saved models from loading that field.
     */
    object ModelProp {
        const val KEY_CLASS = "class"
        const val KEY_ANIMATION_PACK = "animationPack"
        const val KEY_SIZE = "size"
        const val KEY_ALPHA = "alpha"
        const val KEY_CENTER = "center"
        const val KEY_ROTATION = "rotation"
        const val KEY_COLOR = "color"
        const val KEY_SIZE_CHANGER = "sizeChanger"
        const val KEY_POSITION = "position"
        const val KEY_FPS = "fps"
        const val KEY_APPLY_EFFECTS = "applyEffects"
        const val KEY_EFFECTS = "effects"
        const val KEY_SCALE = "scale"

        const val KEY_GRAVITY = "gravity"

        const val KEY_IMAGE_PATH = "imagePath"

        const val CAN_CHANGE_ALBUM_ART = "canChangeAlbumArt"

        /**
         * The stored key is "editPackOnSimple", which differs from the constant's name.
         */
        const val CAN_EDIT_PACK_ON_SIMPLE_MODE = "editPackOnSimple"
    }
}
