/*
 * Carries two operands and a selector, and run() dispatches to one of nine cases, most of which
 * forward the pair to a static helper. Case 1 applies a PlaybackInfoUpdate to PlayerImpl. It
 * subtracts the acknowledged operations, and only when none remain outstanding does it sync the
 * per-source timelines, decide whether a position discontinuity is reported, and call
 * updatePlaybackInfo. Discontinuity and play-when-ready reasons build up on PlayerImpl across
 * updates until that point.
 */
package androidx.room;

import audio.AudioEventListener;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.dn0;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.vt0;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import decoder.DecoderCounters;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import player.PlaybackInfo;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlaylistTimeline;
import player.Timeline;

import source.MediaPeriodId;

import util.Assertions;

public final class f_2
  implements Runnable
{
  public final Object first;
  public final Object second;
  public final int selector;
  
  public f_2(Object first, Object second, int selector)
  {
    this.selector = selector;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void run()
  {
    switch (selector)
    {
    default: 
      vt0.b((vt0)first, (ImpressionData)second);
      return;
    case 7: 
      sf1.a_2.d((sf1.a_2)first, (wf1)second);
      return;
    case 6: 
      e40.q((Set)first, (VideoAd)second);
      return;
    case 5: 
      dn0.a((dn0)first, (dn0.b_2)second);
      return;
    case 4: 
      com.yandex.mobile.ads.banner.d_2.b((com.yandex.mobile.ads.banner.d_2)first, (AdRequestError)second);
      return;
    case 3: 
      LevelPlayNativeAd.b((LevelPlayNativeAd)first, (IronSourceError)second);
      return;
    case 2: 
      {
      AudioEventListener.EventDispatcher dispatcher = (AudioEventListener.EventDispatcher)first;
      DecoderCounters counters = (DecoderCounters)second;
      // The getClass() result is discarded; the call only forces a NullPointerException if
      // dispatcher is null.
      dispatcher.getClass();
      // Empty block only acquires the counters' monitor so pending updates become visible
      synchronized (counters) {}
      AudioEventListener listener = dispatcher.listener;
      listener.onAudioDisabled(counters);
      return;
      }
    case 1: 
      {
      PlayerImpl playerImpl = (PlayerImpl)first;
      PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate)second;
      // Subtracts this update's acknowledgements from the player's outstanding count. For example,
      // 3 pending minus 2 acknowledged leaves 1, so this update's playback info is not applied
      // yet.
      int pendingAcks = playerImpl.pendingOperationAcks -= update.operationAcks;
      boolean positionDiscontinuity = update.positionDiscontinuity;
      boolean discontinuity = true;
      // Reasons are recorded even while acks remain, so a discontinuity from an earlier update is
      // kept until the final update is applied.
      if (positionDiscontinuity) {
        playerImpl.pendingDiscontinuityReason = update.discontinuityReason;
        playerImpl.pendingDiscontinuity = true;
      }
      if (update.hasPlayWhenReadyChangeReason) {
        playerImpl.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
      }
      // The new playback info is published only once every outstanding operation is acknowledged;
      // earlier updates only merge their reasons.
      if (pendingAcks == 0) {
        Timeline timeline = update.playbackInfo.timeline;
        // When the timeline goes from non-empty to empty, the masking window index resets to -1
        // and the masking position to 0.
        if (!playerImpl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
          playerImpl.maskingWindowIndex = -1;
          playerImpl.maskingWindowPositionMs = 0L;
        }
        if (!timeline.isEmpty()) {
          // The timeline must be a PlaylistTimeline whose per-source timelines match the snapshots
          // one to one, which checkState enforces. Each snapshot then takes the timeline at its
          // index.
          List timelines = Arrays.asList(((PlaylistTimeline)timeline).timelines);
          Assertions.checkState(timelines.size() == playerImpl.mediaSourceHolderSnapshots.size());
          for (int index = 0; index < timelines.size(); index++) {
            ((PlayerImpl.MediaSourceHolderSnapshot)playerImpl.mediaSourceHolderSnapshots.get(index)).timeline = (Timeline)timelines.get(index);
          }
        }
        boolean pendingDiscontinuity = playerImpl.pendingDiscontinuity;
        // This value is kept whenever no discontinuity position is reported.
        long discontinuityPositionUs = -9223372036854775807L;
        if (pendingDiscontinuity) {
          // A pending discontinuity is dropped when the period is unchanged and the requested
          // content position equals the current position, meaning playback did not actually jump.
          if (update.playbackInfo.periodId.equals(playerImpl.playbackInfo.periodId) && update.playbackInfo.requestedContentPositionUs == playerImpl.playbackInfo.positionUs) {
            discontinuity = false;
          }
          if (discontinuity) {
            // For a content period in a non-empty timeline, the position is shifted into window
            // time. For example, a requested 2,000,000 us in a period whose positionInWindowUs is
            // 500,000 gives 2,500,000 us. Ad periods and empty timelines use the requested
            // position as it is.
            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
              PlaybackInfo playbackInfo = update.playbackInfo;
              MediaPeriodId periodId = playbackInfo.periodId;
              long contentPositionUs = playbackInfo.requestedContentPositionUs;
              Object periodUid = periodId.periodUid;
              Timeline.Period period = playerImpl.period;
              timeline.getPeriodByUid(periodUid, period);
              discontinuityPositionUs = contentPositionUs + period.positionInWindowUs;
            } else {
              discontinuityPositionUs = update.playbackInfo.requestedContentPositionUs;
            }
          }
        } else {
          discontinuityPositionUs = -9223372036854775807L;
          discontinuity = false;
        }
        // Cleared before publishing, so the next batch of updates starts without a stale
        // discontinuity.
        playerImpl.pendingDiscontinuity = false;
        playerImpl.updatePlaybackInfo(update.playbackInfo, 1, playerImpl.pendingPlayWhenReadyChangeReason, false, discontinuity, playerImpl.pendingDiscontinuityReason, discontinuityPositionUs, -1);
      }
      return;
      }
    case 0: 
      QueryInterceptorDatabase.k((QueryInterceptorDatabase)first, (String)second);
      return;
    }
  }
}
