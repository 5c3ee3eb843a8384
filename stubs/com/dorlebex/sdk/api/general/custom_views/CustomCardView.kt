// Stand-in for the Dorlebex ad SDK's card view: a(l, t, r, b) sets its content padding.
package com.dorlebex.sdk.api.general.custom_views

import android.content.Context

class CustomCardView {
    class DorlebexCardView(context: Context) : i5.a_2(context) {
        fun a(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
    }
}
