package app.prefs

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

/**
 * Binds the camera to [owner]: its preview to [previewView], and [analyzer] to its frames on
 * [executor], keeping only the latest frame. Whatever was bound before is unbound. Returns whether
 * the camera could be bound.
 */
suspend fun bindToLifecycle(
    context: Context,
    executor: Executor,
    owner: LifecycleOwner,
    selector: CameraSelector,
    previewView: PreviewView,
    analyzer: ImageAnalysis.Analyzer,
): Boolean {
    val provider = ProcessCameraProvider.awaitInstance(context)
    val preview = Preview.Builder().build()
    preview.setSurfaceProvider(previewView.surfaceProvider)
    val analysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
    analysis.setAnalyzer(executor, analyzer)
    return runCatching {
        provider.unbindAll()
        provider.bindToLifecycle(owner, selector, preview, analysis)
    }.isSuccess
}
