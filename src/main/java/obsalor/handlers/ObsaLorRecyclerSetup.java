/*
 * Deferred setup for one of ObsaLorActivity's lists, chosen by mode and run each time invoke is
 * called. Mode 0 attaches the lazily created skin adapter. Every other mode gives the activity's
 * list adapter an ObsaLorCallback and an empty item list, attaches it, and adds a
 * RecyclerItemListener that wraps a DelegatingHolder. Both branches set a LinearLayoutManager and
 * return the same unit value.
 */
package obsalor.handlers;

import app.delegate.DelegatingHolder;

import app.recycler.RecyclerItemListener;

import app.ui.adapter2.VisualizerSkinAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView;

import ha.l_2;

import app.ui.base2.BaseListAdapter;

import java.util.ArrayList;

public final class ObsaLorRecyclerSetup implements ua.a_2 {
    public final int mode;
    public final MyCustomRecyclerView recyclerView;
    public final ObsaLorActivity activity;

    public ObsaLorRecyclerSetup(MyCustomRecyclerView myCustomRecyclerView, ObsaLorActivity obsaLorActivity, int mode) {
        this.mode = mode;
        this.recyclerView = myCustomRecyclerView;
        this.activity = obsaLorActivity;
    }

    @Override
    public final Object invoke() {
        l_2 unit = l_2.a;
        MyCustomRecyclerView myCustomRecyclerView = this.recyclerView;
        ObsaLorActivity obsaLorActivity = this.activity;
        switch (this.mode) {
            case 0:
                // getValue on skinAdapterLazy supplies the skin adapter.
                myCustomRecyclerView.setAdapter((VisualizerSkinAdapter) obsaLorActivity.skinAdapterLazy.getValue());
                myCustomRecyclerView.getContext();
                myCustomRecyclerView.setLayoutManager(new LinearLayoutManager(0));
                return unit;
            default:
                BaseListAdapter listAdapter = obsaLorActivity.getListAdapter();
                // The listener is set before the adapter is attached, so it is already in place
                // when the list first binds.
                listAdapter.listener = new ObsaLorCallback(obsaLorActivity, 1);
                // A new empty list means the adapter shows nothing until setItems is called again.
                listAdapter.setItems(new ArrayList<>());
                myCustomRecyclerView.setAdapter(listAdapter);
                myCustomRecyclerView.setLayoutManager(new LinearLayoutManager(0));
                // The holder wraps the activity, and the listener built from it receives the item
                // events.
                DelegatingHolder delegatingHolder = new DelegatingHolder(obsaLorActivity);
                myCustomRecyclerView.e(new RecyclerItemListener(delegatingHolder));
                return unit;
        }
    }
}
