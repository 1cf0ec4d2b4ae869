package ua.com.obrovan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.WindowManagerGlobal

/** The semantics nodes of [root] after pending work ran and a layout pass, in drawing order. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
private fun nodesOf(root: () -> ViewRootForTest): List<SemanticsNode> {
    shadowOf(Looper.getMainLooper()).idle()
    // Lazy lists compose their items while measuring, which nothing else triggers here.
    root().measureAndLayoutForTest()
    shadowOf(Looper.getMainLooper()).idle()
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    return walk(root().semanticsOwner.unmergedRootSemanticsNode)
}

private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

/** A sheet or dialog opens in a window of its own: the nodes of the top-most window with Compose content. */
fun sheetNodes(): List<SemanticsNode> = nodesOf {
    val global = WindowManagerGlobal.getInstance()
    global.viewRootNames.mapNotNull { global.getRootView(it).composeRoot() }.last()
}

fun SemanticsNode.texts(): List<String> = config.getOrElse(SemanticsProperties.Text) { listOf() }.map { it.text }

fun sheetTexts(): List<String> = sheetNodes().flatMap { it.texts() }

/** The view that hosts the activity's Compose content. */
fun Activity.composeView(): ViewRootForTest = window.decorView.composeRoot()!!

/** The activity's window drawn into a bitmap. */
fun Activity.screenshot(): Bitmap {
    val window = window.decorView
    return Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
}

/** The Compose semantics nodes on an activity's screen, in drawing order, after pending work ran and a layout pass. */
fun Activity.screenNodes(): List<SemanticsNode> = nodesOf { composeView() }

/** The texts on an activity's screen. */
fun Activity.screenTexts(): List<String> =
    screenNodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { listOf() }.map { it.text } }

/** Clicks the clickable node that holds [text], as a tap would. */
fun Activity.click(text: String) {
    val node = screenNodes().first { it.config.getOrElse(SemanticsProperties.Text) { listOf() }.any { t -> t.text == text } }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}
