// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle): the camera is
// the image file named by the system property `camera.image`, decoded when use cases are bound.
// The preview gets it once; an analyzer gets it as a frame about every 33 ms, on its executor,
// skipping frames while it is busy, from binding until unbindAll or until the lifecycle owner is
// destroyed. Without the property, or with a file that doesn't decode, no frame comes.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.BitmapFactory
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ProcessCameraProvider private constructor() {
    private val streams = mutableListOf<ScheduledFuture<*>>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        val frame = System.getProperty("camera.image")?.let { path -> File(path).inputStream().use { BitmapFactory.decodeStream(it) } }
        if (frame != null) {
            for (useCase in useCases) {
                if (useCase is Preview) useCase.surfaceProvider?.onFrame(frame)
                if (useCase is ImageAnalysis) {
                    val busy = AtomicBoolean(false)
                    streams += clock.scheduleWithFixedDelay({
                        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) throw CancellationException()
                        val executor = useCase.executor
                        val analyzer = useCase.analyzer
                        if (executor != null && analyzer != null && busy.compareAndSet(false, true)) {
                            val image = object : ImageProxy {
                                override fun toBitmap() = frame.copy(frame.config!!, false)
                                override fun close() = busy.set(false)
                            }
                            executor.execute { analyzer.analyze(image) }
                        }
                    }, 0, 33, TimeUnit.MILLISECONDS)
                }
            }
        }
        return object : Camera {}
    }

    fun unbindAll() {
        streams.forEach { it.cancel(false) }
        streams.clear()
    }

    private class CancellationException : RuntimeException()

    companion object {
        private val instance = ProcessCameraProvider()
        private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera").apply { isDaemon = true } }

        internal fun get() = instance
    }
}

suspend fun ProcessCameraProvider.Companion.awaitInstance(context: Context): ProcessCameraProvider = get()
