package androidx.databinding;

/**
 * The data-binding compiler generates this class into every app that uses data binding;
 * DataBindingUtil creates it to find the binding class of a layout. It delegates to the app's own
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.nornetia.qram.DataBinderMapperImpl());
    }
}
