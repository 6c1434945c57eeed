package storage

/**
 * libGDX's file access, under the name the editor's frame capture uses.
 */
typealias AppFiles = com.badlogic.gdx.Files
