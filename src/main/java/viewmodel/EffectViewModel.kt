package viewmodel

/** The sprite manager's view model (the picked sprite), as the prop editor imports it. */
typealias EffectViewModel = app.viewmodel.EffectViewModel
