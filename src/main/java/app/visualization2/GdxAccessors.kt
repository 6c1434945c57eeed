package app.visualization2

import com.badlogic.gdx.backends.android.AndroidGraphics

/** Surface height in px, under the short name the touch handling uses. */
val AndroidGraphics.c: Int get() = height
