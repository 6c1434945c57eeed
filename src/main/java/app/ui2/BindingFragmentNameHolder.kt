package app.ui2

/** The folder detail screen (opened with "name_folder") under the name its routers use. */
typealias BindingFragmentNameHolder = FolderDetailFragment
