/*
 * Holds a read-only pairing of a name with a Short code.
 */
package app.model

class NamedCode(val name: String, val code: Short) {
}
