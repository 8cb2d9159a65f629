/*
 * Maps layout ids and view tags to the generated binding classes for the three video list layouts.
 * getLayoutId turns a root view's tag into a layout id through LayoutIdLookup. getDataBinder turns
 * that id into a local code through layoutCodes, then builds the binding only when the view's tag
 * is the expected "_0" tag. collectDependencies lists the mappers of the other modules, and
 * convertBrIdToString names binding variable ids.
 */
package stark.vlist.gsy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.videolist.VideoListIds;
import app.videolist.databinding.ActivityVideoListBindingImpl;
import app.videolist.databinding.ItemVideoListBindingImpl;
import app.videolist.databinding.ItemVideoListv2BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 1;

  private static final int LAYOUT_ITEMVIDEOLIST = 2;

  private static final int LAYOUT_ITEMVIDEOLISTV2 = 3;

  /**
   * SparseIntArray.get returns 0 for an id that is not a key, so the local codes start at 1 and
   * getDataBinder tests for > 0 to tell known layouts from unknown ones.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(VideoListIds.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    layoutCodes.put(VideoListIds.item_video_list, LAYOUT_ITEMVIDEOLIST);
    layoutCodes.put(VideoListIds.item_video_listv2, LAYOUT_ITEMVIDEOLISTV2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    result.add(new stark.common.core.DataBinderMapperImpl());
    result.add(new stark.vlist.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing VideoListIds.item_video_list gives 2, which selects the
    // ItemVideoListBindingImpl case.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error here, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          // The tag must equal the matching key in LayoutIdLookup exactly, or an
          // IllegalArgumentException is thrown.
          if("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLIST: {
          if("layout/item_video_list_0".equals(tag)) {
            return new ItemVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLISTV2: {
          if("layout/item_video_listv2_0".equals(tag)) {
            return new ItemVideoListv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_listv2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not keys in layoutCodes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag. Every path through this
    // overload returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0, which is also the value layoutCodes gives for
    // unknown ids.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = BrIdLookup.brIds.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
    /**
     * Id 0 is "_all" and id 1 is the vlModel binding variable.
     */
    public static final SparseArray<String> brIds = new SparseArray<String>(2);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "vlModel");
    }
  }

  public static class LayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against. A change on one side
     * must be made on the other.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/activity_video_list_0", app.videolist.VideoListIds.activity_video_list);
      layoutIds.put("layout/item_video_list_0", app.videolist.VideoListIds.item_video_list);
      layoutIds.put("layout/item_video_listv2_0", app.videolist.VideoListIds.item_video_listv2);
    }
  }
}
