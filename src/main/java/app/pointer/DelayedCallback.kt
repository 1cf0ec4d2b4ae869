/*
 * Suspends for about delay milliseconds, then resumes the continuation from V_2.a_2.l, if there is
 * one, with an r_2 failure.
 */
package app.pointer

import Z0.V_2
import Z0.r_2
import kotlinx.coroutines.delay

private suspend fun DelayedCallback(
    delay: Long,
    handler: V_2.a_2
) {
    // A non-positive argument makes delay return at once, so a delay of 0 waits only the final 1
    // ms.
    delay(delay - 1)
    delay(1)
    V_2.a_2.l(handler)?.resumeWith(Result.failure(r_2(delay)))
}
