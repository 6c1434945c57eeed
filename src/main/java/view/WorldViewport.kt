package view

/** A viewport of the editor's world size that keeps its aspect (libGDX FitViewport). */
typealias WorldViewport = com.badlogic.gdx.utils.viewport.FitViewport
