package util.sequences

/**
 * Returns a [List] containing all elements of this sequence.
 */
 fun Sequence<Any?>.toList(): List<Any?> {
     val iterator = iterator()
     // Empty and single-element sequences return compact lists without allocating an ArrayList.
     if (!iterator.hasNext()) {
         return emptyList()
     }
     val element = iterator.next()
     if (!iterator.hasNext()) {
         return listOf(element)
     }
     val list = ArrayList<Any?>()
     list.add(element)
     while (iterator.hasNext()) {
         list.add(iterator.next())
     }
     return list
 }
