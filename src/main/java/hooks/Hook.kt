package hooks

/**
 * Marks an object that the app's start-up code may keep as a hook (a listener held for the life of
 * the process); it has no members of its own.
 */
interface Hook
