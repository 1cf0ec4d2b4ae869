// Stand-in for CameraX's PreviewView (androidx.camera:camera-view): shows the stand-in camera's
// frame (see androidx.camera.core) in an ImageView and hands it back as `bitmap`.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /** The frame shown now, or null before the first one. */
    var bitmap: Bitmap? = null
        private set

    val surfaceProvider = Preview.SurfaceProvider { frame ->
        post {
            bitmap = frame
            image.setImageBitmap(frame)
        }
    }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
