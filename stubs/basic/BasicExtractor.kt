// Stand-in for the media player's BasicExtractor.
package basic

class BasicExtractor : extractor.Extractor
