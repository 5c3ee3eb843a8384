/*
 * Checks that the restorer objects picked by an integer rebuild the expected player objects from a
 * Bundle whose keys are base-36 field numbers. A private helper builds those bundles by value
 * type. Each test feeds present, absent and malformed fields and checks decoded values, defaults,
 * shared empty instances and thrown exceptions. The last test runs a second entry point on one
 * empty bundle and compares the kind each result reports. Robolectric supplies working Bundle, Uri
 * and Layout classes.
 */
package androidx.constraintlayout.core.state

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import com.applovin.exoplayer2.Restored
import galvezo.GalveZoState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.HeartRating
import player.MediaItem
import player.MediaMetadata
import player.PercentageRating
import player.SpeedParameters
import player.StarRating
import player.ThumbRating
import player.Timeline
import player.TracksInfo
import selection.TrackSelector
import source.TrackGroup
import source.TrackGroupArray
import text.Caption
import video.ColorInfo

@RunWith(RobolectricTestRunner::class)
class RestorersTest {
    /**
     * Turns a field number into its base-36 key, so 10 becomes "a", 12 becomes "c", 15 becomes "f"
     * and 36 becomes "10"; the restored objects are expected to look fields up under these keys.
     */
    private fun k(field: Int) = Integer.toString(field, 36)

    /** A bundle with the given values under base-36 field keys. */
    private fun bundle(vararg fields: Pair<Int, Any?>) = Bundle().apply {
        // The when has no else branch, so a null or any type not listed here is dropped, which
        // makes such a pair the same as an absent field; this is why long arrays and Uri lists are
        // put by hand further down.
        for ((field, value) in fields) when (value) {
            is String -> putString(k(field), value)
            is Long -> putLong(k(field), value)
            is Int -> putInt(k(field), value)
            is Float -> putFloat(k(field), value)
            is Boolean -> putBoolean(k(field), value)
            is Bundle -> putBundle(k(field), value)
            is IntArray -> putIntArray(k(field), value)
            is BooleanArray -> putBooleanArray(k(field), value)
            is ByteArray -> putByteArray(k(field), value)
            is ArrayList<*> -> @Suppress("UNCHECKED_CAST") putParcelableArrayList(k(field), value as ArrayList<Bundle>)
        }
    }

    @Test
    fun mediaItemsWindowsAndOverrides() {
        // Live settings in fields 0 to 4; the assertions below read field 2 back as the max offset
        // and field 4 as the max playback speed.
        val live = bundle(0 to 5000L, 1 to 1000L, 2 to 9000L, 3 to 0.9f, 4 to 1.1f)
        // Field 1 nests the live bundle, field 2 a metadata bundle whose field 0 is the title, and
        // field 3 clipping bounds from 100 to 200.
        val item = b_2(7).fromBundle(bundle(0 to "id", 1 to live, 2 to bundle(0 to "Song"), 3 to bundle(0 to 100L, 1 to 200L))) as MediaItem
        assertEquals("id", item.mediaId)
        assertEquals(9000L, item.liveConfiguration.maxOffsetMs)
        assertEquals(1.1f, item.liveConfiguration.maxPlaybackSpeed)
        assertEquals("Song", item.mediaMetadata.values.title)
        assertEquals(200L, item.clippingConfiguration.endPositionMs)
        // No field here supplies playback properties, and the test expects null rather than a
        // default object.
        assertNull(item.playbackProperties)
        // An empty bundle must fall back to the shared UNSET and EMPTY instances, checked by
        // identity rather than equality.
        val bare = b_2(7).fromBundle(Bundle()) as MediaItem
        assertSame(MediaItem.LiveConfiguration.UNSET, bare.liveConfiguration)
        assertSame(MediaMetadata.EMPTY, bare.mediaMetadata)
        assertSame(MediaItem.ClippingProperties.UNSET, bare.clippingConfiguration)

        // Field 1 nests a media item with id "w", field 2 is the presentation start, fields 5 and
        // 8 are set true, and field 12 = 3 is expected back as the last period index.
        val window = b_2(9).fromBundle(bundle(1 to bundle(0 to "w"), 2 to 10L, 5 to true, 8 to true, 10 to 60L, 12 to 3)) as Timeline.Window
        assertEquals("w", window.mediaItem!!.mediaId)
        assertEquals(10L, window.presentationStartTimeMs)
        // Window start time has no field here, so it reads back as the unset time constant.
        assertEquals(MediaItem.C_TIME_UNSET, window.windowStartTimeMs)
        assertTrue(window.isSeekable && window.isPlaceholder)
        assertEquals(3, window.lastPeriodIndex)
        // The uid is never in the bundle; the test expects the shared single-window uid, and no
        // live configuration.
        assertSame(Timeline.Window.SINGLE_WINDOW_UID, window.uid)
        assertNull(window.liveConfiguration)

        // Field 0 holds group index 2, field 1 the track indices and field 2 another int; the
        // track array must come back equal.
        val override = b_2(0).fromBundle(bundle(0 to 2, 1 to intArrayOf(1, 3), 2 to 1)) as TrackSelector.SelectionOverride
        assertArrayEquals(intArrayOf(1, 3), override.tracks)
        // Without field 0 the restore must fail with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { b_2(0).fromBundle(bundle(1 to intArrayOf(1), 2 to 1)) }
        // With field 0 present but no track indices the failure is a NullPointerException instead.
        assertThrows(NullPointerException::class.java) { b_2(0).fromBundle(bundle(0 to 2, 2 to 1)) }
    }

