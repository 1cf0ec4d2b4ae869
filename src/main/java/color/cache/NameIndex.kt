package color.cache

/** A source of colour names that [ColorNameCache] asks in batches. */
interface NameIndex {
    /** Milliseconds between batches; above 0 the source is rate-limited and lookups are debounced. */
    val batchDelayMillis: Long

    /** How many batches may be fetched before names expire. */
    val batchQuota: ULong

    /** Names for [colors] ("#RRGGBB"), keyed by those strings; a failure leaves them unnamed. */
    suspend fun resolveNames(colors: Set<String>): Result<Map<String, String>?>
}
