/*
 * Adapts three callback interfaces and carries a set of static string and lookup helpers. As a
 * Mapper it wraps a FlagSet in AnalyticsEvents, and as a ValueSource it returns
 * DefaultSettings.INSTANCE. As a ListenerSet.Event it fires three format-change callbacks on the
 * listener it is given. The companion helpers hold no state and can be called in any order.
 */
package app.render

import android.os.RemoteException
import android.widget.RelativeLayout

import analytics.AnalyticsEvents
import analytics.AnalyticsListener

import com.applovin.impl.sdk.x_2
import com.google.android.gms.internal.ads.zzbzt

import decoding.DecoderReuseEvaluation

import inject.ValueSource

import kotlin.jvm.internal.Intrinsics

import listeners.FlagSet
import listeners.ListenerSet

import mapping.Mapper

import org.json.JSONObject

import playback.MediaFormat

import settings.DefaultSettings

import templates.ParsedValue
import templates.ParsedValueFactory

class ViewHelper() : Mapper, ListenerSet.Event, ValueSource {

    /**
     * The arguments are ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime,
        format: MediaFormat,
        reuseEvaluation: DecoderReuseEvaluation
    ) : this()

    override fun apply(o: Any?): Any? = AnalyticsEvents(o as FlagSet)

    override fun get(): Any? = DefaultSettings.INSTANCE

    /**
     * The cast throws ClassCastException for anything that is not an AnalyticsListener, and the
     * three callbacks run in the order shown.
     */
    override fun invoke(o: Any?) {
        val listener = o as AnalyticsListener
        listener.onInputFormatChanged()
        listener.onAudioFormatChanged()
        listener.onDecoderFormatChanged()
    }

    companion object {

        /**
         * Codes 1 to 3 map to names. Any other value, including 0, throws NullPointerException,
         * and so do the two lookups below.
         */
        @JvmStatic
        fun Int.getStateName() = when (this) {
            1 -> "notStarted"
            2 -> "started"
            3 -> "finished"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun Int.getModeName(): String = when (this) {
            1 -> "NORMAL"
            2 -> "DEBUG"
            3 -> "DEBUG_ONLY"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun Int.getViewTypeName() = when (this) {
            1 ->"webview"
            2 -> "browser"
            3 -> "replacement"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun createRemoteException(str: String, error: Throwable): RemoteException {
            // Neither the message nor the error is attached to the returned exception; they reach
            // only the call above.
            zzbzt.zzh(str, error)
            return RemoteException()
        }

        @JvmStatic
        fun concat3(str1: String, str2: String, str3: String) =
            StringBuilder(str1).append(str2).append(str3).toString()

        @JvmStatic
        fun concat4(str1: String, str2: String, str3: String, str4: String) =
            StringBuilder(str1).append(str2).append(str3).append(str4).toString()

        @JvmStatic
        fun StringBuilder.appendLongAndString(l: Long, str: String): String {
            this.append(l)
            return this.append(str).toString()
        }
        @JvmStatic
        fun StringBuilder.appendAll4(str1: String, str2: String,str3:String, str4: String): String {
            this.append(str1)
            this.append(str2)
            this.append(str3)
            return this.append(str4).toString()
        }
        @JvmStatic
        fun newBuilder(s: String) = StringBuilder().append(s)
        @JvmStatic
        fun newBuilderWithInt(str: String, i: Int, str1: String) =
            StringBuilder(str).append(i).append(str1)
        @JvmStatic
        fun newBuilderOfThree(str1: String, str2: String,str3: String) =
            StringBuilder(str1).append(str2).append(str3)
        @JvmStatic
        fun StringBuilder.appendAndCopy(str1: String, sb:StringBuilder, str2: String): StringBuilder {
            this.append(str1)
            sb.append(this.toString())
            return StringBuilder(str2)
        }

        // each value is checked against its given parameter name before the factory is used
        @JvmStatic
        fun buildFromJson(
            value: String?, valueName: String, json: JSONObject?, jsonName: String,
            factory: ParsedValueFactory?, factoryName: String
        ): ParsedValue {
            // The checks run in the order value, json, factory, so only the first null is
            // reported, by a NullPointerException naming that parameter. Once all three pass, the
            // !! below cannot fail.
            Intrinsics.checkNotNullParameter(value, valueName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            Intrinsics.checkNotNullParameter(factory, factoryName)
            return factory!!.create()
        }

        @JvmStatic
        fun addRuleWithId(str: String, start: Int, params: RelativeLayout.LayoutParams, rule: Int) {
            // The id is the hash of the suffix from start: for "@+id/title" and 5 it is
            // "title".hashCode(). A start beyond the length throws
            // StringIndexOutOfBoundsException.
            val id = str.substring(start).hashCode()
            params.addRule(rule, id)
        }

        @JvmStatic
        fun String.hashCombine(offset: Int, multiplier: Int): Int =
            (hashCode() + offset) * multiplier

        @JvmStatic
        fun sendMessage(str1: String, str2: String, str3: String, logger: x_2, tag: String) {
            logger.b(tag, StringBuilder(str1).append(str2).append(str3).toString())
        }
    }
}
