/*
 * Sorts a copy of a track list by the view model's sort option, as a coroutine body. The items are
 * copied into a new ArrayList, and the option is read only when the copy is not empty. The
 * option's code and ascending flag choose one SongSortComparator. Codes 101 to 105 each have an
 * ascending and a descending comparator, from 19 to 28. Any other code, including 106, returns the
 * copy in the caller's order.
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

import app.album.SongSortComparator;

public final class SortTracksCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    /**
     * Only consulted for getSortOption, so a change to its option takes effect on the next run.
     */
    public final ArtistViewModel state;

    public SortTracksCoroutine(List items, kotlin.coroutines.Continuation continuation, ArtistViewModel state) {
        super(2, continuation);
        this.items = items;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SortTracksCoroutine(this.items, continuation, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a new instance holding the same items and state. invokeSuspend is called
        // on that instance with the unit value, and its list is returned.
        return ((SortTracksCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // A new list, so sorting never reorders the caller's items. The elements themselves are
        // shared.
        ArrayList data = new ArrayList();
        data.addAll((Collection) this.items);
        // Both tests reject only an empty list. In that case an empty copy is returned without
        // touching the sort option.
        if (!data.isEmpty() && data.size() > 0) {
            SortOption option = this.state.getSortOption();
            int sortBy = option.sortBy;
            // Code 101 uses comparator 19 when ascending and 24 when descending.
            if (sortBy == 101) {
                if (option.ascending) {
                    // Lists of one item skip comparator creation and sorting, since their order
                    // cannot change.
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new SongSortComparator(19));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new SongSortComparator(24));
                }
            } else if (sortBy == 102) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new SongSortComparator(25));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new SongSortComparator(20));
                }
            } else if (sortBy == 104) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new SongSortComparator(21));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new SongSortComparator(26));
                }
            } else if (sortBy == 103) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new SongSortComparator(22));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new SongSortComparator(27));
                }
            } else if (sortBy == 105) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        CollectionsKt.sortWith(data, new SongSortComparator(23));
                    }
                } else if (data.size() > 1) {
                    CollectionsKt.sortWith(data, new SongSortComparator(28));
                }
            }
        }
        // An unmatched code reaches here with the copy unsorted.
        return data;
    }
}
