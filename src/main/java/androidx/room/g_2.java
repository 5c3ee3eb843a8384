/*
 * Three-operand Runnable whose selector picks one of five calls. Case 2 closes a dialog, hides a
 * layout and starts a file scan. Case 1 hands an exception to a listener together with two fields
 * of its dispatcher. Case 0 passes a String and a List to QueryInterceptorDatabase.e. Case 3 and
 * the default forward their operands to static helpers.
 */
package androidx.room;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.impl.v21;
import com.yandex.mobile.ads.impl.wk1;

import utils.FileScanner;

import java.util.List;

public final class g_2
  implements Runnable
{
  public final Object first;
  public final Object second;
  /**
   * Values 0 to 3 have their own cases, and every other value runs the wk1.a call.
   */
  public final int selector;
  public final Object third;
  
  public g_2(Object first, Object second, Object third, int selector)
  {
    this.selector = selector;
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  @Override
  public final void run()
  {
    switch (selector)
    {
    default: 
      wk1.a((wk1)first, (Context)second, (BidderTokenLoadListener)third);
      return;
    case 3: 
      v21.b((v21)first, (RectF)second, (ImageView)third);
      return;
    // The dialog is dismissed and the layout hidden before the scan starts.
    case 2: 
      ((AlertDialog)first).dismiss();
      ((LinearLayout)second).setVisibility(View.GONE);
      FileScanner.scan((Context)third);
      return;
    case 1: 
      {
      com.google.android.exoplayer2.drm.e_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.e_2.a_2)first;
      com.google.android.exoplayer2.drm.e_2 listener = (com.google.android.exoplayer2.drm.e_2)second;
      Exception exception = (Exception)third;
      // The listener comes from second, not from the dispatcher, and the dispatcher's a and b
      // fields are passed ahead of the exception.
      listener.E(dispatcher.a, dispatcher.b, exception);
      return;
      }
    case 0: 
      QueryInterceptorDatabase.e((QueryInterceptorDatabase)first, (String)second, (List)third);
      return;
    }
  }
}
