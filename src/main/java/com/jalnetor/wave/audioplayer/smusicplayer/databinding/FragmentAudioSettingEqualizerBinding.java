/*
 * Binds one inflated equalizer-settings layout to typed fields. Callers obtain an instance through
 * one of the two inflate overloads or through bind, and all three routes end in bind. bind looks
 * up 58 child views by resource ID, stopping at the first one that is absent, and then hands every
 * reference to the private constructor in one call. After construction the fields are final and
 * stay fixed for the life of the binding object. getRoot returns the ScrollView that bind
 * received.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.SeekbarRate;

import app.res.Layout;
import app.res.ViewIds;

/**
 * Holds direct references to the views of one inflated layout, so code that uses it never calls
 * findViewById itself. A new binding is needed for each new inflation, because the references
 * belong to the exact view tree passed to bind.
 */
public final class FragmentAudioSettingEqualizerBinding implements ViewBinding {
  /**
   * The top view of the tree. It is the same object that is stored in audioBasicLayout, because
   * bind passes its one ScrollView argument into both constructor slots.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The same ScrollView as rootView, not a child looked up by ID. Changing its properties changes
   * the root returned by getRoot.
   */
  @NonNull
  public final ScrollView audioBasicLayout;

  /**
   * Found under ViewIds.prineNoRecycleView. It is the first child lookup in bind, so if it is
   * missing, no other view is searched for.
   */
  @NonNull
  public final RecyclerView prineNoRecycleView;

  @NonNull
  public final LinearLayout equalizerErrorBlocker;

  @NonNull
  public final SwitchCompat equalizerSwitch;

  /**
   * Filled from the ID ViewIds.layout_block. bind turns the underscore ID names into camelCase
   * field names, and that mapping has to hold if IDs are renamed.
   */
  @NonNull
  public final FrameLayout layoutBlock;

  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final ConstraintLayout layoutSeekBarTotal;

  /**
   * The ten ConstraintLayout fields seek1 to seek10 appear in string-sorted order (1, 10, 2 … 9).
   * The constructor parameters, the assignments and the call in bind use that same order, so a new
   * field has to go into all four places at matching positions.
   */
  @NonNull
  public final ConstraintLayout seek1;

  @NonNull
  public final ConstraintLayout seek10;

  @NonNull
  public final ConstraintLayout seek2;

  @NonNull
  public final ConstraintLayout seek3;

  @NonNull
  public final ConstraintLayout seek4;

  @NonNull
  public final ConstraintLayout seek5;

  @NonNull
  public final ConstraintLayout seek6;

  @NonNull
  public final ConstraintLayout seek7;

  @NonNull
  public final ConstraintLayout seek8;

  @NonNull
  public final ConstraintLayout seek9;

  /**
   * Eleven SeekbarRate fields. seekBarRate has no suffix and comes from ViewIds.seek_bar_rate,
   * while seekBarRate0 to seekBarRate9 come from seek_bar_rate_0 to seek_bar_rate_9.
   */
  @NonNull
  public final SeekbarRate seekBarRate;

  @NonNull
  public final SeekbarRate seekBarRate0;

  @NonNull
  public final SeekbarRate seekBarRate1;

  @NonNull
  public final SeekbarRate seekBarRate2;

  @NonNull
  public final SeekbarRate seekBarRate3;

  @NonNull
  public final SeekbarRate seekBarRate4;

  @NonNull
  public final SeekbarRate seekBarRate5;

  @NonNull
  public final SeekbarRate seekBarRate6;

  @NonNull
  public final SeekbarRate seekBarRate7;

  @NonNull
  public final SeekbarRate seekBarRate8;

  @NonNull
  public final SeekbarRate seekBarRate9;

  /**
   * Ten VerticalSeekBar fields, numbered 0 to 9. Their ID names already match the field names,
   * with no underscores.
   */
  @NonNull
  public final VerticalSeekBar seekbarBasic0;

  @NonNull
  public final VerticalSeekBar seekbarBasic1;

