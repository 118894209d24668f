/*
 * Lets the user pick the subjects they teach from a fixed list of nine, starting from those named
 * in the stored teacher subject text. Each tap flips a row's checked state and rebinds the shared
 * list. The title's 确定 action joins the checked names into one comma-separated string and, after a
 * 1.5-second progress dialog, closes the screen.
 */
package com.ixleto.common.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.belmeria.android.base.listener.OnItemClickListener;

import com.ixleto.common.R;
import com.ixleto.common.adapter.CheckableOptionsRecyclerAdapter;
import com.ixleto.common.mvp.model.bean.CheckableOptionBean;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * <p/>
 * Description: 修改任课学科
 */
@EActivity(resName = "activity_bind_teacher")
public class SubjectListActivity extends BaseNewActivity {

    @ViewById(resName = "id_rv_bind_teacher")
    RecyclerView mRecyclerView;

    private CheckableOptionsRecyclerAdapter mAdapter;
    private List<CheckableOptionBean> mItems = JListKit.newArrayList();

    @AfterViews
    void init() {

        initToolbar();
        setTitle("修改任课学科", true, false);
        setTitleRight("确定");

        initData();
    }

    private void initData() {

        String subjectName = AccountInfoUtil.getTeacherSubjectName(mContext);
        // A row is checked when the stored name contains the subject as a substring, e.g. a stored
        // 数学,物理 checks those two. The second constructor argument is true only for the first
        // subject.
        final String[] subjects = {"语文", "数学", "英语", "物理", "化学", "生物", "历史", "政治", "地理"};

        int index = 0;
        for (String name : subjects) {
            CheckableOptionBean item = new CheckableOptionBean(name, index == 0);
            item.setChecked(subjectName.contains(item.getName()));
            mItems.add(item);
            index++;
        }
        invalidateData();
    }

    /**
     * The first call creates the adapter, click listener and vertical layout; later calls pass the
     * list to the existing adapter.
     */
    private void invalidateData() {
        if (mAdapter == null) {

            mAdapter = new CheckableOptionsRecyclerAdapter(mContext, mItems);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mAdapter.notifyDataSetChanged(mItems);
        }
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            // Toggles the tapped row and rebinds the whole list so the check mark redraws; the
            // name is shown in a toast on each tap.
            CheckableOptionBean item = mItems.get(position);
            if (item != null) {
                showToast(item.getName());
                item.setChecked(!item.isChecked());
                invalidateData();
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only clicks on ll_right confirm; the base class gets every click first.
        if (v.getId() == R.id.ll_right) {
            onConfirm();
        }
    }

    private void onConfirm() {

        // Each checked name is followed by a comma, e.g. 语文 and 数学 give 语文,数学, with a trailing
        // comma. With no checked rows the string is empty, which triggers the warning below.
        StringBuilder subjectNames = new StringBuilder();
        for (CheckableOptionBean item : mItems) {
            if (item.isChecked()) {
                subjectNames.append(item.getName());
                subjectNames.append(",");
            }
        }
        String text = subjectNames.toString();
        if (TextUtils.isEmpty(text)) {
            showToast("请至少选择一个学科");
        } else {
            showToast("您选择了：" + text);
            showProgressDialog("正在保存...");
            // The Handler is created on the thread calling onConfirm. After 1500 ms it shows the
            // success toast, dismisses the progress dialog and finishes the activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("保存成功");
                    dismissProgressDialog();
                    finish();
                }
            }, 1500);
        }



    }
}
