/*
 * A Kotlin coroutine body, written as a SuspendLambda, checks an album's first song file on disk
 * before running an album action on the host fragment. create builds a fresh copy bound to a new
 * continuation, invoke runs that copy's invokeSuspend at once, and invokeSuspend does the check
 * with no suspension point.
 */
package app.album;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.FragmenttExKt;

import java.io.File;

import app.model2.Album;
import app.model2.Song;

import app.res.StringResources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the album action only when the album's first song file exists; otherwise shows
 * the "album not exist" toast.
 */
public final class AlbumCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Album album;
    public final AlbumFragment host;

    public AlbumCheckCoroutine(Album album, AlbumFragment host, Continuation $completion) {
        super(2, $completion);
        this.album = album;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        // Copies the album and host so each launch runs on its own instance with its own
        // continuation.
        return new AlbumCheckCoroutine(this.album, this.host, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AlbumCheckCoroutine coroutine = (AlbumCheckCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        Album album = this.album;
        // An empty song list goes straight to the toast; only song 0 is checked, so a missing
        // later song is not caught here.
        if (album.getSongs().size() > 0) {
            String path = ((Song) album.getSongs().get(0)).getUrl();
            // A null url counts as missing too; a path whose file was deleted makes exists() false
            // and leads to the toast.
            if (path != null && new File(path).exists()) {
                AlbumFragment albumFragment = this.host;
                AlbumFragmentAccessKt.performAction(albumFragment, new AlbumMediaAction(albumFragment, album, 2));
            } else {
                AlbumFragment albumFragment2 = this.host;
                FragmenttExKt.toastMsg(albumFragment2, StringResources.album_not_exist);
            }
        } else {
            AlbumFragment albumFragment3 = this.host;
            FragmenttExKt.toastMsg(albumFragment3, StringResources.album_not_exist);
        }
        return Unit.INSTANCE;
    }
}
