/*
 * Holds the shared constant state of a container drawable: its child drawables, the state set for
 * each child, cached size, padding and opacity flags, and tint and filter settings. When a state
 * is copied from another, children that expose a constant state are kept only as pending entries
 * in constantStates. getChild or prepareDrawables later turns those entries into mutated drawables
 * wired to the owner's callback, so each instance builds its own children on demand. addChild
 * appends a child and clears the cached size, padding, opacity and stateful flags, and
 * hasSizeConstantState stays false until computeConstantSize runs again.
 */
package drawable

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.util.StateSet
import collection.IntKeyedMap
import collection.PlaylistSongsMap
import collection.Tombstone
import containers.SortedArrays

class ContainerDrawableState(
    other: ContainerDrawableState?,
    owner: ContainerDrawable,
    resources: Resources?
) : Drawable.ConstantState() {
    @JvmField
    var isMutated = false

    @JvmField
    var isVariablePadding = false

    @JvmField
    var isDither = true

    @JvmField
    var enterFadeDuration: Int = 0

    @JvmField
    var exitFadeDuration: Int = 0

    /**
     * Callback given to every child created or added here, so child invalidations reach the owning
     * container.
     */
    @JvmField
    val callback: ContainerDrawableBase = owner

    @JvmField
    var resources: Resources? = null

    /**
     * Density at which the cached padding and size were measured; init falls back to 160 when
     * neither the resources nor the source state give a non-zero value.
     */
    @JvmField
    var density: Int = 0

    @JvmField
    var changingConfigurations: Int = 0

    /**
     * Union of the changingConfigurations of every added child, which getChangingConfigurations
     * ORs in.
     */
    @JvmField
    var mChildrenChangingConfigurations: Int = 0

    @JvmField
    var isCheckForStateChange = false

    @JvmField
    var checkColorStateList = false

    @JvmField
    var layoutDirection: Int = 0

    @JvmField
    var autoMirrored = false

    @JvmField
    var colorFilter: ColorFilter? = null

    @JvmField
    var hasColorFilter = false

    @JvmField
    var tintList: ColorStateList? = null

    @JvmField
    var tintMode: PorterDuff.Mode? = null

    @JvmField
    var hasTintList = false

    @JvmField
    var hasTintMode = false

    /**
     * Copied only from a source state of the same density, and cleared by addChild.
     */
    @JvmField
    var constantPadding: Rect? = null

    @JvmField
    var hasPaddingConstantState = false

    /**
     * computeConstantSize sets this to the largest intrinsic width of any child, or -1 when there
     * are none; it is meaningful only while hasSizeConstantState is true.
     */
    @JvmField
    var mConstantWidth = 0

    @JvmField
    var mConstantHeight = 0

    @JvmField
    var mConstantMinimumWidth = 0

    @JvmField
    var mConstantMinimumHeight = 0

    @JvmField
    var hasSizeConstantState = false

    @JvmField
    var opacity: Int = 0

    @JvmField
    var hasOpacity = false

    @JvmField
    var isStateful = false

    /**
     * Child slots, of which only the first childCount are used; a null slot below childCount
     * stands for a child still held in constantStates.
     */
    @JvmField
    var mChildren: Array<Drawable?> = arrayOfNulls(0)

    @JvmField
    var childCount = 0

    /**
     * Pending children keyed by slot index; it stays non-null only while some of them have not yet
     * been built.
     */
    @JvmField
    var constantStates: SparseArray<Drawable.ConstantState>? = null

    /**
     * State specs matched by findChildIndexForState, indexed like mChildren and grown together
     * with it in addChild.
     */
    @JvmField
    var stateSets: Array<IntArray?> = arrayOfNulls(0)

    /**
     * Taken by reference from the source state, together with intMap, so copies share these
     * objects.
     */
    @JvmField
    var objectCache = PlaylistSongsMap()

    @JvmField
    var intMap = IntKeyedMap()

    init {
        this.resources = resources ?: other?.resources
        // Density comes from the new resources when given, else from the source state, else 160;
        // for example, null resources and a source at 320 keep 320.
        var densityDpi = other?.density ?: 0
        if (resources != null) {
            densityDpi = resources.displayMetrics.densityDpi
        }
        if (densityDpi == 0) {
            densityDpi = 160
        }
        density = densityDpi
        if (other != null) {
            changingConfigurations = other.changingConfigurations
            mChildrenChangingConfigurations = other.mChildrenChangingConfigurations
            isCheckForStateChange = true
            checkColorStateList = true
            isMutated = other.isMutated
            isVariablePadding = other.isVariablePadding
            isDither = other.isDither
            this.layoutDirection = other.layoutDirection
            enterFadeDuration = other.enterFadeDuration
            exitFadeDuration = other.exitFadeDuration
            autoMirrored = other.autoMirrored
            colorFilter = other.colorFilter
            hasColorFilter = other.hasColorFilter
            tintList = other.tintList
            tintMode = other.tintMode
            hasTintList = other.hasTintList
            hasTintMode = other.hasTintMode
            // Padding and size measured at another density would not match this one, so they are
            // carried over only when the densities agree.
            if (other.density == densityDpi) {
                if (other.hasPaddingConstantState) {
                    constantPadding = other.constantPadding?.let { Rect(it) }
                    hasPaddingConstantState = true
                }
                if (other.hasSizeConstantState) {
                    mConstantWidth = other.mConstantWidth
                    mConstantHeight = other.mConstantHeight
                    mConstantMinimumWidth = other.mConstantMinimumWidth
                    mConstantMinimumHeight = other.mConstantMinimumHeight
                    hasSizeConstantState = true
                }
            }
            if (other.hasOpacity) {
                opacity = other.opacity
                hasOpacity = true
            }
            if (other.isStateful) {
                isStateful = true
            }
            // A child with a constant state is not shared: only its state is recorded under its
            // slot, and the slot stays null until getChild builds a fresh drawable. A child
            // without one is shared by reference.
            val drawables = other.mChildren
            mChildren = arrayOfNulls(drawables.size)
            childCount = other.childCount
            val sparseArray = other.constantStates
            // Cloning the source's pending states first keeps slots the source never built; put
            // then overwrites any key that clashes.
            this.constantStates = sparseArray?.clone() ?: SparseArray<Drawable.ConstantState>(
                childCount
            )
            for (i2 in 0 until childCount) {
                val drawable = drawables[i2]
                if (drawable != null) {
                    val constantState = drawable.constantState
                    if (constantState != null) {
                        constantStates!!.put(i2, constantState)
                    } else {
                        mChildren[i2] = drawables[i2]
                    }
                }
            }
        } else {
            // A new state starts with ten empty slots and no children.
            mChildren = arrayOfNulls(10)
            childCount = 0
        }
        // The state-set array is shared by reference with the source until addChild grows and
        // replaces it.
        stateSets = other?.stateSets ?: arrayOfNulls(mChildren.size)
        if (other != null) {
            objectCache = other.objectCache
            intMap = other.intMap
        } else {
            objectCache = PlaylistSongsMap()
            intMap = IntKeyedMap()
        }
    }

    /**
     * Appends a child and returns its slot index. When the arrays are full, both grow by ten, so
     * an eleventh child turns 10 slots into 20. The child is mutated, hidden and given the owner's
     * callback.
     */
    fun addChild(drawable: Drawable): Int {
        val i2 = childCount
        if (i2 >= mChildren.size) {
            val i3 = i2 + 10
            val drawableArr = arrayOfNulls<Drawable>(i3)
            System.arraycopy(mChildren, 0, drawableArr, 0, i2)
            mChildren = drawableArr
            val iArr = arrayOfNulls<IntArray>(i3)
            System.arraycopy(stateSets, 0, iArr, 0, i2)
            stateSets = iArr
        }
        drawable.mutate()
        drawable.setVisible(false, true)
        drawable.callback = callback
        mChildren[i2] = drawable
        childCount += 1
        mChildrenChangingConfigurations =
            mChildrenChangingConfigurations or drawable.changingConfigurations
        // A new child can change opacity, statefulness, padding and size, so every cached value is
        // marked stale.
        hasOpacity = false
        isStateful = false
        constantPadding = null
        hasPaddingConstantState = false
        hasSizeConstantState = false
        isCheckForStateChange = false
        return i2
    }

    /**
     * Builds all pending children first, since intrinsic sizes need real drawables. Width and
     * height start at -1 and the minimums at 0, so an empty container reports -1 and 0.
     */
    fun computeConstantSize() {
        hasSizeConstantState = true
        prepareDrawables()
        val i3 = childCount
        val drawableArr = mChildren
        mConstantHeight = -1
        mConstantWidth = -1
        mConstantMinimumHeight = 0
        mConstantMinimumWidth = 0
        // Each value is the maximum over all children; for example, intrinsic widths of 24 and 48
        // give 48.
        for (i2 in 0 until i3) {
            val drawable = drawableArr[i2]
            val intrinsicWidth = drawable!!.intrinsicWidth
            if (intrinsicWidth > mConstantWidth) {
                mConstantWidth = intrinsicWidth
            }
            val intrinsicHeight = drawable.intrinsicHeight
            if (intrinsicHeight > mConstantHeight) {
                mConstantHeight = intrinsicHeight
            }
            val minimumWidth = drawable.minimumWidth
            if (minimumWidth > mConstantMinimumWidth) {
                mConstantMinimumWidth = minimumWidth
            }
            val minimumHeight = drawable.minimumHeight
            if (minimumHeight > mConstantMinimumHeight) {
                mConstantMinimumHeight = minimumHeight
            }
        }
    }

    /**
     * Builds every pending child at once, with the same layout direction, mutation and callback
     * that getChild applies, then drops the whole map.
     */
    fun prepareDrawables() {
        val sparseArray = constantStates
        if (sparseArray != null) {
            val size = sparseArray.size()
            for (i2 in 0 until size) {
                val keyAt = sparseArray.keyAt(i2)
                val created = sparseArray.valueAt(i2).newDrawable(resources)
                created.setLayoutDirection(layoutDirection)
                val mutated = created.mutate()
                mutated.callback = callback
                mChildren[keyAt] = mutated
            }
            constantStates = null
        }
    }

    /**
     * A slot with no drawable yet is answered from its pending constant state, so themeability is
     * checked without building the child.
     */
    override fun canApplyTheme(): Boolean {
        val i3 = childCount
        val drawableArr = mChildren
        for (i2 in 0 until i3) {
            val drawable = drawableArr[i2]
            if (drawable != null) {
                if (drawable.canApplyTheme()) {
                    return true
                }
            } else {
                val state = constantStates!!.get(i2)
                if (state != null && state.canApplyTheme()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the child at a slot, building it on first use from its pending constant state. The
     * entry is then removed, and the map is dropped once it is empty. Returns null when the slot
     * has neither a drawable nor a pending state.
     */
    fun getChild(index: Int): Drawable? {
        val drawable = mChildren[index]
        if (drawable != null) {
            return drawable
        }
        val sparseArray = constantStates ?: return null
        val indexOfKey = sparseArray.indexOfKey(index)
        if (indexOfKey < 0) {
            return null
        }
        val created = sparseArray.valueAt(indexOfKey).newDrawable(resources)
        created.setLayoutDirection(layoutDirection)
        val drawable2 = created.mutate()
        drawable2.callback = callback
        mChildren[index] = drawable2
        sparseArray.removeAt(indexOfKey)
        if (sparseArray.size() == 0) {
            constantStates = null
        }
        return drawable2
    }

    // Int stored under key in intMap, 0 when the key is negative or absent
    fun getIntFromMap(key: Int): Int {
        var result = 0
        if (key >= 0) {
            val map = intMap
            var value: Any? = 0
            // Only the first count keys are searched, and a slot holding Tombstone.DELETED is
            // treated as absent.
            val index = SortedArrays.binarySearch(map.count, key, map.keys)
            if (index >= 0) {
                val stored = map.values[index]
                if (stored !== Tombstone.DELETED) {
                    value = stored
                }
            }
            result = value as Int
        }
        return result
    }

    override fun getChangingConfigurations(): Int {
        return changingConfigurations or mChildrenChangingConfigurations
    }

    /**
     * Both overloads build a new ContainerDrawable over this same state object.
     */
    override fun newDrawable(): Drawable {
        return ContainerDrawable(this, null as Resources?)
    }

    override fun newDrawable(resources: Resources?): Drawable {
        return ContainerDrawable(this, resources)
    }

    /**
     * Scans children in insertion order and returns the first whose state set matches, so an
     * earlier child wins over a later one; returns -1 when none match.
     */
    fun findChildIndexForState(state: IntArray): Int {
        val iArr = stateSets
        val i3 = childCount
        for (i2 in 0 until i3) {
            if (StateSet.stateSetMatches(iArr[i2], state)) {
                return i2
            }
        }
        return -1
    }
}
