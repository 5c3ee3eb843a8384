// Stand-in for a marker interface under its shrunk name.
package o0

interface k_2
