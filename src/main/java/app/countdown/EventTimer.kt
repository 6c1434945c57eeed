package app.countdown

/**
 * The spawn timer of an event layer (falling flakes): MultiModeCountDownTimer built on an
 * EventViewLayout adds one image each tick.
 */
typealias EventTimer = app.sleeptimer.MultiModeCountDownTimer
