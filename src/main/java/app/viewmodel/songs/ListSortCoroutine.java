/*
 * Reorders or replaces the songsLiveData list according to the view model's sort option, then
 * re-posts the value so observers refresh. For codes 101 and 105, the list returned by
 * songsLiveData.d() is passed to r_2.k with a SongComparator when it has more than one element.
 * For codes 102 and 106, a copy of draftSongs or queuedSongs is given to songsLiveData.j instead.
 */
package app.viewmodel.songs;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import ia.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import app.model2.SortOption;
import app.playlist.SongComparator;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import functions.Function2;

public final class ListSortCoroutine extends SuspendLambda implements Function2 {
    public final SongViewModel $freqColor;

    public ListSortCoroutine(SongViewModel songViewModel, Continuation continuation) {
        super(2, continuation);
        this.$freqColor = songViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListSortCoroutine(this.$freqColor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListSortCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SortOption sortOption = this.$freqColor.getSortType();
        int i = sortOption.sortBy;
        if (i == 101) {
            if (this.$freqColor.getSortType().ascending) {
                // The result of d() is cast to ArrayList. A null result skips the comparator step,
                // while the final post still happens.
                List list = (ArrayList) this.$freqColor.songsLiveData.d();
                if (list != null && list.size() > 1) {
                    // Code 101 uses comparator 8 ascending and 10 descending, and code 105 uses 9
                    // and 11. Codes such as 103 or 104 change nothing before the post.
                    r_2.k(list, new SongComparator(8));
                }
            } else {
                List list2 = (ArrayList) this.$freqColor.songsLiveData.d();
                if (list2 != null && list2.size() > 1) {
                    r_2.k(list2, new SongComparator(10));
                }
            }
        } else if (i == 102 || i == 106) {
            if (this.$freqColor.getSortType().ascending) {
                // new ArrayList copies the elements, so later changes to draftSongs or queuedSongs
                // do not alter the list handed over here.
                this.$freqColor.songsLiveData.j(new ArrayList(this.$freqColor.draftSongs));
            } else {
                this.$freqColor.songsLiveData.j(new ArrayList(this.$freqColor.queuedSongs));
            }
        } else if (i == 105) {
            if (this.$freqColor.getSortType().ascending) {
                List list3 = (ArrayList) this.$freqColor.songsLiveData.d();
                if (list3 != null && list3.size() > 1) {
                    r_2.k(list3, new SongComparator(9));
                }
            } else {
                List list4 = (ArrayList) this.$freqColor.songsLiveData.d();
                if (list4 != null && list4.size() > 1) {
                    r_2.k(list4, new SongComparator(11));
                }
            }
        }
        // This runs for every sortBy and hands the current value back to postValue().
        MutableLiveData mutableLiveData = this.$freqColor.songsLiveData;
        // LiveData notifies observers on every set, not only when a new object is set, so posting
        // the same reference is enough to show a list changed in place.
        mutableLiveData.postValue(mutableLiveData.getValue());
        return Unit.INSTANCE;
    }
}
