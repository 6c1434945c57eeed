package savedstate

/** The view tag id under which a view tree keeps its saved-state registry owner (androidx.savedstate's own id). */
object ViewIds {
    @JvmField
    val view_tree_saved_state_registry_owner: Int = androidx.savedstate.R.id.view_tree_saved_state_registry_owner
}
