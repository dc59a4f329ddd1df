/*
 * Registers the app's generated mapper, so layout lookups by the data-binding runtime fall through
 * to it.
 */
package androidx.databinding;

/**
 * The mapper the data-binding runtime loads by this name (DataBindingUtil): it hands layouts on
 * to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obbevex.spy.finder.DataBinderMapperImpl());
    }
}
