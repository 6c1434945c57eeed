/*
 * Wraps the processor_spectrum_size layout, a NestedScrollView holding three SeekbarInputView
 * controls with IDs seekbar_pps, seekbar_spectrum_scale and seekbar_wave_size. Callers either
 * inflate the layout, which delegates to bind, or bind an existing root. bind resolves the three
 * controls in that order and throws a NullPointerException naming the first absent ID. A returned
 * holder therefore has all three references set.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.process_prop.view.SeekbarInputView;

import app.res.Layout;
import app.res.ViewIds;

public final class ProcessorSpectrumSizeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SeekbarInputView seekbarPps;

  @NonNull
  public final SeekbarInputView seekbarSpectrumScale;

  @NonNull
  public final SeekbarInputView seekbarWaveSize;

  /**
   * Private so that instances come only from bind, the one place that checks every child exists
   * before storing it.
   */
  private ProcessorSpectrumSizeBinding(@NonNull NestedScrollView rootView,
      @NonNull SeekbarInputView seekbarPps, @NonNull SeekbarInputView seekbarSpectrumScale,
      @NonNull SeekbarInputView seekbarWaveSize) {
    this.rootView = rootView;
    this.seekbarPps = seekbarPps;
    this.seekbarSpectrumScale = seekbarSpectrumScale;
    this.seekbarWaveSize = seekbarWaveSize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessorSpectrumSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessorSpectrumSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.processor_spectrum_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessorSpectrumSizeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the root's children rather than matching the root itself, so an
      // ID placed on the NestedScrollView would not satisfy this lookup.
      id = ViewIds.seekbar_pps;
      SeekbarInputView seekbarPps = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPps == null) {
        break missingId;
      }

      id = ViewIds.seekbar_spectrum_scale;
      SeekbarInputView seekbarSpectrumScale = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpectrumScale == null) {
        break missingId;
      }

      id = ViewIds.seekbar_wave_size;
      SeekbarInputView seekbarWaveSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWaveSize == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView, which getRoot then returns with
      // that type.
      return new ProcessorSpectrumSizeBinding((NestedScrollView) rootView, seekbarPps,
          seekbarSpectrumScale, seekbarWaveSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