  @NonNull
  public final VerticalSeekBar seekbarBasic2;

  @NonNull
  public final VerticalSeekBar seekbarBasic3;

  @NonNull
  public final VerticalSeekBar seekbarBasic4;

  @NonNull
  public final VerticalSeekBar seekbarBasic5;

  @NonNull
  public final VerticalSeekBar seekbarBasic6;

  @NonNull
  public final VerticalSeekBar seekbarBasic7;

  @NonNull
  public final VerticalSeekBar seekbarBasic8;

  @NonNull
  public final VerticalSeekBar seekbarBasic9;

  /**
   * Eleven TextView fields, bound from IDs written with an underscore after "tv" (tv_0, tv_1000
   * and so on). Field order is string-sorted, so tv1000 comes before tv125.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv125;

  @NonNull
  public final TextView tv16000;

  @NonNull
  public final TextView tv2000;

  @NonNull
  public final TextView tv250;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv4000;

  @NonNull
  public final TextView tv500;

  @NonNull
  public final TextView tv62;

  @NonNull
  public final TextView tv8000;

  /**
   * Ten VerticalSeekBarWrapper fields, numbered 1 to 10 like the seek fields rather than 0 to 9
   * like seekbarBasic. They are kept in the same sorted order (1, 10, 2 … 9).
   */
  @NonNull
  public final VerticalSeekBarWrapper vertical1;

  @NonNull
  public final VerticalSeekBarWrapper vertical10;

  @NonNull
  public final VerticalSeekBarWrapper vertical2;

  @NonNull
  public final VerticalSeekBarWrapper vertical3;

  @NonNull
  public final VerticalSeekBarWrapper vertical4;

  @NonNull
  public final VerticalSeekBarWrapper vertical5;

  @NonNull
  public final VerticalSeekBarWrapper vertical6;

  @NonNull
  public final VerticalSeekBarWrapper vertical7;

  @NonNull
  public final VerticalSeekBarWrapper vertical8;

  @NonNull
  public final VerticalSeekBarWrapper vertical9;

