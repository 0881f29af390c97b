package pooling

/**
 * The pooling-container listeners kept on a view's tag.
 */
class PoolingListenerHolder {
    val listeners: ArrayList<Any> = ArrayList()
}
