package visualizer

/** The store home's banner pager (its banners' clicks go to the store's onClickBanner). */
typealias BannerItemAdapter = app.home.widget.BannerImageAdapter

/** A row of the store home (categories, installed themes, online themes), with its click callback. */
typealias VisualizerAdapter = app.home.widget.WidgetItemDelegate
