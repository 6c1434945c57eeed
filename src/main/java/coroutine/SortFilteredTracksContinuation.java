/*
 * Coroutine body that copies `tracks` and sorts the copy by the owner's current filter, then
 * returns it without ever suspending. `invoke` builds a fresh instance through `create` and runs
 * `invokeSuspend` with `Unit`. The sort field `sortBy` picks a pair of `ItemComparator` modes, and
 * `ascending` picks one of the pair. Sort types 102 and 106 share the same comparators. Types not
 * matched below return the copy in input order.
 */
package coroutine;

import kotlinx.coroutines.CoroutineScope;

import app.flow.ItemComparator;
import app.model2.SortOption;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class SortFilteredTracksContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List tracks;
    public final LibraryViewModel owner;

    public SortFilteredTracksContinuation(LibraryViewModel owner, List tracks, Continuation continuation) {
        super(2, continuation);
        this.tracks = tracks;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.tracks;
        return new SortFilteredTracksContinuation(this.owner, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope why = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((SortFilteredTracksContinuation) create(why, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Sorting works on this new list, so the caller's `tracks` list is never reordered.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection)tracks);

        // Empty input returns an empty list without reading the filter.
        if (!arrayList.isEmpty() && arrayList.size() > 0) {
            SortOption filter = owner.getCurrentFilter();

            int sortType = filter.sortBy;


            if (sortType == 101) {
                if (filter.ascending) {
                    // Lists of one element skip the comparator entirely. `sortWith` is stable, so
                    // items that compare equal keep their input order.
                    if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(10));
                    }
                } else if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(13));
                }
            } else if (sortType == 102 || sortType == 106) {
                if (filter.ascending) {
                    if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(14));
                    }
                } else if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(11));
                }
            } else if (sortType == 105) {
                if (filter.ascending) {
                    if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(12));
                    }
                } else if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(15));
                }
            }
        }

        return arrayList;
    }
}
