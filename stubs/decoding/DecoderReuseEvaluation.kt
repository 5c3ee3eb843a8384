// Stand-in for the media player's decoder reuse evaluation.
package decoding

class DecoderReuseEvaluation(val decoderName: String)
