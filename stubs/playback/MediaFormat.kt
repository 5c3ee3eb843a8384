// Stand-in for the media player's format description.
package playback

class MediaFormat(val mimeType: String?)
