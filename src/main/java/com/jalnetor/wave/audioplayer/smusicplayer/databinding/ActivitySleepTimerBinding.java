/*
 * Gives typed access to the views of the sleep timer screen. inflate builds
 * Layout.activity_sleep_timer and passes the root to bind. bind looks up sixteen required children
 * by id, wraps the toolbar in a ToolbarBinding, and only then calls the private constructor that
 * fills the final fields. A missing child stops the lookup and raises a NullPointerException
 * naming that id, so no partly filled binding is ever returned.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ViewIds;

/**
 * bind is the only caller of the private constructor, so every view field except toolbar has
 * passed a null check before it is stored.
 */
public final class ActivitySleepTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnReset;

  /**
   * Typed as plain TextView while btnReset is AppCompatTextView, so code using it gets only
   * TextView methods.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ConstraintLayout cslSettingTimer;

  @NonNull
  public final ConstraintLayout cslSwTimer;

  @NonNull
  public final EditText edtDuration;

  @NonNull
  public final RadioGroup groupTime;

  /**
   * Required like the other views even though a Guideline draws nothing; removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final LinearLayout llCustomTime;

  /**
   * Each radio button is found by its own id under rootView, separately from groupTime, and held
   * as its own field.
   */
  @NonNull
  public final RadioButton radFifteenMin;

  @NonNull
  public final RadioButton radOneHour;

  @NonNull
  public final RadioButton radSetTimer;

  @NonNull
  public final RadioButton radTenMin;

  @NonNull
  public final RadioButton radThirtyMin;

  @NonNull
  public final SwitchCompat swExit;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Stores its arguments with no checks. The parameter list must line up with the call in bind,
   * where several adjacent arguments share a type such as RadioButton.
   */
  private ActivitySleepTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReset, @NonNull TextView btnStart,
      @NonNull ConstraintLayout cslSettingTimer, @NonNull ConstraintLayout cslSwTimer,
      @NonNull EditText edtDuration, @NonNull RadioGroup groupTime, @NonNull Guideline guideline1,
      @NonNull LinearLayout llCustomTime, @NonNull RadioButton radFifteenMin,
      @NonNull RadioButton radOneHour, @NonNull RadioButton radSetTimer,
      @NonNull RadioButton radTenMin, @NonNull RadioButton radThirtyMin,
      @NonNull SwitchCompat swExit, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.cslSettingTimer = cslSettingTimer;
    this.cslSwTimer = cslSwTimer;
    this.edtDuration = edtDuration;
    this.groupTime = groupTime;
    this.guideline1 = guideline1;
    this.llCustomTime = llCustomTime;
    this.radFifteenMin = radFifteenMin;
    this.radOneHour = radOneHour;
    this.radSetTimer = radSetTimer;
    this.radTenMin = radTenMin;
    this.radThirtyMin = radThirtyMin;
    this.swExit = swExit;
    this.toolbar = toolbar;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here; the explicit addView below does any
    // attaching, so bind always gets the layout's own root.
    View root = inflater.inflate(Layout.activity_sleep_timer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast in the final return throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivitySleepTimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null, so only the earliest missing id in this order is reported.
    missingId: {
      id = ViewIds.btn_reset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = ViewIds.csl_setting_timer;
      ConstraintLayout cslSettingTimer = ViewBindings.findChildViewById(rootView, id);
      if (cslSettingTimer == null) {
        break missingId;
      }

      id = ViewIds.csl_sw_timer;
      ConstraintLayout cslSwTimer = ViewBindings.findChildViewById(rootView, id);
      if (cslSwTimer == null) {
        break missingId;
      }

      id = ViewIds.edtDuration;
      EditText edtDuration = ViewBindings.findChildViewById(rootView, id);
      if (edtDuration == null) {
        break missingId;
      }

      id = ViewIds.group_time;
      RadioGroup groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.ll_custom_time;
      LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTime == null) {
        break missingId;
      }

      id = ViewIds.rad_fifteen_min;
      RadioButton radFifteenMin = ViewBindings.findChildViewById(rootView, id);
      if (radFifteenMin == null) {
        break missingId;
      }

      id = ViewIds.rad_one_hour;
      RadioButton radOneHour = ViewBindings.findChildViewById(rootView, id);
      if (radOneHour == null) {
        break missingId;
      }

      id = ViewIds.rad_set_timer;
      RadioButton radSetTimer = ViewBindings.findChildViewById(rootView, id);
      if (radSetTimer == null) {
        break missingId;
      }

      id = ViewIds.rad_ten_min;
      RadioButton radTenMin = ViewBindings.findChildViewById(rootView, id);
      if (radTenMin == null) {
        break missingId;
      }

      id = ViewIds.rad_thirty_min;
      RadioButton radThirtyMin = ViewBindings.findChildViewById(rootView, id);
      if (radThirtyMin == null) {
        break missingId;
      }

      id = ViewIds.sw_exit;
      SwitchCompat swExit = ViewBindings.findChildViewById(rootView, id);
      if (swExit == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view was null-checked just above, so ToolbarBinding.bind always receives a
      // real view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_timer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new ActivitySleepTimerBinding((ConstraintLayout) rootView, btnReset, btnStart,
          cslSettingTimer, cslSwTimer, edtDuration, groupTime, guideline1, llCustomTime,
          radFifteenMin, radOneHour, radSetTimer, radTenMin, radThirtyMin, swExit, binding_toolbar,
          tvTimer);
    }
    // For example, if every view up to sw_exit exists but the toolbar does not, id still equals
    // ViewIds.toolbar and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
