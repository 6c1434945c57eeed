/*
 * Coroutine body that hides the keyboard for the create-playlist dialog, passes the new playlist
 * to the dialog's callback if present, and closes the dialog. It never suspends: invoke creates a
 * copy tied to the supplied continuation through create and runs it to completion at once,
 * returning Unit.
 */
package app.playlist2;

import app.addsong.AddOneSongToPlaylistFragment;
import app.database.Playlist;
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ContextExKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissCoroutineWithBinding extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Playlist playlist;
    public final CreatePlaylistDialogFragment fragment;

    public DismissCoroutineWithBinding(CreatePlaylistDialogFragment createPlaylistDialogFragment, Playlist playlist, Continuation continuation) {
        super(2, continuation);
        this.fragment = createPlaylistDialogFragment;
        this.playlist = playlist;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissCoroutineWithBinding(this.fragment, this.playlist, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        DismissCoroutineWithBinding dismissCoroutineWithBinding = (DismissCoroutineWithBinding) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissCoroutineWithBinding.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, skipping the dismiss steps entirely.
        ResultKt.throwOnFailure(obj);
        CreatePlaylistDialogFragment createPlaylistDialogFragment = this.fragment;
        ContextExKt.hideSoftKeyboard(createPlaylistDialogFragment);
        AddOneSongToPlaylistFragment addOneSongToPlaylistFragment = createPlaylistDialogFragment.callback;
        // A null callback only skips the hand-off; the close on the last step still runs.
        if (addOneSongToPlaylistFragment != null) {
            Playlist playlist = this.playlist;
            addOneSongToPlaylistFragment.addNewPlaylist(playlist);
        }
        // Runs after the callback so the receiver sees the playlist before the dialog goes away.
        createPlaylistDialogFragment.close();
        return Unit.INSTANCE;
    }
}
