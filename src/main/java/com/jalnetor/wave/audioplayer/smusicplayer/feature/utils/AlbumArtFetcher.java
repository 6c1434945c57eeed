/*
 * Coroutine body that reads the cover picture embedded in the audio at a Uri and decodes it into a
 * Bitmap. It returns null when there is no picture or reading fails. `create` copies the Uri into
 * a fresh instance bound to a new continuation, and `invoke` runs that copy's `invokeSuspend`. The
 * blocking `MediaMetadataRetriever` work runs in one go inside `invokeSuspend`, with no suspension
 * points.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;



import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.jalnetor.wave.audioplayer.smusicplayer.App;

public final class AlbumArtFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;

    public AlbumArtFetcher(Uri uri, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape that `Function2` receives.
        super(2, continuation);
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumArtFetcher(this.uri, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AlbumArtFetcher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows straight away if the coroutine was resumed with a failure result, before any
        // retriever work starts.
        ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            App app = App.instance;
            // `setDataSource` throws for a missing or unreadable Uri; the catch below turns that
            // into a null result.
            retriever.setDataSource(StorageUtils.getContext(), this.uri);
            byte[] embeddedPicture = retriever.getEmbeddedPicture();
            // Decoding uses default options, so the picture comes back at full size. If the bytes
            // are not a decodable image, the decoder's null is returned as is.
            return embeddedPicture != null ? BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length, options) : null;
        } catch (Exception e) {
            return null;
        } finally {
            // The retriever is released on every path, and an error while releasing is swallowed
            // so it cannot replace the value already being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
