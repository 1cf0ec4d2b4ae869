package app.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

internal fun createRef(): AtomicReference<JobSlot?> = AtomicReference<JobSlot?>(null)

internal fun currentValue(ref: AtomicReference<JobSlot?>): Any? = ref.get()?.value

// Replaces the current slot, cancels and awaits the previous one, then runs the consumer
// and clears the slot afterwards if it is still ours.
internal suspend fun runSingleFlight(
    ref: AtomicReference<JobSlot?>,
    producer: CoroutineScope.() -> Any?,
    consumer: suspend (Any?) -> Any?,
): Any? =
    coroutineScope {
        // The producer runs before this call is published, so until getAndSet the previous call
        // still owns the slot.
        val slot = JobSlot(job = coroutineContext.job, value = producer(this))
        val previous = ref.getAndSet(slot)
        try {
            // Joining waits until the previous call has fully completed, so its consumer is
            // finished before this one starts.
            previous?.job?.cancelAndJoin()
            consumer(slot.value)
        } finally {
            ref.compareAndSet(slot, null)
        }
    }

internal class JobSlot(
    val job: Job,
    val value: Any?,
)
