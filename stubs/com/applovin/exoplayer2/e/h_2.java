// Stand-in for AppLovin's shrunk extractor interface.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
