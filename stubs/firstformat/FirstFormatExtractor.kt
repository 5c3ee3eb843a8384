// Stand-in for the media player's FirstFormatExtractor.
package firstformat

class FirstFormatExtractor : extractor.Extractor
