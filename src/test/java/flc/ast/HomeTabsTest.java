/*
 * Launches HomeActivity against StandInServer and walks its three tab fragments: switching shows
 * one and hides the others, the home page fills two resource groups and a tag row and opens more,
 * read and detail pages, the tag grid pages through twelve resources, and the wallpaper page
 * selects, favourites, previews and downloads images. Failure cases point stk.api.host at
 * Wait.deadHost, wait for the fragment's error view, then restore the address kept in base and
 * click that view to reload. Started pages are read back as intents from the activity's shadow
 * rather than opened.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import android.os.Environment;

import app.adapter.databinding.ChildResourceItemBinding;
import feng.xinyikan.pro.R;
import flc.ast.fragment1.Fragment1;
import flc.ast.fragment2.Fragment2;
import flc.ast.fragment3.FavWallpeperActivity;
import flc.ast.fragment3.Fragment3;
import flc.ast.fragment3.MoreActivity;
import flc.ast.fragment3.PreviewImageActivity;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher and its three tabs, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Address returned by StandInServer.start, kept so a test can switch back to it after pointing
     * requests at a dead host.
     */
    private String base;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
    }

    private void launch() {
        // setup runs create, start and resume, so the tab bar is laid out before tab clicks it.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(int index, Class<F> cls) {
        // Index 0 to 2 picks the tab view; the fragment is then found by class among those the
        // manager holds, and the AssertionError names the class if the click added none.
        activity.findViewById(new int[]{R.id.tab1, R.id.tab2, R.id.tab3}[index]).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) return (F) fragment;
        }
        throw new AssertionError(cls + " not added");
    }

    /**
     * Scrolls first so the row gets a view holder, then waits for binding; childId 0 clicks the
     * row itself, any other id clicks that child inside the row.
     */
    private static void clickRow(RecyclerView list, int position, int childId) throws InterruptedException {
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    @Test
    public void tabsShowOnePageEach() {
        launch();
        Fragment1 home = tab(0, Fragment1.class);
        assertTrue(home.isVisible());
        Fragment2 grid = tab(1, Fragment2.class);
        assertTrue(grid.isVisible());
        // The earlier fragment stays added but hidden, which is why tab can find it again on a
        // later click.
        assertTrue(home.isHidden());
        Fragment3 wallpaper = tab(2, Fragment3.class);
        assertTrue(wallpaper.isVisible());
        assertTrue(grid.isHidden());
        assertTrue(activity.findViewById(R.id.tab3).isSelected());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeShowsGroupsAndOpensShortcutsMoreAndDetails() throws Exception {
        launch();
        Fragment1 home = tab(0, Fragment1.class);
        // The page is filled by two requests, so the wait covers both: three daily items in
        // mAdapter2 and the tag list.
        Wait.until(() -> home.mAdapter2.getItemCount() == 3 && home.mStkTagBeans != null);
        assertEquals("热门推荐", home.mDataBinding.tvTitle1.getText().toString());
        assertEquals("每日精选", home.mDataBinding.tvTitle2.getText().toString());
        assertEquals(2, home.mAdapter1.getItemCount());
        assertEquals(3, home.mStkTagBeans.size());

        // iv2 opens MoreActivity with one tag's title and hashid as extras.
        home.mDataBinding.iv2.performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("动物", more.getStringExtra("title"));
        assertEquals("animal", more.getStringExtra("hashid"));

        // The first group's more link opens the same page for the list with hashid hot.
        home.mDataBinding.tvMore1.performClick();
        assertEquals("hot", shadowOf(activity).getNextStartedActivity().getStringExtra("hashid"));

        // The third row shows three thumbnails, and its detail button opens its read page.
        clickRow(home.mDataBinding.rvList2, 2, R.id.ivLookDetail);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(home.mAdapter2.getItem(2).getRead_url(), web.getStringExtra("url"));
        assertEquals("每日精选", web.getStringExtra("title"));
        // The same row bound again to an item without thumbnails keeps none of its old images.
        BaseDataBindingHolder<ChildResourceItemBinding> row = (BaseDataBindingHolder<ChildResourceItemBinding>)
                home.mDataBinding.rvList2.findViewHolderForAdapterPosition(2);
        // Three thumbnails before rebinding; convert with an empty StkResourceBean must clear
        // them, or a recycled row would keep another item's images.
        assertEquals(3, row.getDataBinding().imageContainer.getChildCount());
        home.mAdapter2.convert(row, new StkResourceBean());
        assertEquals(0, row.getDataBinding().imageContainer.getChildCount());
        // childId 0 clicks the whole row in the first group, opening that item's read url.
        clickRow(home.mDataBinding.rvList1, 1, 0);
        assertEquals(home.mAdapter1.getItem(1).getRead_url(), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void homeNetworkErrorRetriesBothRequests() throws Exception {
        // With nothing listening at the API host the error view appears, and the shortcut click
        // then starts no page.
        System.setProperty("stk.api.host", Wait.deadHost());
        launch();
        Fragment1 home = tab(0, Fragment1.class);
        Wait.until(() -> home.mDataBinding.networkErrorView.getVisibility() == View.VISIBLE);
        home.mDataBinding.iv1.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        System.setProperty("stk.api.host", base);
        // Clicking the error view after restoring base must repeat both requests; the view hides
        // once groups and tags are back.
        home.mDataBinding.networkErrorView.performClick();
        Wait.until(() -> home.mAdapter2.getItemCount() == 3 && home.mStkTagBeans != null);
        assertEquals(View.GONE, home.mDataBinding.networkErrorView.getVisibility());
    }

    @Test
    public void tagGridPagesOpensItemsAndReloadsAfterFailure() throws Exception {
        System.setProperty("stk.api.host", Wait.deadHost());
        launch();
        Fragment2 grid = tab(1, Fragment2.class);
        Wait.until(() -> grid.mDataBinding.reloadView.getVisibility() == View.VISIBLE);

        System.setProperty("stk.api.host", base);
        grid.mDataBinding.reloadView.performClick();
        // 12 resources: page 1 brings 10, load-more appends the short page 2.
        Wait.until(() -> grid.mAdapter.getItemCount() >= 10);
        assertEquals(View.GONE, grid.mDataBinding.reloadView.getVisibility());
        // Scrolling to the last row triggers load more; the second page brings the remaining two,
        // so the twelfth item sits at index 11.
        grid.mDataBinding.rvList.scrollToPosition(grid.mAdapter.getItemCount() - 1);
        Wait.until(() -> grid.mAdapter.getData().size() == 12);
        assertEquals("图集 12", grid.mAdapter.getItem(11).getName());

        clickRow(grid.mDataBinding.rvList, 0, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(grid.mAdapter.getItem(0).getRead_url(), web.getStringExtra("url"));
        assertEquals("图集", web.getStringExtra("title"));
    }

    @Test
    public void wallpaperReloadsAfterFailureSelectsTogglesFavouriteAndOpensPages() throws Exception {
        System.setProperty("stk.api.host", Wait.deadHost());
        launch();
        Fragment3 wallpaper = tab(2, Fragment3.class);
        Wait.until(() -> wallpaper.mDataBinding.reloadView.getVisibility() == View.VISIBLE);

        System.setProperty("stk.api.host", base);
        wallpaper.mDataBinding.reloadView.performClick();
        // mUrl is set once the list arrives, with the first image preselected.
        Wait.until(() -> wallpaper.mUrl != null);
        assertEquals(View.GONE, wallpaper.mDataBinding.reloadView.getVisibility());
        assertEquals(base + "/img/red.png", wallpaper.mUrl);
        assertTrue(wallpaper.mAdapter.getItem(0).isSelected());

        // Selection is single: tapping row 1 moves mUrl to its image and clears row 0's flag.
        clickRow(wallpaper.mDataBinding.rvList, 1, 0);
        assertEquals(base + "/img/green.png", wallpaper.mUrl);
        assertFalse(wallpaper.mAdapter.getItem(0).isSelected());
        assertTrue(wallpaper.mAdapter.getItem(1).isSelected());

        ImageView fav = wallpaper.mDataBinding.ivFav2;
        // The toggle stores mUrl in the favUrls list and swaps the icon; a second tap removes it,
        // restores the other icon and leaves an empty list.
        fav.performClick();
        assertEquals(Arrays.asList(wallpaper.mUrl), SPUtil.getStringList(activity, "favUrls"));
        assertEquals(R.drawable.aaysc, shadowOf(fav.getDrawable()).getCreatedFromResId());
        assertEquals("已添加至收藏列表", Wait.toast());
        fav.performClick();
        assertEquals(new ArrayList<String>(), SPUtil.getStringList(activity, "favUrls"));
        assertEquals(R.drawable.aasc, shadowOf(fav.getDrawable()).getCreatedFromResId());

        // Preview gets mUrl as its path extra; ivFav opens the favourites page.
        wallpaper.mDataBinding.ivPreview.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(wallpaper.mUrl, preview.getStringExtra("path"));
        wallpaper.mDataBinding.ivFav.performClick();
        assertEquals(FavWallpeperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperDownloadsToPublicStorageAndReportsFailure() throws Exception {
        launch();
        Fragment3 wallpaper = tab(2, Fragment3.class);
        Wait.until(() -> wallpaper.mUrl != null);
        // The download lands in the public Downloads folder, where exactly one non-empty jpg is
        // expected.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        wallpaper.mDataBinding.ivDownload.performClick();
        Wait.until(() -> "下载成功".equals(Wait.toast()));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        assertTrue(files[0].length() > 0);

        // An image the server does not have makes the download fail, shown only by the failure
        // toast.
        wallpaper.mUrl = base + "/img/missing.png";
        wallpaper.mDataBinding.ivDownload.performClick();
        Wait.until(() -> "下载失败".equals(Wait.toast()));
    }
}
