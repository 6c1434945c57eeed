package app.ui.fragment

import app.ui.adapter2.SpriteAdapter

class FragmentProvider(private val owner: SpriteManagerFragment,
                       private val kind: Int) : () -> Any {
    // 0 creates the sprite adapter, anything else supplies the view model owner
    override fun invoke(): Any = when (kind) {
        // The adapter needs the activity, so it must not be created before the fragment is
        // attached.
        0 -> SpriteAdapter(owner.requireActivity(), owner.pref)
        else -> owner.parentFragment ?: owner
    }
}
