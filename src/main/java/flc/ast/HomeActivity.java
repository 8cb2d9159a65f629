/*
 * Hosts three page fragments behind three tab views, keeping one fragment instance per tab for the
 * activity's life. Tab clicks are matched to an index by view identity, and showTab adds, shows
 * and hides the pages in one transaction while marking the chosen tab selected.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import feng.xinyikan.pro.R;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment1.Fragment1;
import flc.ast.fragment2.Fragment2;
import flc.ast.fragment3.Fragment3;

/**
 * The launcher: the home, tag grid and wallpaper pages as three tabs.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Index i here belongs to tab i in mTabs; both arrays must keep the same length and order.
     */
    private final Fragment[] mFragments = {new Fragment1(), new Fragment2(), new Fragment3()};
    private View[] mTabs;

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // Must be set before any showTab call, since showTab marks these views selected.
        mTabs = new View[]{mDataBinding.tab1, mDataBinding.tab2, mDataBinding.tab3};
        for (View tab : mTabs) tab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showTab(0);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            // Compares by reference, so only these three views switch pages.
            if (mTabs[i] == v) showTab(i);
        }
    }

    /**
     * Shows the page of tab index and hides the others; each page is created on its first show.
     */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            mTabs[i].setSelected(i == index);
            if (i == index) {
                if (!fragment.isAdded()) transaction.add(R.id.container, fragment);
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change at once, so isAdded is already true on the next call. For
        // example, showTab(1) after showTab(0) adds page 1 and hides page 0.
        transaction.commitNow();
    }
}
