package l

/** appcompat's drawable container (the animated state drawables build on it) under its short name. */
typealias f_2 = androidx.appcompat.graphics.drawable.DrawableContainerCompat
