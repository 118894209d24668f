/*
 * Lists the user's assignments in a pull-up-to-load list that a subject spinner filters.
 * onCreateView binds the views, sends the first assignments request, seeds the subject list with
 * an all-subjects entry and requests the rest, then builds the list and spinner adapters. Requests
 * go through requestData with callback objects that receive this fragment; they, the refresh
 * listener and the spinner listener are handed this fragment, whose package-private fields and
 * loadAssignments they can reach. AssignmentAdapter turns each assignment's workstate into a
 * status badge and an operation button that opens an analysis screen.
 */
package com.ixleto.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.base.AppContext;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.base.BaseListAdapter;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.nicespinner.NiceSpinnerWhite;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.ixleto.parent.R;
import com.ixleto.parent.api.ApiUrls;
import com.ixleto.parent.entity.response.Assignment;
import com.ixleto.parent.entity.response.AssignmentsResponse;
import com.ixleto.parent.entity.response.Subjects;
import com.ixleto.parent.entity.response.SubjectsResponse;
import com.ixleto.parent.ui.workbook.WorkAnalysisActivity;
import com.ixleto.parent.ui.workbook.WorkAnalysisAnswerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索作业
 */
public class SearchWorkFragment extends BaseFragment {
    @Bind(R.id.lv_work_book)
    PullToRefreshListView mListView;


    private View rootView;


    /**
     * Rows requested per page; the first request asks for page 1 of this size.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Row view types for AssignmentAdapter, which reports a count of two, so only values 0 and 1
     * are within the range a ListView accepts.
     */
    public static final int TYPE_NO_TIME = 0;
    public static final int TYPE_HAS_TIME = 1;
    public static final int TYPE_LOADING = 2;
    /**
     * Workstate codes compared with equals in getView; any other value, null included, is shown as
     * not started.
     */
    public static final String STATE_UNSTARTED = "1";
    public static final String STATE_IN_PROGRESS = "2";
    public static final String STATE_SUBMITTED = "3";
    public static final String STATE_REVIEWED = "4";

    AssignmentAdapter adapter;
    List<Assignment> assignments;

    private String accountId;
    @Bind(R.id.csp_subject)
    NiceSpinnerWhite subSpinner;
    /**
     * subjectNames and subjects are parallel: initData puts the 全部学科 entry at position 0 of both.
     */
    List<String> subjectNames;
    ArrayAdapter<String> subjectAdapter;
    List<Subjects> subjects;
    int selectedSubjectPos = 0;
    /**
     * Starts as the id given to the 全部学科 entry, so the first request matches that entry.
     */
    String subjectId = "";
    int offset = 0;
    int page = 1;

