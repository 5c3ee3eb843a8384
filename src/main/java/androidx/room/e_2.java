/*
 * Holds three operands and a selector, and when run casts them for one of five calls. Selector 0
 * passes a query and its program to QueryInterceptorDatabase.a. Selectors 2 and 3 notify audio and
 * media-source listeners. Selector 1 and the default go to static helpers. The caller must supply
 * operand types that match the selector.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import audio.AudioEventListener;

import com.applovin.exoplayer2.v;

import decoder.DecoderReuseEvaluation;

import player.Format;

import source.MediaLoadData;
import source.MediaSourceEventListener;

public final class e_2
  implements Runnable
{
  public final Object first;
  public final Object second;
  public final int selector;
  public final Object third;
  
  public e_2(Object first, Object second, Object third, int selector)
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
    // Every selector outside 0 to 3 lands here, with the Exception as the third operand.
    default: 
      com.yandex.mobile.ads.exo.drm.f_2.a_2.c((com.yandex.mobile.ads.exo.drm.f_2.a_2)first, (com.yandex.mobile.ads.exo.drm.f_2)second, (Exception)third);
      return;
    case 3: 
      {
      MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher)first;
      MediaSourceEventListener listener = (MediaSourceEventListener)second;
      MediaLoadData loadData = (MediaLoadData)third;
      // The window index and period id come from the dispatcher, so the listener receives the
      // dispatcher's position alongside loadData.
      listener.onMediaLoadEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData);
      return;
      }
    case 2: 
      {
      AudioEventListener.EventDispatcher dispatcher = (AudioEventListener.EventDispatcher)first;
      Format format = (Format)second;
      DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation)third;
      AudioEventListener listener = dispatcher.listener;
      // The no-argument legacy callback fires first and the one carrying format and evaluation
      // second, so one listener receives both, in that order.
      listener.onInputFormatChangedLegacy();
      listener.onInputFormatChanged(format, evaluation);
      return;
      }
    case 1: 
      com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2)first, (v)second, (com.applovin.exoplayer2.c.h_2)third);
      return;
    case 0: 
      QueryInterceptorDatabase.a((QueryInterceptorDatabase)first, (SupportSQLiteQuery)second, (QueryInterceptorProgram)third);
      return;
    }
  }
}
