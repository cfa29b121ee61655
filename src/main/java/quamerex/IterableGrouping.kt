/*
 * Adapts EntityWrapper items into a Kotlin Grouping keyed by name, so items sharing a name fall
 * into one group.
 */
package quamerex

import kotlin.collections.Grouping

class IterableGrouping(private val iterable: Iterable<EntityWrapper>) : Grouping<EntityWrapper, String> {
    override fun sourceIterator(): Iterator<EntityWrapper> {
        return iterable.iterator()
    }

    override fun keyOf(element: EntityWrapper): String {
        return element.name
    }
}
