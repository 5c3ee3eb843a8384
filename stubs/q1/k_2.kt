// Stand-in for a shrunk value class.
package q1

class k_2(val value: Any?)
