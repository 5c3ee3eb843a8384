/*
 * Covers the DivUtils helpers: coroutine scope creation, transition building from animation specs,
 * activity transitions, value appending and JSON truncation, equivalence of div trees, date
 * formats, preview message ids, long-tap tags on ancestor views, card padding, host lookup and map
 * construction. The animation helper wraps a Kind and optional start and end values into the spec
 * that buildTransition reads, and one shared resolver instance is passed to every helper that
 * takes one. Robolectric supplies the views, activities and resources these helpers need.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import app.util.DivUtils.isItemUnchanged
import com.dorlebex.sdk.api.general.custom_views.CustomCardView
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import q9.b_2
import t9.a0_2
import t9.b1
import t9.Children
import t9.g1_2
import t9.g_2
import t9.o0_2
import t9.p_2
import java.net.UnknownHostException
import java.util.Date
import java.util.TimeZone
import java.util.TreeMap
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DivUtilsTest {
    private val resolver = q9.d_2()
    private val context: Context = RuntimeEnvironment.getApplication()

    enum class Kind { FADE, SLIDE, SCALE, NATIVE, SET, NO_ANIMATION }

    /**
     * A missing start or end stays null, which lets the tests reach the defaults in
     * buildTransition.
     */
    private fun animation(kind: Kind, start: Double?, end: Double?) =
        p_2(b_2(kind), start?.let { b_2(it) }, end?.let { b_2(it) })

    @Test
    fun newScopeAddsAJobOnlyWhenMissing() {
        val scope = DivUtils.newScope(EmptyCoroutineContext)
        // A context with no Job gets one added.
        assertTrue(scope.coroutineContext[Job] != null)
        val parent = Job()
        // A context that already has a Job keeps that same Job.
        assertSame(parent, DivUtils.newScope(parent).coroutineContext[Job])
        scope.cancel()
    }

    @Test
    fun buildTransitionPicksByKindWithClampsAndFallbacks() {
        // Slide start 2.0 is clamped to 1, while end -0.5 is kept as given.
        val slide = DivUtils.buildTransition(animation(Kind.SLIDE, 2.0, -0.5), true, resolver) as e8.h_2
        assertEquals(1f, slide.from)
        assertEquals(-0.5f, slide.to)
        // With neither value and the flag false, the slide runs from -1 to 0.
        val back = DivUtils.buildTransition(animation(Kind.SLIDE, null, null), false, resolver) as e8.h_2
        assertEquals(-1f, back.from)
        assertEquals(0f, back.to)
        // Scale is clamped at 0 from below (-3 gives 0); with the flag false, start 0.2 still
        // yields a scale of 1.
        assertEquals(0f, (DivUtils.buildTransition(animation(Kind.SCALE, -3.0, null), true, resolver) as e8.d_2).scale)
        assertEquals(1f, (DivUtils.buildTransition(animation(Kind.SCALE, 0.2, null), false, resolver) as e8.d_2).scale)
        // NO_ANIMATION yields no transition at all.
        assertNull(DivUtils.buildTransition(animation(Kind.NO_ANIMATION, 1.0, 1.0), true, resolver))
        // With the flag true, the fade uses the start value capped at 1 (1.4 gives 1) and mode 1.
        val fade = DivUtils.buildTransition(animation(Kind.FADE, 1.4, 0.3), true, resolver) as e8.b_2
        assertEquals(1f, fade.alpha)
        assertEquals(1, fade.mode)
        // NATIVE also builds a fade; with the flag false it takes the end value 0.3 and mode 2.
        val fadeOut = DivUtils.buildTransition(animation(Kind.NATIVE, 1.4, 0.3), false, resolver) as e8.b_2
        assertEquals(0.3f, fadeOut.alpha)
        assertEquals(2, fadeOut.mode)
    }

    @Test
    fun overrideActivityTransitionUsesThePinnedAnims() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The pending enter and exit animations are checked by resource entry name.
        DivUtils.overrideActivityTransition(activity)
        assertEquals("activity_enter", activity.resources.getResourceEntryName(shadowOf(activity).pendingTransitionEnterAnimationResourceId))
        assertEquals("activity_exit", activity.resources.getResourceEntryName(shadowOf(activity).pendingTransitionExitAnimationResourceId))
    }

    @Test
    fun appendValueAndTruncation() {
        val builder = StringBuilder()
        // A null value with no transform is written as "null", other values as their text, and
        // when a transform is given its result is written even for a null value.
        DivUtils.appendValue(builder, null, null)
        DivUtils.appendValue(builder, 'c', null)
        DivUtils.appendValue(builder, 12, null)
        DivUtils.appendValue<Int?>(builder, null) { "t" }
        assertEquals("nullc12t", builder.toString())

        // Containers more than the limit's number of levels below the root become "...": with
        // limit 1, [[1]] one level down is kept and [1] two levels down is cut.
        assertEquals("[[\"...\"]]", DivUtils.truncateArray(JSONArray("[[[1]]]"), 1).toString())
        val obj = JSONObject("{\"a\":{\"b\":[1]},\"c\":2}")
        // With limit 0 the nested object under a is cut, while the plain value under c stays.
        assertEquals("{\"a\":\"...\",\"c\":2}", DivUtils.truncateObject(obj, 0).toString())
        // A negative limit leaves the object as it was.
        assertEquals(obj.toString(), DivUtils.truncateObject(obj, -1).toString())
    }

    @Test
    fun equivalenceComparesClassIdsValuesAndChildren() {
        val a = g_2.g_3(b1("x", 1))
        // Items match when their classes and values match; two nulls count as equivalent, one null
        // against an item does not.
        assertTrue(DivUtils.areItemsEquivalent(a, g_2.g_3(b1("x", 1)), resolver))
        assertTrue(DivUtils.areItemsEquivalent(null, null, resolver))
        assertFalse(DivUtils.areItemsEquivalent(a, null, resolver))
        assertFalse(DivUtils.areItemsEquivalent(a, g_2.j_2(b1("x", 1)), resolver))
        assertFalse(DivUtils.areItemsEquivalent(a, g_2.g_3(b1("y", 1)), resolver))
        // A null first field matches "x", but "y" or a different second field does not.
        assertTrue(DivUtils.areItemsEquivalent(a, g_2.g_3(b1(null, 1)), resolver))
        assertFalse(DivUtils.areItemsEquivalent(a, g_2.g_3(b1("x", 2)), resolver))
        // Different values make elements differ, while these two element types with null first
        // fields compare as equivalent.
        assertFalse(DivUtils.areElementsEquivalent(o0_2(null, b_2(1)), o0_2(null, b_2(2)), resolver))
        assertTrue(DivUtils.areElementsEquivalent(o0_2(null, b_2(1)), a0_2(null), resolver))

        val parent = g_2.b_2(Children("p", listOf(a)))
        // getChildren returns a container's child list, and an empty list for a div without
        // children.
        assertEquals(listOf(a), DivUtils.getChildren(parent))
        assertEquals(emptyList<g_2>(), DivUtils.getChildren(a))
        // Equivalence goes down into children: one changed child value makes the parents differ.
        assertFalse(DivUtils.areItemsEquivalent(parent, g_2.b_2(Children("p", listOf(g_2.g_3(b1("x", 9))))), resolver))
        // A list with an extra item is not equivalent.
        assertFalse(DivUtils.areListsEquivalent(listOf(a), listOf(a, a), resolver))

        val old = g1_2(listOf(g1_2.Item(1, parent)))
        // isItemUnchanged compares the items keyed by 1 in both lists; an equivalent item counts
        // as unchanged, while a missing item or a null receiver does not.
        assertTrue(old.isItemUnchanged(g1_2(listOf(g1_2.Item(1, g_2.b_2(Children("p", listOf(a)))))), 1, resolver))
        assertFalse(old.isItemUnchanged(g1_2(emptyList()), 1, resolver))
        assertFalse(null.isItemUnchanged(old, 1, resolver))
    }

    @Test
    fun formatsMessagesAndTags() {
        val format = DivUtils.createDateTimeFormat(3, 3)
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Style 3 is DateFormat.SHORT for both date and time; (24 + 3) * 60 + 4 minutes after the
        // epoch in UTC is 2 January 1970 at 03:04, printed as "1/2/70 3:04 AM".
        assertEquals("1/2/70 3:04 AM", format.format(Date(((24 + 3) * 60 + 4) * 60_000L)))
        // 4 is not a DateFormat style, so creating the format fails.
        assertThrows(IllegalArgumentException::class.java) { DivUtils.createDateTimeFormat(4, 0) }

        val message = JSONObject().put("custom", "{\"a\":{\"os_in_app_message_preview_id\":\"p1\"}}")
        // The custom field is parsed as JSON and the id is read from its a object.
        assertEquals("p1", DivUtils.getPreviewMessageId(message))
        // Unparseable custom text, or a missing a object, gives null instead of an exception.
        assertNull(DivUtils.getPreviewMessageId(JSONObject().put("custom", "not json")))
        assertNull(DivUtils.getPreviewMessageId(JSONObject().put("custom", "{\"b\":1}")))

        val outer = FrameLayout(context)
        val middle = FrameLayout(context)
        val view = FrameLayout(context)
        outer.addView(middle)
        middle.addView(view)
        // The view itself has no tag, and neither does any ancestor yet.
        assertFalse(DivUtils.hasPenetratingLongTap(view))
        outer.setTag(com.yandex.div.R.id.div_penetrating_longtap_tag, true)
        // The tag two levels up is found, so the search walks through the ancestors.
        assertTrue(DivUtils.hasPenetratingLongTap(view))
        // The tagged view itself gives false, so only its parents are searched.
        assertFalse(DivUtils.hasPenetratingLongTap(outer))
    }

    @Test
    fun updateCardRadiusResetsTheBackgroundAndPadsTheCard() {
        val card = CustomCardView.DorlebexCardView(context)
        val background = i5.b_2(2f, 10f)
        card.background = background
        card.useCompatPadding = true
        DivUtils.updateCardRadius(card, 4f)
        assertEquals(4f, background.e)
        assertTrue(background.f)
        // Horizontal: radius plus (1 - cos 45) of the corner; vertical: 1.5 times it plus the same.
        assertEquals(Math.ceil((1 - i5.c_2.a) * 10 + 4).toInt(), card.paddingLeft)
        assertEquals(Math.ceil(4 * 1.5 + (1 - i5.c_2.a) * 10).toInt(), card.paddingTop)
        card.preventCornerOverlap = false
        // Without corner overlap prevention the padding is just the radius: 4 horizontally and 4
        // times 1.5, that is 6, vertically.
        DivUtils.updateCardRadius(card, 4f)
        assertEquals(4, card.paddingLeft)
        assertEquals(6, card.paddingTop)
        card.useCompatPadding = false
        // Without compat padding the card gets no padding.
        DivUtils.updateCardRadius(card, 4f)
        assertEquals(0, card.paddingTop)
    }

    @Test
    fun lookupCacheAndConstruct() {
        // localhost resolves only to loopback addresses.
        assertTrue(DivUtils.lookup("localhost").all { it.isLoopbackAddress })
        // An unclosed IPv6 bracket fails as an unknown host.
        assertThrows(UnknownHostException::class.java) { DivUtils.lookup("[::1") }
        val map = DivUtils.construct()
        assertTrue(map is TreeMap<*, *>)
        // construct returns a new TreeMap on each call.
        assertNotSame(map, DivUtils.construct())
        DivUtils.b(y.f_2("k")) { true }
        assertNull(DivUtils.a(y.f_2("k")))
    }
}
