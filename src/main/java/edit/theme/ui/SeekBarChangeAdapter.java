/*
 * Seek-bar listener shared by three uses, chosen by kind. Kinds 0 and 1 drive the opacity and blur
 * bars of EditPictureThemeFragment: a move made by the user updates the matching percent label,
 * and every change redraws the preview with the current opacity and blur. Any other kind serves
 * SeekbarInputView2: it refreshes the view's progress text and forwards all three events to its
 * optional seeking listener.
 */
package edit.theme.ui;

import android.widget.SeekBar;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentEditPictureThemeBinding;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SeekbarInputView2;

import app.res.StringResources;

public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    /**
     * Holds the EditPictureThemeFragment for kinds 0 and 1 and the SeekbarInputView2 for any other
     * kind; a mismatch fails the cast on the first event.
     */
    public final Object owner;

    public SeekBarChangeAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                EditPictureThemeFragment editPictureThemeFragment = (EditPictureThemeFragment) this.owner;
                // Only moves made by the user change the label, so a progress set from code leaves
                // the text as it was; the preview is redrawn either way.
                if (fromUser) {
                    ((FragmentEditPictureThemeBinding) editPictureThemeFragment.getBinding()).tvOpacityPercent.setText(editPictureThemeFragment.getString(StringResources.number_percent, Integer.valueOf(progress)));
                }
                // Opacity comes from this event and blur from the other bar; for example, moving
                // opacity to 40 with blur at 10 calls updatePreview(fragment, 40, 10).
                EditPictureThemeFragment.updatePreview(editPictureThemeFragment, progress, ((FragmentEditPictureThemeBinding) editPictureThemeFragment.getBinding()).seekBlur.getProgress());
                return;
            case 1:
                // A null seekBar skips the blur update entirely, including both the label and the
                // preview.
                if (seekBar != null) {
                    EditPictureThemeFragment editPictureThemeFragment2 = (EditPictureThemeFragment) this.owner;
                    if (fromUser) {
                        ((FragmentEditPictureThemeBinding) editPictureThemeFragment2.getBinding()).tvBlurPercent.setText(editPictureThemeFragment2.getString(StringResources.number_percent, Integer.valueOf(progress)));
                    }
                    // The roles are reversed here: the other bar supplies opacity and this event
                    // supplies blur.
                    EditPictureThemeFragment.updatePreview(editPictureThemeFragment2, ((FragmentEditPictureThemeBinding) editPictureThemeFragment2.getBinding()).seekOpacity.getProgress(), progress);
                    return;
                }
                return;
            default:
                int defaultProgress = 0;
                SeekbarInputView2 seekbarInputView2 = (SeekbarInputView2) this.owner;
                // The view's progress text is updated even when no outside listener is set.
                seekbarInputView2.updateProgressText(progress);
                SeekBar.OnSeekBarChangeListener onSeekingListener = seekbarInputView2.getOnSeekingListener();
                if (onSeekingListener != null) {
                    onSeekingListener.onProgressChanged(seekBar, progress, fromUser);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Kinds 0 and 1 react only to progress changes, so touch start and stop are ignored for
        // them.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                SeekBar.OnSeekBarChangeListener onSeekingListener = ((SeekbarInputView2) this.owner).getOnSeekingListener();
                if (onSeekingListener != null) {
                    onSeekingListener.onStartTrackingTouch(seekBar);
                    return;
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                SeekBar.OnSeekBarChangeListener onSeekingListener = ((SeekbarInputView2) this.owner).getOnSeekingListener();
                if (onSeekingListener != null) {
                    onSeekingListener.onStopTrackingTouch(seekBar);
                    return;
                }
                return;
        }
    }
}
