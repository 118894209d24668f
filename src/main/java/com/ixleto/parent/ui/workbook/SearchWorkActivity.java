/*
 * Shows a paged list of assignments that can be filtered by subject, with a back button.
 * setMyContentView requests the first page, reads the account id, seeds the subject spinner with
 * an all-subjects entry, and then wires up the list and the spinner. The subject and page requests
 * both finish in callbacks that update the shared lists and notify the adapters. Page 1 results
 * replace the list and are saved as a cache, which is shown at start and again when a request
 * fails while nothing is on screen. mCurrentPage and mRequestTotal together decide whether pulling
 * up fetches another page.
 */
package com.ixleto.parent.ui.workbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.BaseUIActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.assignment.Assignment;
import com.zenmevan.entity.assignment.AssignmentsResponse;
import com.zenmevan.net.HttpXUtilsManager;
import com.ixleto.common.utils.DateTimeUtils;
import com.zenmevan.util.DateUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.content_cache.CacheUtils;
import com.zenmevan.widgets.nicespinner.NiceSpinnerWhite;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.Subjects;
import com.ixleto.parent.entity.response.SubjectsResponse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class SearchWorkActivity extends BaseUIActivity {
    /**
     * These are the row view types reported to the list; ITEM_TYPE_COUNT is the number of types
     * and is what getViewTypeCount returns.
     */
    public static final int ITEM_TYPE_CONTENT = 0;
    public static final int ITEM_TYPE_TIME = 1;
    public static final int ITEM_TYPE_COUNT = 2;

    /**
     * getView compares Assignment.getWorkstate() against these values to choose a row's status
     * label, its colors and its action.
     */
    public static final String STATE_NEW_ASSIGNMENT = "1";//新布置作业
    public static final String STATE_DOING_ASSIGNMENT = "2";//正在做作业
    public static final String STATE_CHECKING_ASSIGNEMNT = "3";//正在批改作业
    public static final String STATE_CHECKED_ASSIGNMENT = "4";//已经改作业

    @Bind(R.id.lv_work_book)
    PullToRefreshListView mListView;
    private View mRootView;
    /**
     * This is the adapter's backing list. initView replaces it once before building the adapter;
     * after that it is only cleared and appended to, so the adapter keeps seeing the same
     * instance.
     */
    private List<Assignment> mAssignments = new ArrayList<>();
    private SearchWorkAdapter mAdapter;
    private ArrayAdapter<String> subAdapter;
    /**
     * Holds the number of subjects in the last subject response; it only bounds the loop that
     * fills the spinner.
     */
    private int mSubjectTotal = 0;
    /**
     * The selected subject's id, sent as subjectId. It starts empty, which matches the
     * all-subjects entry at spinner position 0.
     */
    private String subType = "";
    /**
     * Counts the items not yet counted as shown. It is set from the stored total on page 1 or on a
     * cache load, reduced by 10 for each further page requested, and increased by 10 again when
     * that page fails.
     */
    private int mRequestTotal = 0;
    /**
     * The last page requested, counted from 1; it is reset to 1 whenever page 1 succeeds.
     */
    private int mCurrentPage = 1;
    private String account_id;
    @Bind(R.id.csp_subject)
    NiceSpinnerWhite subSpinner;
    /**
     * subList and mSubjects run in parallel: the name at each spinner position belongs to the
     * Subjects entry at the same index, and onItemSelected relies on this.
     */
    private List<String> subList;
    private List<Subjects> mSubjects;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.fragment_manage_work, null);
        ButterKnife.bind(this, mRootView);
        // Requests page 1 for the initial empty subType, with page size 10, before the list and
        // the spinner are wired.
        getNetData(subType, 1, "10");
        extractData();
        initView();
        return mRootView;
    }

    @Override
    protected View setMyActionBarView() {
        return null;
    }


    /**
     * Reads the account id that getSubjects sends and puts the all-subjects entry, with an empty
     * id, at index 0 of both subject lists. It then requests the student's subjects, and that
     * callback appends them after this entry.
     */
    private void extractData() {
        account_id = PrefUtils.getString(BaseApplication.getInstance(), "account_id", "");
        subList = new ArrayList<>();
        subList.add("全部学科");
        Subjects allSub = new Subjects();
        allSub.setId("");
        allSub.setName("全部学科");
        mSubjects = new ArrayList<>();
        mSubjects.add(allSub);
        getSubjects();
    }

    /**
     * Sets the list to load more on pull-up only, since pull-down stays off until subjects arrive.
     * It then attaches the adapter, shows any cached first page, and binds the spinner to subList.
     */
    private void initView() {
        mAssignments = new ArrayList<>();
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(false);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down empties the visible list at once, so old rows are gone before the
                // fresh page 1 arrives.
                if (mAssignments != null && mAssignments.size() > 0) {
                    mAssignments.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getNetData(subType, 1, "10");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Decides from the remaining count whether another page of 10 exists. Example: a
                // stored total of 25 is greater than 10, so 15 remain and page 2 is fetched; 15 is
                // greater than 10, so 5 remain and page 3 is fetched; 5 is less than 10, so the
                // no-more-data toast shows. A total of exactly 20 stops after page 2, because the
                // count then equals 10.
                if (mRequestTotal == Integer.parseInt("10")) {
                    showToast(getResources().getString(R.string.no_more_data));
                    // The pull-up indicator must be completed here, because no request is made and
                    // so onFinished will not run.
                    mListView.onPullUpRefreshComplete();
                } else if (mRequestTotal > Integer.parseInt("10")) {
                    mRequestTotal = mRequestTotal - Integer.parseInt("10");
                    getNetData(subType, ++mCurrentPage, "10");

                } else {//最后一页
                    showToast(getResources().getString(R.string.no_more_data));
                    mListView.onPullUpRefreshComplete();
                }

            }
        });
        mAdapter = new SearchWorkAdapter(mAssignments, this);
        mListView.getRefreshableView().setAdapter(mAdapter);
        loadCacheIfExist();
        subAdapter = new ArrayAdapter<String>(this, R.layout.spinnper_item, subList);
        subSpinner.setAdapter(subAdapter);
        subSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mSubjects directly because mSubjects mirrors subList; position
                // 0 gives the empty id.
                subType = mSubjects.get(position).getId();
                // Clears the rows of the previous subject and fetches again from page 1 with the
                // new filter.
                if (mAssignments != null && mAssignments.size() > 0) {
                    mAssignments.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getNetData(subType, 1, "10");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Posts a request for one page of assignments filtered by subjectId. On success, page 1
     * replaces the list, saves the raw response to the cache and reloads the stored total, while
     * later pages are appended. An error rolls back the page bookkeeping, and onFinished completes
     * both refresh indicators in either case.
     */
    private void getNetData(String subjectId, final int pageNumber, String pageSize) {
        RequestParams params = new RequestParams(BizInterface.GET_ASSIGNMENTS);
        params.addQueryStringParameter("subjectId", subjectId);
        params.addQueryStringParameter("pageNumber", pageNumber + "");
        params.addQueryStringParameter("pageSize", pageSize + "");
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                AssignmentsResponse assignmentsResponse = JSON.parseObject(result, AssignmentsResponse.class);
                // A response with no homework list leaves the list, the cache and the counters
                // untouched.
                if (assignmentsResponse.getHomework() != null) {
                    if (pageNumber == 1) {
                        mAssignments.clear();//清掉之前的
                        // loadCacheIfExist later reads back this raw page-1 JSON.
                        CacheUtils.saveWorkbookList(SearchWorkActivity.this, result);
                        // Page 1 starts the count again; later pages count down from here.
                        // A missing stored "total" counts as 0; Integer.parseInt throws if it is not
                        // a decimal number.
                        mCurrentPage = 1;
                        mRequestTotal = HttpXUtilsManager.getStoredTotal(getApplicationContext());
                    }

                    // For page 1 this fills the list just cleared; for later pages it appends
                    // after the existing rows.
                    mAssignments.addAll(assignmentsResponse.getHomework());
                    mAdapter.notifyDataSetChanged();
                    if (mAssignments.size() < 1) {
                    }
                }

            }

            @Override
            public void onError(TResult mTResult, String message) {
                // A failed later page gives back the page it had advanced.
                if (pageNumber > 1) {
                    // Example: if mRequestTotal is 15 when page 2 fails, the state returns to page
                    // 1 and 25, so the next pull-up asks for page 2 again.
                    mCurrentPage = pageNumber - 1;
                    mRequestTotal = mRequestTotal + Integer.parseInt("10");
                }
                // On failure, the cached page is shown only when the list is empty.
                if (mAssignments.isEmpty()) {
                    loadCacheIfExist();
                }
            }

            @Override
            public void onFinished() {
                // Both indicators are completed, whichever direction started the request.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });

    }

    /**
     * Appends the cached page-1 homework to whatever the list already holds and restores the
     * remaining count from the stored total; with no cache, nothing changes.
     */
    private void loadCacheIfExist() {
        if (CacheUtils.getWorkbookList(this) != null) {
            AssignmentsResponse assignmentsResponse = CacheUtils.getWorkbookList(this);
            mAssignments.addAll(assignmentsResponse.getHomework());
            mRequestTotal = HttpXUtilsManager.getStoredTotal(getApplicationContext());
            mAdapter.notifyDataSetChanged();
            if (mAssignments.size() < 1) {
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Fetches the subjects for account_id. On success, each subject's name and entry are added in
     * the same order to subList and mSubjects, and the spinner adapter is notified. An error
     * changes nothing, so only the all-subjects entry remains.
     */
    private void getSubjects() {
        RequestParams params = new RequestParams(BizInterface.GET_ONE_STUDENT_ALL_SUBJECTS);
        params.addQueryStringParameter("account_id", account_id);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                SubjectsResponse subjectsResponse = JSON.parseObject(result, SubjectsResponse.class);
                if (subjectsResponse.getSubjects() != null) {
                    mSubjects.addAll(subjectsResponse.getSubjects());
                    mSubjectTotal = subjectsResponse.getSubjects().size();
                    for (int j = 0; j < mSubjectTotal; j++) {
                        // Pull-down refresh is turned on only when at least one subject arrives,
                        // because this call sits inside the loop.
                        mListView.setPullRefreshEnabled(true);
                        subList.add(subjectsResponse.getSubjects().get(j).getName());
                    }
                    subAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(TResult mTResult, String message) {
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * The generated binder calls this from the debounced iv_left listener.
     */
    @OnClick(R.id.iv_left)
    void clickBack() {
        finish();
    }

    //ListView适配器
    private class SearchWorkAdapter extends AdapterBase<Assignment> {

        protected SearchWorkAdapter(List<Assignment> dataList, Context context) {
            super(dataList, context);
        }

        /**
         * Builds one row. When there is no recycled view it inflates a layout by view type, then
         * fills in the name, course and start time, and finally sets the status label and action
         * from the work state. Because rows are recycled, each call first resets the counter view
         * and the action view instead of keeping the previous item's settings.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            Assignment now = getItem(position);
            if (convertView == null) {
                if (viewType == ITEM_TYPE_CONTENT) {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_book_list_no_time, parent, false);
                } else {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_book_list_has_time, parent, false);
                }
            }
            // Header rows label their group by start date: today, yesterday, the day before
            // yesterday, or earlier.
            if (viewType == ITEM_TYPE_TIME) {
                TextView groupTime = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_group_time);
                if (DateUtil.isToday(DateUtil.parseDate(now.getStartTime()))) {
                    groupTime.setText(getResources().getString(R.string.today));
                } else if (DateUtil.isYesterday(DateUtil.parseDate(now.getStartTime()))) {
                    groupTime.setText(getResources().getString(R.string.yesterday));
                } else if (DateUtil.isDayBeforeYesterday(DateUtil.parseDate(now.getStartTime()))) {
                    groupTime.setText(getResources().getString(R.string.the_day_before_yesterday));
                } else {
                    groupTime.setText(getResources().getString(R.string.earlier));
                }
            }

            TextView name = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_name);
            TextView courseName = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_course_name);
            TextView time = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_time);
            TextView state = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_state);
            final TextView operation = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_operation);
            TextView tv_doing_num = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_doing_num);
            tv_doing_num.setVisibility(View.GONE);

            name.setText(now.getName());
            courseName.setText(now.getBase_coursename());
            // The time is formatted only when a start time is present.
            if (!TextUtils.isEmpty(now.getStartTime())) {
                time.setText(DateTimeUtils.transDateTimeToString(now.getStartTime()));
            }
            // Each row gets a fresh Intent. The click listener starts it only after a state branch
            // below has given it a target class, so tapping a row in any other state does nothing.
            final Intent intent = new Intent();
            operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (intent.getComponent() != null) {
                        startActivity(intent);
                    }
                }
            });
            operation.setVisibility(View.VISIBLE);
            if (STATE_DOING_ASSIGNMENT.equals(now.getWorkstate())) {        //做作业中
                state.setText(getResources().getString(R.string.going_on));
                state.setTextColor(getResources().getColor(R.color.yellow));
                state.setBackgroundResource(R.drawable.rounded_rectangle_yellow_hollow);

                operation.setText(getResources().getString(R.string.hand_homework));
                operation.setVisibility(View.INVISIBLE);
            } else {
                if (STATE_CHECKING_ASSIGNEMNT.equals(now.getWorkstate())) {//正在批改
                    state.setText(getResources().getString(R.string.handed_done));
                    state.setTextColor(getResources().getColor(R.color.blue));
                    state.setBackgroundResource(R.drawable.rounded_rectangle_blue_hollow);

                    operation.setText("看解析");
                    operation.setVisibility(View.VISIBLE);
                    // The assignment id is passed to the analysis screen under arg_assignment_id.
                    intent.setClass(SearchWorkActivity.this, WorkAnalysisActivity.class);
                    intent.putExtra("arg_assignment_id", now.getId());
                } else if (STATE_CHECKED_ASSIGNMENT.equals(now.getWorkstate())) {//已经批改
                    state.setText("已批改");
                    state.setTextColor(getResources().getColor(R.color.blue));
                    state.setBackgroundResource(R.drawable.rounded_rectangle_blue_hollow);

                    operation.setText("看解析");
                    // Checked work opens the answer-analysis screen instead, with the same id
                    // extra.
                    intent.setClass(SearchWorkActivity.this, WorkAnalysisAnswerActivity.class);
                    intent.putExtra("arg_assignment_id", now.getId());
                } else {                                                //未开始作业
                    state.setText("未开始");
                    state.setTextColor(Color.GRAY);
                    state.setBackgroundResource(R.drawable.rounded_rectangle_gray_hollow);

                    operation.setVisibility(View.INVISIBLE);
                }
                state.setVisibility(View.VISIBLE);
                tv_doing_num.setVisibility(View.GONE);
            }

            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return ITEM_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports the content type, so every row uses the no-time layout.
            return ITEM_TYPE_CONTENT;
        }

    }
}
