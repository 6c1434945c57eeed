/*
 * Shows the premium screen. `initView` makes links in the subscription-management text clickable
 * and loads the premium background with Glide. `onSetupViews` wires the close button.
 * `createBinding` inflates the layout whose views both methods reach through `getBinding`.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import com.bumptech.glide.Glide;
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityVip2Binding;

import res.Drawables;

import app.ui.base.BaseActivity;

public class VipActivity extends BaseActivity<ActivityVip2Binding> {
    @Override
    public final void initView(Bundle savedInstanceState) {
        // Đảm bảo link trong text con có thể click
        getBinding().tvSubManager.setMovementMethod(LinkMovementMethod.getInstance());

        // Glide decodes the drawable off the main thread and then sets it into the background
        // view.
        Glide.with(this)
                .load(Drawables.bg_premium_success)
                .into(getBinding().layoutBackground);
    }

    @Override
    public final void onSetupViews() {
        // Closing only finishes the activity; no result is set for the caller.
        getBinding().btnClose.setOnClickListener(v -> finish());
    }

    @Override
    public final ActivityVip2Binding createBinding() {
        return ActivityVip2Binding.inflate(getLayoutInflater());
    }
}
