// Stand-in for the media player's marker of a thread source.
package concurrent

interface ThreadSource
