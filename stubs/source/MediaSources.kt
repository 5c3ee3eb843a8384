// Stand-ins for the media player's media sources: progressive and (in com.google...hls) HLS.
package source

import android.net.Uri

abstract class MediaItems(@JvmField val uri: Uri?)

class ProgressiveMediaSource(
    @JvmField val mediaItem: media.MediaItem,
    @JvmField val dataSourceFactory: upstream.HttpDataSourceFactory,
    @JvmField val extractorsFactory: com.applovin.exoplayer2.h.m0_2,
    @JvmField val drmSessionManager: com.google.android.exoplayer2.drm.f_2,
    @JvmField val pool: upstream.SimpleObjectPool,
    @JvmField val continueLoadingCheckIntervalBytes: Int
) : MediaItems(mediaItem.localConfiguration.uri)
