// Stand-ins for Yandex Mobile Ads' shrunk internals: a bundle-restored value (wf) and its makers
// (bc0.b_2, h71, i71), a request configurator (kn.i over x8_2 and qv, r80.b_2), and extractors
// (ut) with their factory (yt, v8_2, dt1).
package com.yandex.mobile.ads.impl

import android.net.Uri
import android.os.Bundle

class wf(@JvmField val kind: String, @JvmField val bundle: Bundle) {
    fun interface a_2<T> {
        fun fromBundle_3(bundle: Bundle): T
    }
}

class bc0 {
    object b_2 { @JvmStatic fun b(bundle: Bundle) = wf("bc0", bundle) }
}

object h71 { @JvmStatic fun b(bundle: Bundle) = wf("h71", bundle) }

object i71 { @JvmStatic fun b(bundle: Bundle) = wf("i71", bundle) }

class qv(val values: MutableMap<String, Any?> = mutableMapOf())

class x8_2(val name: String)

object kn {
    @JvmStatic fun i(value: x8_2, data: qv) {
        data.values[value.name] = value
    }
}

class r80 {
    fun interface b_2 {
        fun a(value: Any, data: qv)
    }
}

class ut(val format: String)

interface yt {
    fun a(): Array<ut>
    fun a(uri: Uri, headers: MutableMap<String, List<String>>): Array<ut>
}

object v8_2 { @JvmStatic fun b(): Array<ut> = arrayOf(ut("Mp4")) }

object dt1 { @JvmStatic fun a(factory: yt, uri: Uri, headers: Map<String, List<String>>): Array<ut> = factory.a() }
