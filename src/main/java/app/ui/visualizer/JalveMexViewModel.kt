package app.ui.visualizer

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lazy.LazyFactory
import app.ui.base.BaseAdViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager

/**
 * Each Lazy is created on first read by LazyFactory with its own number, so nothing is allocated
 * until a screen reads it; getThemes and reloadThemes cast the values to LiveData.
 */
class JalveMexViewModel(
    application: Application,
    val themeManager: JalveMexManager
) : BaseAdViewModel(application) {
    var loading: Boolean = false
    val themeCache: Lazy<Any?> = lazy(LazyFactory(4))
    val downloadState: Lazy<Any?> = lazy(LazyFactory(15))
    val selectedTheme: Lazy<Any?> = lazy(LazyFactory(16))
    val themesLiveData: Lazy<Any?> = lazy(LazyFactory(17))
    val errorLiveData: Lazy<Any?> = lazy(LazyFactory(18))
    val previewTheme: Lazy<Any?> = lazy(LazyFactory(5))
    val backgroundTheme: Lazy<Any?> = lazy(LazyFactory(6))
    val ringTheme: Lazy<Any?> = lazy(LazyFactory(7))
    val barTheme: Lazy<Any?> = lazy(LazyFactory(8))
    val colorTheme: Lazy<Any?> = lazy(LazyFactory(9))
    val fontTheme: Lazy<Any?> = lazy(LazyFactory(10))
    val loadingLiveData: Lazy<Any?> = lazy(LazyFactory(11))
    val sortOrder: Lazy<Any?> = lazy(LazyFactory(12))
    val pendingAction: Lazy<Any?> = lazy(LazyFactory(13))
    val visibilityState: Lazy<Any?> = lazy(LazyFactory(14))

    /**
     * Sets the loading flag with postValue, so it can be called from any thread, before the reload
     * starts on the IO dispatcher.
     */
    fun reloadThemes() {
        (loadingLiveData.value as MutableLiveData<Boolean>).postValue(true)
        viewModelScope.launchIO(ReloadThemesBlock(this))
    }

    /**
     * Returns the same LiveData every time, made on first access, so observers added early still
     * get later reloads.
     */
    fun getThemes(): LiveData<Any?> {
        return themesLiveData.value as LiveData<Any?>
    }
}
