/*
 * Extension helpers that run fragment transactions on an activity's supportFragmentManager to add,
 * replace, hide, remove and pop fragments, mostly with the same enter and exit animations. Most
 * helpers tag fragments with their simple class name; replaceFragment also names its back-stack
 * entries that way, and backToFragment matches on those names. Activity helpers choose the commit
 * call from canUpdateUi(), and fragment helpers from isPaused. The addFragmentWithAd variants show
 * an ad through a repository from a Hilt entry point and run the transaction only in the
 * listener's onWork callback.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.ads3.AdsListener
import app.res.AnimationIds
import app.ui.base.BaseActivity
import app.ui.base.BindingFragment
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils

/**
 * Default frameId for the add and replace helpers, so a transaction targets this container unless
 * the caller passes another id.
 */
val containerId = app.res.ViewIds.frContainer

/**
 * Adds without a back-stack entry. With isSave false every call adds a new instance, so two calls
 * with one class leave two fragments under one tag. With isSave true the tag is looked up first,
 * and a found instance is reused instead of the argument.
 */
fun BaseActivity<*>.addFragment(fragment: Fragment, @IdRes frameId: Int = containerId, isSave: Boolean = false, isAnim: Boolean = true) {
    val manager = supportFragmentManager // Hoặc getChildFragmentManager() nếu trong Fragment
    val canCommit = canUpdateUi()
    val start = app.res.AnimationIds.enter_from_right
    val end = app.res.AnimationIds.exit_from_left

    val transaction = manager.beginTransaction()
    // Pop enter and pop exit are 0, so any later pop of these operations runs without animation.
    if (isAnim) transaction.setCustomAnimations(start, end, 0, 0)

    if (!isSave) {
        transaction.add(frameId, fragment,  fragment.javaClass.simpleName)
    } else {
        val old = manager.findFragmentByTag(fragment.javaClass.simpleName)
        if (old != null) {
            // An existing fragment that is not detached gets no operation, and the passed-in fragment
            // is not added either, so the commit may change nothing.
            if (old.isDetached)
                transaction.attach(old)
        } else transaction.add(frameId, fragment, fragment.javaClass.simpleName)
    }

    // commitNowAllowingStateLoss runs synchronously and tolerates saved state; it is allowed here
    // only because no back-stack entry is added, which the commitNow variants reject.
    if (canCommit) transaction.commit()
    else transaction.commitNowAllowingStateLoss()
}

/**
 * Acts on the activity's manager, so it takes effect only for fragments added there; the fragment
 * stays added and keeps its state.
 */
fun Fragment.hide() {
    val manager = requireActivity().supportFragmentManager // Hoặc getChildFragmentManager() nếu trong Fragment
    val start = app.res.AnimationIds.enter_from_right
    val end = app.res.AnimationIds.exit_from_left

    val transaction = manager.beginTransaction()
    transaction.setCustomAnimations(start, end, 0, 0)


    // When the fragment is not added, an empty transaction is still committed.
    if (isAdded) {
        transaction.hide(this)
    }
    transaction.commit()
}

fun BindingFragment<*>.addFragment(fragment: Fragment, @IdRes frameId: Int = containerId, isSave: Boolean = false, isAnim: Boolean = true) {
    val manager = requireActivity().supportFragmentManager
    // The fragment's own paused state, not the activity's, decides the commit call at the end.
    val canCommit = !isPaused
    val start = AnimationIds.enter_from_right
    val end = AnimationIds.exit_from_left

    val transaction = manager.beginTransaction()
    if (isAnim) transaction.setCustomAnimations(start, end, 0, 0)

    if (!isSave) {
        transaction.add(frameId, fragment,  fragment.javaClass.simpleName)
    } else {
        val old = manager.findFragmentByTag(fragment.javaClass.simpleName)
        if (old != null) {
            if (old.isDetached)
                transaction.attach(old)
        } else transaction.add(frameId, fragment, fragment.javaClass.simpleName)
    }

    if (canCommit) transaction.commit()
    else transaction.commitNowAllowingStateLoss()
}

