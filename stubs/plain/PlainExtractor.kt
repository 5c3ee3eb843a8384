// Stand-in for the media player's PlainExtractor.
package plain

class PlainExtractor : extractor.Extractor
