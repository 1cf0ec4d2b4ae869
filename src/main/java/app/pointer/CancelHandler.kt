/*
 * Lets a V_2.a_2 act as a (Throwable) -> Unit by passing each throwable to its F.
 */
package app.pointer

import Z0.V_2

private class CancelHandler(
    private val handler: V_2.a_2
) : (Throwable) -> Unit {
    fun onCancelled(e: Throwable) {
        handler.F(e)
    }

    override fun invoke(e: Throwable) {
        onCancelled(e)
    }
}
