// Stand-ins for the media player's media source events: period ids, load data and their listener.
package source

data class MediaPeriodId(@JvmField val periodUid: Any, @JvmField val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}

class MediaLoadData(@JvmField val dataType: Int)

fun interface MediaSourceEventListener {
    fun onMediaLoadEvent(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadData: MediaLoadData)

    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: MediaPeriodId?)
}
