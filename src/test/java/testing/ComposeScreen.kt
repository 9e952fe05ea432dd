package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A Compose screen of a running activity as a user sees it: its nodes' texts, a tap on one, text typed into a field.
 * Frames run (the main looper's clock moves on) while it waits for a node to show.
 */
class ComposeScreen<A : Activity>(private val standIn: StandInApp, private val scenario: ActivityScenario<A>) {

    /** The Compose roots in [view]'s tree (a layout may hold several ComposeViews). */
    private fun rootsOf(view: View): List<RootForTest> = (view as? RootForTest)?.let(::listOf)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { rootsOf(group.getChildAt(it)) } }.orEmpty()

    /** The activity's content, then the dialogs showing over it (each its own window). */
    private fun roots(activity: Activity): List<RootForTest> = rootsOf(activity.window.decorView) +
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog -> dialog.window?.decorView?.let(::rootsOf).orEmpty() }

    private fun nodes(activity: Activity): List<SemanticsNode> = roots(activity).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** What the screen shows, the requests the server got and the errors logged: for a failure's message. */
    fun diagnostics(): String = "texts=${allTexts()} requests=${standIn.server.requests} errors=" +
        org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.takeLast(8).map { "${it.tag}: ${it.msg} ${it.throwable ?: ""}" }

    /** All texts on the screen now. */
    fun allTexts(): List<String> {
        var found = emptyList<String>()
        scenario.onActivity { activity -> found = nodes(activity).flatMap { texts(it) } }
        return found
    }

    /** The first node (merged as a user taps it) whose text holds [text] and that [fits], once one shows; null after 20 s. */
    fun node(text: String, fits: (SemanticsNode) -> Boolean = { true }): SemanticsNode? = standIn.await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        var found: SemanticsNode? = null
        scenario.onActivity { activity ->
            // Content that came with an answer (a lazy list's new rows) shows only after the next layout pass.
            roots(activity).forEach { it.measureAndLayoutForTest() }
            found = nodes(activity).firstOrNull { node -> texts(node).any { it.contains(text) } && fits(node) }
        }
        found
    }

    /** Lets the screen recompose, measure and lay out what changed, as the next frames would. */
    private fun settle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            scenario.onActivity { activity -> roots(activity).forEach { it.measureAndLayoutForTest() } }
        }
    }

    /** Taps the node that shows [text] (and [fits]). */
    fun click(text: String, fits: (SemanticsNode) -> Boolean = { true }) {
        val node = node(text) { it.config.getOrNull(SemanticsActions.OnClick) != null && fits(it) } ?: error("No tappable \"$text\": ${diagnostics()}")
        settle()
        scenario.onActivity { node.config[SemanticsActions.OnClick].action!!.invoke() }
        settle()
    }

    /** Taps the one of the tappable nodes without text (an icon) that [pick] chooses, e.g. by where it sits; [settles]: false where a popup or sheet shows or opens (its frames never settle). */
    fun clickIcon(settles: Boolean = true, pick: (List<SemanticsNode>) -> SemanticsNode?) {
        var node: SemanticsNode? = null
        if (settles) settle()
        scenario.onActivity { activity ->
            node = pick(nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() })
        }
        scenario.onActivity { (node ?: error("No such icon: ${diagnostics()}")).config[SemanticsActions.OnClick].action!!.invoke() }
        if (settles) settle()
    }

    /** Drags a finger from ([x], [y]) (the root's pixels) [dx] pixels to the right in one move, as along a slider. */
    fun drag(x: Float, y: Float, dx: Float) {
        var view: View? = null
        scenario.onActivity { view = rootsOf(it.window.decorView).first() as View }
        val down = android.os.SystemClock.uptimeMillis()
        for ((step, action) in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).withIndex()) {
            scenario.onActivity { view!!.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 16L, action, if (step == 0) x else x + dx, y, 0)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        settle()
    }

    /** Presses the keyboard's action key (search, done) of the text field that has one. */
    fun pressImeAction() {
        var node: SemanticsNode? = null
        scenario.onActivity { activity ->
            node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        }
        scenario.onActivity { (node ?: error("No field with a keyboard action: ${diagnostics()}")).config[SemanticsActions.OnImeAction].action!!.invoke() }
        settle()
    }

    /** Types [value] into the text field labelled [label] (the label on the field, or the first field after it; "": the first field). */
    fun type(label: String, value: String) {
        fun editable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
        if (label.isNotEmpty()) node(label) ?: error("No \"$label\": ${diagnostics()}")
        var node: SemanticsNode? = null
        scenario.onActivity { activity ->
            val nodes = nodes(activity)
            val at = nodes.indexOfFirst { n -> texts(n).any { it.contains(label) } }
            node = nodes.firstOrNull { editable(it) && texts(it).any { t -> t.contains(label) } } ?: nodes.drop(maxOf(at, 0)).firstOrNull(::editable)
        }
        if (node == null) error("No field \"$label\": ${diagnostics()}")
        scenario.onActivity { node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        settle()
    }
}

/**
 * Runs the main looper a task at a time until [found] gives a value (at most 3000 tasks): a sheet's frames never let idle return under Robolectric.
 * With nothing due, it gives other threads a moment, then moves the clock on to the next delayed task (a frame, a debounce).
 */
fun <T> step(found: () -> T?): T? {
    repeat(3000) {
        found()?.let { return it }
        val looper = shadowOf(Looper.getMainLooper())
        if (!looper.isIdle) looper.runOneTask()
        else { Thread.sleep(5); if (looper.nextScheduledTaskTime > Duration.ZERO) looper.runToNextTask() }
    }
    return null
}

/** The root view of every window (the activity's, a sheet's, a menu's popup), in the order they were added. */
fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
}

/** The first Compose root of every window. */
fun windowRoots(): List<RootForTest> {
    fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
    return windowViews().mapNotNull(::root)
}

/** The Compose nodes of every window, read without running the looper; [merged]: false, each node apart (texts a parent keeps out of its merged node). */
fun windowNodes(merged: Boolean = true): List<SemanticsNode> = windowRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

/** The Compose node showing [text] (or holding it, a field) that has [action] (a tap) in any window (the activity's, a sheet's, a menu's popup), read without running the looper. */
fun tappable(text: String, action: SemanticsPropertyKey<*> = SemanticsActions.OnClick): SemanticsNode? {
    return windowNodes().firstOrNull { node ->
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).any { it.text == text } &&
            node.config.getOrNull(action) != null
    }
}
