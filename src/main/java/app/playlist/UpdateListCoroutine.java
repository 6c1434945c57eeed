/*
 * Coroutine body that reorders the view model's selectedSongs according to a SortOption and then
 * posts a combined list to countLiveData. invokeSuspend picks a comparator from sortField (101,
 * 102, 104 or 105) and the ascending flag, and passes selectedSongs with that comparator to
 * ia.r_2.k. For any other field value the list is left untouched. The post happens in every case.
 */
package app.playlist;

import kotlinx.coroutines.CoroutineScope;

import app.util.ListUtils2;

import flow.SortComparator;

import java.util.List;

import app.model2.SortOption;

import functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpdateListCoroutine extends SuspendLambda implements Function2 {
    public final AddSongViewModel viewModel;
    public final SortOption settings;

    public UpdateListCoroutine(AddSongViewModel addSongViewModel, Continuation continuation, SortOption sortOption) {
        super(2, continuation);
        this.settings = sortOption;
        this.viewModel = addSongViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SortOption sortOption = this.settings;
        return new UpdateListCoroutine(viewModel, continuation, sortOption);
    }

    @Override // app.kotlin.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UpdateListCoroutine coroutine = (UpdateListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y1.g_2.j(obj);
        // Fields 101 and 102 pair a SortComparator with a SongComparator, one for each direction.
        // Field 104 uses SongComparator modes 0 and 3. For example, 102 with ascending false
        // passes SortComparator(29).
        int i = this.settings.sortField;
        if (i == 101) {
            if (this.settings.ascending) {
                List list = this.viewModel.selectedSongs;
                // Lists with zero or one entry are skipped, since they have no order to change.
                if (list.size() > 1) {
                    ia.r_2.k(list, new SortComparator(28));
                }
            } else {
                List list2 = this.viewModel.selectedSongs;
                if (list2.size() > 1) {
                    ia.r_2.k(list2, new SongComparator(1));
                }
            }
        } else if (i == 102) {
            if (this.settings.ascending) {
                List list3 = this.viewModel.selectedSongs;
                if (list3.size() > 1) {
                    ia.r_2.k(list3, new SongComparator(2));
                }
            } else {
                List list4 = this.viewModel.selectedSongs;
                if (list4.size() > 1) {
                    ia.r_2.k(list4, new SortComparator(29));
                }
            }
        } else if (i == 104) {
            if (this.settings.ascending) {
                List list5 = this.viewModel.selectedSongs;
                if (list5.size() > 1) {
                    ia.r_2.k(list5, new SongComparator(0));
                }
            } else {
                List list6 = this.viewModel.selectedSongs;
                if (list6.size() > 1) {
                    ia.r_2.k(list6, new SongComparator(3));
                }
            }
        } else if (i == 105) {
            if (this.settings.ascending) {
                List list7 = this.viewModel.selectedSongs;
                if (list7.size() > 1) {
                    // ItemComparator is the only comparator built with the view model: mode 0 for
                    // ascending, 1 for descending.
                    ia.r_2.k(list7, new ItemComparator(0, this.viewModel));
                }
            } else {
                List list8 = this.viewModel.selectedSongs;
                if (list8.size() > 1) {
                    ia.r_2.k(list8, new ItemComparator(1, this.viewModel));
                }
            }
        }
        // postValue hands the value to the main thread, so the update also works when this body
        // runs on a background thread. It runs for unhandled sortField values too.
        this.viewModel.countLiveData.postValue(ListUtils2.combine(this.viewModel.songList, this.viewModel.selectedSongs));
        return Unit.INSTANCE;
    }
}
