/*
 * Builds the OkHttpClient for the network module, which registers this lambda as a factory, so
 * every lookup gets a new client, including the lookup made by each RetrofitFactory call. The
 * client retries on connection failure, gives up connecting after 2000 ms, and logs requests and
 * responses, bodies included, through HttpLoggingInterceptor.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OkHttpClientFactory extends Lambda implements Function2 {
    /**
     * A shared stateless instance that ModuleDefinitions registers directly.
     */
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory(2);

    public OkHttpClientFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(2000L, TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        return builder.build();
    }
}
