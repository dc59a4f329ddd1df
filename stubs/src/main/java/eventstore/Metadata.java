package eventstore;

/**
 * Stand-in for datatransport's SQLiteEventStore.Metadata, a private class: one metadata row of
 * an event, its name and value.
 */
public class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
