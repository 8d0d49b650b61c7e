package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil instantiates: the main module's
 * mapper, which brings in the other modules' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper(new com.alvito.main.DataBinderMapperImpl());
  }
}
