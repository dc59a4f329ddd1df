package navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Navigation's NavDeepLink.ParamQuery (navigation-common 2.6 and later; private
 * there, and absent from the 2.3.5 this app runs): the argument names one query parameter fills.
 */
public class QueryParam {
    public final List<String> argumentNames = new ArrayList<>();
}