    @Test
    fun clippingRatingsTracksAndLiveConfiguration() {
        // Start 5 with field 2 true; with no end field the end position is expected to be
        // Long.MIN_VALUE.
        val clipping = c_2(5).fromBundle(bundle(0 to 5L, 2 to true)) as MediaItem.ClippingProperties
        assertEquals(Long.MIN_VALUE, clipping.endPositionMs)
        assertTrue(clipping.relativeToLiveWindow)
        // A negative start position must be rejected.
        assertThrows(IllegalArgumentException::class.java) { c_2(5).fromBundle(bundle(0 to -1L)) }

        // Field 0 selects the rating kind: 0 heart, 1 percentage, 2 star, 3 thumb, each checked
        // below.
        assertTrue((c_2(6).fromBundle(bundle(0 to 0, 1 to true, 2 to true)) as HeartRating).isHeart)
        assertEquals(42f, (c_2(6).fromBundle(bundle(0 to 1, 1 to 42f)) as PercentageRating).percent)
        // A percentage rating with no value field reads back as -1.
        assertEquals(-1f, (c_2(6).fromBundle(bundle(0 to 1)) as PercentageRating).percent)
        // With no field 1 the star rating gets 5 as its maximum, and field 2 carries the 3.5
        // rating.
        val stars = c_2(6).fromBundle(bundle(0 to 2, 2 to 3.5f)) as StarRating
        assertEquals(5, stars.maxStars)
        assertEquals(3.5f, stars.starRating)
        assertTrue((c_2(6).fromBundle(bundle(0 to 3, 1 to true, 2 to true)) as ThumbRating).isThumbsUp)
        // Kind 9 matches none of the four kinds and must throw.
        assertThrows(IllegalArgumentException::class.java) { c_2(6).fromBundle(bundle(0 to 9)) }
        // This restorer must reject kind 1, although the other one accepted it above.
        assertThrows(IllegalArgumentException::class.java) { f_2(8).fromBundle(bundle(0 to 1)) }

        // A track group of two format bundles whose ids sit in field 0, with the group id "g" in
        // field 1.
        val group = bundle(0 to arrayListOf(bundle(0 to "f1"), bundle(0 to "f2")), 1 to "g")
        // Group info: field 0 the group, field 2 an int, field 3 one selected flag per track.
        val info = bundle(0 to group, 2 to 1, 3 to booleanArrayOf(true, false))
        val tracks = c_2(0).fromBundle(bundle(0 to arrayListOf(info))) as TracksInfo
        val groupInfo = tracks.trackGroupInfos.single()
        assertEquals(listOf("f1", "f2"), groupInfo.trackGroup.formats.map { it.id })
        // No support array is given, so it is expected to be zeros sized to the two formats.
        assertArrayEquals(intArrayOf(0, 0), groupInfo.trackSupport)
        assertEquals(true, groupInfo.trackSelected[0])
        // An empty bundle gives an empty list, not an exception.
        assertTrue((c_2(0).fromBundle(Bundle()) as TracksInfo).trackGroupInfos.isEmpty())
        // This restorer must throw NullPointerException on an empty bundle.
        assertThrows(NullPointerException::class.java) { d_2(0).fromBundle(Bundle()) }

        // Only field 1, the min offset 20, is set; the target offset falls back to unset and the
        // min speed to -Float.MAX_VALUE.
        val live = d_2(7).fromBundle(bundle(1 to 20L)) as MediaItem.LiveConfiguration
        assertEquals(20L, live.minOffsetMs)
        assertEquals(MediaItem.C_TIME_UNSET, live.targetOffsetMs)
        assertEquals(-Float.MAX_VALUE, live.minPlaybackSpeed)
    }

