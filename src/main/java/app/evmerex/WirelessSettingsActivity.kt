/*
 * Shows the themes of one category passed as arg_category, switching between loading, list,
 * no-internet and request-failed layouts. initViews sets the header, creates the list adapter, and
 * then either shows the category's stored themes or starts a connection check. onOnline sends a
 * Volley JSON request, and onResponse parses the returned theme array into the category before
 * showing the list. Most state methods hide the other layouts before showing their own.
 */
package app.evmerex

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ads3.CallbackDispatcher
import app.home.widget.WidgetItemDelegate
import app.model3.BannerItem
import app.network.RequestQueueManager
import util.PercentUtil
import app.api.ApiRequest
import app.ui.handler.DispatchFunction
import app.ui.listeners.ClickRouter
import app.jalvemex.BaseThemeFragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.makeLinks
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentCategoryEvmeRexBinding
import org.json.JSONObject

class WirelessSettingsActivity : BaseThemeFragment<FragmentCategoryEvmeRexBinding>(),
    Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * This stays null until initViews reads the argument. onOnline and parseThemeList use !!, so
     * they assume it is set.
     */
    var category: BannerItem? = null
    /**
     * It is created in initViews only when a category is present, and showThemeList reaches it
     * only inside a non-null category check.
     */
    lateinit var adapter: WidgetItemDelegate

    override fun createBinding(): FragmentCategoryEvmeRexBinding {
        return FragmentCategoryEvmeRexBinding.inflate(layoutInflater)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        @Suppress("DEPRECATION")
        category = arguments?.getParcelable("arg_category")
        Glide.with(this)
            .load(Uri.parse("file:///android_asset/splash1.gif"))
            .into(requireBinding().imgLoading)

        // Turns the email address inside the failure text into a link that opens the support email
        // chooser.
        val linkEmail = Pair<String, View.OnClickListener>(
            getString(app.res.StringResources.email),
            EmailSupportClickListener(0)
        )
        requireBinding().tvDescriptionRequestFailed.text = getString(
            app.res.StringResources.request_failed_description,
            getString(app.res.StringResources.email),
        )
        requireBinding().tvDescriptionRequestFailed.makeLinks(
            linkEmail
        )

        // The link text is the same string as the full description set below, so the whole
        // no-internet description becomes one link.
        val linkInternet = Pair<String, View.OnClickListener>(
            getString(app.res.StringResources.not_connect_internet_description),
            ClickRouter(5, this)
        )
        requireBinding().tvDescriptionNoInternet.text = getString(
            app.res.StringResources.not_connect_internet_description,
        )
        requireBinding().tvDescriptionNoInternet.makeLinks(
            linkInternet
        )
        // A non-empty banner path fills the app bar banner with the image, title and description
        // and clears the plain header. Otherwise the app bar is hidden and the title goes into the
        // plain header.
        this.category?.apply {
            if (path.isNotEmpty()) {
                requireBinding().tvHeader.text = ""
                requireBinding().headerBanner.text = title
                requireBinding().descriptionBanner.text = description
                requireBinding().appBarLayout.visible()
                requireBinding().layoutMargin.gone()
                Glide.with(this@WirelessSettingsActivity).load(path).into(requireBinding().imgBanner)
            } else {
                requireBinding().appBarLayout.gone()
                requireBinding().layoutMargin.visible()
                requireBinding().tvHeader.text = title
            }
        }
        category?.apply {
            adapter = WidgetItemDelegate(DispatchFunction(4, this@WirelessSettingsActivity))
            requireBinding().rcvTheme.adapter = adapter
            // An empty apiUrl means the themes already stored on the category are shown with no
            // network call.
            if (category!!.apiUrl.isEmpty()) {
                showThemeList()
            } else {
                checkInternetConnection()
            }
        } ?: kotlin.run {
            showRequestFailed()
        }
    }

    override fun onOnline() {
        requireBinding().layoutNoInternet.gone()
        requireBinding().layoutRequestFailed.gone()
        requireBinding().layoutLoading.visible()

        // Enabled categories carry their own request URL; others use the banner list endpoint.
        val url = category!!.takeIf { it.enabled }?.apiUrl ?: String.format(
            StoreServer.url("/getlistofbanner?id=%d"),
            category!!.code
        )
        val jsonObjectRequest = ApiRequest(
            url,
            this,
            CallbackDispatcher(1, this)
        )
        RequestQueueManager.getInstance().addToRequestQueue(jsonObjectRequest)
    }

    override fun onOffline() {
        requireBinding().layoutLoading.gone()
        requireBinding().layoutRequestFailed.gone()
        requireBinding().rcvTheme.gone()
        requireBinding().layoutNoInternet.visible()
    }

    override fun bindListeners() {
        requireBinding().btnTry2.setOnClickListener(CategoryOnlineClickListener(this, 0))
        requireBinding().btnTry.setOnClickListener(CategoryOnlineClickListener(this, 1))
        requireBinding().btnBack.setOnClickListener(
            CategoryOnlineClickListener(this, 2)
        )
    }

    override fun onResponse(response: JSONObject?) {
        try {
            // Only the three list codes are accepted. A null response gives null and falls through
            // to showRequestFailed, and a missing code key throws JSONException, which the catch
            // below handles.
            when (response?.getString("code")) {
                "getlistofcategory", "getlistoftag", "getlistofbanner" -> {
                    parseThemeList(response!!)
                }
                else -> showRequestFailed()
            }
        } catch (ex: Exception) {
            // Any parsing error ends in the failure layout. optString is used here so the log line
            // does not throw a second time.
            ex.printStackTrace()
            Log.d(
                "applog",
                "Convert json failed ${response?.optString("code")}"
            )
            showRequestFailed()
        }
    }

    override fun onErrorResponse(exception: VolleyError?) {
    }

    /**
     * Leaves the screen. If navigating back throws, finishing the host activity is tried next, and
     * any further error is only printed.
     */
    override fun initContent() {
        try {
            navigateBack()
        } catch (ex: Exception) {
            try {
                requireThemeActivity().finish()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun parseThemeList(response: JSONObject) {
        // The parsed themes are stored on the category object, so a later showThemeList call with
        // no request reuses them.
        if (PercentUtil.isStatusOk(response)) {
            category!!.themes =
                PercentUtil.parseThemes(response.getJSONArray("response"))
            showThemeList()
        } else {
            showRequestFailed()
        }
    }

    fun showThemeList() {
        requireBinding().layoutLoading.gone()
        requireBinding().layoutNoInternet.gone()
        requireBinding().layoutRequestFailed.gone()
        requireBinding().rcvTheme.visible()
        category?.let {
            adapter.replaceItems(it.themes)
        }
    }

    fun showRequestFailed() {
        requireBinding().layoutLoading.gone()
        requireBinding().layoutNoInternet.gone()
        requireBinding().rcvTheme.gone()
        requireBinding().layoutRequestFailed.visible()
    }
}
