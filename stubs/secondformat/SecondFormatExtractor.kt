// Stand-in for the media player's SecondFormatExtractor.
package secondformat

class SecondFormatExtractor : extractor.Extractor
