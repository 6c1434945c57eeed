package loader

/** Which models a composite loader takes: [kind] is the model family (7: any model). */
class LoaderOptions(val kind: Int)
