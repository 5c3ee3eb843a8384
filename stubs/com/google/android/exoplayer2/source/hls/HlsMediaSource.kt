// Stand-in for ExoPlayer's HLS media source and its factory (shrunk fields a to i).
package com.google.android.exoplayer2.source.hls

import com.google.android.exoplayer2.drm.f_2
import hls.DataSourceFactoryWrapper
import media.MediaItem
import playlist.PlaylistParserFactory
import playlist.PlaylistTracker

class HlsMediaSource(
    @JvmField val mediaItem: MediaItem,
    @JvmField val dataSourceFactory: DataSourceFactoryWrapper,
    @JvmField val extractorFactory: Any?,
    @JvmField val loaderFactory: Any?,
    @JvmField val drmSessionManager: f_2,
    @JvmField val loadErrorPolicy: Any?,
    @JvmField val playlistTracker: PlaylistTracker,
    @JvmField val allowChunklessPreparation: Boolean,
    @JvmField val useSessionKeys: Boolean,
    @JvmField val metadataType: Int
) : source.MediaItems(mediaItem.localConfiguration.uri) {

    fun interface DrmProvider {
        fun b(mediaItem: MediaItem): f_2
    }

    class Factory(@JvmField val dataSourceFactory: DataSourceFactoryWrapper) {
        @JvmField val a: Any? = null
        @JvmField val b = PlaylistParserFactory()
        @JvmField val c = Any()
        @JvmField val d: Any? = null
        /**
         * Always gives the unprotected-media manager, whatever the item; ExoPlayer's default
         * provider builds one from the item's DRM configuration.
         */
        @JvmField val e = DrmProvider { f_2.a }
        @JvmField val f: Any? = null
        @JvmField val g = false
        @JvmField val h = 1
        @JvmField val i = false
    }
}
