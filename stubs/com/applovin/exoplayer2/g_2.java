// Stand-in for ExoPlayer's Bundleable under AppLovin's shrunk name; a_2 is its creator.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle_2(Bundle bundle);
    }
}
