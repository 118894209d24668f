/*
 * Lists the teacher's editable profile options in a RecyclerView and opens a matching screen when
 * one is tapped. The options come from MeOptionsProvider when the views are ready and are held in
 * mItems, which the click listener reads by position. The three known option keys open the
 * bind-info, subject-list and class-list screens.
 */
package com.ixleto.common.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.listener.OnItemClickListener;

import com.ixleto.common.adapter.MeOptionsRecyclerAdapter;
import com.ixleto.common.di.component.DaggerBindTeacherComponent;
import com.ixleto.common.di.module.BindTeacherModule;
import com.ixleto.common.mvp.model.bean.MeOptionBean;
import com.ixleto.common.mvp.presenter.BindTeacherPresenter;
import com.ixleto.common.mvp.view.IBindTeacherView;
import com.ixleto.common.provider.MeOptionsProvider;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_bind_teacher")
public class BindTeacherActivity extends BaseNewActivity<BindTeacherPresenter> implements IBindTeacherView {

    @ViewById(resName = "id_rv_bind_teacher")
    RecyclerView mRecyclerView;

    private MeOptionsRecyclerAdapter mAdapter;

    /**
     * Replaced by the provider's list in initData; click positions index into whichever list is
     * stored here.
     */
    private List<MeOptionBean> mItems = JListKit.newArrayList();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindTeacherComponent
                .builder()
                .appComponent(appComponent)
                .bindTeacherModule(new BindTeacherModule(this))
                .build()
                .inject(this);
    }

    @AfterViews
    void init() {
        initToolbar();
        setTitle("修改个人信息", true, false);
        initData();
    }

    /**
     * 数据装载
     */
    private void initData() {
        mItems = MeOptionsProvider.generateTeacherBindOptions(mContext);
        invalidateData();
    }

    /**
     * RecyclerView设置
     */
    private void invalidateData() {
        // The adapter and layout manager are set up only on the first call; later calls pass the
        // current list to the adapter's notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new MeOptionsRecyclerAdapter(mContext, mItems);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mAdapter.notifyDataSetChanged(mItems);
        }
    }

    /**
     * The listener is created when the activity object is built, so it already exists when
     * invalidateData attaches it.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            MeOptionBean bean = mItems.get(position);
            if (bean != null) {
                // Every tapped option first shows this "under construction" toast, even when the
                // switch below goes on to open a screen.
                showToast(bean.getKey() + ",建设中...");

                // The switch compares exact key strings, so a key with any other text only gets
                // the toast, and a null key would make the String switch throw
                // NullPointerException.
                switch (bean.getKey()) {
                    case "修改绑定信息": // 完善基本信息
                        Intent bindBasicIntent = new Intent(mContext, BindKidActivity_.class);
                        bindBasicIntent.putExtra("BIND_TYPE", BindKidActivity.TYPE_BIND_TEACHER);
                        startActivity(bindBasicIntent);
                        break;
                    case "修改任课学科": // 修改任课学科
                        Intent subjectIntent = new Intent(mContext, SubjectListActivity_.class);
                        startActivity(subjectIntent);
                        break;
                    case "修改任课班级": // 修改任课班级
                        Intent classIntent = new Intent(mContext, ClassListActivity_.class);
                        startActivity(classIntent);
                        break;
                }
            }
        }
    };
}
