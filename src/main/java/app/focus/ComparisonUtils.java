/*
 * Static helpers, mostly for choosing focus between rectangles. Direction is one of Android's View
 * focus constants 17 (left), 33 (up), 66 (right) or 130 (down), and any other value throws
 * IllegalArgumentException. isBetterCandidate combines isInBeam and distanceInDirection to rank
 * two candidates against a source rect, and further geometry tests sit beside it. The rest are
 * unrelated utilities: a null-tolerant compare, a cubic easing curve, a capacity growth rule, and
 * factory wrappers that delegate to DefaultViewModelFactories.
 */
package app.focus;

import android.graphics.Rect;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.network.FocusHelper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComparisonUtils {
    public static FocusHelper focusHelper;

    /**
     * Returns false unless candidate rect2 overlaps the source rect's beam and rect3 does not, so
     * a candidate inside the beam always beats one outside it.
     */
    public static boolean isBetterCandidate(int direction, Rect rect, Rect rect2, Rect rect3) {
        boolean isInBeam = isInBeam(direction, rect, rect2);
        boolean isInBeam2 = isInBeam(direction, rect, rect3);
        if (isInBeam2 || !isInBeam) {
            return false;
        }
        // If rect3 is not wholly beyond the source edge in the given direction, rect2 wins at
        // once. For example, moving down with a source bottom of 200 and a rect3 top of 150
        // returns true.
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction == 130) {
                        if (rect.bottom > rect3.top) {
                            return true;
                        }
                    } else {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                } else if (rect.right > rect3.left) {
                    return true;
                }
            } else if (rect.top < rect3.bottom) {
                return true;
            }
        } else if (rect.left < rect3.right) {
            return true;
        }
        int i = 1;
        // Left and right reach this point only when rect3 lies wholly past the source edge, and
        // rect2 is then preferred without comparing distances.
        if (direction == 17 || direction == 66) {
            return true;
        }
        // For up and down, rect2 wins only if its gap is smaller than the distance to rect3's far
        // edge. For example, moving up with a source top of 100, a rect2 bottom of 90 (gap 10) and
        // a rect3 top of 40 gives i = 60, and 10 < 60 returns true.
        int distanceInDirection = distanceInDirection(direction, rect, rect2);
        if (direction == 17) {
            i = Math.max(1, rect.left - rect3.left);
        } else if (direction == 33) {
            i = Math.max(1, rect.top - rect3.top);
        } else if (direction == 66) {
            i = Math.max(1, rect3.right - rect.right);
        } else if (direction == 130) {
            i = Math.max(1, rect3.bottom - rect.bottom);
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        if (distanceInDirection < i) {
            return true;
        }
        return false;
    }

    /**
     * Tests overlap on the axis across the movement, and touching edges count as overlap. For
     * example, moving left with a source spanning 0..100 vertically, a rect spanning 100..150 is
     * in the beam.
     */
    public static boolean isInBeam(int i, Rect rect, Rect rect2) {
        if (i == 17 || i == 66) {
            if (rect2.bottom < rect.top || rect2.top > rect.bottom) {
                return false;
            }
            return true;
        } else if (i == 33 || i == 130) {
            if (rect2.right < rect.left || rect2.left > rect.right) {
                return false;
            }
            return true;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Nulls sort before every non-null value. Two identical references, including two nulls,
     * compare as 0 without calling compareTo.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Cubic ease from 0 to f2 over a duration of f3, split at the midpoint. For example, f = f3/2
     * gives f4 = 1 and takes the second branch, returning f2/2, while f = f3 gives f4 = 2 and
     * returns f2.
     */
    public static float easeInOutCubic(float f, float f2, float f3) {
        float f4 = f / (f3 / 2.0f);
        float f5 = f2 / 2.0f;
        if (f4 < 1.0f) {
            return (f5 * f4 * f4 * f4) + 0.0f;
        }
        float f6 = f4 - 2.0f;
        return (((f6 * f6 * f6) + 2.0f) * f5) + 0.0f;
    }

    /**
     * Grows the old size by half plus one, or jumps to the smallest power of two at or above the
     * minimum when that is larger. For example, old 4 with minimum 10 gives 7, then 16.
     */
    public static int growCapacity(int i, int i2) {
        if (i2 >= 0) {
            int i3 = i + (i >> 1) + 1;
            if (i3 < i2) {
                i3 = Integer.highestOneBit(i2 - 1) << 1;
            }
            // The sum can wrap negative. For example, 1,500,000,000 plus 750,000,000 plus 1
            // exceeds Integer.MAX_VALUE, so the result is clamped to Integer.MAX_VALUE.
            if (i3 < 0) {
                return Integer.MAX_VALUE;
            }
            return i3;
        }
        throw new AssertionError("cannot store more than MAX_VALUE elements");
    }

    /**
     * The activity's view model factory: classes that the app's components build come from the
     * activity component (app.res.DependencyProvider), all others from the given factory.
     */
    public static ViewModelProvider.Factory createActivityViewModelFactory(ComponentActivity activity, ViewModelProvider.Factory factory) {
        return DefaultViewModelFactories.getActivityFactory(activity, factory);
    }

    /**
     * The fragment's view model factory, decided by its fragment component (app.res.AppComponent)
     * like the activity's.
     */
    public static ViewModelProvider.Factory createFragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory factory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, factory);
    }

    /**
     * True when rect2 lies further in the direction than rect and does not stretch back past
     * rect's trailing edge. For example, moving left with rect at 100..200, rect2 at 50..150 gives
     * true, but rect2 at 50..250 gives false.
     */
    public static boolean isInDirectionStrict(int i, Rect rect, Rect rect2) {
        if (i == 17) {
            int i2 = rect.right;
            int i3 = rect2.right;
            if ((i2 <= i3 && rect.left < i3) || rect.left <= rect2.left) {
                return false;
            }
            return true;
        } else if (i == 33) {
            int i4 = rect.bottom;
            int i5 = rect2.bottom;
            if ((i4 <= i5 && rect.top < i5) || rect.top <= rect2.top) {
                return false;
            }
            return true;
        } else if (i == 66) {
            int i6 = rect.left;
            int i7 = rect2.left;
            if ((i6 >= i7 && rect.right > i7) || rect.right >= rect2.right) {
                return false;
            }
            return true;
        } else if (i == 130) {
            int i8 = rect.top;
            int i9 = rect2.top;
            if ((i8 >= i9 && rect.bottom > i9) || rect.bottom >= rect2.bottom) {
                return false;
            }
            return true;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * The gap from rect's leading edge to rect2's nearest edge, with overlap clamped to 0. For
     * example, moving right with rect.right 100 and rect2.left 130 gives 30.
     */
    public static int distanceInDirection(int i, Rect rect, Rect rect2) {
        if (i == 17) {
            return Math.max(0, rect.left - rect2.right);
        }
        if (i == 33) {
            return Math.max(0, rect.top - rect2.bottom);
        }
        if (i == 66) {
            return Math.max(0, rect2.left - rect.right);
        }
        if (i == 130) {
            return Math.max(0, rect2.top - rect.bottom);
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * The absolute distance between centres across the movement axis. Halving uses integer
     * division, so a height of 5 puts the centre 2 below the top.
     */
    public static int beamCenterDistance(int i, Rect rect, Rect rect2) {
        if (i == 17 || i == 66) {
            return Math.abs((rect.top + (rect.height() / 2)) - (rect2.top + (rect2.height() / 2)));
        }
        if (i == 33 || i == 130) {
            return Math.abs((rect.left + (rect.width() / 2)) - (rect2.left + (rect2.width() / 2)));
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }
}
