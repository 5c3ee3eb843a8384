/*
 * Gathers rendering and runtime helpers behind a class whose session and response callbacks only
 * log or do nothing. The blur path starts at applyBlurWhenLaidOut, which waits until the target
 * view is laid out and scales the bitmap to cover the view. It then feeds the bitmap through
 * applyBlur once per Blur filter, in list order, and hands the result to the callback. The rest
 * are independent static helpers: a font weight mapping, the local time zone offset, a reflective
 * system property read, array and argument checks, an action log entry builder and two routines
 * that resume or start coroutines.
 */
package app.render

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.View.OnLayoutChangeListener

import actionlog.ActionLogEntry

import app.iterator.BuildConfigFlags
import app.util.Request
import app.util.Response
import app.util.ResponseListener

import com.yandex.div.core.view2.Div2View

import compat.LayoutCompat

import coroutines.ContextUpdates
import coroutines.FailedState
import coroutines.ResumableTask

import di.DivComponent
import di.DivComponentBuilder

import divmodel.DivAction
import divmodel.DivBlur
import divmodel.DivFilter
import divmodel.DivFontWeight

import expression.ExpressionResolver

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max

import kotlinx.coroutines.internal.d_2
import kotlinx.coroutines.internal.o_2
import kotlinx.coroutines.internal.q_2

import sdk.util.SdkLog

import typeface.FontWeight

import units.SizeConverter

class RenderUtils : OmSessionControl, ResponseListener {
    override fun start() {
        SdkLog.logDebugTagged("d","OMSDK implementation: OMSessionAdapter.start(), ignored. Session init failed.")
    }
    override fun onResponse(request: Request?, response: Response) {
    }

    override fun finish() {
        SdkLog.logDebugTagged("d","OMSDK implementation: OMSessionAdapter.finish(), ignored. Session init failed.")
    }

