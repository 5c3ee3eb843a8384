// Stand-in for the media player's older Bundleable name.
package player;

import android.os.Bundle;

public interface Bundled {
    interface Creator {
        Bundled fromBundle(Bundle bundle);
    }
}
