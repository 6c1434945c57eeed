/*
 * Wraps a `DownloadFilesService` in a Binder so that holders of this binder can reach that service
 * instance through `service`.
 */
package app.download;

import android.os.Binder;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler.DownloadFilesService;

public final class ServiceBinder extends Binder {
    public final DownloadFilesService service;

    public ServiceBinder(DownloadFilesService downloadFilesService) {
        super();
        this.service = downloadFilesService;
    }
}