    companion object {
        @JvmField
        val NO_DECISION_TOKEN = com.google.gson.c_2("NO_DECISION")

        @JvmStatic
        fun toFontWeight(weight: DivFontWeight): FontWeight = when (weight) {
            DivFontWeight.LIGHT -> FontWeight.LIGHT
            DivFontWeight.MEDIUM -> FontWeight.MEDIUM
            DivFontWeight.REGULAR -> FontWeight.REGULAR
            DivFontWeight.BOLD -> FontWeight.BOLD
        }

        @JvmStatic
        fun applyBlurWhenLaidOut(
            source: Bitmap,
            targetView: View,
            component: DivComponent,
            resolver: ExpressionResolver,
            blurs: List<DivFilter>?,
            callback: (Bitmap) -> Unit
        ) {
            // A null filter list also skips scaling, so the callback receives the original bitmap.
            if (blurs == null) {
                callback(source)
                return
            }
            // Scaling by the larger ratio makes the bitmap cover the view. For a 200x100 view and
            // a 50x100 source, scaleH is 1 and scaleW is 4, so the result is 200x400. Filters
            // other than Blur are skipped, and an empty list still yields the scaled copy. On this
            // path the callback runs synchronously.
            if (LayoutCompat.isLaidOut(targetView) && !targetView.isLayoutRequested) {
                val scaleH = targetView.height.toFloat() / source.height
                val scaleW = targetView.width.toFloat() / source.width
                val scale = max(scaleH, scaleW)
                val width = (source.width * scale).toInt()
                val height = (source.height * scale).toInt()
                var result = Bitmap.createScaledBitmap(source, width, height, false)
                blurs.forEach { blur ->
                    if (blur is DivFilter.Blur) {
                        result = applyBlur(result, blur.value, component, resolver)
                    }
                }
                callback(result)
            } else {
                // The listener removes itself at the next layout pass, whether or not the size
                // changes, and retries once that pass is over: during it the layout still counts
                // as requested.
                targetView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        targetView.removeOnLayoutChangeListener(this)
                        targetView.post {
                            applyBlurWhenLaidOut(
                                source,
                                targetView,
                                component,
                                resolver,
                                blurs,
                                callback,
                            )
                        }
                    }
                })
            }
        }

        @JvmStatic
        fun applyBlur(
            source: Bitmap,
            blur: DivBlur,
            component: DivComponent,
            resolver: ExpressionResolver
        ): Bitmap {
            val radiusValue = (blur.radius.evaluate(resolver) as Number).toLong()
            // clamp the radius into the Int range
            val highBits = radiusValue shr 31
            // Shifting right by 31 leaves 0 or -1 exactly when the value fits in an Int, because
            // bits 31 to 63 then all equal the sign. For 3,000,000,000 the shift gives 1, so the
            // radius becomes Int.MAX_VALUE. For -3,000,000,000 it gives -2, so the radius becomes
            // Int.MIN_VALUE.
            val radius = if (highBits != 0L && highBits != -1L) {
                if (radiusValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
            } else {
                radiusValue.toInt()
            }
            // A zero radius returns the very same bitmap object, not a copy.
            if (radius == 0) {
                return source
            }
            var scaleFactor = SizeConverter.toPx(radius)
            val scale: Float
            // radii above 25 are applied by downscaling the bitmap instead
            if (scaleFactor > 25) {
                // ScriptIntrinsicBlur accepts radii only up to 25, so larger ones shrink the
                // bitmap instead. A 50 px radius gives scale 2, which halves both sides, and the
                // blur then runs at 25. The returned bitmap is then smaller than the source.
                scale = scaleFactor * 1f / 25
                scaleFactor = 25
            } else {
                scale = 1f
            }
            var result = source
            if (scale != 1f) {
                result = Bitmap.createScaledBitmap(
                    source,
                    (source.width / scale).toInt(),
                    (source.height / scale).toInt(),
                    false
                )
            }
            // The component must be a DivComponentBuilder.Component, or this cast throws
            // ClassCastException.
            val renderScript = (component as DivComponentBuilder.Component).renderScriptProvider.get()
            val input = Allocation.createFromBitmap(renderScript, result)
            val output = Allocation.createTyped(renderScript, input.type)
            val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            script.setRadius(scaleFactor.toFloat())
            script.setInput(input)
            script.forEach(output)
            // When no scaling happened, result is still the source, so the blurred pixels are
            // written into the source bitmap itself. The allocations and script are destroyed only
            // after this copy, since output holds the pixels until then.
            output.copyTo(result)
            input.destroy()
            output.destroy()
            script.destroy()
            return result
        }

        @JvmStatic
        val timeZoneOffset: String
            get() {
                // Only whole hours are kept. The offset is taken at the current instant, so
                // daylight saving counts, and integer division truncates: +5:30 is 19,800,000 ms,
                // 5 hours and "+05", while -3:30 gives "-03".
                val timeZone: TimeZone = TimeZone.getDefault()
                val offsetInMillis =
                    timeZone.getOffset(Calendar.getInstance(timeZone).timeInMillis)
                val offsetHours = offsetInMillis / (1000 * 60 * 60)
                return (if (offsetInMillis >= 0) "+" else "-") +
                        String.format(
                            Locale.getDefault(),
                            "%02d", Math.abs(offsetHours)
                        )
            }

        @JvmStatic
        fun getSystemProperty(key: String): String? {
            // android.os.SystemProperties is reached by reflection. Its get method is static, so
            // the class object passed as receiver is ignored. Any failure, including a missing
            // class or method, yields null.
            return try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                getMethod.invoke(systemPropertiesClass, key) as String?
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun createObjectArray(capacity: Int): Array<Any?> {
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun Array<Any?>.nullifyRange(fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) {
                this[i] = null
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkNonNegative(value: Int, message: String) {
            // For example, ("count", -1) produces "count cannot be negative but was: -1".
            if (value < 0) {
                throw IllegalArgumentException("$message cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun toLogEntry(scope: Div2View, action: DivAction): ActionLogEntry {
            val logId = scope.logId
            val dataTag = scope.dataTag.id
            val actionLogId = action.logId
            return ActionLogEntry(logId, dataTag, actionLogId)
        }

        // when undispatched, the thread context of the delegate is set up around the resume
        @JvmStatic
        fun resumeWithResult(result: ResumableTask<Any?>, continuation: Continuation<Any?>, isHostResponse: Boolean) {
            // The state is taken once and turned into a Result. A non-null exceptional value makes
            // it a failure, and anything else a success carrying the unpacked value. Without a
            // host response the continuation is resumed directly, with no context handling.
            val value: Any? = result.takeState()
            val state = result.getExceptionalResult(value)
            val res = if (state != null) Result.failure<Any?>(state) else Result.success(result.getSuccessfulResult(value))
            if (isHostResponse) {
                @Suppress("UNCHECKED_CAST")
                val dispatched = continuation as d_2<Any?>
                val c = dispatched.g
                val context = c.context
                val oldValue = q_2.b(context, dispatched.i)
                val undispatchedCompletion = if (oldValue !== q_2.a_6) ContextUpdates.updateUndispatchedCompletion(c, context, oldValue)
                else null
                try {
                    dispatched.g.resumeWith(res)
                } finally {
                    // This block runs even if resumeWith throws. Its closing call is skipped only
                    // when an undispatched completion exists and its clearThreadContext returns
                    // false.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        q_2.a(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(res)
            }
        }

        // runs the block in place; returns COROUTINE_SUSPENDED while the coroutine is still completing
        @JvmStatic
        fun <T> startCoroutineUndispatched(
            start: o_2<T>,
            receiver: o_2<T>,
            block: (o_2<T>, o_2<T>) -> Any?
        ): Any? {
            // The block receives receiver first and start second. A thrown exception is wrapped in
            // a FailedState here rather than propagated. After start.J, a FailedState state
            // rethrows its cause, a waiting-for-children state reports COROUTINE_SUSPENDED, and
            // any other state is unboxed into the return value.
            val result: Any? = try {
                block.invoke(receiver, start)
            } catch (e: Throwable) {
                FailedState(e, false)
            }
            return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
                val state = start.J(result)
                when {
                    state === BuildConfigFlags.COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                    state is FailedState -> throw state.cause
                    else -> BuildConfigFlags.unboxState(state)
                }
            }
        }
    }
}
