/*
 * Serves several screens as one TextWatcher, with type choosing both what target is cast to and
 * what happens. Types 0 and 1 act only after each edit: they trim the text into the target's name
 * and set Create and Skip on CreatePlaylistDialogFragment or CreatePlaylistFragment. Type 2 passes
 * every callback on to a NameTextInputView and updates its clear icon; type 3 does nothing. Any
 * other type acts only in onTextChanged, on a FeedbackActivity. A target whose class does not
 * match its type throws ClassCastException at the cast.
 */
package app.playlist2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.NameTextInputView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import java.util.regex.Pattern

class NameTextWatcher(@JvmField val type: Int, @JvmField val target: Any) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (type) {
            0 -> {
                val dialog = target as CreatePlaylistDialogFragment
                // Any text that is not blank shows Create and hides Skip; a name of blanks only
                // counts as none.
                if (editable.toString().isNotBlank()) {
                    // Trim leading and trailing whitespace
                    var text = editable.toString()
                    var start = 0
                    var end = text.length - 1
                    var startFound = 0
                    // Chars at or below ' ' count as blank, as Java's String.trim() does: start
                    // moves right to the first non-blank char, then end moves left to the last.
                    // For "  Rock " start stops at 2 and end at 5, so subSequence(2, 6) gives
                    // "Rock".
                    while (start <= end) {
                        var isBlank = text[if (startFound == 0) start else end] <= ' '
                        if (startFound == 0) {
                            if (!isBlank) {
                                startFound = 1
                            } else {
                                start++
                            }
                        } else if (!isBlank) {
                            break
                        } else {
                            end--
                        }
                    }
                    // The name is stored even when it holds forbidden chars; only Create's enabled
                    // state reflects them.
                    dialog.playlistName = text.subSequence(start, end + 1).toString()
                    // The class matches any one of , : ; = \ ? @ # | / ' < > ^ * ( ) ! and find()
                    // looks anywhere in the name, so "Rock/Pop" disables Create while "Rock Pop"
                    // leaves it enabled.
                    val pattern = Pattern.compile("[,:;=\\\\?@#|/'<>^*()!]")
                    // 0 is View.VISIBLE and 8 is View.GONE: with a name, Create replaces Skip.
                    dialog.binding.tvCreate.visibility = 0
                    dialog.binding.tvCreate.isEnabled = !pattern.matcher(dialog.playlistName).find()
                    dialog.binding.tvSkip.visibility = 8
                } else {
                    dialog.binding.tvCreate.visibility = 8
                    dialog.binding.tvSkip.visibility = 0
                }
            }
            1 -> {
                val fragment = target as CreatePlaylistFragment
                // A non-null playlist means an existing one is being renamed, and this branch
                // leaves Skip alone.
                if (fragment.playlist != null) {
                    if (editable.toString().isNotBlank()) {
                        // Trim leading and trailing whitespace
                        var text2 = editable.toString()
                        var start2 = 0
                        var end2 = text2.length - 1
                        var startFound2 = 0
                        // Same trim as the dialog branch.
                        while (start2 <= end2) {
                            var isBlank2 = text2[if (startFound2 == 0) start2 else end2] <= ' '
                            if (startFound2 == 0) {
                                if (!isBlank2) {
                                    startFound2 = 1
                                } else {
                                    start2++
                                }
                            } else if (!isBlank2) {
                                break
                            } else {
                                end2--
                            }
                        }
                        // CheckNameFragmentJob reads this value and asserts it non-null.
                        fragment.name = text2.subSequence(start2, end2 + 1).toString()
                        val pattern2 = Pattern.compile("[,:;=\\\\?@#|/'<>^*()!]")
                        fragment.getFragmentBinding().tvCreate.isEnabled = !pattern2.matcher(fragment.name).find()
                    } else {
                        // Clearing the text (or leaving blanks only) while editing disables Create
                        // instead of hiding it.
                        fragment.getFragmentBinding().tvCreate.isEnabled = false
                    }
                } else {
                    // Creating a new playlist swaps Create and Skip the same way the dialog does;
                    // a name of blanks only counts as none.
                    if (editable.toString().isNotBlank()) {
                        // Trim leading and trailing whitespace
                        var text3 = editable.toString()
                        var start3 = 0
                        var end3 = text3.length - 1
                        var startFound3 = 0
                        while (start3 <= end3) {
                            var isBlank3 = text3[if (startFound3 == 0) start3 else end3] <= ' '
                            if (startFound3 == 0) {
                                if (!isBlank3) {
                                    startFound3 = 1
                                } else {
                                    start3++
                                }
                            } else if (!isBlank3) {
                                break
                            } else {
                                end3--
                            }
                        }
                        fragment.name = text3.subSequence(start3, end3 + 1).toString()
                        // Same forbidden chars as the dialog branch.
                        val pattern3 = Pattern.compile("[,:;=\\\\?@#|/'<>^*()!]")
                        fragment.getFragmentBinding().tvCreate.visibility = 0
                        fragment.getFragmentBinding().tvCreate.isEnabled = !pattern3.matcher(fragment.name).find()
                        fragment.getFragmentBinding().tvSkip.visibility = 8
                    } else {
                        fragment.getFragmentBinding().tvCreate.visibility = 8
                        fragment.getFragmentBinding().tvSkip.visibility = 0
                    }
                }
                Unit
            }
            // Each callback goes to the view's own listener, if one is set.
            2 -> {
                (target as NameTextInputView).getOnTextChange()?.afterTextChanged(editable)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Only type 2 does work before a change; types 0 and 1 wait for afterTextChanged.
        when (type) {
            0, 1 -> {}
            2 -> {
                (target as NameTextInputView).getOnTextChange()?.beforeTextChanged(s, start, count, after)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0, 1 -> {}
            2 -> {
                val layoutTextNameInputBinding = target as NameTextInputView
                layoutTextNameInputBinding.getOnTextChange()?.onTextChanged(s, start, before, count)
                // An empty or null text disables the clear icon and dims it to 0.7 alpha; any text
                // restores it to full.
                layoutTextNameInputBinding.getBinding().imgClear.isEnabled = !(s == null || s.length == 0)
                layoutTextNameInputBinding.getBinding().imgClear.alpha = if (s == null || s.length == 0) 0.7f else 1.0f
            }
            3 -> {
                // A SearchView's own TextWatcher already refreshes its buttons and tells its
                // OnQueryTextListener (appcompat keeps those members private), so nothing is
                // added here.
            }
            else -> {
                // Reached by every type other than 0 to 3; empty text disables sending, and a null
                // s leaves it as it was.
                if (s != null) {
                    (target as FeedbackActivity).setSendEnabled(s.toString() != "")
                }
            }
        }
    }
}