    @Test
    fun metadataReadsPresentKeysOnly() {
        // Title in field 0, track number in 12 ("c"), playable flag in 15 ("f") and artwork bytes
        // in 10 ("a").
        val source = bundle(0 to "Title", 12 to 4, 15 to true, 10 to byteArrayOf(1, 2))
        // The Uri and the rating bundle go under keys from MediaMetadata.keyForField, since the
        // helper has no Parcelable branch.
        source.putParcelable(MediaMetadata.keyForField(7), Uri.parse("https://m"))
        // A nested rating bundle of kind 2, max 5 and value 4, expected back as a StarRating.
        source.putBundle(MediaMetadata.keyForField(8), bundle(0 to 2, 1 to 5, 2 to 4f))
        val values = (e_2(0).fromBundle(source) as MediaMetadata).values
        assertEquals("Title", values.title)
        assertEquals(Uri.parse("https://m"), values.mediaUri)
        assertEquals(4, values.trackNumber)
        assertEquals(true, values.isPlayable)
        assertArrayEquals(byteArrayOf(1, 2), values.artworkData)
        assertEquals(4f, (values.userRating as StarRating).starRating)
        // Fields never set stay null instead of taking defaults.
        assertNull(values.overallRating)
        assertNull(values.totalTrackCount)
        assertNull(values.artworkDataType)
        assertNull(values.extras)
    }

