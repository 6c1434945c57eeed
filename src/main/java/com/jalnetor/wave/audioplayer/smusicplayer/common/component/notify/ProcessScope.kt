package com.jalnetor.wave.audioplayer.smusicplayer.common.component.notify

import android.app.Application
import android.content.Context
import app.bootstrap.AppBootstrap
import javax.inject.Inject

/**
 * The app-wide instances a broadcast receiver (which gets no injection) asks for: [immediate]
 * builds one of a class with an @Inject constructor, giving a Context or Application argument the
 * application context and building the other arguments the same way.
 */
object ProcessScope {
    val immediate: Scope = Scope()

    class Scope {
        inline fun <reified T : Any> getInstance(): T = build(T::class.java)

        @Suppress("UNCHECKED_CAST")
        fun <T> build(type: Class<T>): T {
            val context = AppBootstrap.appContext()
            if (type.isAssignableFrom(Application::class.java) || type == Context::class.java) {
                return context as T
            }
            val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
                ?: throw IllegalStateException("${type.name} has no @Inject constructor")
            val arguments = constructor.parameterTypes.map { build(it) }
            constructor.isAccessible = true
            return constructor.newInstance(*arguments.toTypedArray()) as T
        }
    }
}
