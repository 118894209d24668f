/*
 * Shows the questions of one assignment as a paged list fetched from the server ten at a time.
 * initContentView loads page 1 and sets up the list. Pulling down clears the rows and reloads page
 * 1. Pulling up asks for the next page while the mRequestTotal counter still covers a full page.
 * Each successful response is appended to mWorkAnalysis, the same list the adapter draws from, and
 * the error callback rolls the paging counters back. Tapping a row's check area opens
 * WatchAnalysisActivity with that question's id.
 */
package com.ixleto.parent.ui.workbook;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.WorkAnalysisQuestion;
import com.ixleto.parent.entity.response.WorkAnalysisResponse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 作业解析页面
 */
public class WorkAnalysisActivity extends BaseActionBarActivity {
    /**
     * Intent extra key under which the launching screen passes the assignment id.
     */
    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";
    private View mRootView;
    private String mAssignmentId;
    @Bind(R.id.lv_work_analysis)
    PullToRefreshListView mListView;
    private WorkAnalysisAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so addAll or clear followed by
     * notifyDataSetChanged updates the screen.
     */
    private List<WorkAnalysisQuestion> mWorkAnalysis;
    /**
     * Items still counted as unloaded for paging. It is set from the stored total after page 1,
     * then lowered by 10 per page requested.
     */
    private int mRequestTotal = 0;
    /**
     * Last page requested. It is read by the response callbacks to tell a first load from a
     * further page.
     */
    private int mCurrentPage = 1;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(R.layout.activity_work_analysis, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        ImageLoaderUtil.initImageLoaderConfig(this);
        // Without an intent the screen ends. With an intent that lacks the extra, mAssignmentId
        // stays null.
        if (getIntent() != null) {
            mAssignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
        } else {
            showToast(getResources().getString(R.string.analysis_id_is_blank));
            finish();
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.homework_analysis_title));
        mWorkAnalysis = new ArrayList<WorkAnalysisQuestion>();
        // The first page is requested with a page size of 10, the same step the paging arithmetic
        // below assumes.
        getQuestions(mAssignmentId, false, 1, "10");
        mListView.getRefreshableView().setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Rows are cleared before reloading because onSuccess appends, so page 1 would
                // otherwise be shown twice.
                if (mWorkAnalysis != null && mWorkAnalysis.size() > 0) {
                    mWorkAnalysis.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mCurrentPage = 1;
                getQuestions(mAssignmentId, false, 1, "10");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Another page is requested only while at least 10 items remain counted. For
                // example, with a total of 25: the first pull gives 15 and page 2, the next gives
                // 5 and page 3, then 5 / 10 is 0 and the pull just completes.
                if (mRequestTotal / 10 > 0) {
                    mRequestTotal -= 10;
                    // page 1 is already loaded, request the next one
                    getQuestions(mAssignmentId, false, ++mCurrentPage, "10");
                } else {
                    mListView.onPullUpRefreshComplete();
                }
            }
        });
        mAdapter = new WorkAnalysisAdapter(mWorkAnalysis, this);
        mListView.getRefreshableView().setAdapter(mAdapter);
    }

    /**
     * The flag and page number are sent as their string forms, for example "false" and "2".
     */
    private void getQuestions(String assignment_id, Boolean is_need_answer, int pageNumber, String pageSize) {
        RequestParams params = new RequestParams(BizInterface.GET_QUESTIONS_BY_ASSIGNMENT_ID);
        params.addQueryStringParameter("assignment_id", assignment_id);
        params.addQueryStringParameter("is_need_answer", is_need_answer + "");
        params.addQueryStringParameter("pageNumber", pageNumber + "");
        params.addQueryStringParameter("pageSize", pageSize);
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                WorkAnalysisResponse workAnalysisResponse = JSON.parseObject(result, WorkAnalysisResponse.class);
                // The total is taken only on page 1, so later pages don't overwrite the counter
                // already decremented by pull-ups.
                if (mCurrentPage == 1) {
                    mRequestTotal = HttpXUtilsManager.getStoredTotal(getApplicationContext());
                }
                mWorkAnalysis.addAll(workAnalysisResponse.getQuestions());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TResult mTResult, String message) {
                // This undoes the page increment and the counter decrement made before the failed
                // request, so the next pull-up retries the same page.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mRequestTotal += 10;
                }
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                }
            }

            @Override
            public void onFinished() {
                // Both indicators are reset whichever pull started the request, including after an
                // error.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });
    }

    private class WorkAnalysisAdapter extends AdapterBase<WorkAnalysisQuestion> {

        protected WorkAnalysisAdapter(List<WorkAnalysisQuestion> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final WorkAnalysisQuestion now = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content, parent, false);
            }
            TextView tvText = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_messgae);
            ImageView imResource = (ImageView) obtainViewFromViewHolder(convertView, R.id.iv_wrong);
            TextView analysisTotalNum = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);
            LinearLayout check = (LinearLayout) obtainViewFromViewHolder(convertView, R.id.linearLayout_check);

            // Type "1" is labelled as a choice question and "2" as a fill-in question. Any other
            // type gets the qa_question label.
            if (now.getType().equals("1")) {
                tvText.setText(getResources().getString(R.string.question_is) + now.getQuestion_no() + getResources().getString(R.string.select_question));
            } else if (now.getType().equals("2")) {
                tvText.setText(getResources().getString(R.string.question_is) + now.getQuestion_no() + getResources().getString(R.string.fill_question));
            } else {
                tvText.setText(getResources().getString(R.string.question_is) + now.getQuestion_no() + getResources().getString(R.string.qa_question));
            }
            // The question image is requested only while ImageLoaderUtil reports picture loading
            // as enabled.
            if (ImageLoaderUtil.getIsLoadPicture()) {
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUtil.getServerImagePath(now.getResource_url()), imResource,
                        ImageLoaderUtil.getDefaultImageOptions());
            }

            // A null or empty count is shown as "(0)".
            if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                analysisTotalNum.setText("(0)");
            } else {
                analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
            }

            // The listener is set on every getView call, so a recycled row opens the question it
            // now shows, captured in now.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WorkAnalysisActivity.this, WatchAnalysisActivity.class);
                    intent.putExtra("arg_question_id", now.getId());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }
}
