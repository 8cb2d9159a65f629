/*
 * Shows one wallpaper from the "path" extra, with buttons to preview it, download it, or add it to
 * or remove it from the favorites saved under "favUrls". open starts this screen for a result with
 * request code 100, and each favorite toggle sets the result so the caller can tell whether to
 * reload its list. A download shows a dialog until it completes or fails.
 */
package flc.ast.fragment3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityWallpaperDetailBinding;

import feng.xinyikan.pro.R;

import flc.ast.BaseAc;

import java.util.ArrayList;

import stark.common.basic.utils.SPUtil;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {

    /**
     * Image URL from the launch intent; it is null when the extra is absent, and then the preview,
     * download and favorite buttons do nothing.
     */
    public String mUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivDownload.setOnClickListener(this);
        mDataBinding.ivFav2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra("path");
        Glide.with(mContext).load(mUrl).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDownload:
                if (mUrl != null) downloadImage();
                break;
            case R.id.ivFav2:
                if (mUrl != null) {
                    ArrayList<String> urls = SPUtil.getStringList(mContext, "favUrls");
                    if (urls == null) urls = new ArrayList<>();
                    // Stays RESULT_OK for a removal; an add sets RESULT_CANCELED.
                    int resultCode = RESULT_OK;
                    if (urls.contains(mUrl)) {
                        urls.remove(mUrl);
                        mDataBinding.ivFav2.setImageResource(R.drawable.aasc);
                        ToastUtils.showShort("已移除收藏列表");
                    } else {
                        urls.add(mUrl);
                        resultCode = RESULT_CANCELED;
                        ToastUtils.showShort("已添加至收藏列表");
                        mDataBinding.ivFav2.setImageResource(R.drawable.aaysc);
                    }
                    // RESULT_OK after a removal makes the favorites list reload
                    setResult(resultCode);
                    // The list is written back on every toggle, so the change is kept even if the
                    // caller never reloads.
                    SPUtil.putStringList(mContext, "favUrls", urls);
                }
                break;
            case R.id.ivPreview:
                if (mUrl != null) PreviewImageActivity.open(this, mUrl);
                break;
        }
    }

    public static void open(Activity activity, String path) {
        Intent intent = new Intent(activity, WallpaperDetailActivity.class);
        intent.putExtra("path", path);
        // Started for a result so the caller's onActivityResult sees the code set by the last
        // favorite toggle; if nothing was toggled, Android's default RESULT_CANCELED comes back.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * The file is named with the current millisecond time plus ".jpg". onStart and onProgress are
     * empty, so the dialog text stays the same until onComplete or onFail closes it.
     */
    private void downloadImage() {
        showDialog("正在下载");
        Downloader
                .newTask(mContext)
                .url(mUrl)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(new Downloader.ICallback() {
                    @Override
                    public void onStart(int status) {

                    }

                    @Override
                    public void onProgress(long curLen, long totalLen, int progress) {

                    }

                    @Override
                    public void onComplete(Uri uri) {
                        dismissDialog();
                        ToastUtils.showShort("下载成功");
                    }

                    @Override
                    public void onFail(FailCause cause) {
                        dismissDialog();
                        ToastUtils.showShort("下载失败");
                    }
                });
    }
}
