/*
 * Checks runSingleFlight with a shared ref. A second call starts while the first call's consumer
 * is still running and is then cancelled. After that, currentValue(ref) must be null, holding
 * neither call's value.
 */
package app.coroutine

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertNull
import org.junit.Test

class SingleFlightTest {

    @Test
    fun aCallCancelledWhileThePreviousOneFinishesLeavesNoValue() = runBlocking {
        val ref = createRef()
        val started = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        // The first call's consumer outlasts its cancellation until released.
        val first = launch {
            // NonCancellable keeps the first consumer waiting past any cancellation until release
            // completes, so it overlaps the whole second call.
            runSingleFlight(ref, { "first" }) { started.complete(Unit); withContext(NonCancellable) { release.await() } }
        }
        started.await()
        val second = launch { runSingleFlight(ref, { "second" }) { it } }
        // runBlocking has a single thread, so yield hands control to the second call until its
        // value becomes current.
        while (currentValue(ref) != "second") yield()

        second.cancelAndJoin()
        // The value is read before the first call is released, so that call's finishing cannot
        // change what is checked.
        val left = currentValue(ref)
        release.complete(Unit)
        first.join()
        assertNull(left)
    }
}
