/*
 * A Kotlin suspend lambda that sets a song row's name view to a prepared Spannable when a
 * coroutine runs it. create copies the binding and text into a fresh instance for each start, and
 * invoke runs that copy straight away. invokeSuspend never suspends, so it returns Unit in one
 * step.
 */
package app.songlist;

import android.text.Spannable;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemSongBinding;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SongItemBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemSongBinding binding;
    public final Spannable nameStr;

    public SongItemBinder(ItemSongBinding itemSongBinding, Spannable spannable, Continuation continuation) {
        super(2, continuation);
        this.binding = itemSongBinding;
        this.nameStr = spannable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SongItemBinder(this.binding, this.nameStr, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SongItemBinder) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so the text is set only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        this.binding.tvNameSong.setText(this.nameStr);
        return Unit.INSTANCE;
    }
}
