/*
 * Wraps an outgoing request body so that reading it reports progress to a listener. The
 * constructor turns each of the four body kinds into one byte channel. Then readFrom wraps that
 * channel with observable, using the wrapped body's length. Length, type and headers are passed
 * through from the wrapped body unchanged.
 */
package app.observe

import io.ktor.client.content.ProgressListener
import io.ktor.client.utils.observable
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

class ObservedReadChannel(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val listener: ProgressListener
) : OutgoingContent.ReadChannelContent() {

    /**
     * The channel is built eagerly. For write-channel content, a writer coroutine starts at once
     * in GlobalScope on callContext, so writing can begin before anyone calls readFrom.
     */
    private val channel: ByteReadChannel = when (delegate) {
        is OutgoingContent.ByteArrayContent -> ByteReadChannel(delegate.bytes())
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        is OutgoingContent.ReadChannelContent -> delegate.readFrom()
        is OutgoingContent.WriteChannelContent -> GlobalScope.writer(callContext, autoFlush = true) {
            delegate.writeTo(channel)
        }.channel
    }

    override val contentLength: Long? get() = delegate.contentLength
    override val contentType: ContentType? get() = delegate.contentType
    override val headers: Headers get() = delegate.headers
    /**
     * Every call wraps the same channel built at construction.
     */
    override fun readFrom(): ByteReadChannel = channel.observable(callContext, contentLength, listener)

}
