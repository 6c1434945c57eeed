package app.sort;

import Ea.w_2;

import ha.l_2;

import ia.r_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model2.SortOption;

import ua.p_2;

import app.album.SongSortComparator;

/**
 * Album variant of the sort coroutine; it returns a sorted copy and leaves the input untouched.
 */
public final class SortAlbumsCoroutine extends na.h_2 implements p_2 {
    public final List items;
    public final ArtistViewModel state;

    public SortAlbumsCoroutine(List items, la.d_2 continuation, ArtistViewModel arg) {
        super(2, continuation);
        this.items = items;
        this.state = arg;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        return new SortAlbumsCoroutine(this.items, continuation, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SortAlbumsCoroutine) create((w_2) obj, (la.d_2) obj2)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ma.a_2 coroutine_suspended = ma.a_2.COROUTINE_SUSPENDED;
        Y1.g_2.j($result);
        ArrayList data = new ArrayList();
        data.addAll((Collection) this.items);
        // An empty input returns an empty list without reading the sort option.
        if (!data.isEmpty() && data.size() > 0) {
            SortOption option = this.state.sortOption;
            int sortBy = option.sortBy;
            // Only codes 101, 102, 106 and 105 are handled; 102 and 106 share the same
            // comparators.
            if (sortBy == 101) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        r_2.k(data, new SongSortComparator(29));
                    }
                } else if (data.size() > 1) {
                    r_2.k(data, new AlbumSortComparator(2));
                }
            } else if (sortBy == 102 || sortBy == 106) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        r_2.k(data, new AlbumSortComparator(3));
                    }
                } else if (data.size() > 1) {
                    r_2.k(data, new AlbumSortComparator(0));
                }
            } else if (sortBy == 105) {
                if (option.ascending) {
                    if (data.size() > 1) {
                        r_2.k(data, new AlbumSortComparator(1));
                    }
                } else if (data.size() > 1) {
                    r_2.k(data, new AlbumSortComparator(4));
                }
            }
        }
        return data;
    }
}
