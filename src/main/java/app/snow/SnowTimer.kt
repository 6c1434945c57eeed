package app.snow

/**
 * The timer that drives the falling-image animation of a snow layout: the count-down timer's
 * layout mode (layout, whole duration, spawn interval).
 */
typealias SnowTimer = app.sleeptimer.MultiModeCountDownTimer
