package audio.spectrum

/** The spectrum's time holder: set when capture starts, then on each spectrum update. */
typealias VisualizerController = kotlin.jvm.internal.Ref.LongRef
