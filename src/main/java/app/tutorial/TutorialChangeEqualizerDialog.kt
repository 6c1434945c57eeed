/*
 * Lets callers refer to EqualizerTutorialFragment by the name TutorialChangeEqualizerDialog.
 */
package app.tutorial

typealias TutorialChangeEqualizerDialog = app.hilt.fragment.EqualizerTutorialFragment
