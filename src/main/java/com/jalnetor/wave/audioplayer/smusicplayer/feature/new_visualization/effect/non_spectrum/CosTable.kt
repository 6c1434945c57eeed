package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.effect.non_spectrum

/**
 * The cosine over one full turn in 1440 steps (a quarter degree each), for the shake effects,
 * which walk it with a phase kept in 0 until 1440: build()[i] = cos(2 * PI * i / 1440).
 */
object CosTable {
    const val SIZE = 1440

    @JvmStatic
    fun build(): FloatArray = FloatArray(SIZE) { i -> Math.cos(2.0 * Math.PI * i / SIZE).toFloat() }

    @JvmStatic
    fun cosTable(): FloatArray = build()
}
