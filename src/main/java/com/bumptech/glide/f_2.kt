package com.bumptech.glide

/** Glide's set of enabled experiments, by the experiment's class, under its short name. */
class f_2 {
    @JvmField
    val a: MutableMap<Class<*>, Any> = HashMap()

    fun enable(experiment: Any) {
        a[experiment.javaClass] = experiment
    }

    fun isEnabled(experiment: Class<*>): Boolean = a.containsKey(experiment)
}
