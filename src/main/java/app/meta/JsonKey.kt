package app.meta

/**
 * The JSON name of a field, as Gson reads it (TransferApp's fields are stored in preferences and
 * read from remote config through Gson).
 */
typealias JsonKey = com.google.gson.annotations.SerializedName
