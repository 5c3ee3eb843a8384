// Stand-in for the div view library's releasable-view marker.
package d8

interface d1_2
