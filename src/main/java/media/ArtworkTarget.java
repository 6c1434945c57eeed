package media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;

import image.BitmapTarget;

import app.remoteconfig.MetadataBuilder;

/**
 * Publishes the current metadata to the media session once album art loading finishes, either with
 * the art or without it.
 */
public final class ArtworkTarget extends BitmapTarget {
    public final MusicService service;
    public final MetadataBuilder metadataBuilder;

    public ArtworkTarget(MusicService musicService, MetadataBuilder metadataBuilder2) {
        super();
        this.service = musicService;
        this.metadataBuilder = metadataBuilder2;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        MetadataBuilder metadataBuilder2 = this.metadataBuilder;
        metadataBuilder2.getClass();
        // A failed load still publishes the text metadata, just without album art.
        this.service.mediaSession.setMetadata(new MediaMetadataCompat(metadataBuilder2.bundle));
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        MusicService musicService = this.service;
        // Clearing the service's reference marks this load as finished.
        musicService.artworkTarget = null;
        MetadataBuilder metadataBuilder2 = this.metadataBuilder;
        // The art is added to the same builder, so the text fields already set are kept.
        metadataBuilder2.putBitmap("android.media.metadata.ALBUM_ART", bitmap);
        musicService.mediaSession.setMetadata(new MediaMetadataCompat(metadataBuilder2.bundle));
    }
}
