package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it merges the app's own mapper and the video list's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Each added mapper answers for its own module's layouts, so bindings from both packages
        // resolve through this one class.
        addMapper(new feng.xinyikan.pro.DataBinderMapperImpl());
        addMapper(new stark.vlist.gsy.DataBinderMapperImpl());
    }
}
