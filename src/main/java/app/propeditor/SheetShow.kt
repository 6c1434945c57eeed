package app.propeditor

import androidx.fragment.app.FragmentManager
import app.ui.base.BindingBottomSheetFragment

/** Shows this sheet in [manager] unless it is already added (tagged by its class name). */
internal fun BindingBottomSheetFragment<*>.show(manager: FragmentManager) = showIfNotAdded(manager)
