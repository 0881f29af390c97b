/*
 * Iterates its source, which must be a Sequence or the cast throws.
 */
package viewtree

/**
 * A sequence over the views of its source sequence.
 */
class ViewSequence(val kind: Int, val source: Any) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = (source as Sequence<*>).iterator()
}
