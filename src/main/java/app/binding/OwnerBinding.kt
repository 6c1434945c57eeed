package app.binding

/** Ties an owner object to the kind of work it was bound for. */
class OwnerBinding(@JvmField val kind: Int, @JvmField val owner: Any?)
