/*
 * Collects feedback as a set of checkable topic chips plus free text. The send button is enabled
 * only while at least one chip is checked or the text is non-empty. Sending disables the button,
 * raises the sendFeedBack flag and passes the chip labels and the text to onSendFeedBack. When the
 * screen resumes with the flag raised, it clears the flag and shows a ThanksDialog. The flag is
 * saved and restored under "key_send_feed_back", so a recreated activity still shows the dialog
 * after returning.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.toolbar.ToolbarHelper
import app.ui.base.BaseActivity
import app.ui8.ThanksDialog
import com.google.android.material.chip.Chip
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ChipBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackActivity : BaseActivity<FragmentFeedbackBinding>() {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    private val toolbarHelper: ToolbarHelper = ToolbarHelper(19)

    private val feedbackList = arrayListOf<String>()
    /**
     * Mirrors the edit text on every change, so the chip listener can test it without reading the
     * view.
     */
    private var feedBackContent = ""
    /**
     * Set just before handing off to onSendFeedBack. When the user comes back, onResume shows the
     * thanks dialog. It is saved and restored with the instance state, so it survives recreation.
     * It is cleared once the dialog has been shown, so the dialog shows only once per feedback.
     */
    private var sendFeedBack = false
    override fun inflateBinding(): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(layoutInflater)
    }

    override fun onSetupViews() {
        toolbarHelper.bindFragmentClick(this, this) {
            actionBack()
        }
        // Uses the non-short-circuit or, so both sides are evaluated. For example, no chips
        // checked and text "hi" gives true.
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            setSendButtonEnabled(checkedIds.isNotEmpty() or feedBackContent.isNotEmpty())
        }
        binding.edtFeedback.addTextChangedListener {
            feedBackContent = it.toString()
            // Same enable rule as the chip listener, applied from the text side, so changing
            // either input re-checks both.
            binding.btnSendFeedback.isEnabled = binding.chipGroup.checkedChipIds.isNotEmpty() or feedBackContent.isNotEmpty()
        }
        binding.btnSendFeedback.onAvoidDoubleClick {
            startSendFeedback()
        }
    }

    private fun startSendFeedback() {
        // Disabling first blocks a repeat send until a chip or the text changes again and the
        // listeners re-enable the button.
        setSendButtonEnabled(false)
        sendFeedBack = true
        // Turns each checked chip id into its label. The list follows the order of checkedChipIds
        // and is empty when no chip is checked.
        val selectedTopics = binding.chipGroup.checkedChipIds.map {
            binding.chipGroup.findViewById<Chip>(it).text.toString()
        }
        onSendFeedBack(this, selectedTopics, feedBackContent)
    }

    private fun setSendButtonEnabled(enabled: Boolean) {
        binding.btnSendFeedback.run {
            isEnabled = enabled
        }
    }

    override fun onSetupData() {}

    override fun onResume() {
        super.onResume()
        // Clearing before showing means later resumes don't show the dialog again for the same
        // send.
        if(sendFeedBack){
            sendFeedBack = false
            ThanksDialog().show(supportFragmentManager, ThanksDialog::class.java.simpleName)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolbarHelper.setToolbarBinding(binding.toolbar, this)
        toolbarHelper.bindToolbar(
            title = getString(StringResources.feedback),
            button1Res = DrawableRes.ic_back,
            button2Res = DrawableRes.ic_search,
            backgroundColorResource = color(ResourceIds.bg_blur),
            isButton1Visible = true,
            isButton2Visible = false
        )

        // Adds five topic chips at runtime, each unchecked but checkable. The later findViewById
        // lookups on checked ids depend on these chips having ids inside the group.
        for (item in arrayListOf(
            getString(StringResources.some_songs_displayed),
            getString(StringResources.music_stop),
            getString(StringResources.visualizer_failed),
            getString(StringResources.suggestions),
            getString(StringResources.others)
        )){
            binding.chipGroup.addView(ChipBinding.inflate(layoutInflater).root.apply{
                text =item
                isChecked = false
                isCheckable = true
            })
        }

        // A null bundle on first creation gives false. A restored true is shown by the onResume
        // that follows creation.
        sendFeedBack = savedInstanceState?.getBoolean("key_send_feed_back") ?: false

        // Starts disabled because no chip is checked and the text is empty yet.
        setSendButtonEnabled(false)

        // Asks for focus and the soft keyboard. Any exception is printed and swallowed, so setup
        // still finishes.
        try {
            binding.edtFeedback.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtFeedback, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The chosen topics, as the mail subject shows them. */
    val feedbackText: String
        get() = binding.chipGroup.checkedChipIds.joinToString(", ") {
            // Joins the checked labels with ", ". For example, two checked chips "A" and "B" give
            // "A, B"; none checked gives an empty string.
            binding.chipGroup.findViewById<Chip>(it).text.toString()
        }

    /** Whether a feedback was handed to a mail app (the thanks dialog shows on return). */
    var sendFeedbackPending: Boolean
        get() = sendFeedBack
        set(value) {
            // Writes the same flag that onResume reads and onSaveInstanceState stores.
            sendFeedBack = value
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in initView, or the flag is lost on recreation.
        outState.putBoolean("key_send_feed_back", sendFeedBack)
    }
}
