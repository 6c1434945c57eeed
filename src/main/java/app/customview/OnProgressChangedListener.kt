package app.customview

/** Told each time a knob's value changes; byUser is true when the change came from a touch. */
interface OnProgressChangedListener {
    fun onValueChanged(value: Int, byUser: Boolean)
}
