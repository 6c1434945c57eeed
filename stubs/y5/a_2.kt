// Stand-in for the Firebase platform-info LibraryVersion (not served here): a library's name and version,
// which the user-agent publisher joins as "name/version".
package y5

data class a_2(val libraryName: String, val version: String)
