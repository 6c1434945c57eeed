package holders

/** Two values held together, under the name the task runner imports. */
typealias PairHolder = pairs.PairHolder
