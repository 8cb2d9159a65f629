package stark.common.basic.adapter;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Paged adapter: subclasses fetch one page in reqLoadData. The first page replaces the list, each
 * later page (asked for by load-more) is appended; a page shorter than the page size is the last.
 */
public abstract class BaseLoadMoreAdapter<T, DB extends ViewDataBinding> extends BaseDBRVAdapter<T, DB> {

    public interface ILoadDataCallback<T> {
        void onLoadedData(boolean success, List<T> datas);
    }

    /**
     * Subclasses may change this before the first load; it is both the requested size and the
     * end-of-list test.
     */
    protected int mPageSize = 10;
    /**
     * The last page loaded. It only advances on success, so a failed load-more asks for the same
     * page again.
     */
    private int mPage = 1;

    public BaseLoadMoreAdapter(int layoutId, int variableId) {
        super(layoutId, variableId);
        // Load-more asks for the page after the last one loaded and passes no callback.
        getLoadMoreModule().setOnLoadMoreListener(() -> loadPage(mPage + 1, null));
    }

    public abstract void reqLoadData(int page, int pageSize, ILoadDataCallback<T> callback);

    public void reqFirstPageData(ILoadDataCallback<T> callback) {
        loadPage(1, callback);
    }

    private void loadPage(int page, ILoadDataCallback<T> callback) {
        reqLoadData(page, mPageSize, (success, datas) -> {
            if (success && datas != null) {
                // Set only on success; a failure leaves both mPage and the list untouched.
                mPage = page;
                if (page == 1) {
                    setList(datas);
                } else {
                    addData(datas);
                }
                // With pageSize 10, a page of 7 ends load-more. A page of exactly 10 keeps it on,
                // so a full last page costs one more request that comes back empty.
                if (datas.size() < mPageSize) {
                    getLoadMoreModule().loadMoreEnd();
                } else {
                    getLoadMoreModule().loadMoreComplete();
                }
            } else {
                getLoadMoreModule().loadMoreFail();
            }
            // The caller's callback runs after the list is updated, and on failure as well.
            if (callback != null) callback.onLoadedData(success, datas);
        });
    }
}
