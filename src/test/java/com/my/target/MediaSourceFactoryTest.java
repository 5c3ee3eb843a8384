/*
 * Verifies how MediaSourceFactory picks a source from a URI: HLS addresses get an HlsMediaSource
 * and every other address checked gets a ProgressiveMediaSource. Both kinds are expected to carry
 * a user agent that starts with "myTarget/" and is built from the app's version name and the
 * Android release.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import source.MediaItems;
import source.ProgressiveMediaSource;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MediaItems source(String uri) {
        return MediaSourceFactory.createMediaSource(Uri.parse(uri), context);
    }

    @Test
    public void hlsPathsGetAnHlsSourceOthersAProgressiveOne() throws Exception {
        // The uppercase ".M3U8" still matches, so the HLS check ignores case.
        HlsMediaSource hls = (HlsMediaSource) source("https://cdn.example/live/Index.M3U8");
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // The expected form is "myTarget/<versionName> (Linux;Android <release>)
        // ExoPlayerLib/2.17.1", read from the HLS source's inner data-source factory.
        assertEquals("myTarget/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.17.1",
                hls.dataSourceFactory.factory.userAgent);
        assertEquals(Uri.parse("https://cdn.example/live/Index.M3U8"), hls.uri);
        // An .ism manifest path that asks for format=m3u8-aapl also counts as HLS.
        assertTrue(source("https://cdn.example/video.ism/manifest(format=m3u8-aapl)") instanceof HlsMediaSource);

        // RTSP, .mpd, an mpd-format manifest, .isml, a plain file and a data URI all fall through
        // to the progressive source.
        for (String other : new String[]{"RTSP://cam.example/stream", "https://cdn.example/a.mpd",
                "https://cdn.example/video.ism/manifest(format=mpd-time-csf)", "https://cdn.example/video.isml",
                "https://cdn.example/clip.mp4", "data:text/plain"}) {
            ProgressiveMediaSource progressive = (ProgressiveMediaSource) source(other);
            // 1048576 is 1024 × 1024 bytes, the loading-check interval each progressive source is
            // expected to carry.
            assertEquals(1048576, progressive.continueLoadingCheckIntervalBytes);
            assertEquals(com.google.android.exoplayer2.drm.f_2.a, progressive.drmSessionManager);
            assertTrue(progressive.dataSourceFactory.userAgent.startsWith("myTarget/"));
        }
    }
}
