/*
 * Gson TypeToken that keeps the generic type `ArrayList<String>` for deserializing JSON string
 * lists.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StorageUtils$1 extends TypeToken<ArrayList<String>> {
}
