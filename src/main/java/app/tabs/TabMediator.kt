package app.tabs

/** Keeps a TabLayout in step with a ViewPager2 (the store's tabs: online themes, installed themes). */
typealias TabMediator = com.google.android.material.tabs.TabLayoutMediator
