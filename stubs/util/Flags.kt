// Stand-ins for the media player's flag set and platform version.
package util

class Flags(vararg flags: Int) {
    private val set = flags.toSet()
    fun contains(flag: Int) = flag in set
}

object Platform {
    @JvmField
    val sdkVersion: Int = android.os.Build.VERSION.SDK_INT
}