  /**
   * Private, so instances come only from bind. It stores each argument without checking it, and
   * relies on bind having already confirmed that every child view is present.
   */
  private FragmentAudioSettingEqualizerBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView audioBasicLayout, @NonNull RecyclerView prineNoRecycleView,
      @NonNull LinearLayout equalizerErrorBlocker, @NonNull SwitchCompat equalizerSwitch,
      @NonNull FrameLayout layoutBlock, @NonNull ConstraintLayout layoutLabel,
      @NonNull ConstraintLayout layoutSeekBarTotal, @NonNull ConstraintLayout seek1,
      @NonNull ConstraintLayout seek10, @NonNull ConstraintLayout seek2,
      @NonNull ConstraintLayout seek3, @NonNull ConstraintLayout seek4,
      @NonNull ConstraintLayout seek5, @NonNull ConstraintLayout seek6,
      @NonNull ConstraintLayout seek7, @NonNull ConstraintLayout seek8,
      @NonNull ConstraintLayout seek9, @NonNull SeekbarRate seekBarRate,
      @NonNull SeekbarRate seekBarRate0, @NonNull SeekbarRate seekBarRate1,
      @NonNull SeekbarRate seekBarRate2, @NonNull SeekbarRate seekBarRate3,
      @NonNull SeekbarRate seekBarRate4, @NonNull SeekbarRate seekBarRate5,
      @NonNull SeekbarRate seekBarRate6, @NonNull SeekbarRate seekBarRate7,
      @NonNull SeekbarRate seekBarRate8, @NonNull SeekbarRate seekBarRate9,
      @NonNull VerticalSeekBar seekbarBasic0, @NonNull VerticalSeekBar seekbarBasic1,
      @NonNull VerticalSeekBar seekbarBasic2, @NonNull VerticalSeekBar seekbarBasic3,
      @NonNull VerticalSeekBar seekbarBasic4, @NonNull VerticalSeekBar seekbarBasic5,
      @NonNull VerticalSeekBar seekbarBasic6, @NonNull VerticalSeekBar seekbarBasic7,
      @NonNull VerticalSeekBar seekbarBasic8, @NonNull VerticalSeekBar seekbarBasic9,
      @NonNull TextView tv0, @NonNull TextView tv1000, @NonNull TextView tv125,
      @NonNull TextView tv16000, @NonNull TextView tv2000, @NonNull TextView tv250,
      @NonNull TextView tv31, @NonNull TextView tv4000, @NonNull TextView tv500,
      @NonNull TextView tv62, @NonNull TextView tv8000, @NonNull VerticalSeekBarWrapper vertical1,
      @NonNull VerticalSeekBarWrapper vertical10, @NonNull VerticalSeekBarWrapper vertical2,
      @NonNull VerticalSeekBarWrapper vertical3, @NonNull VerticalSeekBarWrapper vertical4,
      @NonNull VerticalSeekBarWrapper vertical5, @NonNull VerticalSeekBarWrapper vertical6,
      @NonNull VerticalSeekBarWrapper vertical7, @NonNull VerticalSeekBarWrapper vertical8,
      @NonNull VerticalSeekBarWrapper vertical9) {
    // Every assignment copies a reference and nothing else, so the binding sees any later change
    // made to these views elsewhere.
    this.rootView = rootView;
    this.audioBasicLayout = audioBasicLayout;
    this.prineNoRecycleView = prineNoRecycleView;
    this.equalizerErrorBlocker = equalizerErrorBlocker;
    this.equalizerSwitch = equalizerSwitch;
    this.layoutBlock = layoutBlock;
    this.layoutLabel = layoutLabel;
    this.layoutSeekBarTotal = layoutSeekBarTotal;
    this.seek1 = seek1;
    this.seek10 = seek10;
    this.seek2 = seek2;
    this.seek3 = seek3;
    this.seek4 = seek4;
    this.seek5 = seek5;
    this.seek6 = seek6;
    this.seek7 = seek7;
    this.seek8 = seek8;
    this.seek9 = seek9;
    this.seekBarRate = seekBarRate;
    this.seekBarRate0 = seekBarRate0;
    this.seekBarRate1 = seekBarRate1;
    this.seekBarRate2 = seekBarRate2;
    this.seekBarRate3 = seekBarRate3;
    this.seekBarRate4 = seekBarRate4;
    this.seekBarRate5 = seekBarRate5;
    this.seekBarRate6 = seekBarRate6;
    this.seekBarRate7 = seekBarRate7;
    this.seekBarRate8 = seekBarRate8;
    this.seekBarRate9 = seekBarRate9;
    this.seekbarBasic0 = seekbarBasic0;
    this.seekbarBasic1 = seekbarBasic1;
    this.seekbarBasic2 = seekbarBasic2;
    this.seekbarBasic3 = seekbarBasic3;
    this.seekbarBasic4 = seekbarBasic4;
    this.seekbarBasic5 = seekbarBasic5;
    this.seekbarBasic6 = seekbarBasic6;
    this.seekbarBasic7 = seekbarBasic7;
    this.seekbarBasic8 = seekbarBasic8;
    this.seekbarBasic9 = seekbarBasic9;
    this.tv0 = tv0;
    this.tv1000 = tv1000;
    this.tv125 = tv125;
    this.tv16000 = tv16000;
    this.tv2000 = tv2000;
    this.tv250 = tv250;
    this.tv31 = tv31;
    this.tv4000 = tv4000;
    this.tv500 = tv500;
    this.tv62 = tv62;
    this.tv8000 = tv8000;
    this.vertical1 = vertical1;
    this.vertical10 = vertical10;
    this.vertical2 = vertical2;
    this.vertical3 = vertical3;
    this.vertical4 = vertical4;
    this.vertical5 = vertical5;
    this.vertical6 = vertical6;
    this.vertical7 = vertical7;
    this.vertical8 = vertical8;
    this.vertical9 = vertical9;
  }

  /**
   * Returns the ScrollView that bind was given. It is the view a caller attaches to a window or
   * returns as fragment content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. A null parent means LayoutInflater creates no layout
   * params for the root from a container, so the root XML's layout_ attributes are ignored until
   * the view is added somewhere.
   */
  @NonNull
  public static FragmentAudioSettingEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds the result. If attachToParent is
   * true, parent must be non-null: otherwise the addView call below throws a NullPointerException
   * after the layout has already been inflated.
   */
  @NonNull
  public static FragmentAudioSettingEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false. parent is still passed, so
    // LayoutInflater can build layout params suited to that container. Attaching is then done
    // separately, and the returned root is the inflated layout itself rather than the parent.
    View root = inflater.inflate(Layout.fragment_audio_setting_equalizer, parent, false);
    if (attachToParent) {
      // addView runs before bind. With attachToParent true, the tree is already in parent when the
      // lookups run, and it stays there even if bind then throws.
      parent.addView(root);
    }
    // Only bind fills the fields, so inflating and binding an existing view follow the same lookup
    // and failure rules.
    return bind(root);
  }

  /**
   * Builds a binding for a view tree that already exists. It checks for each required ID one after
   * another and fails on the first one it cannot find. rootView must be a ScrollView, or the cast
   * below throws a ClassCastException before any lookup.
   */
  @NonNull
  public static FragmentAudioSettingEqualizerBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently searched for. When the labeled block is exited early, this
    // is what names the missing view in the exception message.
    int id;
    // A labeled block instead of nested ifs: each break missingId skips all later lookups and the
    // constructor call, and goes straight to the error code after the block.
    missingId: {
      // The root itself fills the audioBasicLayout slot, so no ID lookup is made for it and it
      // cannot be reported missing.
      ScrollView audioBasicLayout = (ScrollView) rootView;
      // Each lookup follows the same three steps: record the ID in id, search the tree below
      // rootView, and break on null. The order of these blocks decides which missing view is
      // reported when several are absent.
      id = ViewIds.prineNoRecycleView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing has the ID. The generic return type casts to the declared type
      // without a check here.
      RecyclerView prineNoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (prineNoRecycleView == null) {
        break missingId;
      }

      id = ViewIds.equalizerErrorBlocker;
      LinearLayout equalizerErrorBlocker = ViewBindings.findChildViewById(rootView, id);
      if (equalizerErrorBlocker == null) {
        break missingId;
      }

      id = ViewIds.equalizerSwitch;
      SwitchCompat equalizerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (equalizerSwitch == null) {
        break missingId;
      }

      // The ID constant has underscores where the field name is camelCase. If the ID is renamed in
      // the layout, this constant has to follow or compilation fails.
      id = ViewIds.layout_block;
      FrameLayout layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = ViewIds.layoutLabel;
      ConstraintLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = ViewIds.layoutSeekBarTotal;
      ConstraintLayout layoutSeekBarTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBarTotal == null) {
        break missingId;
      }

      // The seek IDs are checked in the sorted order 1, 10, 2 … 9. For example, if both seek2 and
      // seek10 are absent, seek10 is reported, because its block runs first.
      id = ViewIds.seek1;
      ConstraintLayout seek1 = ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      id = ViewIds.seek10;
      ConstraintLayout seek10 = ViewBindings.findChildViewById(rootView, id);
      if (seek10 == null) {
        break missingId;
      }

      id = ViewIds.seek2;
      ConstraintLayout seek2 = ViewBindings.findChildViewById(rootView, id);
      if (seek2 == null) {
        break missingId;
      }

      id = ViewIds.seek3;
      ConstraintLayout seek3 = ViewBindings.findChildViewById(rootView, id);
      if (seek3 == null) {
        break missingId;
      }

      id = ViewIds.seek4;
      ConstraintLayout seek4 = ViewBindings.findChildViewById(rootView, id);
      if (seek4 == null) {
        break missingId;
      }

      id = ViewIds.seek5;
      ConstraintLayout seek5 = ViewBindings.findChildViewById(rootView, id);
      if (seek5 == null) {
        break missingId;
      }

      id = ViewIds.seek6;
      ConstraintLayout seek6 = ViewBindings.findChildViewById(rootView, id);
      if (seek6 == null) {
        break missingId;
      }

      id = ViewIds.seek7;
      ConstraintLayout seek7 = ViewBindings.findChildViewById(rootView, id);
      if (seek7 == null) {
        break missingId;
      }

      id = ViewIds.seek8;
      ConstraintLayout seek8 = ViewBindings.findChildViewById(rootView, id);
      if (seek8 == null) {
        break missingId;
      }

      id = ViewIds.seek9;
      ConstraintLayout seek9 = ViewBindings.findChildViewById(rootView, id);
      if (seek9 == null) {
        break missingId;
      }

      // From here on, the SeekbarRate lookups use underscore IDs: seek_bar_rate first, then
      // seek_bar_rate_0 to seek_bar_rate_9.
      id = ViewIds.seek_bar_rate;
      SeekbarRate seekBarRate = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_0;
      SeekbarRate seekBarRate0 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate0 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_1;
      SeekbarRate seekBarRate1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate1 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_2;
      SeekbarRate seekBarRate2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate2 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_3;
      SeekbarRate seekBarRate3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate3 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_4;
      SeekbarRate seekBarRate4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate4 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_5;
      SeekbarRate seekBarRate5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate5 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_6;
      SeekbarRate seekBarRate6 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate6 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_7;
      SeekbarRate seekBarRate7 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate7 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_8;
      SeekbarRate seekBarRate8 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate8 == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_rate_9;
      SeekbarRate seekBarRate9 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRate9 == null) {
        break missingId;
      }

      // The VerticalSeekBar lookups use IDs spelled the same as their fields, numbered 0 to 9 in
      // plain ascending order.
      id = ViewIds.seekbarBasic0;
      VerticalSeekBar seekbarBasic0 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic0 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic1;
      VerticalSeekBar seekbarBasic1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic1 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic2;
      VerticalSeekBar seekbarBasic2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic2 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic3;
      VerticalSeekBar seekbarBasic3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic3 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic4;
      VerticalSeekBar seekbarBasic4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic4 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic5;
      VerticalSeekBar seekbarBasic5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic5 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic6;
      VerticalSeekBar seekbarBasic6 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic6 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic7;
      VerticalSeekBar seekbarBasic7 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic7 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic8;
      VerticalSeekBar seekbarBasic8 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic8 == null) {
        break missingId;
      }

      id = ViewIds.seekbarBasic9;
      VerticalSeekBar seekbarBasic9 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBasic9 == null) {
        break missingId;
      }

      // The TextView IDs take the tv_ form and are checked in string-sorted order, so tv_1000 is
      // checked before tv_125.
      id = ViewIds.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = ViewIds.tv_1000;
      TextView tv1000 = ViewBindings.findChildViewById(rootView, id);
      if (tv1000 == null) {
        break missingId;
      }

      id = ViewIds.tv_125;
      TextView tv125 = ViewBindings.findChildViewById(rootView, id);
      if (tv125 == null) {
        break missingId;
      }

      id = ViewIds.tv_16000;
      TextView tv16000 = ViewBindings.findChildViewById(rootView, id);
      if (tv16000 == null) {
        break missingId;
      }

      id = ViewIds.tv_2000;
      TextView tv2000 = ViewBindings.findChildViewById(rootView, id);
      if (tv2000 == null) {
        break missingId;
      }

      id = ViewIds.tv_250;
      TextView tv250 = ViewBindings.findChildViewById(rootView, id);
      if (tv250 == null) {
        break missingId;
      }

      id = ViewIds.tv_31;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = ViewIds.tv_4000;
      TextView tv4000 = ViewBindings.findChildViewById(rootView, id);
      if (tv4000 == null) {
        break missingId;
      }

      id = ViewIds.tv_500;
      TextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
        break missingId;
      }

      id = ViewIds.tv_62;
      TextView tv62 = ViewBindings.findChildViewById(rootView, id);
      if (tv62 == null) {
        break missingId;
      }

      id = ViewIds.tv_8000;
      TextView tv8000 = ViewBindings.findChildViewById(rootView, id);
      if (tv8000 == null) {
        break missingId;
      }

      // The wrapper lookups run 1, 10, 2 … 9, matching the order of the seek blocks.
      id = ViewIds.vertical1;
      VerticalSeekBarWrapper vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = ViewIds.vertical10;
      VerticalSeekBarWrapper vertical10 = ViewBindings.findChildViewById(rootView, id);
      if (vertical10 == null) {
        break missingId;
      }

      id = ViewIds.vertical2;
      VerticalSeekBarWrapper vertical2 = ViewBindings.findChildViewById(rootView, id);
      if (vertical2 == null) {
        break missingId;
      }

      id = ViewIds.vertical3;
      VerticalSeekBarWrapper vertical3 = ViewBindings.findChildViewById(rootView, id);
      if (vertical3 == null) {
        break missingId;
      }

      id = ViewIds.vertical4;
      VerticalSeekBarWrapper vertical4 = ViewBindings.findChildViewById(rootView, id);
      if (vertical4 == null) {
        break missingId;
      }

      id = ViewIds.vertical5;
      VerticalSeekBarWrapper vertical5 = ViewBindings.findChildViewById(rootView, id);
      if (vertical5 == null) {
        break missingId;
      }

      id = ViewIds.vertical6;
      VerticalSeekBarWrapper vertical6 = ViewBindings.findChildViewById(rootView, id);
      if (vertical6 == null) {
        break missingId;
      }

      id = ViewIds.vertical7;
      VerticalSeekBarWrapper vertical7 = ViewBindings.findChildViewById(rootView, id);
      if (vertical7 == null) {
        break missingId;
      }

      id = ViewIds.vertical8;
      VerticalSeekBarWrapper vertical8 = ViewBindings.findChildViewById(rootView, id);
      if (vertical8 == null) {
        break missingId;
      }

      // The last check. Reaching the constructor call means all 58 lookups returned non-null
      // views.
      id = ViewIds.vertical9;
      VerticalSeekBarWrapper vertical9 = ViewBindings.findChildViewById(rootView, id);
      if (vertical9 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as audioBasicLayout. The argument
      // order must match the constructor's parameter list exactly, because many neighbouring
      // parameters share a type and would swap without any compile error.
      return new FragmentAudioSettingEqualizerBinding((ScrollView) rootView, audioBasicLayout,
          prineNoRecycleView, equalizerErrorBlocker, equalizerSwitch, layoutBlock, layoutLabel,
          layoutSeekBarTotal, seek1, seek10, seek2, seek3, seek4, seek5, seek6, seek7, seek8, seek9,
          seekBarRate, seekBarRate0, seekBarRate1, seekBarRate2, seekBarRate3, seekBarRate4,
          seekBarRate5, seekBarRate6, seekBarRate7, seekBarRate8, seekBarRate9, seekbarBasic0,
          seekbarBasic1, seekbarBasic2, seekbarBasic3, seekbarBasic4, seekbarBasic5, seekbarBasic6,
          seekbarBasic7, seekbarBasic8, seekbarBasic9, tv0, tv1000, tv125, tv16000, tv2000, tv250,
          tv31, tv4000, tv500, tv62, tv8000, vertical1, vertical10, vertical2, vertical3, vertical4,
          vertical5, vertical6, vertical7, vertical8, vertical9);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full name in the
    // package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding reports a missing view as a NullPointerException instead of returning null. A
    // caller with an outdated layout therefore fails here, naming the first absent ID, rather than
    // later with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
