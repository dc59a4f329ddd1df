/*
 * Reads a declared field or calls a declared method by name through reflection, lifting access
 * checks first. Both look only on the given type, not on its superclasses. Any reflective failure,
 * such as a missing name, is rethrown as IllegalStateException.
 */
package app.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches a member that a served library keeps to itself (private or package-private) and that
 * no public member stands in for: the copies of library insides (ui/chip, app/ui/button, app/dispatch) read
 * them directly, as the library's own code does.
 */
public abstract class LibraryInternals {
    public static Object get(Object owner, Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object call(Object owner, Class<?> type, String method, Class<?>[] types, Object... args) {
        try {
            Method m = type.getDeclaredMethod(method, types);
            m.setAccessible(true);
            // An exception thrown by the called method arrives wrapped in
            // InvocationTargetException, so it is rethrown as IllegalStateException too.
            return m.invoke(owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
