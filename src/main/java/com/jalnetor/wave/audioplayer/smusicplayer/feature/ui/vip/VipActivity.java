package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import com.bumptech.glide.b_2;
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityVip2Binding;

import res.DrawableIds;

import app.ui.base.BaseActivity;

/**
 * Premium screen. getBinding() is cast to ActivityVip2Binding, which matches what createBinding
 * inflates.
 */
public class VipActivity extends BaseActivity {
    @Override
    public final void initView(Bundle savedInstanceState) {
        // Đảm bảo link trong text con có thể click
        ((ActivityVip2Binding) getBinding()).tvSubManager.setMovementMethod(LinkMovementMethod.getInstance());

        b_2.b(this).c(this)
                .n(DrawableIds.bg_premium_success)
                .E(((ActivityVip2Binding) getBinding()).layoutBackground);
    }

    @Override
    public final void onSetupViews() {
        ((ActivityVip2Binding) getBinding()).btnClose.setOnClickListener(v -> finish());
    }

    @Override
    public final Object createBinding() {
        return ActivityVip2Binding.inflate(getLayoutInflater());
    }
}
