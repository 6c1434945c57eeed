package loader

/** Manages the background loaders of one owner (an activity or fragment); LoaderManagerImpl is the one in use. */
abstract class LoaderManager
