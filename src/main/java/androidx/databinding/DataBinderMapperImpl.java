package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it joins the modules' mappers, and each of them
 * brings the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dormerio.lib_base.DataBinderMapperImpl());
    addMapper(new com.dormerio.lib_common.DataBinderMapperImpl());
    addMapper(new com.dormerio.module_edftranslator.DataBinderMapperImpl());
    addMapper(new com.zenvoria.module_sport.DataBinderMapperImpl());
    addMapper(new com.dormerio.connex.DataBinderMapperImpl());
  }
}
