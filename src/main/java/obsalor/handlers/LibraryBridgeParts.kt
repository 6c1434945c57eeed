package obsalor.handlers

import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** The loader this factory builds for [modelClass] models and [dataClass] data. */
fun <M, D> MultiModelLoaderFactory.buildLoader(modelClass: Class<M>, dataClass: Class<D>): ModelLoader<M, D> =
    build(modelClass, dataClass)

/** The system window inset at the bottom, in pixels. */
@Suppress("DEPRECATION")
fun WindowInsetsCompat.getBottomInset(): Int = systemWindowInsetBottom

/** The system window inset at the left, in pixels. */
@Suppress("DEPRECATION")
fun WindowInsetsCompat.getLeftInset(): Int = systemWindowInsetLeft

/** The system window inset at the right, in pixels. */
@Suppress("DEPRECATION")
fun WindowInsetsCompat.getRightInset(): Int = systemWindowInsetRight
