package app.iterator

/**
 * Build-time switches of the bundled SDK.
 */
object BuildConfigFlags {
    /** Whether SdkLog writes to Logcat; release builds keep logs off. */
    @JvmField
    var logsEnabled: Boolean = false
}
