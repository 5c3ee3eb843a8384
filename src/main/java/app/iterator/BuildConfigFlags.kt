package app.iterator

import divmodel.Div

/**
 * Build-time switches of the bundled SDK, and the markers and rules its helpers share.
 */
object BuildConfigFlags {
    /** Whether SdkLog writes to Logcat; release builds keep logs off. */
    @JvmField
    var logsEnabled: Boolean = false

    /** The build kind, 1 for release; SdkValidator reads it from build_properties.txt. */
    @JvmField
    var buildMode: Int = 0

    /** Whether web content may be debugged from Chrome; set from the server's config. */
    @JvmField
    var chromeDebugEnabled: Boolean = false

    /** The kind of integration this SDK build is, reported with each event. */
    @JvmStatic
    fun getExtensionType(): String = "native"

    /** State of a job that has finished its body but still waits for its children. */
    @JvmField
    val COMPLETING_WAITING_CHILDREN = com.google.gson.c_2("COMPLETING_WAITING_CHILDREN")

    /** States are stored unboxed here, so the state is its own value. */
    @JvmStatic
    fun unboxState(state: Any?): Any? = state

    /** Containers, grids, galleries, pagers, tabs and states hold child divs. */
    @JvmStatic
    fun isBranch(div: Div): Boolean = when (div) {
        is Div.Container, is Div.Grid, is Div.Gallery, is Div.Pager, is Div.Tabs, is Div.State -> true
        else -> false
    }
}
