// Stand-in for the media player's video color info.
package video

class ColorInfo(
    @JvmField val colorSpace: Int,
    @JvmField val colorRange: Int,
    @JvmField val colorTransfer: Int,
    @JvmField val hdrStaticInfo: ByteArray?
) : player.Bundleable
