/*
 * A mutable list of pooling-container listeners, each told when its view is released.
 */
package pooling

/**
 * The pooling-container listeners kept on a view's tag.
 */
class PoolingListenerHolder {
    val listeners: ArrayList<PoolingContainerListener> = ArrayList()
}

/** Told when the pooling container releases the view that keeps it. */
fun interface PoolingContainerListener {
    fun onRelease()
}
