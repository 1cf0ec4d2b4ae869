package app.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.color.codec.fromArgb
import color.Color2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads the pixel at the centre of a camera frame and hands its colour to [onColor] in [scope],
 * at most once every 100 ms; the frames in between are only closed.
 */
class ColorAnalyzer(private val scope: CoroutineScope, private val onColor: (Color2) -> Unit) : ImageAnalysis.Analyzer {
    private var last = 0L

    override fun analyze(image: ImageProxy) {
        image.use {
            val now = System.currentTimeMillis()
            if (now - last < 100) return
            last = now
            val bitmap = it.toBitmap()
            val color = fromArgb(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
            scope.launch { onColor(color) }
        }
    }
}
