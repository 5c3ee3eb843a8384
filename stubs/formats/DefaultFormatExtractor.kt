// Stand-in for the media player's DefaultFormatExtractor.
package formats

class DefaultFormatExtractor : extractor.Extractor

/** An extractor with its flags. */
class FlaggedFormatExtractor(@JvmField val flags: Int) : extractor.Extractor
