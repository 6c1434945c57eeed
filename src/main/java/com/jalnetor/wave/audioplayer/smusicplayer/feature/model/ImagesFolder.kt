package com.jalnetor.wave.audioplayer.smusicplayer.feature.model

/** A folder of pictures on the device (name and image paths), under the name the image picker imports. */
typealias ImagesFolder = app.model2.FolderItem
