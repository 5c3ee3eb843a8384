// Stand-ins for the media player's track groups and the registry entries of media sources.
package source

import player.Bundleable
import player.Format

class TrackGroup(@JvmField val id: String, vararg formats: Format) : Bundleable {
    @JvmField val formats: List<Format> = formats.toList()
    @JvmField val length = formats.size

    companion object {
        @JvmField val CREATOR: Bundleable.Creator = androidx.constraintlayout.core.state.f_2(0)
    }
}

class TrackGroupArray(vararg groups: TrackGroup) : Bundleable {
    @JvmField val groups: List<TrackGroup> = groups.toList()
}

fun interface Releasable {
    fun release()
}

class SourceRegistry {
    class Entry(@JvmField val releasable: Releasable)
}
