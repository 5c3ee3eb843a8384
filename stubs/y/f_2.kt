// Stand-in for a cache key under its shrunk name.
package y

data class f_2(val key: String)
