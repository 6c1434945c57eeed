package app.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.visualizer4.ListRefresher
import thumbnail.ThumbnailViewModel

// The picture picker's view models, for its Java actions (the fragment keeps them private).

/** The picker's own image list model (the same instance as its `imagesViewModel`). */
val ImageSelectorFragment.imagesModel: ListRefresher
    get() = ViewModelProvider(this)[ListRefresher::class.java]

/**
 * The chosen picture's path, in the model shared with the parent fragment (else this picker),
 * the same one its `selectionViewModel` holds.
 */
val ImageSelectorFragment.selectedImage: MutableLiveData<String>
    get() = ViewModelProvider(parentFragment ?: this)[ThumbnailViewModel::class.java].selectedImage
