/*
 * Coroutine body that finishes the create-playlist dialog once a playlist exists. It hides the
 * soft keyboard, hands the playlist to the dialog's callback when one is set, then closes the
 * dialog. create binds a new copy to a fresh continuation, and invoke runs that copy straight
 * through, since the body never suspends.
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

public final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Playlist playlist;
    public final CreatePlaylistDialogFragment fragment;

    public DismissCoroutine(CreatePlaylistDialogFragment createPlaylistDialogFragment, Playlist playlist, Continuation continuation) {
        super(2, continuation);
        this.fragment = createPlaylistDialogFragment;
        this.playlist = playlist;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissCoroutine(this.fragment, this.playlist, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation; any other argument types throw
        // ClassCastException before the body runs.
        DismissCoroutine dismissCoroutine = (DismissCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value, so a failed resume never reaches the
        // dialog.
        ResultKt.throwOnFailure(obj);
        CreatePlaylistDialogFragment createPlaylistDialogFragment = this.fragment;
        ContextExKt.hideSoftKeyboard(createPlaylistDialogFragment);
        AddOneSongToPlaylistFragment addOneSongToPlaylistFragment = createPlaylistDialogFragment.callback;
        // With no callback registered the playlist goes nowhere, but the dialog still closes
        // below.
        if (addOneSongToPlaylistFragment != null) {
            Playlist playlist = this.playlist;
            addOneSongToPlaylistFragment.addNewPlaylist(playlist);
        }
        // Closing comes last so the callback gets the playlist while the dialog is still open.
        createPlaylistDialogFragment.close();
        return Unit.INSTANCE;
    }
}
