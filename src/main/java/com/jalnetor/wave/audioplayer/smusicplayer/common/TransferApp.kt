/*
 * Maps three JSON keys onto a mutable dialog flag and two read-only strings, with @Keep protecting
 * the class from removal by code shrinking.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common

import app.meta.JsonKey
import androidx.annotation.Keep

@Keep
class TransferApp (
    @field:JsonKey("show_dialog")
    var showDialog: Boolean = false,
    @field:JsonKey("id_transfer")
    val idTransfer: String = "",
    @field:JsonKey("image_transfer")
    val imageTransfer: String = ""
)
