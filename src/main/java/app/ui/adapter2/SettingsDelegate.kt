package app.ui.adapter2

import kotlin.reflect.KProperty

/**
 * Reads a size that a settings provider computes lazily (SettingsProvider's width kinds give an
 * Int) as the Int the picture adapter declares.
 */
operator fun Lazy<Any?>.getValue(thisRef: ModelAdapter, property: KProperty<*>): Int = value as Int
