package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui

import androidx.lifecycle.MutableLiveData
import app.player.PlayerSheetState
import app.viewmodel.songs.SongViewModel

/** The player sheet's state (see [PlayerSheetState]), as the full player reads it from the activity's song view model. */
val SongViewModel.bottomSheetState: MutableLiveData<Int>
    get() = PlayerSheetState.state