    public static SearchWorkFragment newInstance() {
        return new SearchWorkFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_manage_work, null);
        ButterKnife.bind(this, rootView);
        // Issued before initViews creates the assignments list and its adapter.
        loadAssignments(subjectId, 1, PAGE_SIZE);
        initData();
        initViews();
        return rootView;
    }


    private void initData() {
        // A missing preference yields an empty id, which loadSubjects still sends as account_id.
        accountId = PrefUtils.getString(AppContext.getContext(), "account_id", "");
        subjectNames = new ArrayList<>();
        subjectNames.add("全部学科");
        // This local shadows the field, hence this.subjects for the list.
        Subjects subjects = new Subjects();
        subjects.setId("");
        subjects.setName("全部学科");
        this.subjects = new ArrayList<>();
        this.subjects.add(subjects);
        loadSubjects();
    }

    private void initViews() {
        assignments = new ArrayList<>();
        // Only pull-up loading is on, and the list starts out assuming more pages exist.
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(false);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new WorkListRefreshListener(this));
        adapter = new AssignmentAdapter(assignments, getActivity());
        mListView.getRefreshableView().setAdapter(adapter);

        // It wraps subjectNames itself, so names added to that list later appear once the adapter
        // is notified.
        subjectAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnper_item, subjectNames);
        subSpinner.setAdapter(subjectAdapter);
        subSpinner.setOnItemSelectedListener(new SubjectSelectedListener(this));
    }

    /**
     * Package-private and final; it sends subjectId, pageNumber and pageSize as parameters, for
     * example "", 1 and 20 on the first load, and hands the response to AssignmentsCallback.
     */
    final void loadAssignments(String subjectId, final int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("subjectId", subjectId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        requestData(ApiUrls.ASSIGNMENTS_URL, params, new AssignmentsCallback(this, AssignmentsResponse.class));
    }

    private void loadSubjects() {
        RequestParams params = new RequestParams();
        params.put("account_id", accountId);
        // The activity is passed along with the fragment, and account_id comes from initData, so
        // this runs only after accountId has been read.
        requestData(ApiUrls.SUBJECTS_URL, params, new SubjectsCallback(this, SubjectsResponse.class, getActivity()));
    }

    class AssignmentAdapter extends BaseListAdapter<Assignment> {

        protected AssignmentAdapter(List<Assignment> dataSource, Context context) {
            super(dataSource, context);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports TYPE_NO_TIME, so each row inflates the no-time layout.
            return TYPE_NO_TIME;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int type = getItemViewType(position);
            final Assignment tempAssignment = getItem(position);
            View view = convertView;

            // A recycled convertView keeps its old contents, which is why the operation button's
            // visibility and listener are reset below.
            if (view == null) {
                if (type == TYPE_NO_TIME) {
                    view = getLayoutInflater().inflate(R.layout.item_work_book_list_no_time, parent, false);
                } else {
                    view = getLayoutInflater().inflate(R.layout.item_work_book_list_has_time, parent, false);
                }
            }

            // Labels the row's start date in order: today, yesterday, the day before, else
            // earlier, parsing getStartTime again for each check.
            if (type == TYPE_HAS_TIME) {
                TextView tvGroupTime = findView(view, R.id.tv_group_time);
                if (DateUtil.isToday(DateUtil.parseDate(tempAssignment.getStartTime()))) {
                    tvGroupTime.setText("今天");
                } else if (DateUtil.isYesterday(DateUtil.parseDate(tempAssignment.getStartTime()))) {
                    tvGroupTime.setText("昨天");
                } else if (DateUtil.isDayBeforeYesterday(DateUtil.parseDate(tempAssignment.getStartTime()))) {
                    tvGroupTime.setText("前天");
                } else {
                    tvGroupTime.setText("更早");
                }
            }

            TextView tvName = findView(view, R.id.tv_name);
            TextView tvCourseName = findView(view, R.id.tv_course_name);
            TextView tvTime = findView(view, R.id.tv_time);
            TextView tvState = findView(view, R.id.tv_state);
            TextView tvOperation = findView(view, R.id.tv_operation);
            TextView tvDoingNum = findView(view, R.id.tv_doing_num);
            tvDoingNum.setVisibility(View.GONE);

            tvName.setText(tempAssignment.getName());
            tvCourseName.setText(tempAssignment.getBase_coursename());
            tvTime.setText(tempAssignment.getStartTime());

            // A fresh Intent per row, held by the click listener; only the submitted and reviewed
            // branches give it a target class and arg_assignment_id, and the other states hide the
            // button.
            final Intent intent = new Intent();
            tvOperation.setOnClickListener(new WorkOperationClickListener(this, intent));
            tvOperation.setVisibility(View.VISIBLE);

            // Example: workstate "3" shows 已收缴 and opens WorkAnalysisActivity, "4" shows 已批改 and
            // opens WorkAnalysisAnswerActivity, "2" shows a yellow 进行中 badge, anything else a gray
            // 未开始.
            if (STATE_IN_PROGRESS.equals(tempAssignment.getWorkstate())) {
                tvState.setText("进行中");
                tvState.setTextColor(getResources().getColor(R.color.yellow));
                tvState.setBackgroundResource(R.drawable.rounded_rectangle_yellow_hollow);
                tvOperation.setText("收作业");
                //进行中的作业无收作业按钮
                tvOperation.setVisibility(View.INVISIBLE);
            } else {
                if (STATE_SUBMITTED.equals(tempAssignment.getWorkstate())) {
                    tvState.setText("已收缴");
                    tvState.setTextColor(getResources().getColor(R.color.blue));
                    tvState.setBackgroundResource(R.drawable.rounded_rectangle_blue_hollow);
                    tvOperation.setText("看解析");
                    tvOperation.setVisibility(View.VISIBLE);

                    intent.setClass(getActivity(), WorkAnalysisActivity.class);
                    intent.putExtra("arg_assignment_id", tempAssignment.getId());
                } else if (STATE_REVIEWED.equals(tempAssignment.getWorkstate())) {
                    tvState.setText("已批改");
                    tvState.setTextColor(getResources().getColor(R.color.blue));
                    tvState.setBackgroundResource(R.drawable.rounded_rectangle_blue_hollow);
                    // Unlike the submitted branch, this keeps the VISIBLE set earlier without
                    // setting it again.
                    tvOperation.setText("看解析");

                    intent.setClass(getActivity(), WorkAnalysisAnswerActivity.class);
                    intent.putExtra("arg_assignment_id", tempAssignment.getId());
                } else {
                    tvState.setText("未开始");
                    tvState.setTextColor(Color.GRAY);
                    tvState.setBackgroundResource(R.drawable.rounded_rectangle_gray_hollow);
                    //未开始的作业无收作业按钮
                    tvOperation.setVisibility(View.INVISIBLE);
                }

                tvState.setVisibility(View.VISIBLE);
                tvDoingNum.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
