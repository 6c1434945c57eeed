package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import presets.CreateNewPresetFragment
import theme.selector.ThemeEditorDialog
import theme.selector.ThemeSelectorDialog
import java.io.File
import org.json.JSONObject
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView

/** The visualizer editor's jobs (38, 39), from the later start; the canvas runs on the renderer stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {
    private lateinit var runner: StartRunner

    @After
    fun close() = runner.close()

    /** Notifications allowed earlier: their question (a confirm dialog too, one at a time) stays away. */
    @org.junit.Before
    fun allowNotifications() {
        org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The tap debounce keeps the last tap's clock time across tests; each test's clock starts later.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(++runs))
    }

    companion object {
        private var runs = 0L
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    private inline fun <reified T> shown(activity: FragmentActivity = runner.current as FragmentActivity): T? =
        all(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull()

    private fun click(view: View) {
        view.performClick()
        runner.idle(500)
    }

    /** Lets the render thread of the stand-in run what was posted to it, and the main thread what it posted back. */
    private fun render() = repeat(4) { Thread.sleep(100); runner.idle(300) }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** The pages' first grid: the chooser's and the template sheet's preset items. */
    private fun presetGrid(pager: ViewGroup): RecyclerView =
        ((pager.getChildAt(0) as RecyclerView).getChildAt(0) as ViewGroup)
            .findViewById<ViewGroup>(R.id.rv_theme_preset_selector).getChildAt(0) as RecyclerView

    private fun openChooser(main: MainActivity): ThemeSelectorDialog {
        click(main.findViewById(R.id.csl_media_player))
        click(main.findViewById(R.id.lottie_visualizer))
        return shown<ThemeSelectorDialog>(main)!!
    }

    @Test
    fun editorOpensFromThePresetChooserOnAnEmptyProjectThatTheCanvasDraws() {
        runner = StartRunner("editor-38")
        val main = runner.laterStart() as MainActivity
        val chooser = openChooser(main)
        runner.screenshot("chooser")
        click(chooser.binding.btnCreateNew)
        val templates = shown<ThemeEditorDialog>(main)!!
        click(presetGrid(templates.binding.viewPager).getChildAt(0))
        assertTrue(runner.followStartedActivity())
        val editor = runner.current as ObsaLorActivity
        render()
        runner.screenshot("editor")
        assertEquals("Edit visualizer", editor.binding.tvLabel.text.toString())
        assertEquals("{\"layers\":[]}", File(editor.filesDir, "visualizer/editor_project/theme.json").readText())
        assertFalse(editor.editorFragment.editorState.isLoadingPreset)
        // No layer yet: nothing to export.
        assertFalse(editor.binding.imgCheck.isEnabled)
        assertTrue(HostGLSurfaceView.frames > 0)
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    @Test
    fun aDraftIsOfferedAtStartAndContinuedAndSavedUnderANameButNotUnderAnEmptyOne() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        File(app.filesDir, "visualizer/editor_project").apply { mkdirs() }.resolve("theme.json")
            .writeText("{\"layers\":[{\"class\":\"SimpleLayer\",\"models\":[]}]}")
        runner = StartRunner("editor-39")
        val main = runner.laterStart() as MainActivity
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        val texts = texts(offer.window!!.decorView)
        assertTrue(texts.toString(), texts.contains("Continue"))
        runner.screenshot("draft-offer")
        val buttons = mutableListOf<View>()
        fun find(v: View) { if (v is TextView && v.text.toString() == "Continue") buttons += v; if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(offer.window!!.decorView)
        click(buttons.single())
        assertTrue(runner.followStartedActivity())
        val editor = runner.current as ObsaLorActivity
        assertTrue(editor.intent.getBooleanExtra("continue_editing", false))
        render()
        assertEquals(1, editor.editorFragment.editorState.layers.size)
        assertTrue(editor.binding.imgCheck.isEnabled)

        click(editor.binding.imgCheck)
        render()
        val naming = shown<CreateNewPresetFragment>()!!
        runner.screenshot("name-dialog")
        click(naming.binding.tvSave)
        assertEquals(app.getString(R.string.preset_name_not_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(File(app.filesDir, "visualizer/presets/creator").exists())

        naming.binding.edtName.setText("My preset")
        click(naming.binding.tvSave)
        render()
        assertTrue(editor.isFinishing)
        val saved = File(app.filesDir, "visualizer/presets/creator").walkTopDown().filter { it.name == "theme.json" }.toList()
        assertEquals(1, saved.size)
        assertTrue(File(saved.single().parentFile, "My preset.name").exists())
        assertFalse(File(app.filesDir, "visualizer/editor_project/theme.json").exists())
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)

        val chooser = openChooser(main)
        runner.idle(1000)
        assertTrue(texts(chooser.requireView()).toString(), texts(chooser.requireView()).contains("My preset"))
    }

    /** From the later start: the chooser's "new" and the first template open the editor on an empty project. */
    private fun openEditor(): ObsaLorActivity {
        val main = runner.laterStart() as MainActivity
        click(openChooser(main).binding.btnCreateNew)
        click(presetGrid(shown<ThemeEditorDialog>(main)!!.binding.viewPager).getChildAt(0))
        assertTrue(runner.followStartedActivity())
        render()
        return runner.current as ObsaLorActivity
    }

    /** The adding sheet's grid (the list that the sheet's tab fills). */
    private fun addingList(editor: ObsaLorActivity): RecyclerView {
        val grid = editor.findViewById<ViewGroup>(R.id.rv_model_adding)
        return (0 until grid.childCount).map { grid.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
    }

    /** The editor with the adding panel's first model picked: one layer, its model selected. */
    private fun editorWithALayer(run: String): ObsaLorActivity {
        runner = StartRunner(run)
        val editor = openEditor()
        click(editor.binding.imgAddition)
        render()
        runner.tapOnScreen(addingList(editor).getChildAt(0))
        render()
        return editor
    }

    /** The editor with a layer, whose row menu's Edit opened the layer's tabs (in the custom mode). */
    private fun editorWithItsLayersTabs(run: String): ObsaLorActivity {
        val editor = editorWithALayer(run)
        runner.tapOnScreen(editor.binding.rvLayerEditor.getChildAt(0).findViewById(R.id.img_option))
        runner.tapOnScreen(shownText("Edit"))
        render()
        if (editor.binding.tvCustom.isShown) runner.tapOnScreen(editor.binding.tvCustom)
        return editor
    }

    /** The shown text [text] in the editor or a window over it (a menu), as a finger finds it. */
    private fun shownText(text: String): View {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val windows = android.view.WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        return windows.reversed().firstNotNullOf { find(it) }
    }

    /** The add button opens the sheet on its adding tabs; a picked model becomes a layer, a drag moves it, undo and redo step back and forth. */
    @Test
    fun aPickedModelBecomesALayerThatADragMovesAndUndoAndRedoStepThrough() {
        runner = StartRunner("editor-38-add")
        val editor = openEditor()
        click(editor.binding.imgAddition)
        render()
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, editor.bottomSheetBehavior.state)
        assertEquals("Spectrum", texts(editor.binding.tabEditPropSheet).first())
        assertTrue(editor.binding.frameContainerAddObject.isShown)
        runner.screenshot("adding-sheet")
        val list = addingList(editor)
        assertTrue(list.adapter is app.ui.adapter2.VisualizerSelectAdapter)
        assertEquals(27, list.adapter!!.itemCount)
        click(list.getChildAt(0))
        render()
        assertTrue(editor.binding.frameContainerEditor.isShown)
        assertFalse(editor.binding.frameContainerAddObject.isShown)
        val state = editor.editorFragment.editorState
        assertEquals(1, state.layers.size)
        assertTrue(editor.binding.imgCheck.isEnabled)
        val added = state.layers.single().toJsonObject().toString()
        // A drag across the canvas moves the picked model. Touches map onto the frame from the canvas view's own
        // height, shorter here than the frame the model is centred in: its bounds lie in the view's top fifth.
        val canvas = editor.editorFragment.requireView()
        val (x, y) = canvas.width / 3f to canvas.height / 5f
        fun touch(action: Int, dx: Float) {
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x + dx, y, 0))
            Thread.sleep(50)
        }
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        for (dx in 1..5) touch(android.view.MotionEvent.ACTION_MOVE, dx * 30f)
        touch(android.view.MotionEvent.ACTION_UP, 150f)
        render()
        val moved = state.layers.single().toJsonObject().toString()
        assertTrue(moved, moved.contains("\"position\":\"[150.0,0.0]\""))
        click(editor.binding.imgUndo)
        render()
        assertEquals(added, state.layers.single().toJsonObject().toString())
        click(editor.binding.imgRedo)
        render()
        assertEquals(moved, state.layers.single().toJsonObject().toString())
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /** The editor's adding sheet on its image tab, with one picture on the device; the tab asks to read pictures. */
    private fun openImageTab(run: String): ObsaLorActivity {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        MediaStoreHost.install().addImage(File(app.filesDir, "sd"), 1, "photo.png", MediaStoreHost.solidPng(0xFF2196F3.toInt(), 64, 64))
        runner = StartRunner(run)
        val editor = openEditor()
        click(editor.binding.imgAddition)
        render()
        click(editor.binding.tabEditPropSheet.getChildAt(2))
        return editor
    }

    /** The image tab asks to read pictures; allowed, it lists the device's pictures. */
    @Test
    fun theImageTabListsThePicturesOnceAllowed() {
        val editor = openImageTab("editor-image-tab")
        runner.grantRequestedPermissions()
        render()
        runner.screenshot("image-tab")
        assertEquals(1, addingList(editor).adapter!!.itemCount)
    }

    /** Allowed at the first ask, and again on a revisit of the tab, the picture shows in a square cell. */
    @Test
    fun theImageTabShowsThePictureInASquareCellAndOnARevisit() {
        val editor = openImageTab("editor-image-cells")
        runner.grantRequestedPermissions()
        render()
        for (visit in 1..2) {
            if (visit == 2) {
                click(editor.binding.tabEditPropSheet.getChildAt(0))
                click(editor.binding.tabEditPropSheet.getChildAt(2))
                render()
            }
            runner.screenshot("image-cells-$visit")
            val cell = addingList(editor).getChildAt(0)
            val picture = cell.findViewById<View>(R.id.img_cover)
            assertTrue("visit $visit: cell ${cell.width}x${cell.height}, picture ${picture.width}x${picture.height}",
                cell.height > 0 && picture.width > 20 && picture.width == picture.height)
        }
    }

    /** Refused, the image tab says so with a Grant permission button; allowed at that next ask, it lists the pictures. */
    @Test
    fun theImageTabRefusedOffersGrantPermissionAndListsThePicturesOnceAllowed() {
        val editor = openImageTab("editor-image-refused")
        runner.refuseRequestedPermissions()
        render()
        runner.screenshot("image-tab-refused")
        click(shownText("Grant permission"))
        runner.grantRequestedPermissions()
        render()
        runner.screenshot("image-tab-allowed")
        assertTrue(addingList(editor).isShown)
        assertEquals(1, addingList(editor).adapter!!.itemCount)
    }

    /** A layer row of the edited model shows its menu; the menu's Delete removes the layer. */
    @Test
    fun aLayerRowsMenuDeletesItsLayer() {
        val editor = editorWithALayer("editor-layer-row")
        val option = editor.binding.rvLayerEditor.getChildAt(0).findViewById<View>(R.id.img_option)
        assertEquals(View.VISIBLE, option.visibility)
        click(option)
        runner.idle(500) // past the tap debounce
        // the menu's own window: its row labelled Delete
        var delete = shownText("Delete")
        while (!delete.hasOnClickListeners()) delete = delete.parent as View
        click(delete)
        render()
        assertEquals(0, editor.editorFragment.editorState.layers.size)
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /** Every model of the adding panel becomes a layer that loads and draws with no error. */
    @Test
    fun everyModelOfTheAddingPanelLoadsAndDraws() {
        runner = StartRunner("editor-all-models")
        val editor = openEditor()
        click(editor.binding.imgAddition)
        render()
        val count = addingList(editor).adapter!!.itemCount
        for (i in 0 until count) {
            if (i > 0) click(editor.binding.imgAddition)
            val list = addingList(editor)
            list.scrollToPosition(i)
            runner.idle()
            click(list.findViewHolderForAdapterPosition(i)!!.itemView)
            render()
        }
        HostGLSurfaceView.frames = 0
        render()
        runner.screenshot("all-models")
        assertEquals(count, editor.editorFragment.editorState.layers.size)
        assertTrue(HostGLSurfaceView.frames > 10)
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /**
     * A layer's More → Edit opens its props' tabs; each tab shows its prop's editor, whose edits change the layer (what
     * Save writes), and a finished edit is an undo step.
     */
    @Test
    fun aLayersEditTabsShowTheirPropsEditorsWhoseEditsChangeTheLayer() {
        val editor = editorWithItsLayersTabs("editor-props")
        val tabs = editor.binding.tabEditPropSheet
        assertEquals(listOf("Color", "Effect", "Smoothness"), texts(tabs).filter { it.isNotEmpty() })
        val panel = editor.findViewById<ViewGroup>(R.id.frame_editor)
        val layer = { JSONObject(editor.editorFragment.editorState.layers.single().toJsonObject().toString()).getJSONArray("models").getJSONObject(0) }

        // Color: the opacity bar and its percent; the effect switch adds the opacity effect.
        val opacity = panel.findViewById<ViewGroup>(R.id.seekbar_opacity)
        runner.drag(opacity.findViewById(R.id.sb_input), 0f, -opacity.width / 4f)
        render()
        val alpha = layer().getDouble("alpha")
        assertTrue("$alpha", alpha in 0.05..0.95)
        assertTrue(texts(opacity).contains("${Math.round(alpha * 100)}%"))
        runner.drag(panel, -panel.height / 2f)
        runner.tapOnScreen(panel.findViewById<SpectrumSwitchView>(R.id.switch_effect).binding.switchEffect)
        render()
        runner.screenshot("props-color")
        assertEquals("AlphaEffect", layer().getJSONArray("effects").getJSONObject(0).getString("class"))

        // Smoothness: a number bar within its range.
        runner.tapOnScreen(tabs.getChildAt(2))
        runner.screenshot("props-smoothness")
        val number = panel.findViewById<View>(R.id.seek_bar_number)
        runner.drag(number, 0f, -number.width / 4f)
        render()
        val pps = layer().getInt("pps")
        assertTrue("$pps", pps in 1..99)
        assertEquals("$pps", panel.findViewById<TextView>(R.id.tv_number).text.toString())

        // Effect: the effect list; each row shows its effect's name and each bar its label, readable on the panel.
        runner.tapOnScreen(tabs.getChildAt(1))
        val effects = panel.findViewById<ViewGroup>(R.id.rv_effect_manager)
        assertTrue(effects.isShown)
        runner.screenshot("props-effect")
        val labels = mutableMapOf<String, Double>()
        fun find(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.id == R.id.tv_label && fullyShown(it) && it.text.isNotEmpty() })
        repeat(20) {
            val drawn = android.graphics.Bitmap.createBitmap(panel.rootView.width, panel.rootView.height, android.graphics.Bitmap.Config.ARGB_8888)
            panel.rootView.draw(android.graphics.Canvas(drawn))
            for (label in find(effects)) {
                val at = IntArray(2).also { label.getLocationInWindow(it) }
                labels[label.text.toString()] = contrast(label.currentTextColor, drawn.getPixel(at[0] + label.width - 2, at[1] + 1))
            }
            runner.drag(effects, -effects.height / 3f, ms = 300)
        }
        assertEquals(setOf("Random angle shake", "Max angle", "Speed", "Random shake", "Max X", "Max Y", "Speed X", "Speed Y",
            "Rotating", "Rotation", "Scaling", "Scale", "Shaking", "Horizontal shake", "Vertical shake", "Shaking speed"), labels.keys)
        assertTrue(labels.toString(), labels.values.all { it >= 4.5 })

        // The finished drag was an undo step of its own.
        click(editor.binding.imgUndo)
        render()
        assertEquals(100, layer().getInt("pps"))
        assertEquals(alpha, layer().getDouble("alpha"), 0.0)
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /** The Color tab's effect on: a finger on its band, on "Low mid" in the list and on Apply puts the effect on that band. */
    @Test
    fun anEffectsBandPickedAndAppliedGoesOnTheLayer() {
        val editor = editorWithItsLayersTabs("editor-band")
        val panel = editor.findViewById<ViewGroup>(R.id.frame_editor)
        runner.drag(panel, -panel.height / 2f)
        val effect = panel.findViewById<SpectrumSwitchView>(R.id.switch_effect)
        runner.tapOnScreen(effect.binding.switchEffect)
        render()
        runner.drag(panel, -panel.height / 2f)
        runner.screenshot("band")
        runner.tapOnScreen(effect.binding.tvSelector)
        runner.tapOnScreen(shownText("Low mid"))
        runner.screenshot("band-list", shownText("Low mid").rootView)
        runner.tapOnScreen(shownText(editor.getString(R.string.layout_apply)))
        render()
        val layer = JSONObject(editor.editorFragment.editorState.layers.single().toJsonObject().toString()).getJSONArray("models").getJSONObject(0)
        assertEquals(2, layer.getJSONArray("effects").getJSONObject(0).getInt("freq"))
        assertEquals("Low mid", effect.binding.tvSelector.text.toString())
    }

    /** A preset saved earlier with a picture and a text ("Words"), opened by a finger from My visualizer's Edit. */
    private fun editSavedPreset(run: String, playing: ((app.songs.SongsFragment) -> Unit)? = null): ObsaLorActivity {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        File(app.filesDir, "visualizer/presets/creator/preset_2").apply { mkdirs() }.run {
            resolve("theme.json").writeText("{\"layers\":[{\"class\":\"SimpleLayer\",\"models\":[{\"class\":\"ImageView\"," +
                "\"animationPack\":{\"image\":\"photo.png\"},\"size\":[100,100],\"position\":[-80,-120]}]},{\"class\":\"SimpleLayer\"," +
                "\"models\":[{\"class\":\"BitmapTextView\",\"animationPack\":{\"image\":\"text.png\"},\"text\":\"Hello\",\"size\":[120,40],\"position\":[70,-170]}]}]}")
            resolve("photo.png").writeBytes(MediaStoreHost.solidPng(0xFF2196F3.toInt(), 100, 100))
            resolve("text.png").writeBytes(MediaStoreHost.solidPng(0xFFFFFFFF.toInt(), 120, 40))
            resolve("Words.name").createNewFile()
        }
        runner = StartRunner(run)
        if (playing != null) runner.serveMusicService()
        runner.laterStart()
        runner.idle(1_000)
        if (playing != null) {
            // The Songs tab, what the test does there, and a finger on its first song.
            runner.tapOnScreen(runner.current.findViewById(R.id.bottom_songs))
            playing(shown<app.songs.SongsFragment>()!!)
            runner.tapOnScreen(shown<app.songs.SongsFragment>()!!.binding.rvSongs.getChildAt(0))
            runner.tapOnScreen(runner.current.findViewById(R.id.bottom_home))
        }
        runner.tapOnScreen(shown<app.home.HomeFragment>()!!.binding.toolbar.lottieIconView)
        assertTrue(runner.followStartedActivity())
        runner.tapOnScreen(shown<app.evmerex.GetMoreThemeVisualizerFragment>()!!.requireBinding().tabLayout.getTabAt(1)!!.view)
        runner.tapOnScreen(shownText("Words"))
        assertTrue(runner.followStartedActivity())
        runner.tapOnScreen((runner.current as com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.detail.ThemeInstalledDetailActivity).binding.btnEdit)
        assertTrue(runner.followStartedActivity())
        render()
        return runner.current as ObsaLorActivity
    }

    /** A finger at a frame point of the canvas: touches map onto the frame from the canvas view's own height (scale 1 here). */
    private fun finger(editor: ObsaLorActivity, p: com.badlogic.gdx.math.Vector2) {
        val canvas = editor.editorFragment.requireView()
        val scale = editor.editorFragment.editorState.scale
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, p.x / scale, canvas.height - p.y / scale, 0))
            render()
        }
    }

    /** The saved preset's layer of type [T], its tabs opened: a finger on it, then on its edit handle (corner b). */
    private inline fun <reified T : com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model> openTabsOf(editor: ObsaLorActivity): T {
        val screen = editor.editorFragment.editorState
        val model = screen.layers.flatMap { it.models }.filterIsInstance<T>().single()
        // Not the dead centre, which Bound.contain leaves out.
        val bounds = model.bounding()!!
        finger(editor, bounds.a.cpy().lerp(bounds.c, 0.4f))
        assertTrue(screen.editor.model === model)
        finger(editor, model.bounding()!!.b)
        return model
    }

    /** A tab of the open sheet, by its title. */
    private fun tab(editor: ObsaLorActivity, title: String): View {
        val tabs = editor.binding.tabEditPropSheet as ViewGroup
        return (0 until tabs.childCount).map { tabs.getChildAt(it) }.single { texts(it).contains(title) }
    }

    /** The layer of [model] as the editor writes it (what Save keeps). */
    private fun written(model: com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model): JSONObject =
        JSONObject(model.toJsonObject().toString())

    /**
     * A saved preset with a picture and a text, opened from My visualizer's Edit: a finger on the text selects it, and
     * a finger on its edit handle (corner b) opens its tabs, as the picture's handle does.
     */
    @Test
    fun aTextLayersEditHandleOpensItsTabs() {
        val editor = editSavedPreset("editor-text-handle")
        openTabsOf<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView>(editor)
        runner.screenshot("text-tabs")
        assertEquals(listOf("Text", "Color", "Effect"), texts(editor.binding.tabEditPropSheet).filter { it.isNotEmpty() })
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, editor.bottomSheetBehavior.state)
    }

    /**
     * The picture's Style tab lists "none" and the eight shapes; a tapped shape, the last too, becomes the layer's frame,
     * the tab marks it again, Undo brings the old one back.
     */
    @Test
    fun aPictureLayersStyleTabSetsItsFrameShape() {
        val editor = editSavedPreset("editor-picture-style")
        val picture = openTabsOf<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView>(editor)
        runner.tapOnScreen(tab(editor, "Style"))
        render()
        runner.screenshot("picture-style")
        fun shapes() = editor.findViewById<ViewGroup>(R.id.rv_shape).let { (it as com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView).recyclerView }
        // "none", then shape_1 ... shape_8: cell N shows and gives shape N.
        assertEquals(listOf("") + (1..8).map { "shape/shape_$it.png" }, (shapes().adapter as app.ui.base2.BaseListAdapter).items)
        // A cell on the screen: the last lies past its edge until a finger drags the list.
        fun cell(row: Int): View {
            if (shapes().findViewHolderForAdapterPosition(row)?.itemView?.let(::fullyShown) != true) runner.drag(shapes(), 0f, -shapes().width.toFloat())
            return shapes().findViewHolderForAdapterPosition(row)!!.itemView
        }
        // Each cell shows its own shape: no two of shapes 1-8 are drawn alike.
        val drawn = (1..8).map { row -> drawn(cell(row).also { render() }) }
        assertEquals(emptyList<Int>(), (1..8).filter { a -> (1..8).any { b -> b != a && drawn[a - 1].sameAs(drawn[b - 1]) } })
        runner.drag(shapes(), 0f, shapes().width.toFloat())
        for (row in listOf(1, 8)) {
            runner.tapOnScreen(cell(row))
            render()
            assertEquals(row, picture.shape)
            assertEquals(row, written(picture).getInt("shape"))
            runner.tapOnScreen(tab(editor, "Color"))
            runner.tapOnScreen(tab(editor, "Style"))
            assertTrue(cell(row).isSelected)
            assertEquals(listOf(row), (0 until shapes().childCount).map { shapes().getChildAt(it) }.filter { it.isSelected }.map { shapes().getChildAdapterPosition(it) })
        }
        click(editor.binding.imgUndo)
        render()
        val restored = editor.editorFragment.editorState.layers.flatMap { it.models }.filterIsInstance<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView>().single()
        assertEquals(1, restored.shape)
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /**
     * The picture's Image tab lists the device's pictures once reading them is allowed; a tapped one is marked, copied
     * into the preset's folder and drawn by the layer, and only its cell shows the tick over its picture; Undo brings
     * the old picture back.
     */
    @Test
    fun aPictureLayersImageTabPutsAPickedPictureOnTheLayer() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val host = MediaStoreHost.install()
        for ((id, colour) in listOf(1L to 0xFFE91E63.toInt(), 2L to 0xFF2196F3.toInt(), 3L to 0xFFFF9800.toInt()))
            host.addImage(File(app.filesDir, "sd"), id, "mine$id.png", MediaStoreHost.solidPng(colour, 64, 64))
        val editor = editSavedPreset("editor-picture-image")
        val picture = openTabsOf<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView>(editor)
        runner.tapOnScreen(tab(editor, "Image"))
        runner.grantRequestedPermissions()
        render()
        runner.screenshot("picture-image")
        val list = editor.findViewById<com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView>(R.id.rv_image_selector).recyclerView
        assertEquals(3, list.adapter!!.itemCount)
        fun View.centre() = IntArray(2).also { getLocationInWindow(it) }.let { it[0] + width / 2 to it[1] + height / 2 }
        fun drawn() = android.graphics.BitmapFactory.decodeFile(runner.screenshot("picture-picked").path)
            .let { shot -> (0 until 3).map { list.getChildAt(it).centre().let { (x, y) -> shot.getPixel(x, y) } } }
        val unpicked = drawn()
        for (cell in listOf(1, 2)) {
            runner.tapOnScreen(list.getChildAt(cell))
            render()
            val image = written(picture).getJSONObject("animationPack").getString("image")
            assertTrue(image, image.startsWith("image_"))
            val tapped = File((list.adapter as app.ui.base2.BaseListAdapter).items[cell] as String)
            assertTrue(File(File(picture.packPath).parentFile, image).readBytes().contentEquals(tapped.readBytes()))
            // Only the picked cell shows its tick, drawn over its picture.
            assertEquals(listOf(cell), (0 until 3).filter { list.getChildAt(it).findViewById<View>(R.id.img_selected).isShown })
            val marked = drawn()
            assertEquals((0 until 3).map { it == cell }, (0 until 3).map { marked[it] != unpicked[it] })
        }
        repeat(2) { click(editor.binding.imgUndo) }
        render()
        val restored = editor.editorFragment.editorState.layers.flatMap { it.models }.filterIsInstance<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView>().single()
        assertEquals("photo.png", written(restored).getJSONObject("animationPack").getString("image"))
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /**
     * The Image tab, reading pictures refused, lists none; its switch, labelled, draws the playing song's cover on the
     * layer, and the layer's own picture again when off.
     */
    @Test
    fun aPictureLayersCoverSwitchDrawsTheSongsCover() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // A song whose picture (24 x 18) the device serves as its thumbnail.
        MediaStoreHost.install().run {
            addSong(File(app.filesDir, "sd"), 1, "Alpha", "First Album", 10, "Ann", 20)
            addAlbumArt(File(app.filesDir, "sd"), 10, MediaStoreHost.solidPng(0xFFE91E63.toInt(), 24, 18))
        }
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        val editor = editSavedPreset("editor-picture-cover") {}
        val picture = openTabsOf<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView>(editor)
        runner.tapOnScreen(tab(editor, "Image"))
        runner.refuseRequestedPermissions()
        render()
        val switch = shownText("Use song cover image") as android.widget.CompoundButton
        runner.screenshot("picture-cover")
        // Reading pictures refused: none listed.
        assertEquals(0, editor.findViewById<com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView>(R.id.rv_image_selector).adapter!!.itemCount)
        assertFalse(switch.isChecked)
        runner.tapOnScreen(switch)
        render()
        assertTrue(written(picture).getJSONObject("animationPack").getBoolean("useAlbumArt"))
        assertEquals(24 to 18, picture.frame!!.let { it.regionWidth to it.regionHeight })
        assertTrue(picture.frame === picture.gdxApp.albumTexture)
        runner.tapOnScreen(switch)
        render()
        assertFalse(written(picture).getJSONObject("animationPack").getBoolean("useAlbumArt"))
        assertEquals(100 to 100, picture.frame!!.let { it.regionWidth to it.regionHeight })
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
    }

    /** A cover that the user chose for the song (Change cover) is what the switch draws while the song plays. */
    @Test
    fun aPictureLayersCoverSwitchDrawsTheCoverTheUserChose() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        MediaStoreHost.install().run {
            addSong(File(app.filesDir, "sd"), 1, "Alpha", "First Album", 10, "Ann", 20)
            addImage(File(app.filesDir, "sd"), 1, "mine.png", MediaStoreHost.solidPng(0xFF4CAF50.toInt(), 30, 20))
        }
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES)
        val editor = editSavedPreset("editor-chosen-cover") { songs ->
            runner.tapOnScreen(songs.binding.rvSongs.getChildAt(0).findViewById(R.id.iv_option))
            runner.tapOnScreen(shownText(app.getString(R.string.change_cover)))
            runner.settle(2_000)
            runner.tapOnScreen(shown<app.sort.dialog.ChangeCoverDialogFragment>()!!.binding.rvImage.getChildAt(0).findViewById(R.id.iv_change_cover))
            // The cover is stored on a background thread, then the row is redrawn with it.
            repeat(2) { runner.settle(2_000) }
        }
        val picture = openTabsOf<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView>(editor)
        runner.tapOnScreen(tab(editor, "Image"))
        render()
        runner.tapOnScreen(shownText("Use song cover image"))
        render()
        assertEquals(emptyList<Throwable>(), HostGLSurfaceView.errors)
        assertEquals(30 to 20, picture.frame!!.let { it.regionWidth to it.regionHeight })
    }
}