    @Test
    fun starsGroupsColorsSpeedAdsAndCaptions() {
        // A star rating with max 10 and no value field reads back as -1.
        assertEquals(-1f, (f_2(8).fromBundle(bundle(0 to 2, 1 to 10)) as StarRating).starRating)
        val group = f_2(0).fromBundle(bundle(0 to arrayListOf(bundle(0 to "a")))) as TrackGroup
        // The group bundle has no id field, so the id is expected to be the empty string.
        assertEquals("", group.id)
        assertEquals(1, group.length)
        // Two groups, each with its id in field 1, must come back in list order.
        val array = g_2(10).fromBundle(bundle(0 to arrayListOf(bundle(1 to "x"), bundle(1 to "y")))) as TrackGroupArray
        assertEquals(listOf("x", "y"), array.groups.map { it.id })
        // Only the range is set; the color space falls back to -1 and there is no HDR info.
        val color = g_2(0).fromBundle(bundle(1 to 2)) as ColorInfo
        assertEquals(-1, color.colorSpace)
        assertEquals(2, color.colorRange)
        assertNull(color.hdrStaticInfo)

        assertEquals(2f, (h_2(0).fromBundle(bundle(0 to 1, 1 to 2f)) as SpeedParameters).speed)
        // Field 0 = 1 is enough; with no speed field the speed is 1.
        assertEquals(1f, (h_2(0).fromBundle(bundle(0 to 1)) as SpeedParameters).speed)
        // An empty bundle, without field 0, must be rejected.
        assertThrows(IllegalArgumentException::class.java) { h_2(0).fromBundle(Bundle()) }

        // Ad group with time 100 in field 0, count 2 in field 1 and per-ad states in field 3.
        val adGroup = bundle(0 to 100L, 1 to 2, 3 to intArrayOf(1, 0))
        // Long arrays and Uri lists have no branch in the helper, so they are put directly under
        // base-36 keys.
        adGroup.putLongArray(k(4), longArrayOf(5L, 6L))
        adGroup.putParcelableArrayList(k(2), arrayListOf(Uri.parse("a://1"), Uri.parse("a://2")))
        // Field 1 lists the one ad group, field 2 the resume position 7, field 4 the value 1.
        val ads = androidx.work.impl.model.a_2(8).fromBundle(bundle(1 to arrayListOf(adGroup), 2 to 7L, 4 to 1)) as GalveZoState
        // Only one group is supplied yet the count is 2: index 0 holds the shared empty group and
        // the supplied group sits at index 1.
        assertEquals(2, ads.adGroupCount)
        assertEquals(7L, ads.adResumePositionUs)
        assertEquals(MediaItem.C_TIME_UNSET, ads.contentDurationUs)
        assertEquals(100L, ads.getAdGroup(1).timeUs)
        assertSame(GalveZoState.EMPTY_AD_GROUP, ads.getAdGroup(0))

        // Caption fields use keys from Caption.keyFor rather than the base-36 helper.
        val caption = Bundle().apply {
            putCharSequence(Caption.keyFor(0), "Hi")
            putSerializable(Caption.keyFor(1), Layout.Alignment.ALIGN_CENTER)
            putFloat(Caption.keyFor(4), 0.5f)
            putFloat(Caption.keyFor(10), 12f)
            putInt(Caption.keyFor(9), 2)
            putInt(Caption.keyFor(13), 7)
        }
        val values = (androidx.work.impl.model.a_2(0).fromBundle(caption) as Caption).values
        assertEquals("Hi", values.text)
        assertEquals(Layout.Alignment.ALIGN_CENTER, values.alignment)
        // No key sets the line, so it falls back to -Float.MAX_VALUE.
        assertEquals(-Float.MAX_VALUE, values.line)
        assertEquals(12f, values.textSize)
        assertEquals(2, values.textSizeType)
        assertEquals(7, values.windowColor)
        // Window color 7 is present, but its set flag stays false until key 14 is put true below.
        assertFalse(values.windowColorSet)
        caption.putBoolean(Caption.keyFor(14), true)
        assertTrue((androidx.work.impl.model.a_2(0).fromBundle(caption) as Caption).values.windowColorSet)
        // No bitmap key is present; the cast gives the nullable Bitmap type for the null check.
        assertNull(values.bitmap as Bitmap?)
    }

    @Test
    fun bundleableRestorersPickTheirKind() {
        val b = Bundle()
        // Every restorer reads the same empty bundle through fromBundle_2, and any result that is
        // not Restored maps to "other".
        val kinds = listOf(b_2(2), b_2(3), b_2(0), c_2(1), c_2(0), d_2(1), d_2(2), d_2(5), d_2(0), e_2(1), e_2(5), e_2(0),
            f_2(1), f_2(5), f_2(0), g_2(1), g_2(0), h_2(2), h_2(0), androidx.work.impl.model.a_2(0))
            .map { (it.fromBundle_2(b) as? Restored)?.kind ?: "other" }
        // All 20 results must report a kind, in order; Timeline.Window and Timeline.Period each
        // appear twice, so different restorers can yield the same kind.
        assertEquals(listOf("MediaItem", "Timeline.Window", "AdPlaybackState.AdGroup", "MediaItem.ClippingProperties",
            "Timeline.Period", "MediaItem.LiveConfiguration", "Timeline.Window", "TrackGroupArray", "DeviceInfo",
            "Timeline.Period", "Parameters", "HeartRating", "StarRating", "Cue", "SelectionOverride", "PercentageRating",
            "TrackSelectionOverrides", "AudioAttributes", "ColorInfo", "PlaybackParameters"), kinds)
        // This restorer instead returns an object holding the very bundle passed in.
        assertSame(b, (h_2(1).fromBundle_2(b) as com.applovin.exoplayer2.ak).bundle)
        // The third entry point's kind codes are compared verbatim.
        assertEquals("bc0", e_2(0).fromBundle_3(b).kind)
        assertEquals("i71", e_2(1).fromBundle_3(b).kind)
    }
}
