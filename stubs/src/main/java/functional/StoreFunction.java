package functional;

/**
 * Stand-in for datatransport's SQLiteEventStore.Function, a package-private interface: a
 * function the store applies to one value, such as its database inside a transaction.
 */
public interface StoreFunction {
    Object apply(Object input);
}
