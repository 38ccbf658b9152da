package androidx.databinding;

/**
 * Stands in for the class that data binding's compiler generates for each app: DataBindingUtil's mapper,
 * which merges the app's mapper (com.ixnevia.zigap.DataBinderMapperImpl, and through it the mappers of
 * the libraries that it lists).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixnevia.zigap.DataBinderMapperImpl());
    }
}
