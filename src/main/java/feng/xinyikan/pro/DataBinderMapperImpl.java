/*
 * Chooses which binding class to build for an inflated layout. A static block registers each
 * data-bound layout once, storing a constructor reference under its layout id and the id under its
 * root tag. getDataBinder looks up the factory by id, getLayoutId turns a root tag into that id,
 * and the multi-view and BR-id lookups always answer null.
 */
package feng.xinyikan.pro;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.adapter.databinding.ChildResourceItemBinding;
import app.adapter.databinding.HomeFragmentBinding;
import app.adapter.databinding.MoreResourceItemBinding;
import app.adapter.databinding.ReadResourceItemBinding;
import app.adapter.databinding.TagResourceItemBinding;
import app.adapter.databinding.TopResourceItemBinding;
import app.adapter.databinding.WallpaperItemBinding;
import flc.ast.databinding.ActivityFavWallpeperBinding;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.ActivityMoreBinding;
import flc.ast.databinding.ActivityPreviewImageBinding;
import flc.ast.databinding.ActivityWallpaperDetailBinding;
import flc.ast.databinding.Fragment2Binding;
import flc.ast.databinding.Fragment3Binding;

/**
 * Maps the app's data-bound layouts, by resource id and by root tag, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Shaped like each binding's (component, root) constructor, so the method references in the
     * static block fit it directly.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    /**
     * Keyed by root tag of the form layout/<name>_0; for example layout/activity_home_0 maps to
     * R.layout.activity_home.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    /**
     * Fills both maps together so every registered id has both a tag and a factory; a repeated
     * name or id is overwritten by the later call.
     */
    private static void add(String name, int layoutId, Factory factory) {
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    static {
        // The binding is chosen by layout id, not by matching names: fragment_1 builds
        // HomeFragmentBinding and item2_frg1 builds ChildResourceItemBinding.
        add("activity_home", R.layout.activity_home, ActivityHomeBinding::new);
        add("fragment_1", R.layout.fragment_1, HomeFragmentBinding::new);
        add("fragment_2", R.layout.fragment_2, Fragment2Binding::new);
        add("fragment_3", R.layout.fragment_3, Fragment3Binding::new);
        add("activity_more", R.layout.activity_more, ActivityMoreBinding::new);
        add("activity_preview_image", R.layout.activity_preview_image, ActivityPreviewImageBinding::new);
        add("activity_fav_wallpeper", R.layout.activity_fav_wallpeper, ActivityFavWallpeperBinding::new);
        add("activity_wallpaper_detail", R.layout.activity_wallpaper_detail, ActivityWallpaperDetailBinding::new);
        add("item2_frg1", R.layout.item2_frg1, ChildResourceItemBinding::new);
        add("item1_frg1", R.layout.item1_frg1, TopResourceItemBinding::new);
        add("item_frg2", R.layout.item_frg2, TagResourceItemBinding::new);
        add("item_more", R.layout.item_more, MoreResourceItemBinding::new);
        add("item1_frg3", R.layout.item1_frg3, ReadResourceItemBinding::new);
        add("item_fav_wallpaper", R.layout.item_fav_wallpaper, WallpaperItemBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unregistered ids, 0 included, find no factory and give null instead of throwing.
        Factory factory = FACTORIES.get(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root layout is registered, so every such request gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag would be a valid HashMap key, so it is screened out first; a null tag and an
        // unknown tag both give 0.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
