// Stand-in for the media player's Bundleable under a third name; it is the same as player.Bundled.
package mediacore;

public interface Bundleable extends player.Bundled {
}
