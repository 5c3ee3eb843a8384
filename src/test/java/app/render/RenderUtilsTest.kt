/*
 * Tests RenderUtils: scaling a bitmap to cover a view and then applying blur filters once the view
 * has its size, clamping the blur radius, small helpers for time zones, system properties, font
 * weights, object arrays, argument checks and action log entries, and coroutine resume and start
 * helpers. The blur tests pass a component whose factory throws NoRenderScript carrying the
 * radius, so a test can see which radius reached the RenderScript path. The coroutine tests record
 * each resume in a Continuation that also captures the q_2.current value at that moment.
 */
package app.render

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.iterator.BuildConfigFlags
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivDataTag
import coroutines.FailedState
import coroutines.ResumableTask
import di.DivComponentBuilder
import divmodel.DivAction
import divmodel.DivBlur
import divmodel.DivFilter
import divmodel.DivFontWeight
import expression.Expression
import expression.ExpressionResolver
import kotlinx.coroutines.internal.d_2
import kotlinx.coroutines.internal.o_2
import kotlinx.coroutines.internal.q_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import typeface.FontWeight
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class RenderUtilsTest {
    /**
     * The variable r resolves to 0, for the zero-radius blur.
     */
    private val resolver = ExpressionResolver(mapOf("r" to 0L))

    /** RenderScript has no native part under Robolectric: reaching it ends the blur here. */
    private class NoRenderScript(val radius: Long) : RuntimeException()

    /**
     * The component throws as soon as the blur asks it for anything.
     */
    private fun component(radius: Long) = DivComponentBuilder.Component { throw NoRenderScript(radius) }

    private fun blur(radius: Long) = DivFilter.Blur(DivBlur(Expression.constant(radius)))

    @Test
    fun applyBlurWhenLaidOutCoversTheViewOrWaitsForItsSize() {
        val source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        (parent.context as Activity).setContentView(parent)
        val view = View(parent.context)
        val results = mutableListOf<Bitmap>()
        // With null filters the source comes back at once, as the same instance.
        RenderUtils.applyBlurWhenLaidOut(source, view, component(1), resolver, null) { results.add(it) }
        assertSame(source, results.single())

        // Not laid out yet: nothing until the layout pass is over.
        RenderUtils.applyBlurWhenLaidOut(source, view, component(1), resolver, listOf(DivFilter.Other())) { results.add(it) }
        // The view gets a 200 by 200 size, but the callback must still wait for the layout pass.
        parent.addView(view, 200, 200)
        assertEquals(1, results.size)
        shadowOf(Looper.getMainLooper()).idle()
        // Covering 200 by 200 from 100 by 50 takes the larger factor, max(2, 4) = 4, giving 400 by
        // 200.
        assertEquals(400, results[1].width)
        assertEquals(200, results[1].height)
        // A pending layout that keeps the size still lets it run.
        view.requestLayout()
        RenderUtils.applyBlurWhenLaidOut(source, view, component(1), resolver, listOf(DivFilter.Other())) { results.add(it) }
        // The result still waits until the looper runs.
        assertEquals(2, results.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(400, results[2].width)

        // A blur filter runs after the scaling; zero radius keeps the scaled bitmap.
        val zero = DivFilter.Blur(DivBlur(Expression.variable("r")))
        // r resolves to 0, so no blur runs and the scaled 400-wide bitmap is returned.
        RenderUtils.applyBlurWhenLaidOut(source, view, component(1), resolver, listOf(zero)) { results.add(it) }
        assertEquals(400, results[3].width)
        try {
            // The zero-radius filter does nothing, and the second one carries radius 7 to the
            // component.
            RenderUtils.applyBlurWhenLaidOut(source, view, component(7), resolver, listOf(zero, blur(7))) { results.add(it) }
            fail()
        } catch (e: NoRenderScript) {
            assertEquals(7, e.radius)
        }
    }

    @Test
    fun applyBlurClampsTheRadiusAndReturnsTheSourceAtZero() {
        val source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // A zero radius returns the same bitmap instance.
        assertSame(source, RenderUtils.applyBlur(source, DivBlur(Expression.constant(0L)), component(0), resolver))
        // A radius of 50 still reaches the RenderScript path rather than being rejected.
        assertThrows(NoRenderScript::class.java) { RenderUtils.applyBlur(source, DivBlur(Expression.constant(50L)), component(50), resolver) }
        // 2^32 is clamped to Int.MAX_VALUE, not wrapped to 0 (which would return the source): the
        // downscale by MAX_VALUE / 25 leaves no pixels.
        assertThrows(IllegalArgumentException::class.java) { RenderUtils.applyBlur(source, DivBlur(Expression.constant(1L shl 32)), component(1), resolver) }
    }

    @Test
    fun smallHelpers() {
        val saved = TimeZone.getDefault()
        try {
            // Only the sign and hour digits are kept: +05:30 gives "+05" and -03:30 gives "-03".
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"))
            assertEquals("+05", RenderUtils.timeZoneOffset)
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"))
            assertEquals("-03", RenderUtils.timeZoneOffset)
        } finally {
            TimeZone.setDefault(saved)
        }
        // The test expects "35" as the SDK level Robolectric reports here.
        assertEquals("35", RenderUtils.getSystemProperty("ro.build.version.sdk"))
        // Each enum value maps to the FontWeight of the same name.
        DivFontWeight.values().forEach { assertEquals(it.name, RenderUtils.toFontWeight(it).name) }
        assertEquals(FontWeight.BOLD, RenderUtils.toFontWeight(DivFontWeight.BOLD))

        val array = RenderUtils.createObjectArray(4)
        array.fill("x")
        // The range is half-open: nulls go into indices 1 and 2 only.
        with(RenderUtils) { array.nullifyRange(1, 3) }
        assertEquals(listOf("x", null, null, "x"), array.toList())
        assertThrows(IllegalArgumentException::class.java) { RenderUtils.createObjectArray(-1) }
        assertThrows(IllegalArgumentException::class.java) { RenderUtils.checkArgument(false) }
        RenderUtils.checkArgument(true)
        val e = assertThrows(IllegalArgumentException::class.java) { RenderUtils.checkNonNegative(-2, "size") }
        // The message joins the name and the value.
        assertEquals("size cannot be negative but was: -2", e.message)

        val entry = RenderUtils.toLogEntry(Div2View("log", DivDataTag("tag")), DivAction("click"))
        assertEquals(actionlog.ActionLogEntry("log", "tag", "click"), entry)
        // Running start, a 200 response and finish must not throw.
        RenderUtils().run { start(); onResponse(null, app.util.Response(200, "")); finish() }
    }

    private class Recorder : Continuation<Any?> {
        var result: Result<Any?>? = null
        var elementWhenResumed: Any? = null
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            this.result = result
            // Records what q_2.current held at the moment of resumption, not afterwards.
            elementWhenResumed = q_2.current.get()
        }
    }

    @Test
    fun resumeWithResultResumesWithValueOrFailureInTheThreadContext() {
        val plain = Recorder()
        // With false the plain continuation is resumed directly with the task's value.
        RenderUtils.resumeWithResult(ResumableTask("done"), plain, false)
        assertEquals("done", plain.result!!.getOrNull())
        val boom = IllegalStateException()
        // A FailedState resumes with a failure carrying the same exception.
        RenderUtils.resumeWithResult(ResumableTask(FailedState(boom, false)), plain, false)
        assertSame(boom, plain.result!!.exceptionOrNull())

        val inner = Recorder()
        // Set beforehand to check that the helper sets "element" during the resume and restores
        // "before" afterwards.
        q_2.current.set("before")
        RenderUtils.resumeWithResult(ResumableTask(5), d_2(inner, "element"), true)
        assertEquals(5, inner.result!!.getOrNull())
        assertEquals("element", inner.elementWhenResumed)
        assertEquals("before", q_2.current.get())
    }

    @Test
    fun startCoroutineUndispatchedCompletesSuspendsOrRethrows() {
        val start = o_2<Any?>()
        // A block that returns a value has it returned straight away.
        assertEquals("v", RenderUtils.startCoroutineUndispatched(start, start) { _, _ -> "v" })
        assertSame(COROUTINE_SUSPENDED, RenderUtils.startCoroutineUndispatched(start, start) { _, _ -> COROUTINE_SUSPENDED })
        val waiting = object : o_2<Any?>() {
            // J reports waiting children, so even a plain result is treated as suspended.
            override fun J(result: Any?) = BuildConfigFlags.COMPLETING_WAITING_CHILDREN
        }
        assertSame(COROUTINE_SUSPENDED, RenderUtils.startCoroutineUndispatched(waiting, waiting) { _, _ -> 1 })
        val boom = IllegalStateException()
        try {
            // A thrown exception is rethrown to the caller, and the start object's state becomes a
            // FailedState.
            RenderUtils.startCoroutineUndispatched(start, start) { _, _ -> throw boom }
            fail()
        } catch (e: IllegalStateException) {
            assertSame(boom, e)
            assertTrue(start.state is FailedState)
        }
    }
}
