package network

/** The store's theme-detail GET (a JSON answer), under the name the detail view model uses. */
typealias ThemeDetailRequest = app.api.ApiRequest
