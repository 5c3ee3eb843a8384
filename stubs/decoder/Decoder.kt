// Stand-ins for the media player's decoder counters and reuse evaluation.
package decoder

class DecoderCounters {
    @JvmField var renderedOutputBufferCount = 0
}

class DecoderReuseEvaluation(@JvmField val decoderName: String)
