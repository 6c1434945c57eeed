/*
 * Supplies one lazily wanted value from a held Context, chosen by the id fixed at construction.
 * The value can be an int array resource, a new FreqChooserAdapter, an int or float dimension, or
 * the preferences obtained through a Hilt entry point. Each invoke call repeats the lookup, so
 * case 1 builds a new adapter every time.
 */
package app.ui.adapter;

import android.content.Context;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ContextExKt;

import app.res.AppComponent2;
import app.res.DimenIds;
import app.res.LayoutIds;
import app.ui.resources.SdpDimens;
import dagger.hilt.android.EntryPointAccessors;
import app.di.RepositoryProvider;
import functions.Function0;

public final class ResourceSupplier implements Function0 {
    // Selects which value invoke() supplies.
    public final int $r8$classId;
    public final Context $this_lazyFast;

    public ResourceSupplier(Context context, int i) {
        this.$r8$classId = i;
        this.$this_lazyFast = context;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 6 each pick one value, and any other id, such as 7 or -1, falls through to the
        // default.
        switch (this.$r8$classId) {
            case 0:
                return this.$this_lazyFast.getResources().getIntArray(LayoutIds.color_freqs_effect);
            case 1:
                return new FreqChooserAdapter(this.$this_lazyFast);
            case 2:
                return ContextExKt.dimenInt(this.$this_lazyFast, SdpDimens._40sdp);
            case 3:
                return ContextExKt.dimenFloat(this.$this_lazyFast, SdpDimens._2sdp);
            case 4:
                // The entry point is cast to AppComponent2, so a ClassCastException is thrown if
                // the object from the application's Hilt graph is not one.
                return ((AppComponent2) (RepositoryProvider) EntryPointAccessors.fromApplication(this.$this_lazyFast, RepositoryProvider.class)).getPreferences();
            case 5:
                return ContextExKt.dimenInt(this.$this_lazyFast, SdpDimens._80sdp);
            case 6:
                return ContextExKt.dimenInt(this.$this_lazyFast, DimenIds.dp4);
            default:
                return ContextExKt.dimenInt(this.$this_lazyFast, SdpDimens._65sdp);
        }
    }
}
