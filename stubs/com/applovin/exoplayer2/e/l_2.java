// Stand-in for AppLovin's shrunk extractors factory: new extractors, all or for a URI.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a_7(Uri uri, Map<String, List<String>> headers);
}
