/*
 * Joins the Kotlin and Java sources under src/main/java into one text, finds each Prefix.name read
 * there for every id class and its aliases, and reports the names whose static int field points at
 * a resource of another name or at none. A test passes when that list of Class.name strings is
 * empty; the search test starts the app instead.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.home.HomeFragment
import app.res.DimenIds
import app.res.DrawableRes
import app.res.Layout
import app.res.LayoutIds
import app.res.Menu2
import app.res.ResourceIds
import app.res.StringResources
import app.res.Style
import app.res.ViewId
import app.res.XmlRes
import app.search.SearchFragment
import app.ui.resources.SdpDimens
import res.Drawables
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Every resource that the built code reads through the app's id classes (`StringResources.x`,
 * `DrawableRes.x`, ...) is in the app's resources under that name, one test per type; and the search
 * screen, whose tab titles were missing, opens from the home tab's search button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResourcesTest {
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources
    private val src = File("src/main/java")
    /**
     * Paths relative to src/main/java, one a line, left out of the scan; if this file is absent,
     * no test in this class can be constructed.
     */
    private val outForGood = File("out-for-good.txt").readLines().toSet()
    /**
     * Lazy, so the sources are read only by tests that call missing, not by the search test.
     */
    private val code by lazy {
        src.walk().filter { it.extension == "kt" || it.extension == "java" }
            .filter { it.relativeTo(src).path !in outForGood }.joinToString("\n") { it.readText() }
    }

    /** The names that the code reads as `Class.name` (or through an alias) whose id has no resource of that name. */
    private fun missing(vararg classes: Pair<Class<*>, List<String>>): List<String> = classes.flatMap { (cls, aliases) ->
        (aliases + cls.simpleName + cls.name).flatMap { prefix ->
            Regex("(?<![\\w.])${Regex.escape(prefix)}\\.(\\w+)").findAll(code).map { it.groupValues[1] }.toList()
        }.toSortedSet().filter { name ->
            val id = runCatching { cls.getField(name).getInt(null) }.getOrNull() ?: return@filter false
            // Style entry names hold dots where their field names hold underscores, so Theme.Dark
            // matches Theme_Dark; an id with no resource throws, gives null and is reported, while
            // a name that is no field was already dropped.
            runCatching { resources.getResourceEntryName(id).replace('.', '_') }.getOrNull() != name
        }.map { "${cls.simpleName}.$it" }
    }

    /**
     * The class's simple and full names are always searched as prefixes; aliases add more, so
     * Strings.x is checked against StringResources.
     */
    private fun of(cls: Class<*>, vararg aliases: String) = cls to aliases.toList()

    @Test
    fun strings() = assertEquals(listOf<String>(), missing(of(StringResources::class.java, "Strings")))

    /**
     * DrawableRes.x is checked against both classes; a name that is no field of one of them is
     * skipped for that one.
     */
    @Test
    fun drawables() = assertEquals(listOf<String>(),
        missing(of(DrawableRes::class.java), of(Drawables::class.java, "DrawableRes")))

    @Test
    fun layouts() = assertEquals(listOf<String>(), missing(of(Layout::class.java), of(LayoutIds::class.java)))

    @Test
    fun menusRawAndXml() = assertEquals(listOf<String>(),
        missing(of(Menu2::class.java), of(ViewId::class.java), of(XmlRes::class.java)))

    /**
     * The two ResourceIds classes report under the same simple name.
     */
    @Test
    fun stylesColoursAndDimens() = assertEquals(listOf<String>(), missing(of(Style::class.java), of(ResourceIds::class.java),
        of(app.resources.ResourceIds::class.java), of(DimenIds::class.java), of(SdpDimens::class.java)))

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun searchOpensFromTheHomeBarWithItsTabTitles() {
        MediaStoreHost.install()
        val runner = StartRunner("search")
        runner.laterStart()
        val fragments = (runner.current as FragmentActivity).supportFragmentManager
        // single fails if there is no HomeFragment or more than one.
        all(fragments).filterIsInstance<HomeFragment>().single().binding.toolbar.ivButton2.performClick()
        runner.idle(1_000)
        val tabs = all(fragments).filterIsInstance<SearchFragment>().single().requireBinding().tabLayout
        runner.screenshot("search")
        // The order of the tabs is checked, not only their titles.
        assertEquals(listOf("Playlist", "Song", "Album", "Artist", "Folder"), List(tabs.tabCount) { "${tabs.getTabAt(it)!!.text}" })
        runner.close()
    }
}
