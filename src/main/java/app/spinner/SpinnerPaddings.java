/*
 * Mutable four-sided padding holder, with every side starting at 0 and equality over top, start,
 * end and bottom.
 */
package app.spinner;

public final class SpinnerPaddings {
    public int top = 0;
    public int start = 0;
    public int end = 0;
    public int bottom = 0;

    public SpinnerPaddings() {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpinnerPaddings)) return false;

        SpinnerPaddings that = (SpinnerPaddings) o;
        if (this.top != that.top) return false;
        if (this.start != that.start) return false;
        if (this.end != that.end) return false;
        return this.bottom == that.bottom;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same four fields as equals, so equal paddings hash alike. For example,
        // top 1 with the rest 0 gives 1·31³ = 29791. Changing a field after the object is used as
        // a hash key changes its hash.
        int result = this.top;
        result = 31 * result + this.start;
        result = 31 * result + this.end;
        result = 31 * result + this.bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "PowerSpinnerPaddings(top=" + this.top + ", start=" + this.start + ", end=" + this.end + ", bottom=" + this.bottom + ")";
    }
}
