/*
 * Gives typed access to the views of the layout Layout.fragment_audio_setting_effect_3d. The
 * inflate overloads create the view tree and pass its root to bind, which checks 37 child ids one
 * after another. It builds the binding only when each one is present; otherwise it throws, naming
 * the first id it could not find. The root ConstraintLayout is stored twice, as the private root
 * returned by getRoot and as the public audioBasicLayout field. All fields are final references,
 * set once by the private constructor.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

public final class FragmentAudioSettingEffect3dBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts its argument to ConstraintLayout before storing
   * it, so any other root type cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView audio3DLayout;

  /**
   * Holds the same object as rootView, not a separate child, so changes made through either
   * reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout audioBasicLayout;

  @NonNull
  public final RecyclerView prineNoRecycleView;

  /**
   * The guidelines are required like any other view: if either id is absent from the tree, bind
   * throws instead of returning a binding.
   */
  @NonNull
  public final Guideline column1;

  @NonNull
  public final Guideline column2;

  @NonNull
  public final ConstraintLayout environmentErrorBlocker;

  @NonNull
  public final SwitchCompat environmentSwitch;

  /**
   * The seven headers are separate fields indexed 0 to 6 rather than an array, so code that
   * handles them in turn must name each field; their index matches that of the seek bars and text
   * views below.
   */
  @NonNull
  public final TextView header0;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final TextView header5;

  @NonNull
  public final TextView header6;

  @NonNull
  public final FrameLayout layoutBlock;

  @NonNull
  public final ConstraintLayout layoutWarning;

  /**
   * Seven seek bars indexed 0 to 6, looked up in index order in bind after the headers and warning
   * views, so a missing seekbar3d_0 is reported before any missing seekbar3d_1.
   */
  @NonNull
  public final AppCompatSeekBar seekbar3d0;

  @NonNull
  public final AppCompatSeekBar seekbar3d1;

  @NonNull
  public final AppCompatSeekBar seekbar3d2;

  @NonNull
  public final AppCompatSeekBar seekbar3d3;

  @NonNull
  public final AppCompatSeekBar seekbar3d4;

  @NonNull
  public final AppCompatSeekBar seekbar3d5;

  @NonNull
  public final AppCompatSeekBar seekbar3d6;

  /**
   * Fourteen text views carry two indices, the first 0 to 6 and the second 0 or 1; for example,
   * text30 and text31 share the first index 3 with header3 and seekbar3d3.
   */
  @NonNull
  public final TextView text00;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text30;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text40;

  @NonNull
  public final TextView text41;

  @NonNull
  public final TextView text50;

  @NonNull
  public final TextView text51;

  @NonNull
  public final TextView text60;

  @NonNull
  public final TextView text61;

  @NonNull
  public final FrameLayout warningButton;

  /**
   * Private, so only bind creates instances; the parameter order must match the argument list in
   * bind exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentAudioSettingEffect3dBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView audio3DLayout, @NonNull ConstraintLayout audioBasicLayout,
      @NonNull RecyclerView prineNoRecycleView, @NonNull Guideline column1,
      @NonNull Guideline column2, @NonNull ConstraintLayout environmentErrorBlocker,
      @NonNull SwitchCompat environmentSwitch, @NonNull TextView header0,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull TextView header3,
      @NonNull TextView header4, @NonNull TextView header5, @NonNull TextView header6,
      @NonNull FrameLayout layoutBlock, @NonNull ConstraintLayout layoutWarning,
      @NonNull AppCompatSeekBar seekbar3d0, @NonNull AppCompatSeekBar seekbar3d1,
      @NonNull AppCompatSeekBar seekbar3d2, @NonNull AppCompatSeekBar seekbar3d3,
      @NonNull AppCompatSeekBar seekbar3d4, @NonNull AppCompatSeekBar seekbar3d5,
      @NonNull AppCompatSeekBar seekbar3d6, @NonNull TextView text00, @NonNull TextView text01,
      @NonNull TextView text10, @NonNull TextView text11, @NonNull TextView text20,
      @NonNull TextView text21, @NonNull TextView text30, @NonNull TextView text31,
      @NonNull TextView text40, @NonNull TextView text41, @NonNull TextView text50,
      @NonNull TextView text51, @NonNull TextView text60, @NonNull TextView text61,
      @NonNull FrameLayout warningButton) {
    this.rootView = rootView;
    this.audio3DLayout = audio3DLayout;
    this.audioBasicLayout = audioBasicLayout;
    this.prineNoRecycleView = prineNoRecycleView;
    this.column1 = column1;
    this.column2 = column2;
    this.environmentErrorBlocker = environmentErrorBlocker;
    this.environmentSwitch = environmentSwitch;
    this.header0 = header0;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.header6 = header6;
    this.layoutBlock = layoutBlock;
    this.layoutWarning = layoutWarning;
    this.seekbar3d0 = seekbar3d0;
    this.seekbar3d1 = seekbar3d1;
    this.seekbar3d2 = seekbar3d2;
    this.seekbar3d3 = seekbar3d3;
    this.seekbar3d4 = seekbar3d4;
    this.seekbar3d5 = seekbar3d5;
    this.seekbar3d6 = seekbar3d6;
    this.text00 = text00;
    this.text01 = text01;
    this.text10 = text10;
    this.text11 = text11;
    this.text20 = text20;
    this.text21 = text21;
    this.text30 = text30;
    this.text31 = text31;
    this.text40 = text40;
    this.text41 = text41;
    this.text50 = text50;
    this.text51 = text51;
    this.text60 = text60;
    this.text61 = text61;
    this.warningButton = warningButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSettingEffect3dBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSettingEffect3dBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView so that bind gets
    // the layout root rather than the parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(Layout.fragment_audio_setting_effect_3d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSettingEffect3dBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early break it still names the view that was not
    // found.
    int id;
    // Each failed check leaves this block at once; only a full pass reaches the constructor call,
    // and every other path falls through to the exception below.
    missingId: {
      id = ViewIds.audio3DLayout;
      ScrollView audio3DLayout = ViewBindings.findChildViewById(rootView, id);
      if (audio3DLayout == null) {
        break missingId;
      }

      // The root view itself serves as the basic layout
      ConstraintLayout audioBasicLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not the missing-view message, even when later views are
      // absent.
      id = ViewIds.prineNoRecycleView;
      RecyclerView prineNoRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (prineNoRecycleView == null) {
        break missingId;
      }

      id = ViewIds.column_1;
      Guideline column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = ViewIds.column_2;
      Guideline column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      // Two nested ConstraintLayouts are looked up here and below as layout_warning; each is a
      // distinct child id, unlike audioBasicLayout, which is the root itself.
      id = ViewIds.environmentErrorBlocker;
      ConstraintLayout environmentErrorBlocker = ViewBindings.findChildViewById(rootView, id);
      if (environmentErrorBlocker == null) {
        break missingId;
      }

      id = ViewIds.environmentSwitch;
      SwitchCompat environmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (environmentSwitch == null) {
        break missingId;
      }

      id = ViewIds.header_0;
      TextView header0 = ViewBindings.findChildViewById(rootView, id);
      if (header0 == null) {
        break missingId;
      }

      id = ViewIds.header_1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = ViewIds.header_2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = ViewIds.header_3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = ViewIds.header_4;
      TextView header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = ViewIds.header_5;
      TextView header5 = ViewBindings.findChildViewById(rootView, id);
      if (header5 == null) {
        break missingId;
      }

      id = ViewIds.header_6;
      TextView header6 = ViewBindings.findChildViewById(rootView, id);
      if (header6 == null) {
        break missingId;
      }

      id = ViewIds.layoutBlock;
      FrameLayout layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = ViewIds.layout_warning;
      ConstraintLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      // The seek bars are checked one by one in index order; with seekbar3d_2 and seekbar3d_5 both
      // absent, the exception names seekbar3d_2, and no text view lookup runs.
      id = ViewIds.seekbar3d_0;
      AppCompatSeekBar seekbar3d0 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3d0 == null) {
        break missingId;
      }

      id = ViewIds.seekbar3d_1;
      AppCompatSeekBar seekbar3d1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3d1 == null) {
        break missingId;
      }

      id = ViewIds.seekbar3d_2;
      AppCompatSeekBar seekbar3d2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3d2 == null) {
        break missingId;
      }

      id = ViewIds.seekbar3d_3;
      AppCompatSeekBar seekbar3d3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3d3 == null) {
        break missingId;
      }

      id = ViewIds.seekbar3d_4;
      AppCompatSeekBar seekbar3d4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3d4 == null) {
        break missingId;
      }

      id = ViewIds.seekbar3d_5;
      AppCompatSeekBar seekbar3d5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3d5 == null) {
        break missingId;
      }

      id = ViewIds.seekbar3d_6;
      AppCompatSeekBar seekbar3d6 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3d6 == null) {
        break missingId;
      }

      // Text views are checked in order text_0_0, text_0_1, text_1_0 and so on up to text_6_1, the
      // second index varying fastest.
      id = ViewIds.text_0_0;
      TextView text00 = ViewBindings.findChildViewById(rootView, id);
      if (text00 == null) {
        break missingId;
      }

      id = ViewIds.text_0_1;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = ViewIds.text_1_0;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = ViewIds.text_1_1;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = ViewIds.text_2_0;
      TextView text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = ViewIds.text_2_1;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = ViewIds.text_3_0;
      TextView text30 = ViewBindings.findChildViewById(rootView, id);
      if (text30 == null) {
        break missingId;
      }

      id = ViewIds.text_3_1;
      TextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      id = ViewIds.text_4_0;
      TextView text40 = ViewBindings.findChildViewById(rootView, id);
      if (text40 == null) {
        break missingId;
      }

      id = ViewIds.text_4_1;
      TextView text41 = ViewBindings.findChildViewById(rootView, id);
      if (text41 == null) {
        break missingId;
      }

      id = ViewIds.text_5_0;
      TextView text50 = ViewBindings.findChildViewById(rootView, id);
      if (text50 == null) {
        break missingId;
      }

      id = ViewIds.text_5_1;
      TextView text51 = ViewBindings.findChildViewById(rootView, id);
      if (text51 == null) {
        break missingId;
      }

      id = ViewIds.text_6_0;
      TextView text60 = ViewBindings.findChildViewById(rootView, id);
      if (text60 == null) {
        break missingId;
      }

      id = ViewIds.text_6_1;
      TextView text61 = ViewBindings.findChildViewById(rootView, id);
      if (text61 == null) {
        break missingId;
      }

      // Last required lookup; only when it succeeds does bind reach the constructor call.
      id = ViewIds.warningButton;
      FrameLayout warningButton = ViewBindings.findChildViewById(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      // rootView is cast again here, although audioBasicLayout already holds the same cast object,
      // so the binding gets the identical root in both fields.
      return new FragmentAudioSettingEffect3dBinding((ConstraintLayout) rootView, audio3DLayout,
          audioBasicLayout, prineNoRecycleView, column1, column2, environmentErrorBlocker,
          environmentSwitch, header0, header1, header2, header3, header4, header5, header6,
          layoutBlock, layoutWarning, seekbar3d0, seekbar3d1, seekbar3d2, seekbar3d3, seekbar3d4,
          seekbar3d5, seekbar3d6, text00, text01, text10, text11, text20, text21, text30, text31,
          text40, text41, text50, text51, text60, text61, warningButton);
    }
    // Reached only through a break; getResourceName turns the saved id into its package:type/entry
    // name, which becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
