package themeitem

/** A row of the store home (theme list, banners or categories). */
typealias WidgetItem = app.model3.ThemeItem
