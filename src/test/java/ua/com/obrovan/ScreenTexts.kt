package ua.com.obrovan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The view that hosts the activity's Compose content. */
fun Activity.composeView(): ViewRootForTest {
    fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return find(window.decorView)!!
}

/** The Compose semantics nodes on an activity's screen, in drawing order, after pending work ran and a layout pass. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun Activity.screenNodes(): List<SemanticsNode> {
    shadowOf(Looper.getMainLooper()).idle()
    // Lazy lists compose their items while measuring, which nothing else triggers here.
    composeView().measureAndLayoutForTest()
    shadowOf(Looper.getMainLooper()).idle()
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    return walk(composeView().semanticsOwner.unmergedRootSemanticsNode)
}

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
