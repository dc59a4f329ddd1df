package eventstore;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the insides of datatransport's SQLiteEventStore that transport-runtime keeps to
 * itself (its config, of a package-private type, and loadEvents, getDb and toIdList): a store on
 * one database. It is handed no events (nothing in this app logs through datatransport), so it
 * loads none; dropped events are counted per log source and reason.
 */
public class EventStore {
    /** Stand-in for the package-private EventStoreConfig: how many events one batch loads. */
    public static class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    public final Config config;
    public final Map<String, Long> droppedCounts = new HashMap<>();
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, Config config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        return new ArrayList<>();
    }

    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long before = droppedCounts.get(key);
        droppedCounts.put(key, (before == null ? 0L : before) + count);
    }

    /** The events' ids as an SQL list, e.g. "(3,7,9)". */
    public static String toIdList(Iterable<PersistedEvent> events) {
        StringBuilder ids = new StringBuilder("(");
        for (PersistedEvent event : events) {
            if (ids.length() > 1) {
                ids.append(',');
            }
            ids.append(event.getId());
        }
        return ids.append(')').toString();
    }
}
