/*
 * Supplies ViewPager pages as fragments built from FragmentPagerItems, batching adds, attaches and
 * removes into one transaction that finishUpdate commits at once. Pages are tagged by the pager's
 * view id and position, so a fragment the manager still holds is reattached instead of recreated.
 * Only the primary page gets the menu and user-visible flags, while other pages are set up with
 * both off. Weak references let getPage return a live page without keeping it alive.
 */
package pager

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.viewpager.widget.PagerAdapter
import java.lang.ref.WeakReference

internal class FragmentTabAdapter(private val fragmentManager: FragmentManager, private val items: FragmentPagerItems) :
    PagerAdapter() {

    private var curTransaction: FragmentTransaction? = null
    private var currentFragment: Fragment? = null
    private val fragmentRefs: SparseArrayCompat<WeakReference<Fragment>> = SparseArrayCompat<WeakReference<Fragment>>(items.size)
    private var inTransaction = false


    override fun destroyItem(container: ViewGroup, i: Int, item: Any) {
        val fragment = item as Fragment
        // The reference is dropped first so getPage stops returning this page; the removal itself
        // waits for finishUpdate.
        this.fragmentRefs.remove(i)
        val fragmentTransaction = this.curTransaction ?: this.fragmentManager.beginTransaction()
            .also { this.curTransaction = it }
        fragmentTransaction.remove(fragment)
        if (fragment == this.currentFragment) {
            this.currentFragment = null
        }
    }


    override fun finishUpdate(container: ViewGroup) {
        val fragmentTransaction = this.curTransaction
        if (fragmentTransaction != null) {
            // commitNowAllowingStateLoss runs synchronously and does not fail after state has been
            // saved; the flag keeps a commit from starting inside another, and the pending
            // transaction is cleared either way.
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true
                    fragmentTransaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false
                }
            }
            this.curTransaction = null
        }
    }

    override fun instantiateItem(viewGroup: ViewGroup, i: Int): Fragment {
        val transaction = this.curTransaction ?: this.fragmentManager.beginTransaction()
            .also { this.curTransaction = it }
        // Example: pager id 7 and position 2 give "android:switcher:7:2", and a fragment kept by
        // the manager under that tag is found here.
        val tag = "android:switcher:${viewGroup.getId()}:${i}"
        var fragment: Fragment? = this.fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            transaction.attach(fragment)
        } else {
            val fragmentPagerItem = this.items[i]
            val args: Bundle = fragmentPagerItem.args
            // The position is written into the item's own args bundle, so the new fragment can
            // read it from its arguments.
            args.putInt("FragmentPagerItem:Position", i)
            fragment = Fragment.instantiate(this.items.context, fragmentPagerItem.clazz, args)
            transaction.add(viewGroup.getId(), fragment, tag)
        }
        if (fragment != this.currentFragment) {
            fragment!!.setMenuVisibility(false)
            fragment!!.userVisibleHint = false
        }
        this.fragmentRefs.put(i, WeakReference(fragment))
        return fragment!!;
    }


    override fun startUpdate(viewGroup: ViewGroup) {
        // -1 is View.NO_ID; without an id, neither the page tags nor the add container could
        // identify the pager.
        if (viewGroup.id == -1) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
    }

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items[position].title

    override fun isViewFromObject(view: View, item: Any): Boolean = (item as Fragment).view === view

    /** The page shown becomes the one visible to the user and its menu; the previous one stops being so. */
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as Fragment
        if (fragment !== currentFragment) {
            currentFragment?.setMenuVisibility(false)
            currentFragment?.userVisibleHint = false
            fragment.setMenuVisibility(true)
            fragment.userVisibleHint = true
            currentFragment = fragment
        }
    }

    /** The fragment of a page, while it is alive. */
    fun getPage(position: Int): Fragment? = fragmentRefs.get(position)?.get()
}
