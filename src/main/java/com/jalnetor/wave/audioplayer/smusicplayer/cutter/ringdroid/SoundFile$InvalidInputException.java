/*
 * A checked exception type with no members of its own.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.cutter.ringdroid;

public class SoundFile$InvalidInputException extends Exception {
}
