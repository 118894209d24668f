/*
 * Hosts the parent app's four bottom tabs: home, query grade, message and me. A RadioGroup drives
 * a MainTabAdapter, which swaps in the fragment mapped to the checked button. After the views are
 * bound, init registers with EventBus, fills the adapter, runs an update check and opens
 * EmptyActivity; onDestroy unregisters. A TokenTimeoutEvent logs the user out, finishes every
 * stacked activity and opens login. Back press also finishes the whole stack rather than just this
 * screen.
 */
package com.ixleto.parent.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.event.TokenTimeoutEvent;
import cn.belmeria.android.base.integration.ActivityStackManager;

import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.ui.activity.EmptyActivity;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.adapter.MainTabAdapter;
import com.ixleto.common.ui.fragment.main.MeFragment_;
import com.ixleto.common.ui.fragment.main.MessageFragment_;
import com.ixleto.common.ui.fragment.main.QueryGradeFragment_;
import com.ixleto.common.update.CheckUpdateUtil;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.parent.R;
import com.ixleto.parent.di.component.DaggerMainComponent;
import com.ixleto.parent.di.module.MainModule;
import com.ixleto.parent.mvp.presenter.MainPresenter;
import com.ixleto.parent.mvp.view.IMainView;
import com.ixleto.parent.ui.fragment.ParentHomeFragment_;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_main_layout)
public class ParentMainActivity extends BaseNewActivity<MainPresenter> implements IMainView {
    @ViewById(R.id.title)
    TextView mtitle;

    @ViewById(R.id.tab_group)
    RadioGroup mTabGroup;

    /**
     * Maps each tab button id to its fragment class; it is created in init because it needs the
     * bound mTabGroup.
     */
    MainTabAdapter mTabAdapter;

    @AfterViews
    void init() {
        // Must stay paired with the unregister in onDestroy, otherwise EventBus keeps a reference
        // to the destroyed activity.
        EventBus.getDefault().register(this);
        mTabAdapter = new MainTabAdapter(getSupportFragmentManager(), this, mTabGroup);
        initAdapter();
        // Any exception from the update check is printed and swallowed, so startup still reaches
        // the EmptyActivity launch.
        try {
            CheckUpdateUtil checkUpdate = new CheckUpdateUtil(ParentMainActivity.this, false);
            checkUpdate.checkUpdateInMain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActTo.toAct(ParentMainActivity.this, EmptyActivity.class);
    }

    private void initAdapter() {
        mTabAdapter.add(R.id.main_home, ParentHomeFragment_.class);
        mTabAdapter.add(R.id.main_query_grade, QueryGradeFragment_.class);
        mTabAdapter.add(R.id.main_message, MessageFragment_.class);
        mTabAdapter.add(R.id.main_me, MeFragment_.class);
        // The listener is set before check(), because RadioGroup.check notifies the listener.
        // Reversing the order would leave home checked with no fragment shown.
        mTabGroup.setOnCheckedChangeListener(mTabAdapter);
        mTabGroup.check(R.id.main_home);
        setClickListener(R.id.main_home);
        setClickListener(R.id.main_query_grade);
        setClickListener(R.id.main_message);
        setClickListener(R.id.main_me);
    }

    /**
     * The id is captured as final for the anonymous listener. Only the query-grade and message
     * tabs log analytics events before the tab is selected.
     */
    private void setClickListener(final int id){
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.main_query_grade){
                    MobclickAgent.onEvent(getContext(), "parent_tab_query_grade");
                }else if (v.getId() == R.id.main_message){
                    MobclickAgent.onEvent(getContext(), "parent_tab_topic");
                }
                mTabAdapter.setCheck(id);
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component and calling inject fills mPresenter through
        // ParentMainActivity_MembersInjector, with MainModule bound to this view.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    /**
     * The url argument is not used; checking the tab fires the listener, which shows the
     * query-grade fragment.
     */
    @Override
    public void goToQueryGradeFragment(String url) {
        mTabGroup.check(R.id.main_query_grade);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, wherever it was posted. Logout runs
     * first, then the stack is cleared, then login is launched on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenTimeoutEvent event){
        AccountInfoUtil.logout(mContext);
        ActivityStackManager.getInstance().finishAllActivity();
        launchActivity(LoginActivity_.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called; finishing every activity in ActivityStackManager leaves the app
        // instead of popping only this screen.
        ActivityStackManager.getInstance().finishAllActivity();
    }
}
