/*
 * Coroutine body that filters the view model's songs by a query and publishes the result list.
 * create builds a fresh instance with the same view model, query and list. invoke runs it once
 * with Unit, and invokeSuspend does all its work without suspending.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.t;

import app.model2.Song;

import functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchCoroutine extends SuspendLambda implements Function2 {
    public final AddSongViewModel viewModel;
    public final ArrayList filteredSongs;
    public final String query;

    /**
     * The same result list object is passed into every instance that create makes, so all of them
     * add to one list.
     */
    public SearchCoroutine(AddSongViewModel addSongViewModel, String str, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addSongViewModel;
        this.filteredSongs = arrayList;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.filteredSongs;
        String str = this.query;
        return new SearchCoroutine(viewModel, str, arrayList, continuation);
    }

    @Override // app.kotlin.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SearchCoroutine coroutine = (SearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y1.g_2.j(obj);
        // Filtering runs only when nameLiveData already holds a value and songsLiveData holds a
        // list. Otherwise the list that was passed in is published unchanged.
        Object current = this.viewModel.nameLiveData.d();
        ArrayList results = this.filteredSongs;
        if (current != null) {
            List list = (List) this.viewModel.songsLiveData.d();
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Song song = (Song) it.next();
                    if (t.m(song.name, this.query, true)) {
                        results.add(song);
                    }
                }
            }
        }
        // Matches are appended to filteredSongs itself, so any entries it held before stay in
        // front of them.
        this.viewModel.nameLiveData.k(results);
        return Unit.INSTANCE;
    }
}
