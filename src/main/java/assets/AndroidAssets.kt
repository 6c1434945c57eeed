package assets

import javax.inject.Provider

/**
 * A provider that joins three bindings of a hand-built graph: its value holds the three values, in
 * the order given; [kind] names the joined binding.
 */
class AndroidAssets(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    val kind: Int
) : Provider<List<Any?>> {
    override fun get(): List<Any?> = listOf(first.get(), second.get(), third.get())
}
