// Stand-in for a view that can block its ancestors' gestures (c() says whether it does).
package h9

interface h_2 {
    fun c(): Boolean
}
