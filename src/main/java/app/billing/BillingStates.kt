package app.billing

/** Where the product details query stands. */
enum class LoadState { LOADING, LOADED, FAILED }

/** Where the owned-purchases query stands. */
enum class PurchaseLoadState { LOADING, LOADED, FAILED }

/** Where the one-time products' details query stands. */
enum class InAppsLoadState { LOADING, LOADED, FAILED }

/** Where the purchases query stands. */
enum class SubsLoadState { LOADING, LOADED, FAILED }
