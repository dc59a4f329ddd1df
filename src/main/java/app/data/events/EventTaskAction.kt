/*
 * Implements several callback interfaces in one class and picks the behaviour from which callback
 * is invoked, casting the untyped primary and secondary values to whatever that callback needs. It
 * launches an in-app review flow, loads a batch of persisted events with their metadata, ends a
 * cancelled animator, builds components, and deletes events or records dropped counts. Only create
 * and execute read kind to choose a branch. A value constructed for one role throws
 * ClassCastException if another role's callback runs.
 */
package app.data.events

import android.animation.Animator
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.Log
import androidx.core.os.CancellationSignal.OnCancelListener as CancelListener
import com.obbevex.spy.finder.ui.MainActivity
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer as ComponentRegistry
import eventstore.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as LockedOperation
import eventstore.Metadata
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent as PersistedEntry
import functional.StoreFunction
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.Priority
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager as ReviewClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.datatransport.runtime.TransportContext as EventContext
import upload.Uploader

class EventTaskAction(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?
) : ComponentFactory<Any?>, OnCompleteListener<ReviewInfo>, CancelListener, StoreFunction, LockedOperation<Any?> {

    /**
     * Casts primary to the review client and secondary to the activity before checking the task,
     * so wrong types fail even when the task failed.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        val manager = primary as ReviewClient
        val activity = secondary as MainActivity
        if (task.isSuccessful()) {
            try {
                val reviewInfo = task.getResult() as ReviewInfo
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                // The listener is empty, so the outcome of the review flow is ignored.
                flow.addOnCompleteListener(OnCompleteListener<Void> { })
            } catch (e: Exception) {
                Log.e("TAG", "$e")
            }
        } else {
            Log.e("TAG", "${task.getException()}")
        }
    }

    override fun apply(input: Any?): Any? {
        val db = input as SQLiteDatabase
        val store = primary as EventStore
        val config = store.config
        val options = secondary as EventContext
        // The first load uses the requested context's own priority and may fill the whole batch at
        // once.
        val entries = store.loadEvents(db, options, config.loadBatchSize)
        // Fill the rest of the batch with events of the other priorities
        for (priority in Priority.values()) {
            if (priority != options.priority) {
                // Example: a batch size of 200 with 150 already loaded gives 50, so the next
                // priority loads at most 50; once this reaches 0 the loop stops.
                val missing = config.loadBatchSize - entries.size
                if (missing <= 0) break
                val contextBuilder = EventContext.builder()
                contextBuilder.setBackendName(options.backendName)
                if (priority == null) throw NullPointerException("Null priority")
                contextBuilder.setPriority(priority)
                contextBuilder.setExtras(options.extras)
                entries.addAll(store.loadEvents(db, contextBuilder.build(), missing))
            }
        }
        val metaByEvent = HashMap<Long, MutableSet<Metadata>>()
        // Builds a selection such as "event_id IN (3,7,9)" from the loaded ids, with commas only
        // between items.
        val ids = StringBuilder("event_id IN (")
        for (i in entries.indices) {
            ids.append(entries[i].id)
            if (i < entries.size - 1) ids.append(',')
        }
        ids.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            ids.toString(),
            null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // A set is created the first time an event id appears; identical name and value
                // pairs for one event collapse into one entry.
                val metaSet = metaByEvent[eventId] ?: HashSet<Metadata>().also {
                    metaByEvent[eventId] = it
                }
                val name = cursor.getString(1)
                val value = cursor.getString(2)
                metaSet.add(Metadata(name, value))
            }
        } finally {
            // Closes the cursor in finally so it is released even if reading a row throws.
            cursor.close()
        }

        // Uses a list iterator so set can replace each entry in place, keeping the batch order.
        val iterator = entries.listIterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Events with no metadata rows are left as loaded.
            if (!metaByEvent.containsKey(entry.id)) continue
            val builder = entry.event.toBuilder()
            val entryId = entry.id
            for (meta in metaByEvent[entryId]!!) {
                val metaName = meta.name
                val metaValue = meta.value
                builder.addMetadata(metaName, metaValue)
            }

            // The replacement keeps the original id and transport context; only the event gains
            // metadata.
            iterator.set(
                PersistedEntry.create(
                    entryId,
                    entry.transportContext,
                    builder.build()
                )
            )
        }

        return entries
    }

    override fun onCancel() {
        val operation = secondary
        val anim = primary as Animator
        // end() moves the animator straight to its final state rather than leaving it partway.
        anim.end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                "Animator from operation $operation has been canceled."
            )
        }
    }

    override fun create(registry: ComponentRegistry): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 looks up the Context from the registry, extracts a value from it with the
                // secondary extractor, and pairs it with the primary string.
                val context = registry.get(
                    Context::class.java
                ) as Context
                val provider = (secondary as VersionExtractor<Context>).extract(context)
                VersionInfo(
                    primary as String,
                    provider
                )
            }

            else -> {
                // Any kind other than 0 delegates to the wrapped component's own factory inside a
                // named trace section.
                val traceTag = primary as String
                val delegate = secondary as Component<*>
                try {
                    Trace.beginSection(traceTag)
                    delegate.factory.create(registry)
                } finally {
                    // Ending the section in finally keeps begin and end paired when the delegate
                    // throws.
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            4 -> {
                val store = (primary as Uploader).eventStore as EventStore
                @Suppress("UNCHECKED_CAST")
                val items = secondary as Iterable<PersistedEntry>
                // Nothing is deleted when the collection is empty, so no statement is compiled for
                // an empty id list.
                if (items.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in ${EventStore.toIdList(items)}"
                    val stmt = store.getDatabase().compileStatement(sql)
                    stmt.execute()
                }
            }

            else -> {
                val uploader = primary as Uploader
                // Each map entry is read as a log source key and an Int count, recorded under the
                // same drop reason.
                for (entry in (secondary as Map<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (uploader.metricsStore as EventStore).recordDropped(count, reason, logSource)
                }
            }
        }
        // Both branches return null.
        return null
    }
}
