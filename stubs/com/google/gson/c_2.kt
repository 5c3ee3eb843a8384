// Stand-in for a named marker object (a symbol compared by identity), as Gson's shrunk build names it.
package com.google.gson

class c_2(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
