package app.di2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless mapper shared through INSTANCE.
 */
public final class ModelMapper extends Lambda implements Function1 {
    public static final ModelMapper INSTANCE = new ModelMapper(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any other argument type fails here with ClassCastException.
        A3.b_2 item = (A3.b_2) obj;
        Intrinsics.e("it", item);
        return m4.a_2.a(item);
    }

    /**
     * Arity 1 matches Function1.
     */
    public ModelMapper(int arity) {
        super(arity);
    }
}
