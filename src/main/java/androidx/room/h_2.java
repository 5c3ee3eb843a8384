/*
 * Single-operand Runnable that casts target according to the selector and runs one action on it.
 * Most cases call a helper, but case 2 tears down the spherical view's surface and texture, and
 * case 1 flags a pending update on a MediaLoader before calling update().
 */
package androidx.room;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.my.target.d2_2;
import com.my.target.u9_2;
import com.yodo1.mas.debugger.main.Yodo1MasDebuggerActivity;

import media.MediaLoader;

public final class h_2
  implements Runnable
{
  public final int selector;
  public final Object target;
  
  public h_2(Object target, int selector)
  {
    this.selector = selector;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    // There is no case 3, so 3, like any other unlisted value, runs the default.
    switch (selector)
    {
    default: 
      Yodo1MasDebuggerActivity.c((Yodo1MasDebuggerActivity)target);
      return;
    case 6: 
      ((u9_2)target).b();
      return;
    case 5: 
      d2_2.b((d2_2)target);
      return;
    case 4: 
      com.ironsource.mediationsdk.testSuite.a_2.b((com.ironsource.mediationsdk.testSuite.a_2)target);
      return;
    case 2: 
      {
      SphericalGLSurfaceView view = (SphericalGLSurfaceView)target;
      Surface surface = view.j;
      // Listeners are notified through t() only when a surface exists, and before the texture or
      // surface is released.
      if (surface != null)
      {
        for (SphericalGLSurfaceView.b_2 listener : view.c) {
          listener.t();
        }
      }
      SurfaceTexture surfaceTexture = view.i;
      if (surfaceTexture != null) {
        surfaceTexture.release();
      }
      if (surface != null) {
        surface.release();
      }
      // Both fields are nulled after release, so running this again calls no listeners and
      // releases nothing.
      view.i = null;
      view.j = null;
      return;
      }
    case 1: 
      {
      MediaLoader loader = (MediaLoader)target;
      // The flag is set before update() runs, so that call sees it.
      loader.pendingUpdate = true;
      loader.update();
      return;
      }
    case 0: 
      QueryInterceptorStatement.b((QueryInterceptorStatement)target);
      return;
    }
  }
}
