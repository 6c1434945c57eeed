package app.navigation

/**
 * A screen that hosts the navigation drawer list; the list's item clicks are handed to it.
 */
interface OnItemNavListener
