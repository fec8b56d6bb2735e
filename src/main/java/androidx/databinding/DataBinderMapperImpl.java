package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it joins the app's mapper, which brings the
 * modules' mappers it depends on, and each of them brings its own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dormerio.connex.DataBinderMapperImpl());
  }
}
