/*
 * Coroutine body that shows the fragment's original bitmap in both the preview and the template
 * image views and finishes at once. create copies the lambda with a new continuation, invoke
 * builds a copy and runs it with the scope argument unused, and invokeSuspend does the work
 * without any suspension point.
 */
package edit.theme.ui;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentEditPictureThemeBinding;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PictureThemePreviewUpdater extends SuspendLambda implements Function2 {
    public final EditPictureThemeFragment fragment;

    public PictureThemePreviewUpdater(EditPictureThemeFragment fragment, Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PictureThemePreviewUpdater(fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PictureThemePreviewUpdater) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        EditPictureThemeFragment editPictureThemeFragment = fragment;
        ((FragmentEditPictureThemeBinding) editPictureThemeFragment.getBinding()).imgPreview.setImageBitmap(editPictureThemeFragment.getOriginalBitmap());
        ((FragmentEditPictureThemeBinding) editPictureThemeFragment.getBinding()).imgTemplate.setImageBitmap(editPictureThemeFragment.getOriginalBitmap());
        return Unit.INSTANCE;
    }
}
