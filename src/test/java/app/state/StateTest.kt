/*
 * Reads private fields of StateFlowImpl by reflection to check how setValue stores values and
 * advances its version counter, and checks three small holder types. The field helper looks the
 * field up by its declared name, so these tests depend on the names _state and version inside
 * StateFlowImpl.
 */
package app.state

import app.util.CertificateSupplier
import app.util.DivUtils
import app.util.DnsResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class StateTest {
    private fun StateFlowImpl<*>.field(name: String): Any? =
        StateFlowImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun setValueStoresNullAsMarkerAndStepsVersionOnlyOnChange() {
        val state = StateFlowImpl<String>("seed")
        state.setValue("a")
        assertEquals("a", state.field("_state"))
        // Each change raises version by 2, here from 0 to 2, so a settled version stays even.
        assertEquals(2, state.field("version"))
        state.setValue("a")
        // Setting an equal value leaves version unchanged.
        assertEquals(2, state.field("version"))
        state.setValue(null)
        // null is stored as the marker object and still counts as a change from "a": version goes
        // from 2 to 4.
        assertSame(a0.b_2.a, state.field("_state"))
        assertEquals(4, state.field("version"))

        // A setter that finds an odd version leaves the loop to the setter already in it.
        StateFlowImpl::class.java.getDeclaredField("version").apply { isAccessible = true }.set(state, 5)
        state.setValue("b")
        // Starting from 5, the version ends at 7 and the new value is still written.
        assertEquals(7, state.field("version"))
        assertEquals("b", state.field("_state"))
    }

    @Test
    fun smallHolders() {
        val state = StateFlowImpl<String>(null)
        assertSame(state, ReadOnlyState(state).inner)
        val list = listOf<java.security.cert.Certificate>()
        assertSame(list, CertificateSupplier(list)())
        // DnsResolver.DEFAULT is the DivUtils object itself.
        assertSame(DivUtils, DnsResolver.DEFAULT)
    }
}
