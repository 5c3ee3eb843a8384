/*
 * Packs one deferred call into a Runnable: the constructor stores a target, one argument and a
 * selector, and run() switches on the selector, casts both objects to the types that case expects
 * and makes one call. Each case is an unrelated job, so the caller must pair the selector with
 * objects of matching types, or run() throws ClassCastException when it executes. Selectors 0
 * through 10 have their own cases, and every other value, including negatives, runs the default.
 */
package androidx.room;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import audio.AudioEventListener;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.my.target.e5_2;
import com.my.target.l9_2;
import com.my.target.z4_2;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yodo1.mas.banner.Yodo1MasBannerHelper;

import decoder.DecoderCounters;

import utils.FileScanner;

import video.VideoEventListener;

public final class a_2
  implements Runnable
{
  /**
   * Second operand, whose type depends on selector: an Activity for the default case, a String for
   * cases 1 and 7, a String array for case 0.
   */
  public final Object argument;
  /**
   * Fixed at construction and read only by run() to pick the case.
   */
  public final int selector;
  public final Object target;
  
  public a_2(Object target, Object argument, int selector)
  {
    this.selector = selector;
    this.target = target;
    this.argument = argument;
  }
  
  @Override
  public final void run()
  {
    switch (selector)
    {
    default: 
      Yodo1MasBannerHelper.MyTimerTask.a((Yodo1MasBannerHelper.MyTimerTask)target, (Activity)argument);
      return;
    case 10: 
      com.yandex.mobile.ads.banner.d_2.c((com.yandex.mobile.ads.banner.d_2)target, (ImpressionData)argument);
      return;
    case 9: 
      z4_2.a((z4_2)target, (Context)argument);
      return;
    case 8: 
      l9_2.b((l9_2)target, (Context)argument);
      return;
    case 7: 
      e5_2.d_2.a((e5_2.d_2)target, (String)argument);
      return;
    // The progress dialog is closed before the file scan starts, on whichever thread runs this
    // task.
    case 6: 
      ((ProgressDialog)target).dismiss();
      FileScanner.scan((Context)argument);
      return;
    case 5: 
      {
      VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher)target;
      DecoderCounters counters = (DecoderCounters)argument;
      // Empty block only acquires the counters' monitor so pending updates become visible
      synchronized (counters) {}
      // The listener is read only after the monitor on counters has been taken and released, and
      // onVideoDisabled receives that same counters object.
      VideoEventListener listener = dispatcher.listener;
      listener.onVideoDisabled(counters);
      return;
      }
    case 4: 
      {
      AudioEventListener.EventDispatcher dispatcher = (AudioEventListener.EventDispatcher)target;
      // The getClass() result is discarded; the call only throws NullPointerException early if
      // dispatcher is null.
      dispatcher.getClass();
      // The argument must be an Exception, and it is passed unchanged to onAudioError.
      dispatcher.listener.onAudioError((Exception)argument);
      return;
      }
    case 3: 
      com.applovin.exoplayer2.m.n_2.a_2.h((n_2.a_2)target, (o_2)argument);
      return;
    case 2: 
      com.applovin.exoplayer2.d.g_2.a_2.f((com.applovin.exoplayer2.d.g_2.a_2)target, (com.applovin.exoplayer2.d.g_2)argument);
      return;
    case 1: 
      QueryInterceptorDatabase.i((QueryInterceptorDatabase)target, (String)argument);
      return;
    case 0: 
      // Case 0 passes the client and the String array to the static helper on the multi-instance
      // invalidation callback class.
      MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient)target, (String[])argument);
      return;
    }
  }
}
