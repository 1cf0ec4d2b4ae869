// Stand-in for androidx.compose.material:material-icons-core, which no registry here serves: the
// Icons holder that the app's icons hang on.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object Icons {
    object Filled

    val Default = Filled
}

/** A 24 dp icon drawn as one plain solid shape: the stand-in's placeholder for each named icon. */
internal fun placeholderIcon(name: String, shape: androidx.compose.ui.graphics.vector.PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black), pathBuilder = shape).build()
