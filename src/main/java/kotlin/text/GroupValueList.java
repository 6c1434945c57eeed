/*
 * Exposes a regex match's groups as a list of strings, read from the matcher on each call. The
 * size is groupCount plus one, so index 0 is the whole match. With the pattern "(a)(b)?" matching
 * "a", the size is 3 and get(2) is "", because the unmatched group's null becomes empty.
 */
package kotlin.text;

import collections.AbstractList;

public final class GroupValueList extends AbstractList {
    public final MatcherMatchResult matchResult;

    public GroupValueList(MatcherMatchResult matchResult) {
        super();
        this.matchResult = matchResult;
    }

    @Override
    public final int getSize() {
        return this.matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object element) {
        // A non-String can never equal a group, so it is rejected before any search.
        if (!(element instanceof String)) {
            return false;
        }
        return super.contains((String) element);
    }

    @Override
    public final Object get(int index) {
        String group = this.matchResult.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.indexOf((String) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) element);
    }
}
