/*
 * Coroutine body that returns a sorted copy of `tracks`, ordered by the owner's current
 * `SortOption`, and it completes without suspending. `create` rebinds the same owner and list to a
 * new continuation, and `invoke` runs that copy with `Unit`. Sort types 101, 102, 104 and 105 each
 * map to an ascending and a descending `ItemComparator` mode. Any other type returns the copy
 * unsorted.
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

public final class SortTracksContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List tracks;
    public final LibraryViewModel owner;

    public SortTracksContinuation(LibraryViewModel owner, List tracks, Continuation continuation) {
        super(2, continuation);
        this.tracks = tracks;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.tracks;
        return new SortTracksContinuation(this.owner, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope why = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((SortTracksContinuation) create(why, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        ArrayList arrayList = new ArrayList();
        Collection collection = (Collection)this.tracks;
        // An empty input skips copying and filter lookup and returns a new empty list, so callers
        // always get a distinct list they can mutate.
        if (!((Collection) collection).isEmpty()) {
            arrayList.addAll(collection);
            if (!arrayList.isEmpty()) {
                SortOption filter = this.owner.getCurrentFilter();
                // Unlike the filtered variant, this mapping handles 104 and has no case for 106,
                // so 106 leaves the order unchanged here.
                int sortType = filter.sortBy;

                if (sortType == 101) {
                    if (filter.ascending) {
                        // Sorting is skipped below two elements. Sorting uses Collections.sort,
                        // which is stable, so ties keep the input order.
                        if (arrayList.size() > 1) {
                            CollectionsKt.sortWith(arrayList, new ItemComparator(2));
                        }
                    } else if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(6));
                    }
                } else if (sortType == 102) {
                    if (filter.ascending) {
                        if (arrayList.size() > 1) {
                            CollectionsKt.sortWith(arrayList, new ItemComparator(7));
                        }
                    } else if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(3));
                    }
                } else if (sortType == 104) {
                    if (filter.ascending) {
                        if (arrayList.size() > 1) {
                            CollectionsKt.sortWith(arrayList, new ItemComparator(4));
                        }
                    } else if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(8));
                    }
                } else if (sortType == 105) {
                    if (filter.ascending) {
                        if (arrayList.size() > 1) {
                            CollectionsKt.sortWith(arrayList, new ItemComparator(5));
                        }
                    } else if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ItemComparator(9));
                    }
                }
            }
        }

        return arrayList;
    }
}
