package app.adapter

import com.bumptech.glide.RequestBuilder

/** Crops the theme picture to fill its tile (Glide's centerCrop, under the short name the adapter calls). */
fun <T> RequestBuilder<T>.b(): RequestBuilder<T> = centerCrop()
