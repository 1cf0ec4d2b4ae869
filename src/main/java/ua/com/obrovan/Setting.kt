package ua.com.obrovan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * One stored setting of ComposeSettings. [flow] emits the stored value on every change of the
 * store; [value] reads and writes it, blocking the calling thread; [defaultValue] is what it reads
 * while neither the store nor the legacy "compose" preferences hold a value.
 */
abstract class Setting<T>(val defaultValue: T) {

    /** Reads the setting from the store; called each time [flow] is collected. */
    protected abstract fun read(): Flow<T>

    /** Stores [value]; the store then emits it through [flow]. */
    protected abstract suspend fun write(value: T)

    /** One flow object for the setting's life, so Compose's collectAsState keeps collecting it. */
    val flow: Flow<T> = kotlinx.coroutines.flow.flow { emitAll(read()) }

    fun flow(): Flow<T> = flow

    var value: T
        get() = runBlocking { flow.first() }
        set(value) {
            runBlocking { write(value) }
        }

    val instance get() = this
}
