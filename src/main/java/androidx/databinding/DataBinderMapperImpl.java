package androidx.databinding;

/**
 * What the data-binding compiler generates and DataBindingUtil loads by this name: the app's
 * mapper (com.jaldeno.vip.DataBinderMapperImpl), which lists the base adapters' mapper as its
 * dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jaldeno.vip.DataBinderMapperImpl());
    }
}
