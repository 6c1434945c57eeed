package model

/** States of the player's detail panel, sent over EventBus when the panel changes. */
enum class PanelState {
    EXPANDED,
    COLLAPSED
}
