// Stand-in for AppLovin's shrunk extractors factory helpers: a asks the factory for new
// extractors, b gives none.
package com.applovin.exoplayer2.e

import android.net.Uri

object b0_2 {
    @JvmStatic fun a(factory: l_2, uri: Uri?, headers: Map<*, *>?): Array<h_2> = factory.createExtractors()
    @JvmStatic fun b(): Array<h_2> = arrayOf()
}

/** An extractor of the named container format. */
class NamedExtractor(@JvmField val format: String) : h_2
