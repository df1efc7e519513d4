package androidx.databinding;

/**
 * The app's binding mapper, as AGP writes it at the app build: it merges the app module's mapper,
 * and through its dependencies every module and library mapper. DataBindingUtil creates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galnodor.staff.DataBinderMapperImpl());
  }
}
