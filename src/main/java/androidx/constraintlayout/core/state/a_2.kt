/*
 * Adapts a stored target and a type code to several callback interfaces. The list getter and the
 * interpolation read target directly, and invoke uses listenerType to choose which listener method
 * to call. Each member casts target to the type it needs, so an instance only works through the
 * members that match what it was built with.
 */
package androidx.constraintlayout.core.state

import drm.DrmKeysListener
import player.PlaybackInfo
import player.Player
import player.PlayerImpl
import player.PlayerInternal

import util.ListenerSet

class a_2(
    @JvmField val target: Any?,
    @JvmField val listenerType: Int
) : Interpolator,
    PlayerInternal.UpdateListener,
    ListenerSet.Event,
    com.yandex.div.internal.widget.tabs.b_2.g_2 {

    override fun a(): List<*> = target as List<*>

    override fun getInterpolation(i: Float): Float = Transition.f(target as String, i)

    override fun invoke(listenerObject: Any?): Unit {
        // Codes 2 and 3 read state from target; every other code ends in onDrmKeysLoaded.
        when (listenerType) {
            2 -> {
                val playbackInfo = target as PlaybackInfo
                val listener = listenerObject as Player.Listener
                listener.onPlayerError(playbackInfo.playbackError)
                return
            }

            3 -> {
                val componentListener = target as PlayerImpl.ComponentListener
                val listener = listenerObject as Player.Listener
                listener.onMediaMetadataChanged(componentListener.`this$0`.mediaMetadata)
                return
            }

            else -> {
                val listener = listenerObject as DrmKeysListener
                listener.onDrmKeysLoaded()
                return
            }
        }
    }
}
