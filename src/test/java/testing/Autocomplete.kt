package testing

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.ListView
import android.widget.TextView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.util.concurrent.atomic.AtomicInteger

/**
 * A Filter as a device runs it: Robolectric's own shadow runs performFiltering on the calling (main) thread, where the
 * app's autocomplete adapter waits for the server's answer that Volley hands over through that same main thread, so
 * typing never returned. Here it runs on a "Filter" thread and its results are published on the main thread.
 * Test classes that type into autocomplete fields name it: `@Config(shadows = [DeviceFilter::class])`.
 */
@Implements(Filter::class)
class DeviceFilter {
    @RealObject private lateinit var filter: Filter
    private val worker by lazy { Handler(HandlerThread("Filter").apply { start() }.looper) }

    /** Filterings asked for whose results are not published yet. */
    val running = AtomicInteger()

    @Implementation
    fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        running.incrementAndGet()
        worker.post {
            val results = ReflectionHelpers.callInstanceMethod<Any?>(filter, "performFiltering", from(CharSequence::class.java, constraint))
            Handler(Looper.getMainLooper()).post {
                ReflectionHelpers.callInstanceMethod<Any>(filter, "publishResults", from(CharSequence::class.java, constraint),
                    from(Class.forName("android.widget.Filter\$FilterResults"), results))
                listener?.onFilterComplete(results?.let { ReflectionHelpers.getField<Int>(it, "count") } ?: -1)
                running.decrementAndGet()
            }
        }
    }
}

/**
 * Taps [field], types [typed] and waits for the suggestions; with [pick], taps the suggestion row showing that text,
 * as a user picks it from the drop-down.
 */
fun StandInApp.type(field: AutoCompleteTextView, typed: String, pick: String? = null) {
    field.requestFocus()
    field.setText(typed)
    val filter = Shadow.extract<DeviceFilter>(ReflectionHelpers.getField<Filter>(field, "mFilter"))
    await { filter.running.get().takeIf { it == 0 } } ?: error("The suggestions for \"$typed\" never came: ${server.requests}")
    if (pick == null) return
    val rows = (0 until field.adapter.count).map { field.adapter.getView(it, null, field.parent as ViewGroup) }
    val row = rows.indexOfFirst { pick in texts(it) }.takeIf { it >= 0 } ?: error("\"$pick\" is not suggested: ${rows.map(::texts)} ${server.requests}")
    // The row tapped in the drop-down (which Robolectric doesn't show: the form's window is not app-visible there).
    field.onItemClickListener.onItemClick(ListView(field.context).apply { adapter = field.adapter }, rows[row], row, field.adapter.getItemId(row))
    await { Unit }
}

/** The texts a view shows, itself and its children's, in their order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
