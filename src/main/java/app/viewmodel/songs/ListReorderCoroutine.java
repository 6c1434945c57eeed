/*
 * Orders the view model's otherSongs in place according to sortType.sortBy and sortType.ascending,
 * then publishes the result of combining favoriteSongs with otherSongs. Each supported sortBy code
 * picks one comparator per direction, and r_2.k is called with otherSongs and that comparator.
 * favoriteSongs is only read here. The body has no suspension point, so it runs to completion in
 * one call.
 */
package app.viewmodel.songs;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import ia.r_2;
import ia.w_2;

import kotlin.coroutines.Continuation;
import app.model2.SortOption;
import app.playlist.SongComparator;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import functions.Function2;

public final class ListReorderCoroutine extends SuspendLambda implements Function2 {
    public final SongViewModel $freqColor;

    public ListReorderCoroutine(SongViewModel songViewModel, Continuation continuation) {
        super(2, continuation);
        this.$freqColor = songViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListReorderCoroutine(this.$freqColor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh coroutine instance through create and starts it with
        // Unit. The scope argument is cast but not otherwise used.
        return ((ListReorderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value this coroutine was resumed with is a failure, it is rethrown here before
        // any list is touched.
        ResultKt.throwOnFailure(obj);
        SortOption sortOption = this.$freqColor.sortType;
        int i = sortOption.sortBy;
        // Comparators by code: 101 uses 12 ascending and 15 descending, 102 uses 16 and 13, 104
        // uses 14 and 17, and 105 uses SongViewModelComparator with this view model and 0 or 1.
        // Any other code, such as 103, leaves otherSongs as it is.
        if (i == 101) {
            if (this.$freqColor.sortType.ascending) {
                // Lists with zero or one element skip the comparator call, because there is
                // nothing to reorder.
                if (this.$freqColor.otherSongs.size() > 1) {
                    r_2.k(this.$freqColor.otherSongs, new SongComparator(12));
                }
            } else if (this.$freqColor.otherSongs.size() > 1) {
                r_2.k(this.$freqColor.otherSongs, new SongComparator(15));
            }
        } else if (i == 102) {
            if (this.$freqColor.sortType.ascending) {
                if (this.$freqColor.otherSongs.size() > 1) {
                    r_2.k(this.$freqColor.otherSongs, new SongComparator(16));
                }
            } else if (this.$freqColor.otherSongs.size() > 1) {
                r_2.k(this.$freqColor.otherSongs, new SongComparator(13));
            }
        } else if (i == 104) {
            if (this.$freqColor.sortType.ascending) {
                if (this.$freqColor.otherSongs.size() > 1) {
                    r_2.k(this.$freqColor.otherSongs, new SongComparator(14));
                }
            } else if (this.$freqColor.otherSongs.size() > 1) {
                r_2.k(this.$freqColor.otherSongs, new SongComparator(17));
            }
        } else if (i == 105) {
            if (this.$freqColor.sortType.ascending) {
                if (this.$freqColor.otherSongs.size() > 1) {
                    r_2.k(this.$freqColor.otherSongs, new SongViewModelComparator(this.$freqColor, 0));
                }
            } else if (this.$freqColor.otherSongs.size() > 1) {
                r_2.k(this.$freqColor.otherSongs, new SongViewModelComparator(this.$freqColor, 1));
            }
        }
        // postValue may be called from a background thread, and observers receive the value on the
        // main thread. If several posts land before dispatch, only the last one is delivered.
        this.$freqColor.sortedSongsLiveData.postValue(w_2.y(this.$freqColor.favoriteSongs, this.$freqColor.otherSongs));
        return Unit.INSTANCE;
    }
}
