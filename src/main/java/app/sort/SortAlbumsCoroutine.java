/*
 * Sorts a copy of an album list according to the view model's current sort option, as a coroutine
 * body. It copies items into a new ArrayList, reads SortOption once, and picks an
 * AlbumSortComparator from the option's code and direction. Codes 101, 102 and 106, and 105 each
 * map to one ascending and one descending comparator. Any other code returns the copy in its
 * original order.
 */
package app.sort;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model2.SortOption;

import kotlin.jvm.functions.Function2;


public final class SortAlbumsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    /**
     * Only read for its sort option, once per run.
     */
    public final ArtistViewModel state;

    public SortAlbumsCoroutine(List items, kotlin.coroutines.Continuation continuation, ArtistViewModel arg) {
        super(2, continuation);
        this.items = items;
        this.state = arg;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SortAlbumsCoroutine(this.items, continuation, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body at once. The value returned is
        // the sorted list.
        return ((SortAlbumsCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // The result is a new list holding the same elements, so the caller's list keeps its
        // order.
        ArrayList data = new ArrayList();
        data.addAll((Collection) this.items);
        // An empty list is returned at once, without reading the sort option.
        if (!data.isEmpty() && data.size() > 0) {
            SortOption option = this.state.getSortOption();
            int sortBy = option.sortBy;
            // Code 101 uses comparator 5 when ascending and 2 when descending. For example, three
            // albums with ascending false are sorted with AlbumSortComparator(2).
            if (sortBy == 101) {
                if (option.ascending) {
                    // A single item is left as it is; no comparator is built.
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new AlbumSortComparator(5));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new AlbumSortComparator(2));
                }
            } else if (sortBy == 102 || sortBy == 106) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new AlbumSortComparator(3));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new AlbumSortComparator(0));
                }
            } else if (sortBy == 105) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new AlbumSortComparator(1));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new AlbumSortComparator(4));
                }
            }
        }
        // For an unknown code this is the unsorted copy.
        return data;
    }
}
