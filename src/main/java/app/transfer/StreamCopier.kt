/*
 * Puts a bridge channel between the caller and a Ktor byte channel unless the platform says to
 * skip it. Each function launches a writer coroutine in the receiver scope and returns the bridge
 * at once, so copying runs concurrently and is bounded by that scope.
 */
package app.transfer

import http.RequestData
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.writer
import kotlinx.coroutines.CoroutineScope
import platform.PlatformInfo

/**
 * 将 [input] 的内容经由按 [request] 创建的桥接 channel 转发，并返回该桥接 channel；
 * [PlatformInfo.skipBridge] 为真时直接返回 [input]。拷贝出错时以该异常取消 [input]。
 */
fun CoroutineScope.copyInput(input: ByteReadChannel, request: RequestData): ByteReadChannel {
    if (PlatformInfo.skipBridge()) return input

    val bridge = BridgeChannels.create(request)
    // Failures are caught inside the coroutine and passed on through a channel instead of failing
    // the writer job.
    writer(channel = bridge) {
        try {
            input.copyTo(bridge)
        } catch (t: Throwable) {
            input.cancel(t)
        }
    }

    return bridge
}

/**
 * 返回一个按 [request] 创建的桥接 channel，写入其中的内容会被转发到 [output]；
 * [PlatformInfo.skipBridge] 为真时直接返回 [output]。拷贝出错时以该异常关闭桥接 channel。
 */
fun CoroutineScope.copyOutput(output: ByteWriteChannel, request: RequestData): ByteWriteChannel {
    if (PlatformInfo.skipBridge()) return output

    val bridge = BridgeChannels.create(request)
    writer(channel = bridge) {
        try {
            bridge.copyAndClose(output)
        } catch (t: Throwable) {
            bridge.close(t)
        }
    }

    return bridge
}
