// Stand-in for the media player's track selection override.
package selection

class TrackSelector {
    class SelectionOverride(@JvmField val groupIndex: Int, @JvmField val tracks: IntArray, @JvmField val type: Int) : player.Bundleable
}
