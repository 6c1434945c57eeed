package app.res

import R7.Marker
import adapters.AdapterModule
import android.app.Activity
import android.content.Context
import app.main2.BannerAdHelper
import app.media.PlayerPrefs
import app.ui.adapter2.ModelAdapter
import app.ui.base.BaseActivity
import app.ui12.PermissionHelper
import com.google.android.gms.internal.ads.Lu
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import components.ActivityInjector
import dialogs.DialogInjector
import extras.ExtraEntryPoint
import extras.ExtraInjector
import app.soltetro.HostInjector
import lists.ListInjector
import menus.MenuInjector
import pages.PageInjector
import panels.PanelInjector
import permissions.PermissionModule
import screens.ScreenInjector
import sheets.SheetInjector
import tabs.TabInjector
import app.ui9.BillingInjector
import views.ViewInjector
import widgets.WidgetInjector

/**
 * Per-activity provider: app-wide singletons come from parent, and activity-bound objects are
 * created from activity.
 */
class DependencyProvider(
    @JvmField val parent: AppComponent2,   // outer reference
    @JvmField val ss: ComponentImpl,
    @JvmField val helper: PermissionModule,
    @JvmField val registry: AdapterModule,
    @JvmField val activity: Activity
) :
    ActivityInjector,
    ScreenInjector,
    Marker,
    PageInjector,
    ViewInjector,
    PanelInjector,
    DialogInjector,
    HostInjector,
    SheetInjector,
    ListInjector,
    TabInjector,
    BillingInjector,
    WidgetInjector,
    MenuInjector,
    ExtraInjector, ExtraEntryPoint, ba.a_2 {
    @JvmField
    val self: DependencyProvider = this

    @JvmField
    val setLazy: ca.c_2

    init {

        // ServiceProvider gets this while the constructor is still running, after self has been
        // set.
        setLazy = ca.a_2.a(ServiceProvider(this))
    }

    /**
     * Each call returns a new helper; nothing is cached here.
     */
    fun createSettings(): BannerAdHelper {
        val context: Context = parent.appContext.c
        Y1.n_2.a(context)

        // Throws ClassCastException if the shared provider yields anything other than PlayerPrefs.
        val sharedPref = parent.sharedPreferences.get() as PlayerPrefs

        val bannerAdHelper = BannerAdHelper()
        bannerAdHelper.context = context
        bannerAdHelper.sharedPref = sharedPref
        return bannerAdHelper
    }

    fun createMediaSession(): android.support.v4.media.session.p_2 {
        // The expected size of 27 matches the 27 keys below. Update the count, the capacity and
        // the entries together.
        Y1.v_2.c(27, "expectedSize")
        // keys of the injectable view models
        val map = C1.h_2<String, Boolean>(27)
        map.h("J8.l", true)
        map.h("n8.h", true)
        map.h("s8.i", true)
        map.h("Y7.a", true)
        map.h("v9.e", true)
        map.h("o7.d", true)
        map.h("h7.a", true)
        map.h("C8.g", true)
        map.h("F8.a", true)
        map.h("n7.b", true)
        map.h("R7.N", true)
        map.h("U8.l", true)
        map.h("q8.j", true)
        map.h("K8.j", true)
        map.h("O8.h", true)
        map.h("N8.e", true)
        map.h("u8.b", true)
        map.h("d7.s", true)
        map.h("S8.j", true)
        map.h("T8.e", true)
        map.h("n7.e", true)
        map.h("n7.f", true)
        map.h("h9.j", true)
        map.h("j9.q", true)
        map.h("m7.d", true)
        map.h("e9.d", true)
        map.h("z9.k", true)
        val stringPartialParsedCallbackNodeBuilder = map.d()
        val keyMap = ca.b_2(stringPartialParsedCallbackNodeBuilder)
        val viewModelProviders = Lu(parent, 15, ss)
        return android.support.v4.media.session.p_2(keyMap, 6, viewModelProviders)
    }

    /**
     * Each call builds a new adapter bound to this provider's activity.
     */
    fun createActivityHelper(): ModelAdapter {
        val sharedPref = parent.sharedPreferences.get() as PlayerPrefs
        val activity2 = activity
        return ModelAdapter(
            activity2
            ,sharedPref
        )
    }

    fun createPermissionRequester(): PermissionHelper {
        val checkPermissionHelper = parent.checkPermissionHelper.get() as PermissionChecker
        val activity2 = activity
        return PermissionHelper(
            activity2 as BaseActivity
            ,checkPermissionHelper)
    }
}
