package te

/**
 * The state a library page's view model publishes through its loadingState LiveData; the pages
 * create and post it as a value and read nothing from it.
 */
class UiState