fun Fragment.backToFragment(fragment: Fragment) {
    val manager = requireActivity().supportFragmentManager
    // Loop stops at index 1, so the bottom entry is never examined or popped; it pops while the
    // top-down entries are not named with the given fragment's simple class name.
    if (manager.getBackStackEntryCount() >= 1) {
        // Pops the top entries as long as they do not belong to the given fragment's class
        for (i in manager.getBackStackEntryCount() - 1 downTo 1) {
            // popBackStack only queues a pop, so lower indices stay readable during the loop. For
            // entries A,B,C,D with target class B: i=3 queues D, i=2 queues C, i=1 reads B and
            // stops, leaving A,B. Entries added with a null name never match.
            val name = manager.getBackStackEntryAt(i).name
             if (name == fragment.javaClass.simpleName) break
            else manager.popBackStack()
        }
    }
}

/**
 * With isCommit false the block must not call addToBackStack, because commitNowAllowingStateLoss
 * rejects back-stack transactions.
 */
fun FragmentManager.inTransaction(
    isCommit: Boolean = true,
    isAnim: Boolean = true,
    enter: Int = AnimationIds.enter_from_right,
    exit: Int = AnimationIds.exit_from_left,
    func: FragmentTransaction.()-> Unit) {

    val transaction = beginTransaction()
    // Custom animations apply only to operations added after them, which is why func runs after
    // this call.
    if (isAnim) transaction.setCustomAnimations(enter, exit, 0, 0)
    transaction.func()

    if (isCommit) transaction.commit()
    else transaction.commitNowAllowingStateLoss()
}

fun BindingFragment<*>.addFragmentWithAd(
    activity: AppCompatActivity, 
    fragment: Fragment,
    @IdRes frameId: Int = containerId,
    backStack: Boolean = true
) {
    // The repository is fetched from the application-level entry point, because these extensions
    // cannot receive injected fields.
    EntryPointAccessors.fromApplication(StorageUtils.getContext(), AdsEntryPoint::class.java)
        .adRepository
        .get()
        .showAd(activity, object : AdsListener {
            override fun onWork() {
                // Suspends until the activity is at least resumed, so the plain commit below never
                // runs after state is saved, even if the ad callback arrives while paused.
                activity.lifecycleScope.launchWhenResumed {
                    activity.supportFragmentManager.beginTransaction().apply {
                        // No tag and a null back-stack name, so neither findFragmentByTag nor
                        // backToFragment can find this fragment.
                        add(frameId, fragment)
                        if (backStack) {
                            addToBackStack(null)
                        }
                        commit()
                    }
                }
            }
            
            // On cancel the fragment is never added, and the caller gets no signal.
            override fun onUserCancel() {
                // Nếu muốn xử lý khi user không muốn xem quảng cáo
            }
        })
}


fun BaseActivity<*>.replaceFragment(fragment: Fragment, @IdRes frameId: Int = containerId, isAddToBackStack: Boolean = true, isAnim: Boolean = true) {
    val manager = supportFragmentManager // Hoặc getChildFragmentManager() nếu trong Fragment
    val canCommit = canUpdateUi()
    val start = app.res.AnimationIds.enter_from_right
    val end = app.res.AnimationIds.exit_from_left

    val transaction = manager.beginTransaction()
    if (isAnim) transaction.setCustomAnimations(start, end, 0, 0)

    // Replace removes every fragment currently in frameId before adding this one.
    transaction.replace(frameId, fragment, fragment.javaClass.simpleName)
    if (isAddToBackStack) {
        // This entry name is what backToFragment compares with the simple class name.
        transaction.addToBackStack(fragment.javaClass.simpleName)
    }

    // The commitNow variants throw for back-stack transactions, so that case uses the asynchronous
    // commitAllowingStateLoss; only the no-back-stack case runs synchronously.
    if (canCommit) transaction.commit()
    else if (isAddToBackStack) transaction.commitAllowingStateLoss()
    else transaction.commitNowAllowingStateLoss()
}

fun Fragment.backStackPress() {
    val manager = requireActivity().supportFragmentManager
    // Pops nothing on an empty stack; the pop is queued, so the count is unchanged when this
    // returns.
    if (manager.backStackEntryCount >= 1) {
        manager.popBackStack()
    }
}

/**
 * Same steps as the activity version, but uses the activity's manager and takes the commit choice
 * from this fragment's isPaused.
 */
