/*
 * Builds a playable media source for a Uri. It composes a user agent from the app's version name
 * and the Android release, then wraps it in an HTTP data source factory that both branches use. It
 * classifies the Uri by scheme and path into a type code. Only type 2 gets an HlsMediaSource,
 * assembled from the HLS factory's parts plus a playlist tracker. Every other code, rtsp included,
 * falls through to a ProgressiveMediaSource built with an extractors adapter and a DRM session
 * manager.
 */
package com.my.target;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.util.List;
import java.util.regex.Matcher;

import extractor.ExtractorsFactory;
import hls.DataSourceFactoryWrapper;
import media.MediaItem;
import playlist.FilteringPlaylistParserFactory;
import playlist.PlaylistParserFactory;
import playlist.PlaylistTracker;
import source.MediaItems;
import source.ProgressiveMediaSource;
import text.AsciiText;
import upstream.HttpDataSourceFactory;
import upstream.SimpleObjectPool;
import util.ObjectUtil;

/**
 * Factory for creating media sources from a url (as Uri object).
 * Returns an HLS media source for HLS urls and a progressive media source otherwise.
 */

public class MediaSourceFactory {

    @NonNull
    public static MediaItems createMediaSource(@NonNull Uri uri, @NonNull Context context) {
        com.applovin.exoplayer2.h.m0_2 extractorsFactoryAdapter;
        androidx.constraintlayout.core.state.b_2 emptyItem;
        SimpleObjectPool simpleObjectPool;
        com.google.android.exoplayer2.drm.f_2 drmSessionManager;
        Object lock;
        MediaItem.DrmConfiguration drmConfiguration;
        ProgressiveMediaSource progressiveMediaSource;

        // stream type inferred from the uri: 0 for .mpd, 2 for HLS, 3 for rtsp, 4 when unknown
        int type = 0;
        // If the package lookup throws NameNotFoundException, versionName stays "?", so the user
        // agent is still built.
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {}
        String release = Build.VERSION.RELEASE;
        String userAgent = "myTarget/" + versionName + " (Linux;Android " + release + ") ExoPlayerLib/2.17.1";
        // For HLS this same instance is wrapped in DataSourceFactoryWrapper. For progressive it is
        // passed as is.
        HttpDataSourceFactory dataSourceFactory = new HttpDataSourceFactory(context, userAgent);

        String scheme = uri.getScheme();
        boolean isRtsp = false;
        // Only a four-character scheme can be rtsp. A null scheme, as in a relative Uri, skips the
        // check.
        if (scheme != null && scheme.length() == 4) {
            isRtsp = true;
            for (int index = 0; index < 4; index++) {
                char expected = "rtsp".charAt(index);
                char actual = scheme.charAt(index);
                if (expected != actual) {
                    // ASCII-only case-insensitive comparison
                    char letterIndex = (char) ((expected | 0x20) - 'a');
                    // For scheme "RTSP", 'R' | 0x20 gives 'r', so both sides give 17 and the loop
                    // continues. For "rtsx", 'p' gives 15 but 'x' gives 23, so isRtsp becomes
                    // false.
                    if (letterIndex >= 26 || letterIndex != (char) ((actual | 0x20) - 'a')) {
                        isRtsp = false;
                        break;
                    }
                }
            }
        }
        if (isRtsp) {
            type = 3;
        } else {
            String path = uri.getPath();
            if (path != null) {
                // Lowercasing first lets "/live/Index.M3U8" match the ".m3u8" test and become type
                // 2.
                String lowerPath = AsciiText.toLowerCase(path);
                // A path ending in ".mpd" leaves type at its initial 0.
                if (!lowerPath.endsWith(".mpd")) {
                    if (!lowerPath.endsWith(".m3u8")) {
                        // When the path matches, group 2 decides the type. "format=mpd-time-csf"
                        // keeps 0, "format=m3u8-aapl" gives 2, and any other content or an absent
                        // group gives 1. A path that does not match gives 4.
                        Matcher matcher = ObjectUtil.STREAMING_PATH_PATTERN.matcher(lowerPath);
                        if (matcher.matches()) {
                            String format = matcher.group(2);
                            if (format != null) {
                                if (!format.contains("format=mpd-time-csf")) {
                                    if (format.contains("format=m3u8-aapl")) {
                                        type = 2;
                                    } else {
                                        type = 1;
                                    }
                                }
                            } else {
                                type = 1;
                            }
                        } else {
                            type = 4;
                        }
                    } else {
                        type = 2;
                    }
                }
            } else {
                // A Uri with no path is classed as 4.
                type = 4;
            }
        }

        // Types 0, 1, 3 and 4 all skip this branch and reach the progressive builder below.
        if (type == 2) {
            DataSourceFactoryWrapper hlsDataSourceFactory = new DataSourceFactoryWrapper(dataSourceFactory);
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(hlsDataSourceFactory);
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.uri = uri;
            MediaItem mediaItem = builder.build();
            // Dereferences localConfiguration, so a missing one fails here with a
            // NullPointerException instead of later inside the source.
            mediaItem.localConfiguration.getClass();
            PlaylistParserFactory parserFactory = factory.b;
            List<StreamKey> list = mediaItem.localConfiguration.streamKeys;
            // The parser is wrapped in a FilteringPlaylistParserFactory only when the item carries
            // stream keys. Otherwise the factory's own parser is used unchanged.
            if (!list.isEmpty()) {
                parserFactory = new FilteringPlaylistParserFactory(factory.b, list);
            }
            // This session manager is obtained for this specific mediaItem and passed straight
            // into the HlsMediaSource.
            com.google.android.exoplayer2.drm.f_2 hlsDrmSessionManager = factory.e.b(mediaItem);
            factory.c.getClass();
            // The PlaylistTracker shares the wrapped data source factory with the source and uses
            // the parser chosen above.
            return new HlsMediaSource(mediaItem, hlsDataSourceFactory, factory.a, factory.d, hlsDrmSessionManager, factory.f, new PlaylistTracker(hlsDataSourceFactory, factory.f, parserFactory), factory.i, factory.g, factory.h);
        }
        // fallback to progressive
        extractorsFactoryAdapter = new com.applovin.exoplayer2.h.m0_2(new ExtractorsFactory() {}, 4);
        lock = new Object();
        simpleObjectPool = new SimpleObjectPool();
        emptyItem = MediaItem.EMPTY;
        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        itemBuilder.uri = uri;
        MediaItem mediaItem2 = itemBuilder.build();
        mediaItem2.localConfiguration.getClass();
        drmConfiguration = mediaItem2.localConfiguration.drmConfiguration;
        // A session manager is built from the item's own DRM configuration only when one exists
        // and SDK_INT is at least 18. Otherwise the shared f_2.a instance is used.
        if (drmConfiguration != null && ObjectUtil.SDK_INT >= 18) {
            synchronized (lock) {
                drmSessionManager = null;
                if (!ObjectUtil.areEqual(drmConfiguration, null)) {
                    drmSessionManager = com.google.android.exoplayer2.drm.c_2.a(drmConfiguration);
                }
                // Throws a NullPointerException if no session manager was produced, before it can
                // reach the source.
                drmSessionManager.getClass();
            }
        } else {
            drmSessionManager = com.google.android.exoplayer2.drm.f_2.a;
        }
        // The progressive source receives the unwrapped HTTP factory, the extractors adapter and
        // the session manager selected above.
        progressiveMediaSource = new ProgressiveMediaSource(mediaItem2, dataSourceFactory, extractorsFactoryAdapter, drmSessionManager, simpleObjectPool, 1048576);
        return progressiveMediaSource;
    }

}
