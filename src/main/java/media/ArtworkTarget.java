/*
 * Receives the bitmap from an image load and publishes media session metadata for the current
 * track. The service passes in a metadata builder already filled with track fields. A successful
 * load adds the bitmap as album art before building. A failed load builds the metadata unchanged,
 * so the session gets metadata either way.
 */
package media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ArtworkTarget extends CustomTarget<Bitmap> {
    public final MusicService service;
    public final MediaMetadataCompat.Builder metadataBuilder;

    public ArtworkTarget(MusicService musicService, MediaMetadataCompat.Builder metadataBuilder2) {
        super();
        this.service = musicService;
        this.metadataBuilder = metadataBuilder2;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        MediaMetadataCompat.Builder metadataBuilder2 = this.metadataBuilder;
        metadataBuilder2.getClass();
        this.service.mediaSession.setMetadata(metadataBuilder2.build());
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        MusicService musicService = this.service;
        // The service's reference to this target is cleared before publishing, on the success path
        // only.
        musicService.artworkTarget = null;
        MediaMetadataCompat.Builder metadataBuilder2 = this.metadataBuilder;
        // Storing the bitmap under the standard album-art key lets session controllers show it
        // with the track.
        metadataBuilder2.putBitmap("android.media.metadata.ALBUM_ART", bitmap);
        musicService.mediaSession.setMetadata(metadataBuilder2.build());
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // nothing is drawn from this target, so there is nothing to let go of
    }
}
