/*
 * Holds a mutable list of d_2 subscriptions, with add and release hooks.
 */
package app.render2

import d8.d1_2

import k7.d_2

interface SubscriptionHolder : d1_2 {
    fun addSubscription(subscription: d_2)
    fun release()
    val subscriptions: MutableList<d_2>
}
