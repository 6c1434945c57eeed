package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Starts [block] in this scope on the IO dispatcher. */
fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.IO, block = block)

/** Same as [CoroutineScope.launchIO], for callers that pass the scope. */
@JvmName("launchIOIn")
fun launchIO(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchIO(block)

/** Starts [block] in this scope on the main thread. */
fun CoroutineScope.launchMain(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

/** Runs [block] on the IO dispatcher and returns its result to the caller's context. */
suspend fun <T> runIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/** Runs [block] on the main thread and returns its result to the caller's context. */
suspend fun <T> runMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
