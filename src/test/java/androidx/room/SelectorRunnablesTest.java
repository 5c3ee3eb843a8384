/*
 * Checks Runnable classes, each built from a target, arguments and a trailing integer, by running
 * them and comparing what the target records. The first test drives them against recording fakes:
 * a query-logging database, invalidation client, views, ad and media listeners. The second applies
 * playback-info updates to a player with pending acknowledgements and checks when the new state
 * and discontinuity position land. The third checks that the dialog runnables dismiss their
 * dialogs, hide a layout and pass a saved file to the media scanner. All tests share one activity
 * built for each test instance under Robolectric.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.my.target.e5_2;
import com.my.target.l9_2;
import com.my.target.z4_2;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.banner.Yodo1MasBannerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import decoder.DecoderCounters;
import player.MediaMetadata;
import player.PlaybackInfo;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlaylistTimeline;
import player.Timeline;
import source.MediaPeriodId;
import utils.FileSaver;

@RunWith(RobolectricTestRunner.class)
public class SelectorRunnablesTest {
    /**
     * JUnit makes a new instance per test, so each test gets a freshly created and resumed
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachSelectorCallsItsTargetWithItsArguments() {
        // The fake database logs each SQL string, with bound arguments appended in brackets.
        QueryInterceptorDatabase db = new QueryInterceptorDatabase();
        new b_2(db, 0).run();
        new a_2(db, "DELETE FROM t", 1).run();
        new d_2(db, "INSERT INTO t VALUES (?)", new Object[]{7}).run();
        new f_2(db, "SELECT 1", 0).run();
        new g_2(db, "SELECT ?", Arrays.asList(2), 0).run();
        // Both query runnables below share this program, so each logs the argument [x].
        QueryInterceptorProgram program = new QueryInterceptorProgram();
        program.bindArgs.add("x");
        new e_2(db, new SimpleSQLiteQuery("SELECT a"), program, 0).run();
        new c_2(db, new SimpleSQLiteQuery("SELECT b"), program, 0).run();
        // The statement keeps its own bind arguments, logged as [3] after its SQL.
        QueryInterceptorStatement statement = new QueryInterceptorStatement(db, "UPDATE t SET a = ?");
        statement.bindArgs.add(3);
        new h_2(statement, 0).run();
        new b_2(db, 1).run();
        // The log must open with the exclusive transaction begin from the runnable built with 0
        // and close with the end from the one built with 1, every call in between keeping its
        // order.
        assertEquals(Arrays.asList("BEGIN EXCLUSIVE TRANSACTION", "DELETE FROM t", "INSERT INTO t VALUES (?) [7]", "SELECT 1",
                "SELECT ? [2]", "SELECT a [x]", "SELECT b [x]", "UPDATE t SET a = ? [3]", "END TRANSACTION"), db.queries);

        // The client keeps each array of table names it was told to invalidate.
        MultiInstanceInvalidationClient client = new MultiInstanceInvalidationClient();
        new a_2(client, new String[]{"t"}, 0).run();
        assertEquals("t", client.invalidated.get(0)[0]);
        z4_2 view = new z4_2();
        new a_2(view, activity, 9).run();
        l9_2 other = new l9_2();
        new a_2(other, activity, 8).run();
        e5_2.d_2 link = new e5_2.d_2();
        new a_2(link, "https://x", 7).run();
        com.yandex.mobile.ads.banner.d_2 banner = new com.yandex.mobile.ads.banner.d_2();
        new a_2(banner, new ImpressionData("imp"), 10).run();
        new f_2(banner, new com.yandex.mobile.ads.common.AdRequestError(3, "no fill"), 4).run();
        // Each fake records its calls by name, in the order received.
        assertEquals(Arrays.asList("a"), view.getCalls());
        assertEquals(Arrays.asList("b"), other.getCalls());
        assertEquals(Arrays.asList("a:https://x"), link.getCalls());
        // The banner must see the impression and then the failure with error code 3.
        assertEquals(Arrays.asList("impression:imp", "failed:3"), banner.getCalls());

        // The listener appends each callback's name, so the final list shows both which callbacks
        // ran and their order.
        List<String> audio = new ArrayList<>();
        audio.AudioEventListener listener = new audio.AudioEventListener() {
            @Override public void onAudioError(Exception error) { audio.add("error"); }
            @Override public void onInputFormatChangedLegacy() { audio.add("legacy"); }
            @Override public void onInputFormatChanged(player.Format format, decoder.DecoderReuseEvaluation e) { audio.add("format " + format.id); }
            @Override public void onAudioDisabled(DecoderCounters counters) { audio.add("disabled"); }
        };
        audio.AudioEventListener.EventDispatcher dispatcher = new audio.AudioEventListener.EventDispatcher(listener);
        new a_2(dispatcher, new Exception(), 4).run();
        // One format-change runnable is expected to reach both the legacy and the new callback,
        // giving "legacy" then "format aac".
        new e_2(dispatcher, new player.Format("aac"), new decoder.DecoderReuseEvaluation("d"), 2).run();
        new f_2(dispatcher, new DecoderCounters(), 2).run();
        assertEquals(Arrays.asList("error", "legacy", "format aac", "disabled"), audio);
        DecoderCounters[] disabled = new DecoderCounters[1];
        DecoderCounters counters = new DecoderCounters();
        // The disabled callback stores the counters it gets, checked by identity below.
        new a_2(new video.VideoEventListener.EventDispatcher(c -> disabled[0] = c), counters, 5).run();
        assertSame(counters, disabled[0]);
        MediaPeriodId period = new MediaPeriodId("p", -1);
        Object[] loaded = new Object[2];
        // The listener is expected to get window index 4 and the period id from the dispatcher,
        // not from the load data.
        new e_2(new source.MediaSourceEventListener.EventDispatcher(4, period), (source.MediaSourceEventListener) (w, id, data) -> {
            loaded[0] = w;
            loaded[1] = id;
        }, new source.MediaLoadData(1), 3).run();
        assertEquals(4, loaded[0]);
        assertSame(period, loaded[1]);

        Set<com.yandex.mobile.ads.video.playback.model.VideoAd> seen = new HashSet<>();
        com.yandex.mobile.ads.video.playback.model.VideoAd ad = new com.yandex.mobile.ads.video.playback.model.VideoAd("v");
        new f_2(seen, ad, 6).run();
        assertTrue(seen.contains(ad));
        ImageView image = new ImageView(activity);
        // The view's width follows the rectangle: 11 - 1 = 10.
        new g_2(null, new RectF(1, 2, 11, 22), image, 3).run();
        assertEquals(10, image.getWidth());
        String[] token = new String[1];
        // The token "tok" must be delivered to the listener lambda.
        new g_2(new com.yandex.mobile.ads.impl.wk1("tok"), activity, (com.yandex.mobile.ads.common.BidderTokenLoadListener) t -> token[0] = t, 9).run();
        assertEquals("tok", token[0]);

        media.MediaLoader loader = new media.MediaLoader();
        new h_2(loader, 1).run();
        assertEquals(1, loader.getUpdates());
        com.ironsource.mediationsdk.testSuite.a_2 suite = new com.ironsource.mediationsdk.testSuite.a_2();
        new h_2(suite, 4).run();
        assertTrue(suite.getOpened());
        Yodo1MasBannerAdView bannerView = new Yodo1MasBannerAdView(activity);
        // The banner only counts as loaded once it is attached to the activity and the main looper
        // has run its queued work.
        new a_2(new Yodo1MasBannerHelper.MyTimerTask(bannerView), activity, 99).run();
        bannerView.post(() -> { });
        activity.setContentView(bannerView);
        ShadowLooper.idleMainLooper();
        assertTrue(bannerView.loaded);
    }

    @Test
    public void playbackInfoUpdateAcksAndSetsTheDiscontinuityPosition() {
        // Period p2 maps to 300, the offset used in the expected discontinuity position.
        Map<Object, Long> periods = new HashMap<>();
        periods.put("p2", 300L);
        Timeline timeline = new PlaylistTimeline(new Timeline(periods));
        PlaybackInfo before = new PlaybackInfo(timeline, new MediaPeriodId("p1", -1), 0, 0, null);
        PlayerImpl player = new PlayerImpl(MediaMetadata.EMPTY, before);
        // Two acknowledgements are outstanding, so the first update alone must not apply the new
        // state.
        player.pendingOperationAcks = 2;
        // A snapshot with an empty timeline, expected to pick up the new timeline's periods map.
        player.mediaSourceHolderSnapshots.add(new PlayerImpl.MediaSourceHolderSnapshot(new Timeline()));
        PlaybackInfo after = new PlaybackInfo(timeline, new MediaPeriodId("p2", -1), 1000, 0, null);
        PlayerInternal.PlaybackInfoUpdate update = new PlayerInternal.PlaybackInfoUpdate(after, 1);
        update.positionDiscontinuity = true;
        update.discontinuityReason = 2;

        // Acknowledging one of two drops the count to 1 and remembers the discontinuity, but
        // playbackInfo stays the old object.
        new f_2(player, update, 1).run();
        assertEquals(1, player.pendingOperationAcks);
        assertTrue(player.pendingDiscontinuity);
        assertSame(before, player.playbackInfo);

        // This update has no discontinuity flag of its own; bringing the count to 0 applies the
        // new state along with the held discontinuity, then clears it.
        new f_2(player, new PlayerInternal.PlaybackInfoUpdate(after, 1), 1).run();
        assertEquals(0, player.pendingOperationAcks);
        assertFalse(player.pendingDiscontinuity);
        assertSame(after, player.playbackInfo);
        // 1300 is the 1000 position of the new state plus the 300 stored for p2.
        assertEquals(Long.valueOf(1300L), player.getLastDiscontinuityPositionUs());
        assertSame(periods, player.mediaSourceHolderSnapshots.get(0).timeline.periods);

        // An update with no acknowledgements and no discontinuity leaves no last discontinuity
        // position.
        new f_2(player, new PlayerInternal.PlaybackInfoUpdate(after, 0), 1).run();
        assertNull(player.getLastDiscontinuityPositionUs());
    }

    @Test
    public void dialogSelectorsDismissAndScanTheSavedFiles() throws Exception {
        // The file is placed under FileSaver.savePath so the scan below has something to report.
        File saved = new File(FileSaver.savePath, "scan.png");
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        ProgressDialog progress = new ProgressDialog(activity);
        progress.show();
        // The shadow scanner records each path it was asked to scan, which is how the scan is
        // observed.
        new a_2(progress, activity, 6).run();
        assertFalse(progress.isShowing());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));

        AlertDialog alert = new AlertDialog.Builder(activity).create();
        alert.show();
        LinearLayout layout = new LinearLayout(activity);
        // Both the dialog dismissal and the layout set to GONE are expected.
        new g_2(alert, layout, activity, 2).run();
        assertFalse(alert.isShowing());
        assertEquals(View.GONE, layout.getVisibility());
        // Deleted so a later run starts without the file.
        saved.delete();
    }
}
