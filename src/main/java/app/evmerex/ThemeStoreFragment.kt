/*
 * Shows the online theme store list and switches between the loading, no-internet, request-failed
 * and list layouts. Going online always queues a category sync. Unless ThemeParser.themeCount is
 * already 1, meaning a list was loaded, it also queues the widget request. All JSON answers come
 * back to onResponse, which dispatches on their "code" field. A widget answer fills
 * ThemeParser.themes, shows the list and then queues the author and tag syncs. onPrepare creates
 * the lateinit adapter, so showThemeList and onInitViews need it to have run first.
 */
package app.evmerex

import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.ads3.CallbackDispatcher
import app.api.ApiRequest
import app.core.ThemeManager
import app.event.ThemeDownloadedEvent
import app.home.widget.HomeWidgetAdapter
import app.network.RequestQueueManager
import app.res.StringResources
import app.theme2.ThemeParser
import app.ui.listeners.ClickRouter
import util.PercentUtil
import app.jalvemex.BaseThemeFragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.makeLinksColor
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentThemeStoreBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ThemeStoreFragment : BaseThemeFragment<FragmentThemeStoreBinding>(), Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Created in onPrepare with one ThemeStoreCallback for each click kind, and tied to the
     * fragment lifecycle in onInitViews.
     */
    lateinit var adapter: HomeWidgetAdapter

    fun isStandalone(): Boolean = false

    /**
     * Only logs, leaving every layout as it was.
     */
    override fun onErrorResponse(error: VolleyError?) {
        if (error != null) {
            Log.d("naoh", "Get data from API failed ${error.message}")
        }
    }

    override fun onResponse(response: JSONObject?) {
        try {
            val code = response?.getString("code")
            // Each integer comparison only filters first, and the equality test with the literal
            // decides. Only the four exact codes do anything, and a response of null matches none
            // of them.
            if (code.hashCode() != -1142691452) {
                if (code.hashCode() != -559553475) {
                    if (code.hashCode() != 816236727) {
                        if (code.hashCode() == 1824100634 && code == "getwidget") {
                            handleWidgetResponse(response)
                        }
                    } else if (code == "synccategorylist" && response != null && PercentUtil.isStatusOk(response)) {
                        // Each sync parse has its own catch, so a bad list is logged here and does
                        // not reach the outer handler.
                        try {
                            PercentUtil.refreshFilterEntries(response)
                        } catch (e: Exception) {
                            Log.d("naoh", "sync category failed use category default")
                        }
                    }
                } else if (code == "synctaglist" && response != null && PercentUtil.isStatusOk(response)) {
                    try {
                        PercentUtil.mergeSlotEntries(response)
                    } catch (e: Exception) {
                        Log.d("naoh", "sync tag list failed use tag default")
                    }
                }
            } else if (code == "syncauthorlist" && response != null && PercentUtil.isStatusOk(response)) {
                try {
                    PercentUtil.mergeCategoryNames(response)
                } catch (e: Exception) {
                    Log.d("naoh", "sync author failed use author default")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // optString is used so that a response with no code still logs. A null response logs
            // the text null.
            Log.d("naoh", "Convert json failed ${response?.optString("code")}")
        }
    }

    /**
     * Finishes the host theme activity; if getting or finishing it throws, the trace is printed
     * and nothing is rethrown.
     */
    override fun initContent() {
        try {
            getThemeActivity().finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the array under the key "response" and replaces ThemeParser.themes with the result
     * before showing it. The author and tag syncs are queued only after that succeeds. Any
     * exception, such as a null response or a missing key, hides the loading layout and shows the
     * request-failed layout.
     */
    fun handleWidgetResponse(response: JSONObject?) {
        try {
            val themeCount = ThemeParser.themeCount
            val context = requireContext()
            val widgetArray = response!!.getJSONArray("response")
            val parseResponse = ThemeParser.parseResponse(context, widgetArray)
            ThemeParser.themes = parseResponse
            showThemeList()
            val authorListRequest = ApiRequest(
                StoreServer.url("/syncauthorlist"),
                this,
                this,
            )
            RequestQueueManager.getInstance().addRequest(authorListRequest)
            val tagListRequest = ApiRequest(
                StoreServer.url("/synctaglist"),
                this,
                this,
            )
            RequestQueueManager.getInstance().addRequest(tagListRequest)
            Log.d("naoh", "Total widget ${ThemeParser.themes.size}")
        } catch (e: Exception) {
            Log.d("naoh", "Convert failed ${e.message}")
            this.requireBinding().layoutLoading.gone()
            this.requireBinding().layoutRequestFailed.visible()
        }
    }

    fun showThemeList() {
        this.requireBinding().layoutLoading.gone()
        this.requireBinding().layoutNoInternet.gone()
        this.requireBinding().layoutRequestFailed.gone()
        this.requireBinding().rcvTheme.visible()
        // Setting themeCount to 1 after submitting is what makes onOnline and onResume reuse this
        // list instead of requesting it again.
        this.adapter.submitItems(ThemeParser.themes)
        ThemeParser.themeCount = 1
    }

    override fun onOnline() {
        this.requireBinding().layoutLoading.visible()
        this.requireBinding().layoutNoInternet.gone()
        this.requireBinding().layoutRequestFailed.gone()
        // The category sync is sent on every onOnline call, even when the list itself is reused.
        val categoryListRequest = ApiRequest(
            StoreServer.url("/synccategorylist"),
            this,
            this,
        )
        RequestQueueManager.getInstance().addRequest(categoryListRequest)
        // With value 1 the list is redrawn from ThemeParser.themes and no widget request is made.
        if (ThemeParser.themeCount == 1) {
            showThemeList()
        } else {
            // Any value other than 1, including this 2, leads to a new widget request on the next
            // onOnline call. The value is set before the request is queued.
            ThemeParser.themeCount = 2
            val widgetRequest = ApiRequest(
                StoreServer.url("/getwidget"),
                this,
                CallbackDispatcher(3, this),
            )
            RequestQueueManager.getInstance().addRequest(widgetRequest)
        }
    }

    /**
     * Shows only the no-internet layout; the theme list's own visibility is left unchanged.
     */
    override fun onOffline() {
        this.requireBinding().layoutLoading.gone()
        this.requireBinding().layoutNoInternet.visible()
        this.requireBinding().layoutRequestFailed.gone()
    }

    override fun onPrepare(bundle: Bundle?) {
        // Loads the animated loading image from the app assets into the loading view.
        Glide.with(this).load(Uri.parse("file:///android_asset/splash1.gif"))
            .into(this.requireBinding().imgLoading)
        this.requireBinding().tvDescriptionRequestFailed.text =
            getString(
                StringResources.request_failed_description,
                getString(app.res.StringResources.email),
            )
        val tvRequestFailed = this.requireBinding().tvDescriptionRequestFailed
        val emailLink = Pair(getString(app.res.StringResources.email), LinkClickListener(2))
        val themes = ThemeManager.themes
        val primaryBgColor = ThemeManager.getPrimaryBgColor(requireContext())
        tvRequestFailed.makeLinksColor(primaryBgColor, emailLink)
        this.requireBinding().tvDescriptionNoInternet.text =
            getString(StringResources.not_connect_internet_description)
        val tvNotConnectInternet = this.requireBinding().tvDescriptionNoInternet
        // The link text is the whole no-internet description, so the entire text is colored and
        // clickable.
        val internetLink = Pair(
            getString(StringResources.not_connect_internet_description),
            ClickRouter(7, this)
        )
        val primaryTextColor = ThemeManager.getPrimaryTextColor(requireContext())
        tvNotConnectInternet.makeLinksColor(primaryTextColor, internetLink)
        // Kinds 0, 1 and 2 map to theme, banner and category clicks; 2 falls into
        // ThemeStoreCallback's else branch.
        this.adapter = HomeWidgetAdapter(
            ThemeStoreCallback(this, 0),
            ThemeStoreCallback(this, 1),
            ThemeStoreCallback(this, 2),
        )
        this.requireBinding().rcvTheme.adapter = this.adapter
        // Runs after the adapter is assigned, and showThemeList depends on that adapter.
        this.checkInternetConnection()
    }

    override fun onSetup() {
        // Both retry buttons get the same behavior, because ThemeStoreRetryListener treats kinds 0
        // and 1 alike.
        this.requireBinding().btnTry2.setOnClickListener(ThemeStoreRetryListener(this, 0))
        this.requireBinding().btnTry.setOnClickListener(ThemeStoreRetryListener(this, 1))
    }

    val keepState: Boolean = true

    /**
     * The adapter is added as a lifecycle observer and also keeps the lifecycle reference itself.
     */
    override fun onInitViews() {
        val widgetAdapter = this.adapter
        val lifecycle = this.lifecycle
        lifecycle.addObserver(widgetAdapter)
        widgetAdapter.lifecycle = lifecycle
    }

    /**
     * Returns keepState, which is always true.
     */
    override fun usesEventBus(): Boolean = keepState

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUIWhenDownloaded(event: ThemeDownloadedEvent) {
    }

    override fun onResume() {
        super.onResume()
        // A pending reload clears the flag either way, but re-checks the connection only when the
        // list is not already loaded.
        if (isReloadPending) {
            isReloadPending = false
            if (ThemeParser.themeCount != 1) {
                checkInternetConnection()
            }
        }
    }

    override fun inflateBinding(): FragmentThemeStoreBinding {
        return FragmentThemeStoreBinding.inflate(this.layoutInflater)
    }
}
