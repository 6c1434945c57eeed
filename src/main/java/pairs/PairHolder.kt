package pairs

/** Two values kept together; keystore.SerializableKeys keeps the session id and its DataSender in one. */
class PairHolder(@JvmField var first: Any?, @JvmField var second: Any?)
