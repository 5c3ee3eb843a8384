/*
 * Groups stateless helpers in a singleton that also serves as DnsResolver.DEFAULT.
 * isItemUnchanged, areItemsEquivalent, areListsEquivalent and areElementsEquivalent form one
 * recursive check over item trees and their children. truncateArray and truncateObject recurse
 * into each other one level per call, building new JSON copies. The remaining helpers stand alone.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorlebex.sdk.api.general.custom_views.CustomCardView.DorlebexCardView
import com.yandex.div.R
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import t9.a0_2
import t9.b1
import t9.g1_2
import t9.g_2
import t9.o0_2

object DivUtils : DnsResolver, d0.a_2, n4.m_2 {

    /**
     * Adds a Job only when the context lacks one, so the scope can be cancelled; an existing Job
     * is reused and governs the scope's lifetime.
     */
    fun newScope(context: CoroutineContext): CoroutineScope {
        return CoroutineScope(
            if (context[Job] == null) context + Job() else context
        )
    }

    /**
     * Picks the transition by the resolved kind's ordinal; appearing reads the start value,
     * disappearing the end value. Ordinals other than 1, 2 and 5 fall to the alpha case.
     */
    fun buildTransition(animation: t9.p_2, appearing: Boolean, resolver: q9.d_2): e8.c_2? {
        val start = animation.g
        val end = animation.b_4
        return when (animation.e.a(resolver).ordinal) {
            1 -> {
                // Both values are clamped to -1..1, so appearing with start 2.5 gives from 1f;
                // missing values default to -1f and 0f.
                val from = (if (appearing) start else end)?.a(resolver).toClampedFloat()
                val to = (if (appearing) end else start)?.a(resolver).toClampedFloat()
                e8.h_2(from ?: -1f, to ?: 0f)
            }

            2 -> {
                // Only negatives are cut: -2.0 gives 0f, 3.0 stays 3f; a missing value means 1f.
                val scale = (if (appearing) start else end)?.a(resolver)?.toFloat()?.coerceAtLeast(0f)
                e8.d_2(scale ?: 1f, 0.5f, 0.5f)
            }

            5 -> null

            else -> {
                val alpha = (if (appearing) start else end)?.a(resolver)?.toFloat()?.coerceIn(0f, 1f)
                e8.b_2(alpha ?: 1f).apply {
                    // 1 when appearing, 2 when disappearing
                    mode = if (appearing) 1 else 2
                }
            }
        }
    }

    fun overrideActivityTransition(context: Context) {
        (context as Activity).apply {
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        }
    }

    fun <T> appendValue(builder: StringBuilder, value: T, transform: ((T) -> CharSequence?)?) {
        if (transform != null) {
            // The transform takes priority even for null values; StringBuilder appends a null
            // result as the text null.
            builder.append(transform(value))
        } else if (value == null || value is CharSequence) {
            builder.append(value)
        } else if (value is Char) {
            builder.append(value)
        } else {
            builder.append(value.toString())
        }
    }

    fun Double?.toClampedFloat(): Float? = this?.toFloat()?.coerceIn(-1f, 1f)

    fun areListsEquivalent(items: List<*>, otherItems: List<*>, resolver: q9.d_2): Boolean {
        // Different sizes fail at once; elements are compared by index and must be g_2, or the
        // cast throws.
        return if (items.size != otherItems.size) false else items.zip(otherItems).all {
            areItemsEquivalent(it.first as g_2, it.second as g_2, resolver)
        }
    }

    fun areItemsEquivalent(item1: g_2?, item2: g_2?, resolver: q9.d_2): Boolean {
        // Class equality rejects a null against a non-null item; two nulls or one reference pass,
        // otherwise elements and child lists must both match, as && binds tighter than ||.
        return item1?.javaClass == item2?.javaClass &&
                (
                        item1 == null ||
                                item2 == null ||
                                item1 === item2 ||
                                areElementsEquivalent(
                                    item1.a(),
                                    item2.a(),
                                    resolver
                                ) && areListsEquivalent(getChildren(item1), getChildren(item2), resolver)
                        )
    }

    fun areElementsEquivalent(
        element1: a0_2,
        element2: a0_2,
        resolver: q9.d_2
    ): Boolean {
        // Ids decide only when both are set; one missing id is no difference.
        if (element1.id != null && element2.id != null && element1.id != element2.id) return false
        if (element1 is b1 && element2 is b1 && element1.i != element2.i) return false

        // Pairs that are not both o0_2 pass here; o0_2 pairs need equal g8.b_2.G results.
        return !(element1 is o0_2 && element2 is o0_2) || g8.b_2.G(element1, resolver) == g8.b_2.G(
            element2,
            resolver
        )
    }

    // Nested containers below maxLevel are replaced with "..."
    fun truncateArray(array: JSONArray, maxLevel: Int): JSONArray {
        // maxLevel counts nested levels still kept: 0 turns every nested object or array into
        // "...", while 1 keeps their contents but cuts containers inside them. A negative value
        // never reaches 0, so nothing is cut.
        return JSONArray().apply {
            for (i in 0 until array.length()) {
                val el = array.opt(i).run {
                    if (this is JSONObject)
                        if (maxLevel != 0) truncateObject(this, maxLevel - 1) else "..."
                    else if (this is JSONArray)
                        if (maxLevel != 0) truncateArray(
                            this,
                            maxLevel - 1
                        ) else "..."
                    else this
                }
                put(el)
            }
        }
    }

    fun truncateObject(obj: JSONObject, maxLevel: Int): JSONObject {
        return JSONObject().apply {
            // Same level rule as truncateArray, applied per key; scalars are copied unchanged.
            for (key in obj.keys().asSequence()) {
                val el = obj.opt(key).run {
                    if (this is JSONObject)
                        if (maxLevel != 0) truncateObject(this, maxLevel - 1) else "..."
                    else if (this is JSONArray)
                        if (maxLevel != 0) truncateArray(
                            this,
                            maxLevel - 1
                        ) else "..."
                    else this
                }
                put(key, el)
            }
        }
    }

    /**
     * Only b_2 and f_2 have children; the when has no else, so a new g_2 subtype must be listed
     * here.
     */
    fun getChildren(item: g_2): List<*> = when (item) {
        is g_2.b_2 -> item.b.t
        is g_2.f_2 -> item.b.t
        is g_2.g_3,
        is g_2.e_2,
        is g_2.p_2,
        is g_2.l_2,
        is g_2.d_2,
        is g_2.j_2,
        is g_2.o_2,
        is g_2.n_2,
        is g_2.c_2,
        is g_2.i_2,
        is g_2.k_2,
        is g_2.h_2,
        is g_2.m_2,
        is g_2.q_2 -> emptyList<g_2>()
    }

    val conditionFalse = com.google.gson.c_2("CONDITION_FALSE")

    /**
     * Joins date and time patterns with a space in US locale, e.g. styles 1 and 3 give "MMMM d,
     * yyyy h:mm a"; styles outside 0..3 throw IllegalArgumentException.
     */
    fun createDateTimeFormat(dateFormat: Int, timeFormat: Int) =
        SimpleDateFormat("${
            when (dateFormat) {
                0 -> "EEEE, MMMM d, yyyy"

                1 -> "MMMM d, yyyy"

                2 -> "MMM d, yyyy"

                3 -> "M/d/yy"

                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateFormat")
            }
        } ${
            when (timeFormat) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else ->
                    throw IllegalArgumentException("Unknown DateFormat style: $timeFormat")
            }
        }", Locale.US)

    /**
     * Extracts the preview id from a message JSON object
     * @param message JSON object representing a message
     * @return Preview id if available, null otherwise
     */
    fun getPreviewMessageId(message: JSONObject): String? {
        return try {
            // A missing or unparseable custom field throws JSONException, which yields null below.
            val custom = JSONObject(message.optString("custom"))
            if (custom.has("a")) {
                val messageContent = custom.optJSONObject("a")

                if (messageContent != null && messageContent.has("os_in_app_message_preview_id"))
                    messageContent.optString("os_in_app_message_preview_id")
                else null
            } else null
        } catch (e: JSONException) {
            null
        }
    }

    fun hasPenetratingLongTap(view: View): Boolean {
        // Starts at the parent, so the view's own tag is ignored; the walk ends with false at the
        // first non-ViewGroup parent.
        val parent = view.parent as? ViewGroup ?: return false
        return (parent.getTag(R.id.div_penetrating_longtap_tag) as? Boolean == true)
                || hasPenetratingLongTap(parent)
    }

    fun updateCardRadius(view: i5.a_2, radius: Float) {
        // Expects an i5.b_2 background and a DorlebexCardView view; other types make the casts
        // throw.
        val background = view.background as i5.b_2
        val useCompatPadding = view.useCompatPadding
        val preventCornerOverlap = view.preventCornerOverlap
        // The background is rewritten and redrawn only when the radius or a flag changed.
        if (radius != background.e ||
            background.f != useCompatPadding ||
            background.g != preventCornerOverlap
        ) {
            background.e = radius
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.a(null)
            background.invalidateSelf()
        }
        if (!view.useCompatPadding) {
            (view as DorlebexCardView).a(0, 0, 0, 0)
            return
        }

        val rad = (view.background as i5.b_2).e
        val addPadding = (view.background as i5.b_2).a
        val bgPadding = if (view.preventCornerOverlap) {
            ((1.0 - i5.c_2.a) * addPadding + rad).toFloat()
        } else {
            rad
        }
        // Rounded up, so a radius of 4.2 with preventCornerOverlap off gives 5 on left and right.
        val horizontalPadding = ceil(bgPadding.toDouble()).toInt()
        val verticalPadding = ceil(i5.c_2.a(
            rad,
            addPadding,
            view.preventCornerOverlap
        ).toDouble()).toInt()
        (view as DorlebexCardView).a(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    fun g1_2?.isItemUnchanged(
        new: g1_2,
        id: Long,
        resolver: q9.d_2
    ): Boolean {
        if (this == null) return false
        // A null receiver or an id missing from either list counts as changed; with duplicate ids
        // only the first entry is compared.
        val oldItem = this.b.firstOrNull { it.b == id } ?: return false
        val newItem = new.b.firstOrNull {
            it.b == id
        } ?: return false
        return areItemsEquivalent(oldItem.a_6, newItem.a_6, resolver)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val addresses = InetAddress.getAllByName(hostname)
            return addresses.toList()
        } catch (e: NullPointerException) {
            // Some platforms throw NullPointerException instead of UnknownHostException
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")

            // Keeps the declared UnknownHostException contract, with the original exception kept
            // as cause.
            throw unknownHostException.apply {
                initCause(e)
            }
        }
    }

    override fun construct(): Any {
        // A new empty TreeMap on each call, so no instance is shared.
        return TreeMap<Any, Any>()
    }

    /**
     * Ignores its arguments; with a returning null for every key, nothing is stored or found.
     */
    override fun b(key: y.f_2, value: b0.g_2) {}

    override fun a(key: y.f_2): File? {
        return null
    }
}
