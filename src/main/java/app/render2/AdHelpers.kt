/*
 * Groups stateless helpers for string building, logging, layout parameters and subscription
 * bookkeeping on a SubscriptionHolder, and the instance methods only cast or forward their
 * arguments. The helpers share no state, so they can be called in any order.
 */
package app.render2

import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.my.target.j9_2

import q1.k_2

import u2.p_2

import x3.d_2
import x3.n_2

class AdHelpers internal constructor() : n_2<Any?, Any?>, p_2.a_2<Any?>, d_2<Any?> {
    companion object {
        fun bindController(holder: com.mbridge.msdk.c.c_2): com.mbridge.msdk.c.b_2? {
            return holder.b(com.mbridge.msdk.foundation.controller.a_2.d().g())
        }

        fun disposeAll(holder: SubscriptionHolder) {
            // Closes each subscription before clearing, so the list ends empty. If a close throws,
            // the loop stops and the list is left as it is.
            val iterator = holder.subscriptions.iterator()
            while (iterator.hasNext()) {
                iterator.next().close()
            }
            holder.subscriptions.clear()
        }

        fun addSubscription(holder: SubscriptionHolder, subscription: k7.d_2) {
            // Identity check: the shared k7.d_2.z1 instance is never stored, so disposeAll never
            // closes it.
            if (subscription !== k7.d_2.z1) {
                holder.subscriptions.add(subscription)
            }
        }

        fun createLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.addRule(rule)
            return layoutParams
        }

        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            // Mutates the caller's builder and returns all of its content, including text appended
            // before this call.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        fun appendAdId(ad: AppLovinAd, builder: StringBuilder): String {
            // Example: a builder holding "ad " and ad id number 42 yields "ad 42".
            builder.append(ad.getAdIdNumber())
            return builder.toString()
        }

        fun concatFields(first: String, mid1: Int, separator: String, mid2: Int, last: String): String {
            // Example: ("size ", 3, "x", 4, "") gives "size 3x4".
            return StringBuilder(first).append(mid1).append(separator).append(mid2).append(last).toString()
        }

        fun concatFragment(first: String, value: Fragment, last: String): String {
            return StringBuilder(first).append(value).append(last).toString()
        }

        fun concatThree(a: String, separator: String, b: String): String {
            return a + separator + b
        }

        fun putValues(value: Int, map: HashMap<String, Int>, key1: String, value1: Int, key2: String, value2: Int, key3: String, value3: Int, key4: String) {
            // Values are shifted against the keys: key1 takes value, key2 takes value1, key3 takes
            // value2 and key4 takes value3. A repeated key keeps the last put.
            map.put(key1, value)
            map.put(key2, value1)
            map.put(key3, value2)
            map.put(key4, value3)
        }

        fun logMessage(builder: StringBuilder, tag: String, adapter: GoogleMediationAdapter) {
            builder.append(tag)
            adapter.log(builder.toString())
        }

        fun logError(throwable: Throwable, builder: StringBuilder) {
            // A null message is appended as the text "null".
            builder.append(throwable.message)
            j9_2.a(builder.toString())
        }

        fun levelName(level: Int): String {
            // Maps 1 to 7 onto names from NONE to VERBOSE, and any other number throws
            // NullPointerException instead of returning.
            if (level == 1) {
                return "NONE"
            }
            if (level == 2) {
                return "FATAL"
            }
            if (level == 3) {
                return "ERROR"
            }
            if (level == 4) {
                return "WARN"
            }
            if (level == 5) {
                return "INFO"
            }
            if (level == 6) {
                return "DEBUG"
            }
            if (level == 7) {
                return "VERBOSE"
            }
            throw NullPointerException()
        }

        fun stageName(stage: Int): String {
            if (stage == 1) {
                return "INITIALIZE"
            }
            if (stage == 2) {
                return "RESOURCE_CACHE"
            }
            if (stage == 3) {
                return "DATA_CACHE"
            }
            if (stage == 4) {
                return "SOURCE"
            }
            if (stage == 5) {
                return "ENCODE"
            }
            if (stage == 6) {
                return "FINISHED"
            }
            // Any number outside 1 to 6 yields the four-letter string "null", not a null
            // reference.
            return "null"
        }
    }

    override fun apply(value: Any?): Any? {
        // Cast only: null passes through, and a non-null value of another type throws
        // ClassCastException.
        return value as k_2?
    }

    override fun get(): Any? {
        return e1.j_2()
    }

    override fun invoke(target: Any?) {
        (target as f1.b_2).W()
    }

    // The arguments are accepted but not used.
    constructor(value: Int, time: Long, event: f1.b_2.a_2?) : this()
}
