/*
 * Exercises AdHelpers: subscription bookkeeping through a SubscriptionHolder, builders for layout
 * params and text labels, logging, lookups from codes to names, and the functional interfaces an
 * AdHelpers instance implements. The private Holder forwards its interface calls to the static
 * helpers, so the list those helpers fill can be inspected after each call. The subscription test
 * adds entries first, then releases them and checks the order of closing and what is left in the
 * list.
 */
package app.render2

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.mbridge.msdk.c.b_2
import com.mbridge.msdk.c.c_2
import com.mbridge.msdk.foundation.controller.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {

    /**
     * Holder keeps its subscriptions in a plain mutable list and routes add and release to
     * AdHelpers, so every check on the list shows what the static helpers did to it.
     */
    private class Holder : SubscriptionHolder {
        override val subscriptions = mutableListOf<k7.d_2>()
        override fun addSubscription(subscription: k7.d_2) = AdHelpers.addSubscription(this, subscription)
        override fun release() = AdHelpers.disposeAll(this)
    }

    @Test
    fun subscriptionsAreKeptClosedInOrderAndCleared() {
        val closed = mutableListOf<Int>()
        val holder = Holder()
        holder.addSubscription { closed += 1 }
        // Three values are added, but the size check below expects two, so addSubscription skips
        // this one.
        holder.addSubscription(k7.d_2.z1)
        holder.addSubscription { closed += 2 }
        assertEquals(2, holder.subscriptions.size)
        holder.release()
        // release closes the entries in the order they were added and then empties the list.
        assertEquals(listOf(1, 2), closed)
        assertTrue(holder.subscriptions.isEmpty())

        // A failing close stops the loop and leaves the list as it was.
        holder.addSubscription { throw IllegalStateException() }
        holder.addSubscription { closed += 3 }
        // The exception from the failing close reaches the caller unwrapped.
        assertThrows(IllegalStateException::class.java) { holder.release() }
        assertEquals(listOf(1, 2), closed)
        assertEquals(2, holder.subscriptions.size)
    }

    @Test
    fun buildersAndLabels() {
        a_2.d().appId = "app"
        val settings = b_2("app")
        // bindController returns the same settings object stored under the app id set just above,
        // and null when the map has no entry for it.
        assertSame(settings, AdHelpers.bindController(c_2(mapOf("app" to settings))))
        assertNull(AdHelpers.bindController(c_2(emptyMap())))

        val params = AdHelpers.createLayoutParams(10, 20, RelativeLayout.CENTER_IN_PARENT)
        assertEquals(10, params.width)
        // A rule given without an anchor, such as CENTER_IN_PARENT, is stored with
        // RelativeLayout.TRUE as its value.
        assertEquals(RelativeLayout.TRUE, params.rules[RelativeLayout.CENTER_IN_PARENT])

        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val label = AdHelpers.appendExceptionLabel(list, StringBuilder("Error:"))
        // The label adds a space and the view's default toString, then its adapter, layout manager
        // and context; a fresh RecyclerView has neither adapter nor layout manager, hence the
        // nulls.
        assertTrue(label.startsWith("Error: androidx.recyclerview.widget.RecyclerView@"))
        assertTrue(label.contains(", adapter:null, layout:null, context:"))
        val ad = object : AppLovinAd { override fun getAdIdNumber() = 42L }
        // The ad id is appended directly after the builder's text, with no separator.
        assertEquals("id=42", AdHelpers.appendAdId(ad, StringBuilder("id=")))
        assertEquals("a1x2b", AdHelpers.concatFields("a", 1, "x", 2, "b"))
        val fragment = Fragment()
        assertEquals("[$fragment]", AdHelpers.concatFragment("[", fragment, "]"))
        assertEquals("a-b", AdHelpers.concatThree("a", "-", "b"))

        val map = HashMap<String, Int>()
        AdHelpers.putValues(0, map, "k1", 1, "k2", 2, "k3", 3, "k4")
        // Each key takes the int just before it in the argument list: 0 before k1, 1 before k2, 2
        // before k3 and 3 before k4.
        assertEquals(mapOf("k1" to 0, "k2" to 1, "k3" to 2, "k4" to 3), map)
    }

    @Test
    fun logsLevelsAndStages() {
        val logged = mutableListOf<String>()
        AdHelpers.logMessage(StringBuilder("msg "), "tag", object : GoogleMediationAdapter() {
            override fun log(message: String) { logged += message }
        })
        // logMessage appends the tag to the builder and hands the joined text to the adapter's
        // log.
        assertEquals(listOf("msg tag"), logged)
        AdHelpers.logError(IllegalStateException("boom"), StringBuilder("failed: "))
        // logError appends the exception message to the builder and writes the text under a fixed
        // log tag, read back here through ShadowLog.
        assertEquals("failed: boom", ShadowLog.getLogsForTag("myTarget").last().msg)

        assertEquals(listOf("NONE", "FATAL", "ERROR", "WARN", "INFO", "DEBUG", "VERBOSE"), (1..7).map { AdHelpers.levelName(it) })
        // Levels are one-based with NONE at 1; code 8 has no name and throws.
        assertThrows(NullPointerException::class.java) { AdHelpers.levelName(8) }
        // Stage 7 has no name either, but stageName returns the text "null" for it instead of
        // throwing as levelName does.
        assertEquals(listOf("INITIALIZE", "RESOURCE_CACHE", "DATA_CACHE", "SOURCE", "ENCODE", "FINISHED", "null"),
            (1..7).map { AdHelpers.stageName(it) })
    }

    @Test
    fun functionFacets() {
        val helpers = AdHelpers(1, 2L, null)
        val value = q1.k_2("v")
        // apply passes a value of the expected type and null through unchanged; any other type
        // fails with ClassCastException.
        assertSame(value, helpers.apply(value))
        assertNull(helpers.apply(null))
        assertThrows(ClassCastException::class.java) { helpers.apply("other") }
        assertTrue(helpers.get() is e1.j_2)
        val target = f1.b_2()
        helpers.invoke(target)
        // invoke calls the target exactly once.
        assertEquals(1, target.calls)
    }
}
