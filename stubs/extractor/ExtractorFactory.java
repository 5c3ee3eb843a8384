// Stand-in for the media player's single-format extractor factory.
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] createExtractorsFor(Uri uri, Map<?, ?> headers);
}
