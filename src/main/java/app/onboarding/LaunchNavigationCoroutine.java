package app.onboarding;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.theme.ThemeSelectFragment;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityLaunchBinding;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launch step that opens the main screen for returning users, or shows the theme picker on first
 * launch.
 */
public final class LaunchNavigationCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LaunchActivity activity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LaunchNavigationCoroutine(LaunchActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new LaunchNavigationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        LaunchNavigationCoroutine coroutine = (LaunchNavigationCoroutine) create(scope, continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // "open_app" defaults to false, so a missing preference is treated as a first launch.
        if (this.activity.getSharedPref().getPrefs().getBoolean("open_app", false)) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        } else {
            // First launch: show the theme picker inside the launch frame
            Fragment fragment = new ThemeSelectFragment();
            this.activity.getSupportFragmentManager().beginTransaction()
                    .add(((ActivityLaunchBinding) this.activity.getBinding()).frameLaunch.getId(), fragment, fragment.getTag())
                    .commit();
        }

        return Unit.INSTANCE;
    }
}
