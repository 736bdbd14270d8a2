package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's own layouts and its dependencies'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Registers the app module's own mapper, so bindings for its layouts can be found through
        // this merged mapper.
        addMapper(new com.app.android.myapplication.DataBinderMapperImpl());
    }
}
