// Stand-in for the media player's media item as built for a URI: its local configuration (stream
// keys, DRM) and the builder.
package media;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.Collections;
import java.util.List;

public final class MediaItem {
    public static final androidx.constraintlayout.core.state.b_2 EMPTY = new androidx.constraintlayout.core.state.b_2(0);
    public final LocalConfiguration localConfiguration;

    MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static final class DrmConfiguration {
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final List<StreamKey> streamKeys = Collections.emptyList();
        public final DrmConfiguration drmConfiguration = null;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Builder {
        public Uri uri;

        public MediaItem build() {
            return new MediaItem(new LocalConfiguration(uri));
        }
    }
}
