// Stand-in for the div view model's action log entry.
package actionlog

data class ActionLogEntry(val logId: String, val dataTag: String, val actionLogId: String?)
