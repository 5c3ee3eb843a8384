// Stand-in for ironSource's shrunk test suite launcher: b marks it opened.
package com.ironsource.mediationsdk.testSuite

open class a_2 {
    var opened = false
    companion object { @JvmStatic fun b(target: a_2) { target.opened = true } }
}
