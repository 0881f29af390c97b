/*
 * A Sequence made from a seed function and a step function; every iterator() call starts a fresh
 * SequenceIterator over it.
 */
package app.sequence

class GeneratorSequence<T : Any>(val initialValue: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
