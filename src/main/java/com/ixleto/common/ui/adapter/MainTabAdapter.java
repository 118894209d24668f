/*
 * Switches what is shown in R.id.fragment_content whenever a tab in the RadioGroup is checked.
 * Callers map each tab id to a fragment class with add. The first time a tab is chosen its
 * fragment is created and cached in mFragmentStack. Later switches hide the current fragment and
 * show the cached one, so each tab keeps its instance and state. replace swaps the class for one
 * id and replaces the container's contents outright. On the message and me tabs a login check can
 * refuse the switch, in which case lastId is used to re-check the previous tab.
 */
package com.ixleto.common.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.RadioGroup;

import com.ixleto.common.R;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.widget.customdialog.VectorLoginDialog;

import java.util.HashMap;

public class MainTabAdapter implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab id to fragment class, read lazily on selection. An id must be added before its tab is
     * checked, or get returns null and getName throws.
     */
    HashMap<Integer, Class<? extends Fragment>> mFragmentMap = new HashMap<>();
    private FragmentManager mFragmentManager;
    private RadioGroup mTabGroup;

    private BaseNewActivity mBaseNewActivity;

    /**
     * Id of the last tab whose fragment was actually shown; re-checked when a switch to the
     * message or me tab is refused.
     */
    private int lastId;

    private Fragment currentFragment;

    private static final String TAG = "MainTabAdapter";

    /**
     * One fragment instance per tab id, kept so returning to a tab shows the same object instead
     * of a new one.
     */
    private HashMap<Integer, Fragment> mFragmentStack = new HashMap<>();

    public MainTabAdapter(FragmentManager fm, BaseNewActivity actionBarActivity, RadioGroup mTabGroup) {
        this.mFragmentManager = fm;
        this.mBaseNewActivity = actionBarActivity;
        this.mTabGroup = mTabGroup;
    }

    public void setCheck(int id) {
        mTabGroup.check(id);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // Re-checking lastId fires this listener again with that id; normally that id's cached
        // fragment is already current, so changeFragment only logs a warning.
        if (AccountInfoUtil.isVectorLogin(mBaseNewActivity) && (checkedId == R.id.main_message || checkedId == R.id.main_me) ) {
            setCheck(lastId);
            new VectorLoginDialog(mBaseNewActivity).showSelectDialog();
        } else {
            Fragment targetFragment = mFragmentStack.get(checkedId);
            if (targetFragment == null) {
                // Created by class name through Fragment.instantiate, so each registered class
                // needs a public no-argument constructor.
                targetFragment = Fragment.instantiate(mBaseNewActivity, mFragmentMap.get(checkedId).getName());
                mFragmentStack.put(checkedId, targetFragment);
            }
            changeFragment(R.id.fragment_content, currentFragment, targetFragment);
            lastId = checkedId;
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void add(int id, Class<? extends Fragment> clazz) {
        mFragmentMap.put(id, clazz);
    }

    public void replace(int id, Class<? extends Fragment> clazz) {
        // Skipped while the activity is finishing, so no transaction is started on a closing
        // screen.
        if (mBaseNewActivity.isFinishing()) {
            return;
        }

        mFragmentMap.remove(id);
        mFragmentMap.put(id, clazz);
        // The new fragment becomes current and is cached in mFragmentStack.
        mFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_content,
                        currentFragment = Fragment.instantiate(
                                mBaseNewActivity,
                                mFragmentMap.get(id).getName()))
                .commitAllowingStateLoss();
        mFragmentStack.put(id, currentFragment);
    }


    /**
     * Hides rather than removes the outgoing fragment so its view and state survive, and adds the
     * target on first use under its simple class name as tag. A null target, or one that is
     * already current, changes nothing.
     */
    private void changeFragment(int id, Fragment currFragment, Fragment targetFragment) {
        Log.d(TAG, "******************************* changeFragment *******************************");
        Log.d(TAG, "currFragment --> " + currFragment);
        Log.d(TAG, "targetFragment --> " + targetFragment);

        if (targetFragment != null && targetFragment != currFragment) {
            FragmentTransaction sft = mFragmentManager
                    .beginTransaction();
            if (currFragment != null) {
                sft.hide(currFragment);
            }
            if (targetFragment.isAdded()) {
                Log.d(TAG, "show targetFragment");
                sft.show(targetFragment);
            } else {
                Log.d(TAG, "add targetFragment");
                sft.add(id, targetFragment,
                        targetFragment.getClass().getSimpleName());
            }
            // Allowing state loss avoids an exception after the state is saved. currentFragment is
            // updated right away even though the commit runs asynchronously.
            sft.commitAllowingStateLoss();
            currentFragment = targetFragment;
            Log.d(TAG, "changeFragment complete!!!!!");
        } else {
            Log.w(TAG, "!!!目标对象为空,或者目标对象与当前对象相同");
        }
    }
}
