package construction

/** Gson's way to make an instance without calling a constructor. */
typealias Allocator = com.google.gson.internal.UnsafeAllocator

/** Gson's maker of new instances of one type. */
typealias InstanceFactory = com.google.gson.internal.ObjectConstructor<Any?>
