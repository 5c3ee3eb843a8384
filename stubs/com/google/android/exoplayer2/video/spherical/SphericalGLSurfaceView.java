// Stand-in for ExoPlayer's spherical video view: its surface (j), surface texture (i) and the
// listeners told when the surface goes (c).
package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SphericalGLSurfaceView extends View {
    public final List<b_2> c = new ArrayList<>();
    public SurfaceTexture i;
    public Surface j;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public interface b_2 {
        void t();
    }
}
