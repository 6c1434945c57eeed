/*
 * Runs as a coroutine body that puts a styled title into an album row's name view. create copies
 * the captured binding and title onto a new continuation. invoke builds such a copy and runs it at
 * once. invokeSuspend does the write; it has no suspension point, so it finishes in one pass and
 * returns Unit.
 */
package app.album2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.text.Spannable;

import kotlin.coroutines.Continuation;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemAlbumListBinding;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AlbumNameSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemAlbumListBinding binding;
    public final Spannable title;

    public AlbumNameSetter(ItemAlbumListBinding binding, Spannable title, Continuation completion) {
        super(2, completion);
        this.binding = binding;
        this.title = title;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AlbumNameSetter(binding, title, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        var setter = (AlbumNameSetter) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result that is passed in is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(result);
        binding.tvNameAlbum.setText(title);
        return Unit.INSTANCE;
    }
}
