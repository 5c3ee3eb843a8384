// Stand-in for the media player's DRM keys listener.
package drm

fun interface DrmKeysListener {
    fun onDrmKeysLoaded()
}
