/*
 * Launches coroutines in a lifecycle owner's lifecycleScope, so they are cancelled when that owner
 * is destroyed. Any failure other than cancellation goes to an error handler. Every public
 * overload ends in start. A Fragment, whether it is the receiver or passed as the owner, is first
 * mapped through scopeOwner. Without an onError, the error goes to Timber.e, which writes only in
 * debug mode.
 */
package top.lormeren.extension

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import top.lormeren.utils.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines tied to the owner's lifecycle (a fragment's view lifecycle while its view exists):
 * cancelled when the owner is destroyed. An error thrown by the block goes to onError, or to the
 * log where no onError is given.
 */
fun ComponentActivity.launch(
    context: CoroutineContext = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = start(this, context, block) { _, error -> Timber.e(error) }

fun ComponentActivity.launch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    onError: (CoroutineScope, Throwable) -> Unit
): Job = start(this, context, block, onError)

fun Fragment.launch(
    context: CoroutineContext = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = start(scopeOwner(), context, block) { _, error -> Timber.e(error) }

fun Fragment.launch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit
): Job = start(scopeOwner(), context, block) { _, error -> onError(error) }

fun launch(
    owner: LifecycleOwner,
    context: CoroutineContext = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // A Fragment passed as a plain LifecycleOwner gets the same choice of lifecycle as
    // Fragment.launch, so both paths are cancelled at the same moment.
    val scopeOwner = if (owner is Fragment) owner.scopeOwner() else owner
    return start(scopeOwner, context, block) { _, error -> Timber.e(error) }
}

/**
 * While view is null (before onCreateView or after onDestroyView), viewLifecycleOwner cannot be
 * read, so the fragment's own lifecycle is used instead.
 */
private fun Fragment.scopeOwner(): LifecycleOwner = if (view != null) viewLifecycleOwner else this

private fun start(
    owner: LifecycleOwner,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    onError: (CoroutineScope, Throwable) -> Unit
): Job = owner.lifecycleScope.launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation caused by the owner's destruction stays cancellation and
        // never reaches onError as a failure.
        throw e
    } catch (e: Throwable) {
        onError(this, e)
    }
}
