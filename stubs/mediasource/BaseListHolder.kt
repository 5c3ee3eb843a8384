// Stand-ins for the media player's list of media items: a holder that keeps items in order.
package mediasource

open class BaseListHolder<T> {
    val items = mutableListOf<T>()

    fun add(item: T) = items.add(item)
    fun get(index: Int): T = items[index]
    fun size() = items.size
}

class MediaItems {
    class MediaItem(val uri: String)
}
