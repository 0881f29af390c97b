/*
 * Walks a view tree lazily in pre-order through a sequence builder, recursing into each
 * ViewGroup's children by index. Every call to iterator starts again at root, and the recursion
 * depth follows the tree depth.
 */
package viewtree

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation

/**
 * The root view, then every view below it, depth first.
 */
class DescendantViews(val root: View, val continuation: Continuation<*>?) : Sequence<View> {
    override fun iterator(): Iterator<View> = iterator { visit(root) }

    private suspend fun SequenceScope<View>.visit(view: View) {
        yield(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                visit(view.getChildAt(i))
            }
        }
    }
}
