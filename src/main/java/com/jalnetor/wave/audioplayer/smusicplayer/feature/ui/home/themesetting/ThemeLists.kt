package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting

import app.adapter.MultiItemAdapter
import app.theme.AppTheme

/** Shows [themes] as the rows of the colour-theme list, in place of the current rows. */
fun MultiItemAdapter.replaceItems(themes: List<AppTheme>) = replaceAllItems(themes)