fun BindingFragment<*>.replaceFragment(fragment: Fragment, @IdRes frameId: Int = containerId, isAddToBackStack: Boolean = true, isAnim: Boolean = true) {
    val manager = requireActivity().supportFragmentManager // Hoặc getChildFragmentManager() nếu trong Fragment
    val canCommit = !isPaused
    val start = app.res.AnimationIds.enter_from_right
    val end = app.res.AnimationIds.exit_from_left

    val transaction = manager.beginTransaction()
    if (isAnim) transaction.setCustomAnimations(start, end, 0, 0)

    transaction.replace(frameId, fragment, fragment.javaClass.simpleName)
    if (isAddToBackStack) {
        transaction.addToBackStack(fragment.javaClass.simpleName)
    }

    if (canCommit) transaction.commit()
    else if (isAddToBackStack) transaction.commitAllowingStateLoss()
    else transaction.commitNowAllowingStateLoss()
}


fun AppCompatActivity.backStackPress() {
    val fm = supportFragmentManager
    // Same empty-stack guard as the fragment version, for the activity's own manager.
    if (fm.backStackEntryCount >= 1) {
        fm.popBackStack()
    }
}

fun Fragment.removeSelf() {
    // Uses the default animated, asynchronous commit; parentFragmentManager throws if this
    // fragment is not attached to a manager.
    parentFragmentManager.inTransaction {
        remove(this@removeSelf)
    }
}

fun BindingFragment<*>.addFragmentWithAd(
    activity: AppCompatActivity,
    fragment: Fragment,
    @IdRes frameId: Int = containerId,
    isSave: Boolean = false,
    isAnim: Boolean = true
) {
    // The manager is captured before the ad shows, but canCommit below is read only when onWork
    // fires, so it reflects the state after the ad.
    val manager = activity.supportFragmentManager
    EntryPointAccessors.fromApplication(StorageUtils.getContext(), AdsEntryPoint::class.java)
        .adRepository
        .get()
        .showAd(activity, object : AdsListener {
            override fun onWork() {
                val canCommit = !isPaused
                val start = AnimationIds.enter_from_right
                val end = AnimationIds.exit_from_left

                val transaction = manager.beginTransaction()
                if (isAnim) transaction.setCustomAnimations(start, end, 0, 0)

                if (!isSave) {
                    transaction.add(frameId, fragment, fragment.javaClass.simpleName)
                } else {
                    val old = manager.findFragmentByTag(fragment.javaClass.simpleName)
                    if (old != null) {
                        if (old.isDetached)
                            transaction.attach(old)
                    } else transaction.add(frameId, fragment, fragment.javaClass.simpleName)
                }

                if (canCommit) transaction.commit()
                else transaction.commitNowAllowingStateLoss()
            }

            override fun onUserCancel() {
                // Nếu muốn xử lý khi user không muốn xem quảng cáo
            }
        })
}

fun BindingFragment<*>.addFragment(fragment: Fragment, @IdRes frameId: Int = containerId, addToBackstack: Boolean = true) {
    try {
        with(requireActivity().supportFragmentManager) {
            beginTransaction().apply {
                add(frameId, fragment)
                if (addToBackstack) {
                    addToBackStack(null)
                }
                commit()
            }
        }
    }catch (e: Exception) {
       // Failures such as requireActivity on a detached fragment are only printed, so the fragment
       // is not added and the caller learns nothing.
       e.printStackTrace()
    }
}

fun BaseActivity<*>.addFragment(fragment: Fragment, @IdRes frameId: Int = containerId, addToBackStack: Boolean = true) {
    // Unlike the fragment overload, this one has no try, so commit errors reach the caller.
    with(supportFragmentManager) {
        beginTransaction().apply {
            add(frameId, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                addToBackStack(null)
            }
            commit()
        }
    }
}

/** Same as [Fragment.backStackPress], for callers that pass the fragment. */
@JvmName("backStackPressOf")
fun backStackPress(fragment: Fragment) = fragment.backStackPress()

/** Replaces what the container view shows with [fragment]. */
fun FragmentManager.replace(container: View, fragment: Fragment) {
    // Only the view's id is used; no tag, animation or back-stack entry is set, so backStackPress
    // cannot undo this replace.
    beginTransaction().replace(container.id, fragment).commit()
}

/** Same as [FragmentManager.replace], for callers that pass the manager. */
@JvmName("replaceIn")
fun replace(manager: FragmentManager, container: View, fragment: Fragment) = manager.replace(container, fragment)
