// Stand-ins for the div view library's transitions: slide (h_2, from/to fraction), scale (d_2,
// scale and pivot) and fade (b_2, alpha), over a common Visibility base.
package e8

import android.transition.Visibility

abstract class c_2 : Visibility()

class h_2(@JvmField val from: Float, @JvmField val to: Float) : c_2()

class d_2(@JvmField val scale: Float, @JvmField val pivotX: Float, @JvmField val pivotY: Float) : c_2()

class b_2(@JvmField val alpha: Float) : c_2()
