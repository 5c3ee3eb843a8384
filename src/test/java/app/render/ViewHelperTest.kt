/*
 * Checks the ViewHelper helpers through their observable results: name lookups for small integer
 * codes, string-builder shortcuts, the null checks in buildFromJson, a layout rule keyed by a
 * hashed id, message forwarding, and the three functional facets of a ViewHelper instance. Each
 * test calls the helpers directly and compares the results with literal expected values. The
 * Robolectric runner supplies the Android classes such as RelativeLayout.LayoutParams, and the
 * tests share no state.
 */
package app.render

import analytics.AnalyticsEvents
import analytics.AnalyticsListener
import android.widget.RelativeLayout
import app.render.ViewHelper.Companion.appendAll4
import app.render.ViewHelper.Companion.appendAndCopy
import app.render.ViewHelper.Companion.appendLongAndString
import app.render.ViewHelper.Companion.getModeName
import app.render.ViewHelper.Companion.getStateName
import app.render.ViewHelper.Companion.getViewTypeName
import app.render.ViewHelper.Companion.hashCombine
import com.applovin.impl.sdk.x_2
import listeners.FlagSet
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DefaultSettings
import templates.ParsedValue

@RunWith(RobolectricTestRunner::class)
class ViewHelperTest {

    @Test
    fun namesForKnownValuesAndThrowsForOthers() {
        // Each lookup is one-based: code 1 gives the first name in each list and 3 the last.
        assertEquals(listOf("notStarted", "started", "finished"), (1..3).map { it.getStateName() })
        assertEquals(listOf("NORMAL", "DEBUG", "DEBUG_ONLY"), (1..3).map { it.getModeName() })
        assertEquals(listOf("webview", "browser", "replacement"), (1..3).map { it.getViewTypeName() })
        for (name in listOf<(Int) -> String>({ it.getStateName() }, { it.getModeName() }, { it.getViewTypeName() })) {
            // Code 4 is past every table, and each lookup throws NullPointerException for it
            // instead of returning a default.
            assertThrows(NullPointerException::class.java) { name(4) }
        }
    }

    @Test
    fun stringBuilders() {
        assertEquals("abc", ViewHelper.concat3("a", "b", "c"))
        assertEquals("abcd", ViewHelper.concat4("a", "b", "c", "d"))
        // The result compares equal to a String, so appendLongAndString returns the joined text
        // ("x" then 5 then "s") rather than the builder.
        assertEquals("x5s", StringBuilder("x").appendLongAndString(5, "s"))
        assertEquals("xabcd", StringBuilder("x").appendAll4("a", "b", "c", "d"))
        assertEquals("s", ViewHelper.newBuilder("s").toString())
        assertEquals("a1b", ViewHelper.newBuilderWithInt("a", 1, "b").toString())
        assertEquals("abc", ViewHelper.newBuilderOfThree("a", "b", "c").toString())
        val self = StringBuilder("x")
        val other = StringBuilder("o")
        // appendAndCopy appends "1" to self, then appends self's whole text to other, and returns
        // a fresh builder with only "2": self ends as "x1" and other as "o" + "x1".
        val result = self.appendAndCopy("1", other, "2")
        assertEquals("x1", self.toString())
        assertEquals("ox1", other.toString())
        assertEquals("2", result.toString())
        // hashCombine adds the first int to the string's hash and multiplies by the second, so the
        // result is (hash + 3) * 7, wrapping on Int overflow just as the expected value does.
        assertEquals(("ab".hashCode() + 3) * 7, "ab".hashCombine(3, 7))
    }

    @Test
    fun buildFromJsonNamesTheMissingParameterThenUsesTheFactory() {
        val made = ParsedValue("made")
        // With every argument present, the factory's product comes back as the same object.
        assertSame(made, ViewHelper.buildFromJson("v", "value", JSONObject(), "json", { made }, "factory"))
        // Each case nulls one of the value, JSON or factory arguments; the string after each one
        // is the name the helper reports for it.
        for ((args, name) in listOf(
            Triple(null, JSONObject(), true) to "value",
            Triple("v", null, true) to "json",
            Triple("v", JSONObject(), false) to "factory")) {
            val e = assertThrows(NullPointerException::class.java) {
                ViewHelper.buildFromJson(args.first, "value", args.second, "json", if (args.third) ({ made }) else null, "factory")
            }
            // The message ends with "parameter " and the name passed for the null argument.
            assertTrue(e.message!!.endsWith("parameter $name"))
        }
    }

    @Test
    fun layoutRulesMessagesAndCallbacks() {
        val params = RelativeLayout.LayoutParams(1, 1)
        ViewHelper.addRuleWithId("abcd", 2, params, RelativeLayout.BELOW)
        // addRuleWithId keeps the string from index 2 onward ("abcd" becomes "cd") and stores its
        // hash as the anchor of the BELOW rule.
        assertEquals("cd".hashCode(), params.rules[RelativeLayout.BELOW])

        val logged = mutableListOf<String>()
        ViewHelper.sendMessage("a", "b", "c", object : x_2() {
            override fun b(tag: String, message: String) { logged += "$tag:$message" }
        }, "T")
        // sendMessage joins the three parts and passes them to the callback's b with the tag
        // first, so "T" and "abc" are logged as "T:abc".
        assertEquals(listOf("T:abc"), logged)
        val remote = ViewHelper.createRemoteException("failed", IllegalStateException())
        // The created exception keeps neither the message nor the cause passed in.
        assertNull(remote.message)
        assertNull(remote.cause)

        val calls = mutableListOf<String>()
        ViewHelper().invoke(object : AnalyticsListener {
            override fun onInputFormatChanged() { calls += "input" }
            override fun onAudioFormatChanged() { calls += "audio" }
            override fun onDecoderFormatChanged() { calls += "decoder" }
        })
        // invoke calls the three format-change callbacks in a fixed order: input, audio, then
        // decoder.
        assertEquals(listOf("input", "audio", "decoder"), calls)
        // apply turns the FlagSet into an AnalyticsEvents that still contains flag 3.
        assertTrue((ViewHelper().apply(FlagSet(3)) as AnalyticsEvents).contains(3))
        // get returns the shared DefaultSettings.INSTANCE rather than a new settings object.
        assertSame(DefaultSettings.INSTANCE, ViewHelper().get())
    }
}
