// Stand-in for a shrunk value class that the supplier makes.
package e1

class j_2
