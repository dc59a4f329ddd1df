package upload;

import eventstore.EventStore;

/**
 * Stand-in for datatransport's Uploader as far as its stores go (transport-runtime keeps its
 * event store and client-health metrics store private): the two stores it uploads from.
 */
public class Uploader {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public Uploader(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
