/*
 * A coroutine body that sets the onboarding title view's text to a given Spannable. create copies
 * the fragment and title into a new instance for each continuation. invoke builds that instance
 * and runs invokeSuspend directly. The body has no suspension points, so it finishes in one call
 * and returns Unit.
 */
package ui;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function2;

import android.text.Spannable;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentOnboarding1Binding;

public final class OnboardingTitleTask extends SuspendLambda implements Function2 {
    public final OnboardingFragment fragment;
    public final Spannable title;

    public OnboardingTitleTask(OnboardingFragment onboardingFragment, Spannable spannable, Continuation continuation) {
        super(2, continuation);
        this.fragment = onboardingFragment;
        this.title = spannable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per continuation keeps each run's state separate while sharing the same
        // fragment and title.
        return new OnboardingTitleTask(this.fragment, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OnboardingTitleTask onboardingTitleTask = (OnboardingTitleTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not returned. invoke always returns Unit, and any failure
        // is thrown from this call.
        onboardingTitleTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here before the
        // view is touched.
        ResultKt.throwOnFailure(obj);
        ((FragmentOnboarding1Binding) this.fragment.getBinding()).textOnboardingTitle.setText(this.title);
        // The fragment's binding must exist and be a FragmentOnboarding1Binding. Because a view is
        // updated, the coroutine has to run on the main thread.
        return Unit.INSTANCE;
    }
}
