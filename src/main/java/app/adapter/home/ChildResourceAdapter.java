/*
 * Fills a home-page list row with a resource's name, description and one to three thumbnail images
 * that it builds in code. convert fills the text fields, then rebuilds the image container on
 * every bind. The number of URLs picks one of three layouts: a single full-width image, two images
 * pinned left and right, or three images placed left, centre and right. Image sizes come from the
 * width DensityUtil.getWith reports, less fixed gaps scaled by the density factor, and Glide loads
 * each URL into its own RoundImageView.
 */
package app.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.adapter.databinding.ChildResourceItemBinding;

import feng.xinyikan.pro.R;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResourceBean;

/**
 * Rows use the item2_frg1 layout. The binding type supplies tvName, tvDesc and the imageContainer
 * that convert fills.
 */
public class ChildResourceAdapter extends BaseDBRVAdapter<StkResourceBean, ChildResourceItemBinding> {
    public ChildResourceAdapter() {
        super(R.layout.item2_frg1, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ChildResourceItemBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        ChildResourceItemBinding itemDB = holder.getDataBinding();
        itemDB.tvName.setText(item.getName());
        itemDB.tvDesc.setText(item.getDesc());

        List<String> thumbnailUrlList = item.getThumbnailUrlList();
        // Rows are recycled, so old image views are removed before new ones are added to avoid
        // stacking; a null or empty thumbnail list leaves the container empty.
        itemDB.imageContainer.removeAllViews();
        if (thumbnailUrlList != null && thumbnailUrlList.size() > 0) {
            float density = DensityUtil.getDensity(itemDB.imageContainer.getContext());
            Context context = itemDB.imageContainer.getContext();
            // One image spans the container's width at a fixed height of 145 scaled by density,
            // with corners rounded by 5 scaled by density.
            if (thumbnailUrlList.size() == 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (145 * density));
                RoundImageView roundImageView = new RoundImageView(context);
                roundImageView.setBorderRadius((int) (5 * density));
                roundImageView.setLayoutParams(params);
                Glide.with(roundImageView).load(thumbnailUrlList.get(0)).into(roundImageView);
                itemDB.imageContainer.addView(roundImageView);
            } else if (thumbnailUrlList.size() == 2) {
                // Two images split the width left after a 66 gap scaled by density. For example,
                // at width 1080 and density 3 this is (1080 - 198) / 2 = 441. Integer division
                // then keeps a 174:127 aspect, giving 441 * 127 / 174 = 321.
                int with = (int) ((DensityUtil.getWith(context) - 66 * density) / 2);
                int height = with * 127 / 174;
                for (int i = 0; i < 2; i++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(with, height);
                    RoundImageView roundImageView = new RoundImageView(context);
                    roundImageView.setBorderRadius((int) (5 * density));
                    // Margins here are raw pixels, while the sizes above are scaled by density.
                    params.setMargins(4, 0, 4, 0);
                    params.addRule(i == 0 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
                    roundImageView.setLayoutParams(params);
                    Glide.with(roundImageView).load(thumbnailUrlList.get(i)).into(roundImageView);
                    itemDB.imageContainer.addView(roundImageView);
                }
            } else {
                // Any list with three or more URLs lands here, and only the first three are shown.
                // At width 1080 and density 3, each image is (1080 - 216) / 3 = 288 wide and 288 *
                // 83 / 114 = 209 high after truncation.
                int with = (int) ((DensityUtil.getWith(context) - 72 * density) / 3);
                int height = with * 83 / 114;
                // Entry i of this array positions image i, so the three images sit at the left
                // edge, the centre and the right edge of the RelativeLayout.
                int[] showRule = new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_RIGHT};
                for (int i = 0; i < 3; i++) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(with, height);
                    RoundImageView roundImageView = new RoundImageView(context);
                    roundImageView.setBorderRadius((int) (5 * density));
                    params.addRule(showRule[i]);
                    params.setMargins(4, 0, 4, 0);
                    roundImageView.setLayoutParams(params);
                    Glide.with(roundImageView).load(thumbnailUrlList.get(i)).into(roundImageView);
                    itemDB.imageContainer.addView(roundImageView);
                }
            }
        }
    }
}
