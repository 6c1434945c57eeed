package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg

/** The legal pages and the app's social page, opened in the browser (or their app). */
object PaywallConfig {
    const val PRIVACY_POLICY_URL = "https://company.example/privacy-policy/"
    const val TERMS_URL = "https://company.example/privacy-policy/"
    const val TIKTOK_URL = "https://www.tiktok.com/@sampleaudioapp"

    fun openLinkTermAndConditions(context: Context) = open(context, TERMS_URL)

    fun openLinkPrivacyPolicy(context: Context) = open(context, PRIVACY_POLICY_URL)

    fun onOpenTikTokApp(context: Context) = open(context, TIKTOK_URL)

    /** With no app to show the page, the user gets a toast instead of a crash. */
    private fun open(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
            context.toastMsg(StringResources.error_common)
        }
    }
}
