package androidx.databinding;

/**
 * The app's root data-binding mapper, as the data-binding compiler makes it: the app module's
 * mapper (with its dependencies) and the photo module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Both modules' mappers are merged, so layouts from either can be bound.
   */
  DataBinderMapperImpl() {
    addMapper(new com.vellafen.vest.xianghuihuiwifi.DataBinderMapperImpl());
    addMapper(new com.photo.studio.app.DataBinderMapperImpl());
  }
}
