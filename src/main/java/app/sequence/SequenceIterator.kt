/*
 * Lazily walks a GeneratorSequence: initialValue supplies the first element, nextFunction derives
 * each later one from the previous, and a null result ends iteration. Both hasNext and next
 * compute on demand while state is negative.
 */
package app.sequence

class SequenceIterator<T: Any>(val sequence: GeneratorSequence<T>): Iterator<T> {

    private var state = State_NotReady
    private var nextValue: T? = null

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }

        return state == State_Ready
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }

        if (state == State_Done) {
            throw NoSuchElementException()
        }

        val value = nextValue as T
        // Marks the value consumed, so the following call derives its successor from it.
        state = State_NeedsNext
        return value
    }


    private fun computeNext() {
        nextValue = if (state == State_NotReady) sequence.initialValue() else sequence.nextFunction(nextValue!!)
        state = if (nextValue == null) State_Done else State_Ready
    }

    // Negative states mean the next value still has to be computed
    private companion object {
        const val State_Ready: Int = 1

        const val State_Done: Int = 0

        const val State_NeedsNext: Int = -1

        const val State_NotReady: Int = -2
    }
}
