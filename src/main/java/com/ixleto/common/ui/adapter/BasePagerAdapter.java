package com.ixleto.common.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a list of fragments whose views the subclass adds in instantiateItem. Pages are
 * identified by the fragment's view. Slots may hold null until the subclass creates the fragment.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    protected List<Fragment> fragments;
    protected FragmentManager manager;

    public BasePagerAdapter(List<Fragment> fragments, FragmentManager manager) {
        this.fragments = fragments;
        this.manager = manager;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages whose fragment is gone (e.g. after clearList) are dropped from the pager.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getView() == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves the pager; the fragment stays added for when the page comes back.
        container.removeView((View) object);
    }

    /**
     * Removes every created fragment from the manager and empties the list.
     */
    public void clearList() {
        FragmentTransaction transaction = manager.beginTransaction();
        boolean any = false;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                transaction.remove(fragment);
                any = true;
            }
        }
        if (any) {
            transaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragments.clear();
        notifyDataSetChanged();
    }
}
