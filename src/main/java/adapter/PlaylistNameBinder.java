/*
 * Runs a one-step coroutine that puts a playlist name, with its spans, into the tvNamePlaylist
 * view of an item binding. create copies the captured binding and name into a new instance bound
 * to the given continuation. invoke does that and then runs invokeSuspend with Unit, which sets
 * the text and finishes without ever suspending.
 */
package adapter;

import android.text.Spannable;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ItemPlaylistDefaultBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistNameBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemPlaylistDefaultBinding $binding;
    public final Spannable $name;

    public PlaylistNameBinder(ItemPlaylistDefaultBinding itemPlaylistDefaultBinding, Spannable spannable, Continuation continuation) {
        super(2, continuation);
        this.$binding = itemPlaylistDefaultBinding;
        this.$name = spannable;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistNameBinder(this.$binding, this.$name, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation; any other
        // type throws ClassCastException before any text is set.
        PlaylistNameBinder playlistNameBinder = (PlaylistNameBinder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playlistNameBinder.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, this rethrows it, so the view is left
        // unchanged.
        ResultKt.throwOnFailure(obj);
        this.$binding.tvNamePlaylist.setText(this.$name);
        return Unit.INSTANCE;
    }
}
