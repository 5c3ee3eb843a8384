// Stand-in for the media player's extractors factory: new extractors for a URI (none by default).
package extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> headers) {
        return new Extractor[0];
    }

    default Extractor[] getExtractorsFromUri(Uri uri, Map<String, List<String>> headers) {
        return createExtractors(uri, headers);
    }
}
