// Stand-in for the ad SDK's settings store under its shrunk name: l sets the parental lock flag.
package b5

import android.content.Context

object m_2 {
    @JvmField
    var F = 0

    @JvmStatic
    fun l(context: Context?, enabled: Boolean) {
        context?.getSharedPreferences("SDK_SHARED_PREFERENCES_FILE_NAME", Context.MODE_PRIVATE)?.edit()
            ?.putBoolean("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN", enabled)?.apply()
    }
}
