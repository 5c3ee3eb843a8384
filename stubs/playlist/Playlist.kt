// Stand-ins for the media player's HLS playlist parsing: parser factories (one that keeps only
// the given stream keys) and the playlist tracker.
package playlist

import com.google.android.exoplayer2.offline.StreamKey

open class PlaylistParserFactory

class FilteringPlaylistParserFactory(@JvmField val factory: PlaylistParserFactory, @JvmField val streamKeys: List<StreamKey>) :
    PlaylistParserFactory()

class PlaylistTracker(
    @JvmField val dataSourceFactory: hls.DataSourceFactoryWrapper,
    @JvmField val loadErrorPolicy: Any?,
    @JvmField val parserFactory: PlaylistParserFactory
)
