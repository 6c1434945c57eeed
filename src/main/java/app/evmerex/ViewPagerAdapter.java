/*
 * Feeds a ViewPager2 with two fragment pages, the theme store and the installed themes.
 */
package app.evmerex;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ViewPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 2;
    }

    public ViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Any position other than 0 gives the installed-themes page; a new fragment is made on
        // each call.
        return position == 0 ? new ThemeStoreFragment() : new ThemeInstalledFragment();
    }
}
