// Stand-in for the media player's Bundleable: a value that can be restored from a Bundle.
package player;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
