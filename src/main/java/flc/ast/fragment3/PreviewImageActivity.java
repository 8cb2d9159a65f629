/*
 * Shows one image full screen. open passes the image's location as the "path" extra, initData
 * loads that value into the image view with Glide, and the back button closes the screen.
 */
package flc.ast.fragment3;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityPreviewImageBinding;

import feng.xinyikan.pro.R;

import flc.ast.BaseAc;

import stark.common.basic.event.EventStatProxy;

public class PreviewImageActivity extends BaseAc<ActivityPreviewImageBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        // Reads back the same "path" key that open writes.
        Glide.with(mContext).load(getIntent().getStringExtra("path")).into(mDataBinding.ivImage);
    }

    public static void open(Activity activity, String path) {
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }
}
