package androidx.databinding;

/**
 * The build-generated glue that DataBindingUtil loads: it lists the app's mapper, which brings in
 * the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zoho.invoice.DataBinderMapperImpl());
  }
}
