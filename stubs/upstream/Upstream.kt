// Stand-ins for the media player's HTTP data source factory (with its user agent) and buffer pool.
package upstream

import android.content.Context

class HttpDataSourceFactory(@JvmField val context: Context, @JvmField val userAgent: String)

class SimpleObjectPool
