/*
 * Wraps a parameterized suspend function as a no-argument coroutine-scope block.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

fun <T, R> SuspendCallWrapper(params: T, block: suspend (T) -> R): suspend CoroutineScope.() -> R = { block.invoke(params) }
