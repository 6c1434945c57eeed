package app.ui10

/** Shows [descriptions] (the lines of the update notes) in place of the current rows. */
fun DescriptionAdapter.submitData(descriptions: List<String>) = replaceAllItems(descriptions)
