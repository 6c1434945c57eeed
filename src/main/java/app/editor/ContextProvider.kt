package app.editor

import app.ui.base.BaseAdViewModel

/**
 * What hands out the application context to the editor's file work: the screen's view model
 * (ProviderLambda kind 3 builds the editor project folder from it).
 */
typealias ContextProvider = BaseAdViewModel
// Its getContext() is an extension in app.ui.base (ProviderLambdaMembers.kt).
