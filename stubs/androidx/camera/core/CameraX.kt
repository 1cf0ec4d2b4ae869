// Stand-in for CameraX (androidx.camera:camera-core): there is no camera here. The "camera" is a
// still image, the file named by the system property `camera.image` (see ProcessCameraProvider):
// the preview shows it and the analyzer gets it frame after frame. Only the members the app calls.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

interface Camera

abstract class UseCase

class Preview private constructor() : UseCase() {
    internal var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    /** The stand-in's surface takes the frame as a bitmap. */
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    class Builder {
        fun build() = Preview()
    }
}

/** One frame; here always a copy of the still image. */
interface ImageProxy : AutoCloseable {
    fun toBitmap(): Bitmap
    override fun close()
}

class ImageAnalysis private constructor() : UseCase() {
    internal var executor: Executor? = null
    internal var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    // Frames are dropped while the analyzer is busy, whatever the strategy.
    class Builder {
        fun setBackpressureStrategy(strategy: Int) = this
        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
