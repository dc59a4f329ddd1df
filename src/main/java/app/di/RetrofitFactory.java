/*
 * Builds a Retrofit for the network module's Retrofit binding. The base URL comes from parameter 0
 * of the lookup, the HTTP client from the scope's OkHttpClient binding, and the converter from the
 * holder that ModuleDefinitions fills once. Every Retrofit this class builds therefore shares one
 * converter but gets its own client.
 */
package app.di;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;

import org.koin.core.error.NoParameterFoundException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.ext.KClassExtKt;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitFactory extends Lambda implements Function2 {
    /**
     * Holder of the shared Converter.Factory; its element is read on each call rather than being
     * captured at construction.
     */
    public final Ref.ObjectRef converter;

    public RetrofitFactory(Ref.ObjectRef converterHolder) {
        super(2);
        this.converter = converterHolder;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        try {
            Scope scope = (Scope) receiver;
            ParametersHolder params = (ParametersHolder) parameters;
            Intrinsics.checkNotNullParameter(scope, "$this$factory");
            Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
            KClass stringType = Reflection.getOrCreateKotlinClass(String.class);
            List values = params.getValues();
            // An empty parameter list, for example a lookup made with no parameters, ends here
            // with NoParameterFoundException naming parameter #0 and the String type.
            if (values.size() <= 0) {
                String message = "Can't get injected parameter #0 from " + params + " for type '" + KClassExtKt.getFullName(stringType) + "'";
                Intrinsics.checkNotNullParameter(message, "msg");
                throw new NoParameterFoundException(message);
            }
            // Only the first value is used, and extra values are ignored; a value that is not a
            // String fails this cast.
            String baseUrl = (String) values.get(0);
            return new Retrofit.Builder().baseUrl(baseUrl).client((okhttp3.OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null)).addConverterFactory((Converter.Factory) this.converter.element).build();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
