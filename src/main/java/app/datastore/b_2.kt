package app.datastore

/**
 * A preferences data store known by its name [a]: its file is filesDir/datastore/<a>.preferences_pb
 * (app.propeditor.EditorFactoryProvider resolves it from the name).
 */
interface b_2 {
    val a: String
}
