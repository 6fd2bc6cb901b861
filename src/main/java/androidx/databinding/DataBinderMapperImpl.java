/*
 * Gives the data binding runtime one merged mapper, to which the constructor adds the app's own
 * layout mapper.
 */
package androidx.databinding;

/**
 * Loaded by DataBindingUtil: registers the app's mapper of layouts to bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.britetro.uhd4kplus.DataBinderMapperImpl());
    }
}
