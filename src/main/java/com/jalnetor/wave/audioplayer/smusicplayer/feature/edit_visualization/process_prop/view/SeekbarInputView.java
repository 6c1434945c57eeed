/*
 * Wraps a SeekBar, a label and a value text. XML attributes set max, progress, label and label
 * colour at construction. One internal SeekBar listener keeps the value text current and forwards
 * changes to the two optional Kotlin callbacks. setProgress, setMax and setOnCreateTextPercent
 * refresh the text themselves, because the SeekBar does not call back when a value is unchanged.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutSeekbarInputBinding;

import app.res.Styleable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A labelled seekbar with a text showing its value. onProgressChanged receives (progress, max) on
 * every change, onProgressStopTracking the progress when the user lets go; the value text is made
 * by the text formatter from (progress, max), or is the bare progress without one.
 */
public class SeekbarInputView extends FrameLayout {

    /**
     * Inflated in the constructor and never replaced, so every setter may use it at once.
     */
    private final LayoutSeekbarInputBinding binding;
    private Function2<? super Integer, ? super Integer, Unit> onProgressChanged;
    private Function1<? super Integer, Unit> onProgressStopTracking;
    private Function2<? super Integer, ? super Integer, String> onCreateTextPercent;

    public SeekbarInputView(Context context) {
        this(context, null);
    }

    public SeekbarInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this FrameLayout, so the seekbar layout becomes its only child.
        binding = LayoutSeekbarInputBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SeekbarInputView);
        try {
            // Max is set before progress so the XML progress is clamped against the XML max. For
            // example, with max 500 and progress 300, setting progress first would clip it to the
            // SeekBar's default max of 100.
            binding.sbInput.setMax(a.getInt(Styleable.SeekbarInputView_android_max, binding.sbInput.getMax()));
            binding.sbInput.setProgress(a.getInt(Styleable.SeekbarInputView_android_progress, 0));
            String label = a.getString(Styleable.SeekbarInputView_label);
            binding.tvLabel.setText(label == null ? "" : label);
            // Without the attribute, the label keeps the colour from its own layout.
            if (a.hasValue(Styleable.SeekbarInputView_label_text_color)) {
                binding.tvLabel.setTextColor(a.getColor(Styleable.SeekbarInputView_label_text_color, 0));
            }
        } finally {
            a.recycle();
        }
        binding.sbInput.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The text is refreshed before the callback, so the callback sees the view already
                // showing the new value. The callback also runs for changes made in code, because
                // fromUser is ignored.
                updateText();
                if (onProgressChanged != null) {
                    onProgressChanged.invoke(progress, seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onProgressStopTracking != null) {
                    onProgressStopTracking.invoke(seekBar.getProgress());
                }
            }
        });
        // The listener above was registered after the XML progress was applied, so the first text
        // is set here.
        updateText();
    }

    private void updateText() {
        int progress = binding.sbInput.getProgress();
        int max = binding.sbInput.getMax();
        // For example, a formatter returning p * 100 / m + "%" shows "50%" for progress 30 of max
        // 60.
        binding.tvPercent.setText(onCreateTextPercent != null
                ? onCreateTextPercent.invoke(progress, max)
                : String.valueOf(progress));
    }

    public LayoutSeekbarInputBinding getBinding() {
        return binding;
    }

    public int getProgress() {
        return binding.sbInput.getProgress();
    }

    /**
     * The seekbar clamps the value to 0..max; the value text follows.
     */
    public void setProgress(int progress) {
        // When the value actually changes, the listener also calls updateText. This explicit call
        // covers an unchanged or clamped value, which fires no callback.
        binding.sbInput.setProgress(progress);
        updateText();
    }

    public int getMax() {
        return binding.sbInput.getMax();
    }

    public void setMax(int max) {
        // Lowering max can clamp the current progress down to it; the text is refreshed either
        // way.
        binding.sbInput.setMax(max);
        updateText();
    }

    public void setLabel(CharSequence label) {
        binding.tvLabel.setText(label);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The seekbar and both texts follow the enabled state, so a disabled row greys out and
        // ignores drags.
        super.setEnabled(enabled);
        binding.sbInput.setEnabled(enabled);
        binding.tvLabel.setEnabled(enabled);
        binding.tvPercent.setEnabled(enabled);
    }

    public void setOnProgressChanged(Function2<? super Integer, ? super Integer, Unit> listener) {
        // Replaces any earlier listener; null stops the callbacks.
        onProgressChanged = listener;
    }

    public void setOnProgressStopTracking(Function1<? super Integer, Unit> listener) {
        onProgressStopTracking = listener;
    }

    public void setOnCreateTextPercent(Function2<? super Integer, ? super Integer, String> formatter) {
        // The current value is re-rendered at once with the new formatter; null falls back to the
        // bare progress.
        onCreateTextPercent = formatter;
        updateText();
    }
}
