/*
 * Robolectric tests for the classes a_2 through h_2 in this package and
 * androidx.work.impl.model.a_2. Each is built with an int argument that chooses which case an
 * instance handles. The tests are grouped by role: value validators, interpolation curves,
 * extractor factories, codec scores and thread suppliers, then listener and consumer callbacks.
 * Each assertion pins the result for one argument value, so changing that case shows up here.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.HandlerThread
import android.widget.FrameLayout
import basic.BasicExtractor
import com.applovin.exoplayer2.e.NamedExtractor
import drm.DrmKeysListener
import firstformat.FirstFormatExtractor
import formats.DefaultFormatExtractor
import formats.FlaggedFormatExtractor
import mediacodec.CodecInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parsing.ParsingException
import plain.PlainExtractor
import player.MediaMetadata
import player.PlaybackInfo
import player.Player
import player.PlayerEvents
import player.PlayerException
import player.PlayerImpl
import player.PlayerTimeoutException
import player.Timeline
import secondformat.SecondFormatExtractor
import simple.SimpleExtractor
import source.MediaPeriodId
import source.SourceRegistry

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    private val uri = Uri.parse("https://media.example/a.mp4")
    private val headers = mutableMapOf<String, List<String>>()

    @Test
    fun validatorsCheckByType() {
        // Argument 13 checks strings: empty is rejected, a one-character string accepted.
        assertFalse(b_2(13).isAllowed(""))
        assertTrue(b_2(13).isAllowed("a"))
        // Argument 17 rejects a negative Long; argument 27 accepts a finite Double but not NaN.
        assertFalse(b_2(17).isAllowed(-1L))
        assertTrue(b_2(27).isAllowed(1.0))
        assertFalse(b_2(27).isAllowed(Double.NaN))
        // Argument 99 given a String is expected to throw ClassCastException rather than return
        // false.
        assertThrows(ClassCastException::class.java) { b_2(99).isAllowed("not a long") }
        // c_2(12) throws on null, while d_2(16) accepts it.
        assertThrows(NullPointerException::class.java) { c_2(12).isAllowed(null) }
        assertTrue(d_2(16).isAllowed(null))
        assertFalse(d_2(24).isAllowed(0.0))
        assertTrue(d_2(99).isAllowed(0.5))
        assertFalse(e_2(18).isAllowed(0.0))
        assertTrue(f_2(14).isAllowed(0L))
        assertFalse(g_2(28).isAllowed(1.5))
        assertFalse(h_2(20).validate(-1L))
        assertTrue(androidx.work.impl.model.a_2(14).validate("x"))
        // Every listed validator treats an empty list as invalid and a one-element list as valid,
        // whatever its argument.
        for (validator in listOf(b_2(20), c_2(22), d_2(26), e_2(16), f_2(27), g_2(17), h_2(18), androidx.work.impl.model.a_2(20))) {
            assertFalse(validator.isValid(emptyList<Any>()))
            assertTrue(validator.isValid(listOf(1)))
        }
    }

    @Test
    fun interpolationsFollowTheirCurves() {
        // At t = 0.5: b_2 gives 0.75, matching 1-(1-t)^2; e_2 gives 0.25 = t^2; f_2 gives 0.125 =
        // t^3; and h_2 gives 0.875 = 1-(1-t)^3. c_2 and d_2 return t unchanged.
        assertEquals(0.75f, b_2(0).getInterpolation(0.5f), 1e-6f)
        assertEquals(0.5f, c_2(0).getInterpolation(0.5f), 1e-6f)
        assertEquals(0.3f, d_2(0).getInterpolation(0.3f), 1e-6f)
        assertEquals(0.25f, e_2(0).getInterpolation(0.5f), 1e-6f)
        assertEquals(0.125f, f_2(0).getInterpolation(0.5f), 1e-6f)
        assertEquals(1f, g_2(0).getInterpolation(1f), 1e-6f)
        // g_2 ends at exactly 1 but rises above 1 at 0.8, so its output is not clamped to the
        // range 0 to 1.
        assertTrue(g_2(0).getInterpolation(0.8f) > 1f)
        assertEquals(0.875f, h_2(0).getInterpolation(0.5f), 1e-6f)
        // a_2 picks its curve by name: "easeIn" gives 0.25 at 0.5, and an unknown name throws
        // IllegalArgumentException.
        assertEquals(0.25f, a_2("easeIn", 0).getInterpolation(0.5f), 1e-6f)
        assertThrows(IllegalArgumentException::class.java) { a_2("bogus", 0).getInterpolation(0.5f) }
    }

    /**
     * Calls the ExtractorsFactory overload with the test URI and an empty header map.
     */
    private fun from(factory: extractor.ExtractorsFactory) = factory.getExtractorsFromUri(uri, headers)

    @Test
    fun extractorFactoriesMakeNewExtractorsEachCall() {
        val first = from(b_2(0)).single()
        assertTrue(first is BasicExtractor)
        // Two calls on the same factory must return distinct extractor instances.
        assertNotSame(first, from(b_2(0)).single())
        assertTrue(from(c_2(0)).single() is PlainExtractor)
        assertTrue(from(d_2(0)).single() is SimpleExtractor)
        assertTrue(from(e_2(0)).single() is FirstFormatExtractor)
        assertTrue(g_2(0).createExtractors(uri, headers).single() is SecondFormatExtractor)
        assertTrue(h_2(0).createExtractorsFor(uri, headers).single() is DefaultFormatExtractor)
        assertEquals(0, (androidx.work.impl.model.a_2(0).createExtractorsFor(uri, headers).single() as FlaggedFormatExtractor).flags)
        // Arguments 3 and 0 of c_2 through f_2, plus g_2(0) and the other package's a_2(0), each
        // yield one NamedExtractor; their formats appear in that same order in the list below.
        val formats = listOf(c_2(3), c_2(0), d_2(3), d_2(0), e_2(3), e_2(0), f_2(3), f_2(0), g_2(0), androidx.work.impl.model.a_2(0))
            .map { (it.a_7(uri, headers).single() as NamedExtractor).format }
        assertEquals(listOf("Flac", "Ts", "Flv", "Ac4", "Matroska", "Adts", "Mp3", "Ps", "Wav", "Ogg"), formats)
        assertNotSame(e_2(0).createExtractors()[0], e_2(0).createExtractors()[0])
        assertEquals(0, h_2(0).createExtractors().size)
        assertEquals("Mp4", e_2(0).a(uri, headers).single().format)
    }

    @Test
    fun scoresThreadsAndSmallCallbacks() {
        // h_2 scores the names starting OMX.google and c2.android as 1 and the third name as 0;
        // the other package's a_2 scores 0 even for a name h_2 scores 1.
        assertEquals(1, h_2(0).getScore(CodecInfo("OMX.google.aac")))
        assertEquals(1, h_2(0).getScore(CodecInfo("c2.android.vp9")))
        assertEquals(0, h_2(0).getScore(CodecInfo("OMX.MTK.AUDIO.DECODER.RAW")))
        assertEquals(0, androidx.work.impl.model.a_2(0).getScore(CodecInfo("c2.android.vp9")))
        // h_2(2) supplies a HandlerThread that is not yet started, with a name ending in the
        // argument; g_2(3) supplies a thread named the same way.
        val queueing = h_2(2).get() as HandlerThread
        assertEquals("ExoPlayer:MediaCodecQueueingThread:2", queueing.name)
        assertFalse(queueing.isAlive)
        assertEquals("ExoPlayer:MediaCodecAsyncAdapter:3", g_2(3).get().name)

        assertTrue(g_2(0).evaluate(3, 'C'.code, 'O'.code, 'M'.code, 'M'.code))
        assertFalse(g_2(0).evaluate(1, 'C'.code, 'O'.code, 'M'.code, 'M'.code))
        assertFalse(h_2(0).evaluate(3, 0, 0, 0, 0))
        assertEquals(Int.MAX_VALUE, b_2(0).c())
        assertEquals(listOf(1, 2), a_2(listOf(1, 2), 0).a())
        assertEquals("first", androidx.work.impl.model.a_2(0).apply(listOf("first", "second")))
        val frame = FrameLayout(RuntimeEnvironment.getApplication())
        c_2(0).onImpressed(frame, "asset")
        assertEquals(frame to "asset", com.inmobi.media.ei.impressions.last())
        assertTrue(c_2(0).a(frame, null, null) is com.yandex.div.internal.widget.tabs.g_2)
        assertSame(frame, d_2(0).a(frame, null, null).group)
        val data = com.yandex.mobile.ads.impl.qv()
        e_2(0).a(com.yandex.mobile.ads.impl.x8_2("width"), data)
        assertTrue(data.values.containsKey("width"))

        // h_2 rethrows the logged ParsingException, while the other package's a_2 does not throw.
        assertThrows(ParsingException::class.java) { h_2(0).logError(ParsingException("bad")) }
        androidx.work.impl.model.a_2(0).logError(ParsingException("bad"))
        d_2(0).finish(true)
        f_2(0).release()
        // Read before g_2(0).release() so the assertion can show that exactly one release was
        // counted.
        val released = com.applovin.exoplayer2.d.e0_2.released
        g_2(0).release()
        assertEquals(released + 1, com.applovin.exoplayer2.d.e0_2.released)
    }

    @Test
    fun listenerEventsAndConsumers() {
        val events = mutableListOf<String>()
        val listener = object : Player.Listener, PlayerEvents.Listener, DrmKeysListener, analytics.EventListener {
            override fun onPlayerError(error: PlayerException?) { events += "error ${error?.errorCode} ${error?.cause?.javaClass?.simpleName}" }
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { events += "metadata ${mediaMetadata.values.title}" }
            override fun onRenderedFirstFrame() { events += "first frame" }
            override fun onSeekProcessed() { events += "seek" }
            override fun onDrmKeysLoaded() { events += "keys" }
            override fun onPrimaryEvent() { events += "primary" }
            override fun onSecondaryEvent() { events += "secondary" }
        }
        // The listener prints errorCode and the cause's class name; this error is expected to
        // print as "error 5 null".
        val error = PlayerException(1, null, 5)
        val info = PlaybackInfo(Timeline(), MediaPeriodId("p"), 0, 0, error)
        // Each of the eight invoke calls below is expected to add exactly one event, in call
        // order: a_2(info, 2) the error, argument 3 the metadata title, a_2(null, 0) keys, f_2
        // first frame, g_2 a timeout error with code 1003, h_2 seek, then arguments 0 and 1 of the
        // other package's a_2 primary and secondary.
        a_2(info, 2).invoke(listener)
        val metadata = MediaMetadata(MediaMetadata.Builder().apply { title = "Now" })
        a_2(PlayerImpl.ComponentListener(PlayerImpl(metadata, info)), 3).invoke(listener)
        a_2(null, 0).invoke(listener)
        f_2(0).invoke(listener)
        g_2(0).invoke(listener)
        h_2(0).invoke(listener)
        androidx.work.impl.model.a_2(0).invoke(listener)
        androidx.work.impl.model.a_2(1).invoke(listener)
        assertEquals(listOf("error 5 null", "metadata Now", "keys", "first frame", "error 1003 PlayerTimeoutException",
            "seek", "primary", "secondary"), events)
        val heard = mutableListOf<com.applovin.exoplayer2.l.m_2>()
        val analyticsEvents = com.applovin.exoplayer2.l.m_2(1, 2)
        // b_2(0) must pass the exact events object to the listener it is given.
        b_2(0).invoke(com.applovin.exoplayer2.a.b_2 { heard += it }, analyticsEvents)
        assertSame(analyticsEvents, heard.single())

        val dispatcher = com.applovin.exoplayer2.d.g_2.a_2()
        // Each accept call adds one event, giving keysRemoved, keysRestored and keysLoaded in call
        // order.
        e_2(2).accept(dispatcher)
        f_2(0).accept(dispatcher)
        g_2(0).accept(dispatcher)
        assertEquals(listOf("keysRemoved", "keysRestored", "keysLoaded"), dispatcher.events)
        val drm = com.google.android.exoplayer2.drm.e_2.a_2()
        d_2(0).accept(drm)
        assertEquals(1, drm.keysLoaded)
        var releases = 0
        // e_2(0) must invoke the entry exactly once.
        e_2(0).accept(SourceRegistry.Entry { releases++ })
        assertEquals(1, releases)
        assertTrue(PlayerTimeoutException(1).message!!.contains("1"))
    }
}
