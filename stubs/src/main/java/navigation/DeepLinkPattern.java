package navigation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the argument names a Navigation NavDeepLink pattern holds (navigation-common 2.6
 * and later keeps them private; the 2.3.5 this app runs has none of them): the path arguments,
 * the query parameters and the fragment arguments.
 */
public class DeepLinkPattern {
    public final ArrayList<String> pathArgs;
    public final Lazy<Map<String, QueryParam>> queryArgs;
    public final Lazy<List<String>> fragmentArgs;

    public DeepLinkPattern(List<String> pathArgs, Map<String, QueryParam> queryArgs, List<String> fragmentArgs) {
        this.pathArgs = new ArrayList<>(pathArgs);
        this.queryArgs = LazyKt.lazyOf(queryArgs);
        this.fragmentArgs = LazyKt.lazyOf(fragmentArgs);
    }
}
