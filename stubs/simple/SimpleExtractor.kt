// Stand-in for the media player's SimpleExtractor.
package simple

class SimpleExtractor : extractor.Extractor
