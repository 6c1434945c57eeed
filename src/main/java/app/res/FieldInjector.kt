package app.res

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import javax.inject.Inject

/**
 * Fills the @Inject fields of an entry point (application, activity, fragment, view, service) from
 * the hand-written components, without annotation processing: each field gets the binding of its
 * declared type. Bindings of the whole app come from the singleton component; the ones bound to
 * an activity (permission helper, banner helper, adapters, native ad loader) from that activity's
 * component. Fields are filled from the topmost superclass down, as generated members injectors
 * do.
 */
object FieldInjector {

    /** Fills the fields of [target] that only need app-wide bindings. */
    @JvmStatic
    fun inject(target: Any, singleton: AppComponent2) {
        lateinit var resolve: (Class<*>) -> Any?
        resolve = { type -> singletonBinding(singleton, type) ?: construct(singleton, type, resolve) }
        injectFields(target, resolve)
    }

    /** Fills the fields of [target], which lives in the activity of [activityComponent]. */
    @JvmStatic
    fun inject(target: Any, activityComponent: DependencyProvider) {
        lateinit var resolve: (Class<*>) -> Any?
        resolve = { type ->
            activityBinding(activityComponent, type)
                ?: singletonBinding(activityComponent.parent, type)
                ?: construct(activityComponent.parent, type, resolve)
        }
        injectFields(target, resolve)
    }

    /** True when [target] or one of its superclasses declares an @Inject field. */
    @JvmStatic
    fun hasInjectFields(target: Any): Boolean = injectFieldsOf(target.javaClass).isNotEmpty()

    private fun injectFields(target: Any, resolve: (Class<*>) -> Any?) {
        for (field in injectFieldsOf(target.javaClass)) {
            val value = resolve(field.type)
                ?: throw IllegalStateException(
                    "No binding for ${field.type.name}, needed by ${field.declaringClass.name}.${field.name}"
                )
            field.isAccessible = true
            field.set(target, value)
        }
    }

    /**
     * A type without a binding that has an @Inject constructor is built through it, each argument
     * resolved the same way (a Context or Application argument gets the application), as Dagger
     * does for such classes. Returns null when the type has no such constructor.
     */
    private fun construct(singleton: AppComponent2, type: Class<*>, resolve: (Class<*>) -> Any?): Any? {
        if (type.isAssignableFrom(android.app.Application::class.java)) {
            return dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
                .provideApplication(singleton.appContext)
        }
        val constructor = type.declaredConstructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: return null
        val arguments = constructor.parameterTypes.map { parameter ->
            resolve(parameter) ?: throw IllegalStateException(
                "No binding for ${parameter.name}, needed to build ${type.name}"
            )
        }
        constructor.isAccessible = true
        return constructor.newInstance(*arguments.toTypedArray())
    }

    private fun injectFieldsOf(type: Class<*>): List<Field> {
        val chain = ArrayList<Class<*>>()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java && !isFrameworkClass(current)) {
            chain.add(current)
            current = current.superclass
        }
        val fields = ArrayList<Field>()
        for (cls in chain.asReversed()) {
            for (field in cls.declaredFields) {
                if (field.isAnnotationPresent(Inject::class.java) && !Modifier.isStatic(field.modifiers)) {
                    fields.add(field)
                }
            }
        }
        return fields
    }

    private fun isFrameworkClass(type: Class<*>): Boolean {
        val name = type.name
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.") ||
            name.startsWith("kotlin.") || name.startsWith("com.badlogic.")
    }

    /**
     * The app-wide binding of [type]. An exact type match wins, so a PlayerPrefs field gets the
     * shared preferences and not a subclass bound elsewhere.
     */
    private fun singletonBinding(component: AppComponent2, type: Class<*>): Any? {
        val providers: List<Pair<Class<*>, () -> Any>> = listOf(
            app.media.PlayerPrefs::class.java to { component.sharedPreferences.get() },
            notification.NotificationPreferences::class.java to { component.notificationShared.get() },
            notification.NotificationStore::class.java to { component.notificationRepository.get() },
            notification.NotificationHandler::class.java to { component.notificationRepositoryImpl.get() },
            app.billing.BillingManager::class.java to { component.audioRepository.get() },
            com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager::class.java to
                { component.jalveMexManager.get() },
            app.ads.ContextHelper::class.java to { component.adShared.get() },
            app.ads3.InterNoneRewardAd::class.java to { component.adRepository.get() },
            com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.entities.PlaylistSongDatabase::class.java to
                { component.playlistSongDatabase.get() },
            app.data.media.ContextHolder::class.java to { component.mediaHelper.get() },
            com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker::class.java to
                { component.checkPermissionHelper.get() },
            app.media.TrackQuery::class.java to { component.localSongProvider.get() },
            app.database.PlayCountDatabase::class.java to { component.mostPlayedDatabaseHelper.get() },
            app.flow.PlaylistRepository::class.java to { component.playListHelper.get() },
            app.flow.PlaylistSongStore::class.java to { component.songHelper.get() },
            app.playback.viewmodel.PlaybackViewModel::class.java to { component.songRepository.get() },
            app.ads3.InterRewardAd::class.java to { component.adHelper.get() },
            com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.SearchHistoryDatabase::class.java to
                { component.searchHistoryDatabase.get() },
            com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexMigration::class.java to
                { component.jalveMexMigration.get() },
            app.database.PlaylistSongDao::class.java to { component.playlistSongDao() }
        )
        providers.firstOrNull { it.first == type }?.let { return it.second() }
        return providers.firstOrNull { type.isAssignableFrom(it.first) }?.second?.invoke()
    }

    /** The binding of [type] that belongs to one activity, or null for app-wide types. */
    private fun activityBinding(component: DependencyProvider, type: Class<*>): Any? = when (type) {
        app.main2.BannerAdHelper::class.java -> component.createSettings()
        app.ui.adapter2.ModelAdapter::class.java -> component.createActivityHelper()
        app.permission.PermissionHelper::class.java -> component.createPermissionRequester()
        app.ads4.NativeAdLoader::class.java -> component.setLazy.get()
        N3.ConsentManager::class.java -> N3.ConsentManager(component.activity)
        else -> null
    }
}
