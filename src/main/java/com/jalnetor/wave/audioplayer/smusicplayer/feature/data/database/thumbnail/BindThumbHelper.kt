/*
 * Runs thumbnail load tasks only while the observed lifecycle is started. The helper registers
 * itself in init, sets stopped on onStop and clears it on onStart, and removes itself on
 * onDestroy. A task requested while stopped is created but never invoked or queued.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.data.database.thumbnail

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import media.Song
import media.ThumbItem
import thumbloader.ThumbLoadTask

class BindThumbHelper(val lifecycle: Lifecycle): DefaultLifecycleObserver {
  /**
   * Starts false, so loads run even before the first onStart arrives.
   */
  var stopped: Boolean = false

  init {
    lifecycle.addObserver(this)
  }

  override fun onCreate(owner: LifecycleOwner) {

  }

  override fun onStart(owner: LifecycleOwner) {
    stopped = false

  }

  override fun onResume(owner: LifecycleOwner) {

  }

  override fun onPause(owner: LifecycleOwner) {

  }

  override fun onStop(owner: LifecycleOwner) {
    stopped = true
  }

  override fun onDestroy(owner: LifecycleOwner) {
    lifecycle.removeObserver(this)
  }

  fun bindThumb(context: Context, thumbImageView: ImageView, song: Song, decodeDelay: Int) {
    val thumbLoadJob = ThumbLoadTask(song, this, context, decodeDelay,thumbImageView)
    // While stopped, the task is dropped and the view keeps whatever it showed before.
    if (stopped) {

    } else {
      thumbLoadJob.invoke()
    }
  }

  fun loadThumb(
    thumbImageView: AppCompatImageView,
    thumbItem: ThumbItem?,
    song: Song?,
    decodeDelay: Int
  ) {
    // A null thumbItem means no task is created at all.
    thumbItem?.let {
      val task = ThumbLoadTask(thumbImageView,thumbItem,decodeDelay,this,song)
      if (stopped) {

      } else {
        task.invoke()
      }
    }
  }
}
