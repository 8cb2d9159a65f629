/*
 * getVideoList asks StkApi for one page of the tag's resources. It turns each resource into a
 * VListModel of its name, read url and thumbnail url, and posts the resulting list to mLiveData.
 */
package stark.vlist.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.bean.StkResourceBean;

/**
 * Loads pages of the video tag from the content service into mLiveData; null marks a failed load.
 */
public class VListVM extends ViewModel {

    public final MutableLiveData<List<VListModel>> mLiveData = new MutableLiveData<>();

    public void getVideoList(int page, int pageSize) {
        StkApi.getTagResourceList("https://content.example/resource/getTagResourceList/vList5GaoXiao",
                StkApi.createParamMap(page, pageSize), (success, msg, data) -> {
                    if (!success || data == null) {
                        // postValue works from any thread. On a failure the observer receives null
                        // rather than keeping the previous page.
                        mLiveData.postValue(null);
                        return;
                    }
                    // An empty data list posts an empty list, which observers can tell apart from
                    // the null that marks a failure.
                    List<VListModel> list = new ArrayList<>();
                    for (StkResourceBean bean : data) {
                        list.add(new VListModel(bean.getName(), bean.getRead_url(), bean.getThumbnail_url()));
                    }
                    mLiveData.postValue(list);
                });
    }
}
