/*
 * Starts each secondary page directly with its intent extras against StandInServer: the tag list,
 * the favourites list, the wallpaper detail, the image preview and the web view. Favourites live
 * in the favUrls string list in SPUtil storage, so tests seed it before starting a page and read
 * it back afterwards to check toggles and deletes. Started pages and result codes are checked on
 * the activity shadows, and a failed load is recovered by restoring base and clicking the reload
 * view.
 */
package flc.ast.fragment3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import feng.xinyikan.pro.R;
import flc.ast.Wait;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages opened from the tabs: more, favourites, wallpaper detail, preview and web view.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
    }

    /**
     * Extras come as key, value pairs, so an odd count throws ArrayIndexOutOfBoundsException on
     * the missing value; setup brings the activity to resumed.
     */
    private static <A extends Activity> A start(Class<A> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Unlike the tab tests this does not scroll, so the position must already be on screen; the
     * wait only covers binding.
     */
    private static void clickRow(RecyclerView list, int position) throws InterruptedException {
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private ArrayList<String> favUrls() {
        return SPUtil.getStringList(RuntimeEnvironment.getApplication(), "favUrls");
    }

    @Test
    public void moreListsOneTagAndReloadsAfterFailure() throws Exception {
        System.setProperty("stk.api.host", Wait.deadHost());
        // The title extra shows at once, before the failing request reports.
        MoreActivity more = start(MoreActivity.class, "title", "动物", "hashid", "animal");
        assertEquals("动物", more.mDataBinding.tvTitle.getText().toString());
        Wait.until(() -> more.mDataBinding.reloadView.getVisibility() == View.VISIBLE);

        System.setProperty("stk.api.host", base);
        more.mDataBinding.reloadView.performClick();
        // The animal tag holds two items, and the reload view hides once they arrive.
        Wait.until(() -> more.mAdapter.getData().size() == 2);
        assertEquals(View.GONE, more.mDataBinding.reloadView.getVisibility());
        assertEquals("林间小鹿", more.mAdapter.getItem(1).getName());

        clickRow(more.mDataBinding.rvList, 1);
        Intent web = shadowOf(more).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(more.mAdapter.getItem(1).getRead_url(), web.getStringExtra("url"));
        assertEquals("动物", web.getStringExtra("title"));
        // Back finishes the page.
        more.mDataBinding.ivBack.performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void favouritesEditSelectAllDeleteAndReloadOnResult() throws Exception {
        FavWallpeperActivity empty = start(FavWallpeperActivity.class);
        // With nothing stored the empty view shows, and edit answers with a toast.
        assertEquals(View.VISIBLE, empty.mDataBinding.emptyView.getVisibility());
        empty.mDataBinding.tvEdit.performClick();
        assertEquals("没有收藏的数据", Wait.toast());

        SPUtil.putStringList(RuntimeEnvironment.getApplication(), "favUrls", Arrays.asList(base + "/img/red.png", base + "/img/blue.png"));
        FavWallpeperActivity fav = start(FavWallpeperActivity.class);
        assertEquals(2, fav.mAdapter.getData().size());
        clickRow(fav.mDataBinding.rvList, 1);
        // Opened for a result, so the list can reload when the detail page changes favourites.
        Intent detail = shadowOf(fav).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(base + "/img/blue.png", detail.getStringExtra("path"));

        // The detail page removed one favourite: RESULT_OK reloads the list from storage.
        SPUtil.putStringList(RuntimeEnvironment.getApplication(), "favUrls", Arrays.asList(base + "/img/red.png"));
        shadowOf(fav).receiveResult(detail, Activity.RESULT_OK, null);
        assertEquals(1, fav.mAdapter.getData().size());

        // Edit mode shows the bar and relabels the button; select all then delete empties storage,
        // so the empty view returns and the bar hides.
        fav.mDataBinding.tvEdit.performClick();
        assertEquals(View.VISIBLE, fav.mDataBinding.editBar.getVisibility());
        assertEquals("取消", fav.mDataBinding.tvEdit.getText().toString());
        fav.mDataBinding.tvAllSel.performClick();
        assertTrue(fav.mAdapter.getItem(0).isSelected());
        fav.mDataBinding.tvDelete.performClick();
        assertEquals(new ArrayList<String>(), favUrls());
        assertEquals(View.VISIBLE, fav.mDataBinding.emptyView.getVisibility());
        assertEquals(View.GONE, fav.mDataBinding.editBar.getVisibility());
    }

    @Test
    public void favouritesDeleteKeepsUnselectedInOrder() throws Exception {
        // Plain strings are enough here since only which entries survive and their order are
        // checked.
        SPUtil.putStringList(RuntimeEnvironment.getApplication(), "favUrls", Arrays.asList("a", "b", "c", "d"));
        FavWallpeperActivity fav = start(FavWallpeperActivity.class);
        fav.mDataBinding.tvEdit.performClick();
        // Waiting on row 2 ensures rows 1 and 2 both have holders before their icons are clicked.
        Wait.until(() -> fav.mDataBinding.rvList.findViewHolderForAdapterPosition(2) != null);
        // Rows 1 and 2 are picked with their select icons.
        for (int position : new int[]{1, 2}) {
            fav.mDataBinding.rvList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSelect).performClick();
        }
        fav.mDataBinding.tvDelete.performClick();
        // b and c go while a and d keep their order, and edit mode stays on with rows left.
        assertEquals(Arrays.asList("a", "d"), favUrls());
        assertEquals(View.VISIBLE, fav.mDataBinding.editBar.getVisibility());
    }

    @Test
    public void detailTogglesFavouriteWithResultCodeAndDownloads() throws Exception {
        String url = base + "/img/green.png";
        SPUtil.putStringList(RuntimeEnvironment.getApplication(), "favUrls", Arrays.asList(url));
        WallpaperDetailActivity detail = start(WallpaperDetailActivity.class, "path", url);
        // With url stored beforehand, the icon starts in the favourite state.
        assertEquals(R.drawable.aaysc, shadowOf(detail.mDataBinding.ivFav2.getDrawable()).getCreatedFromResId());
        detail.mDataBinding.ivFav2.performClick();
        assertEquals(new ArrayList<String>(), favUrls());
        // Removal sets RESULT_OK so the favourites list reloads; re-adding sets RESULT_CANCELED,
        // so the code follows the latest toggle.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("已移除收藏列表", Wait.toast());
        detail.mDataBinding.ivFav2.performClick();
        assertEquals(Arrays.asList(url), favUrls());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());

        detail.mDataBinding.ivPreview.performClick();
        assertEquals(url, shadowOf(detail).getNextStartedActivity().getStringExtra("path"));
        // The download uses the path extra and reports success by toast.
        detail.mDataBinding.ivDownload.performClick();
        Wait.until(() -> "下载成功".equals(Wait.toast()));
    }

    @Test
    public void previewShowsTheImage() throws Exception {
        PreviewImageActivity preview = start(PreviewImageActivity.class, "path", base + "/img/orange.png");
        // The image loads asynchronously, so the wait is on the drawable appearing.
        Wait.until(() -> preview.mDataBinding.ivImage.getDrawable() != null);
        preview.mDataBinding.ivBack.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void webViewLoadsUrlUnderTitle() {
        // open starts the page from the application context; the captured intent is then built
        // into the activity to check title and loaded url.
        BaseWebviewActivity.open(RuntimeEnvironment.getApplication(), base + "/read/0", "风景");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseWebviewActivity web = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        assertEquals("风景", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(base + "/read/0", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.ivBack).performClick();
        assertTrue(web.isFinishing());
    }
}
