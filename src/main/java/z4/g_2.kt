package z4

/** A tab of a TabLayout, under the short name some callers use. */
typealias g_2 = com.google.android.material.tabs.TabLayout.Tab
