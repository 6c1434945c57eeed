/*
 * Holds an option's id, type and name, and keeps identity equality.
 */
package app.model2

class OptionItem(val id: Int, val type: Int, val name: String) {

}
