/*
 * Exposes Koin's getFullName as a one-argument Kotlin function over KClass values, shared through
 * INSTANCE.
 */
package app.di2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import org.koin.ext.KClassExtKt;

public final class ModelMapper extends Lambda implements Function1 {
    public static final ModelMapper INSTANCE = new ModelMapper(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // An argument that is not a KClass fails this cast, while null passes the cast and is
        // rejected by the check below.
        KClass kClass = (KClass) value;
        Intrinsics.checkNotNullParameter(kClass, "it");
        return KClassExtKt.getFullName(kClass);
    }

    public ModelMapper(int arity) {
        super(arity);
    }
}
