// Stand-in for a shrunk player component: W() counts the calls it receives.
package f1

open class b_2 {
    var calls = 0

    open fun W() {
        calls++
    }

    class a_2
}
