// Stand-ins for the div view library's dependency container: the component and the built
// component that provides RenderScript.
package di

import android.renderscript.RenderScript

interface DivComponent

fun interface Provider<T> {
    fun get(): T
}

class DivComponentBuilder {
    class Component(@JvmField val renderScriptProvider: Provider<RenderScript>) : DivComponent
}
