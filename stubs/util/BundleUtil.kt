// Stand-in for the media player's bundle list helpers: each bundle goes through the creator.
package util

import android.os.Bundle
import player.Bundleable

object BundleUtil {
    @JvmStatic
    fun <T> fromBundleList(creator: Bundleable.Creator, bundles: List<Bundle>?, default: List<T>): List<T> =
        bundles?.map { @Suppress("UNCHECKED_CAST") (creator.fromBundle(it) as T) } ?: default

    @JvmStatic
    fun <T> fromBundleNullableList(creator: Bundleable.Creator, bundles: List<Bundle>?, default: List<T>): List<T> =
        fromBundleList(creator, bundles, default)

    @JvmStatic
    fun fromNullableBundle(creator: Bundleable.Creator, bundle: Bundle?): Bundleable? = bundle?.let { creator.fromBundle(it) }
}
