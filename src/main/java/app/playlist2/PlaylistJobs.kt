@file:JvmName("PlaylistJobs")

package app.playlist2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The create/rename playlist screens start their suspend jobs from Java click listeners and
// actions; these functions start them (on the IO dispatcher in a new scope, as the listeners did,
// or as blocks for a lifecycle scope).

/** Runs [block] on the IO dispatcher in a scope of its own. */
fun launchOnIo(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launch(block = block)

fun checkNameFragmentJob(fragment: CreatePlaylistFragment): suspend CoroutineScope.() -> Unit =
    { CheckNameFragmentJob(fragment).run() }

fun checkNameExistJob(dialog: CreatePlaylistDialogFragment): suspend CoroutineScope.() -> Unit =
    { CheckNameExistJob(dialog).run() }

fun createPlaylistJob(dialog: CreatePlaylistDialogFragment): suspend CoroutineScope.() -> Unit =
    { CreatePlaylistJob(dialog).run() }

fun createDefaultPlaylistJob(dialog: CreatePlaylistDialogFragment): suspend CoroutineScope.() -> Unit =
    { CreateDefaultPlaylistJob(dialog).run() }

fun createDefaultPlaylist(fragment: CreatePlaylistFragment): suspend CoroutineScope.() -> Unit =
    { CreateDefaultPlaylist(fragment).invoke() }

fun findPlaylistAndOpen(fragment: CreatePlaylistFragment): suspend CoroutineScope.() -> Unit =
    { FindPlaylistAndOpen(fragment).invoke() }
