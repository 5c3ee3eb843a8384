// Stand-in for the media player's object helpers under a second name (see mediautil.ObjectUtil).
package util;

public final class ObjectUtil extends mediautil.ObjectUtil {
}
