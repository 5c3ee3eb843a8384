// Stand-in for ExoPlayer's stream key.
package com.google.android.exoplayer2.offline;

public final class StreamKey {
}
