/*
 * Shows a homework assignment's questions as a paged, pull-to-refresh list, with the answer given,
 * a right or wrong mark, the accuracy ratio, the knowledge point and an analysis count for each.
 * Tapping a row's check area opens WatchAnalysisActivity for that question. initParam reads the
 * assignment id from the intent. initContentView creates the shared list and its adapter and asks
 * getQuestions for page 1 of 10. getQuestions' callback fills mWorkAnalysis and keeps mCurrentPage
 * and mRequestTotal in step, and the adapter sorts every question into one of six row layouts.
 */
package com.ixleto.parent.ui.workbook;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * 功能：作业答案分析
 */
public class WorkAnalysisAnswerActivity extends BaseActionBarActivity {
    /**
     * Intent extra key for the assignment id; initParam reads a String under it, and that id is
     * sent on every page request.
     */
    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";
    //答案截图+解析截图
    public static final int ITEM_TYPE_IMAGE_IMAGE = 0;
    //答案解析+解析截图
    public static final int ITEM_TYPE_IMAGE_TEXT = 1;
    //文本答案+解析截图
    public static final int ITEM_TYPE_TEXT_IMAGE = 2;
    //文本答案+文本解析
    public static final int ITEM_TYPE_TEXT_TEXT = 3;
    //答案截图+无解析
    public static final int ITEM_TYPE_IMAGE_TEXT_NULL = 4;
    //文本答案+无解析
    public static final int ITEM_TYPE_TEXT_TEXT_NULL = 5;
    /**
     * ListView needs every value returned by getItemViewType to lie in 0..getViewTypeCount()-1, so
     * this must stay one above the largest type number (5) if a type is added.
     */
    public static final int ITEM_TYPE_COUNT = 6;

    /**
     * Filled by ButterKnife.bind in setMyContentView, so it is null until that has run and
     * initContentView must come after it.
     */
    @Bind(R.id.lv_work_analysis)
    PullToRefreshListView mListView;
    private View mRootView;
    /**
     * The same list instance is handed to the adapter at construction, so onSuccess only clears or
     * appends here and then notifies; replacing the list object would leave the adapter on the old
     * one.
     */
    private List<WorkAnalysisQuestion> mWorkAnalysis;
    private WorkAnalysisAdapter mAdapter;


    /**
     * Count of questions still to page through. onSuccess for page 1 resets it from the stored
     * "total" preference, and each pull-up that loads a page subtracts 10.
     */
    private int mRequestTotal = 0;
    /**
     * Page number of the last page asked for; pull-up raises it before the request, a failed later
     * page lowers it again, and a page 1 success sets it back to 1.
     */
    private int mCurrentPage = 1;
    private String mAssignmentId;
    /**
     * Compared with getType() in two ways: as text, where QUESTION_CHOOSE_TYPE + "" is "1", or
     * after Integer.parseInt, where == unboxes the Integer to an int.
     */
    private static final Integer QUESTION_CHOOSE_TYPE = 1;
    private static final Integer QUESTION_FILL_TYPE = 2;
    private static final Integer QUESTION_ASK_TYPE = 3;

    @Override
    protected View setMyContentView() {
        // Inflated with no parent; the base class receives this view as the content.
        mRootView = getLayoutInflater().inflate(R.layout.activity_work_analysis, null);
        // Binding here fills mListView, which initContentView uses right after.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Sets up the image loader before any row calls ImageLoader.getInstance().displayImage.
        ImageLoaderUtil.initImageLoaderConfig(this);
        // Null when the extra is missing; the value goes unchanged into every request's query
        // string.
        mAssignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle(getResources().getString(R.string.homework_analysis));
        // Created before the first request and before the adapter, since onSuccess and the adapter
        // both work on this list. onSuccess also calls mAdapter, which is only assigned further
        // down, so the callback must not run before this method has finished.
        mWorkAnalysis = new ArrayList<>();
        //获取作业分析列表数据
        getQuestions(mAssignmentId, true, 1, "10");

        //给listview设置监听事件
        mListView.getRefreshableView().setDivider(null);
        // Pull-up pages through further results; pull-down reloads page 1.
        mListView.setPullLoadEnabled(true);// 加载更多
        mListView.setPullRefreshEnabled(true);// 下拉刷新
        // Stays true in all the code here; whether a pull-up fetches anything is decided by
        // mRequestTotal in onPullUpToRefresh instead.
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads page 1. onSuccess replaces the old rows and resets the paging counters
                // when page 1 arrives, so a failed request leaves the list as it was.
                getQuestions(mAssignmentId, true, 1, "10");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Fetches another page only while at least 10 are counted as left. Example with a
                // stored total of 25: first pull-up 25/10 = 2, count becomes 15, page 2; second
                // 15/10 = 1, count 5, page 3; third 5/10 = 0, so nothing is requested.
                if (mRequestTotal / 10 > 0) {
                    mRequestTotal = mRequestTotal - 10;
                    // Raised before the request so onError can match pageNumber against it and
                    // undo the step.
                    mCurrentPage++;
                    getQuestions(mAssignmentId, true, mCurrentPage, "10");
                } else {
                    // No request is made on this path, so onFinished will not run; the pull-up
                    // animation has to be ended here.
                    mListView.onPullUpRefreshComplete();
                }
            }
        });
        mAdapter = new WorkAnalysisAdapter(mWorkAnalysis, this);
        mListView.getRefreshableView().setAdapter(mAdapter);

    }

    /**
     * 获取作业分析列表数据
     *
     * @param assignment_id  作业id
     * @param is_need_answer 是否需要答案 false不需要 true 需要
     * @param pageNumber     第几页
     * @param pageSize       具体页码容量
     */
    private void getQuestions(String assignment_id, Boolean is_need_answer, final int pageNumber, String pageSize) {
        // Posted to the fixed URL in BizInterface with the paging values as query parameters.
        RequestParams params = new RequestParams(BizInterface.GET_QUESTIONS_BY_ASSIGNMENT_ID);
        params.addQueryStringParameter("assignment_id", assignment_id);
        // Boolean + "" sends the text "true" or "false".
        params.addQueryStringParameter("is_need_answer", is_need_answer + "");
        // pageNumber is final so the callback below can tell which page it belongs to.
        params.addQueryStringParameter("pageNumber", pageNumber + "");
        params.addQueryStringParameter("pageSize", pageSize);
        // One callback serves pull-down, pull-up and the first load; pageNumber alone tells them
        // apart.
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                // A null parse result skips the list update below, so the rows shown stay as they
                // were.
                WorkAnalysisResponse workAnalysisResponse = JSON.parseObject(result, WorkAnalysisResponse.class);
                // The total comes from the preference key "total", not from the parsed response.
                // It is read only for page 1; an unset value leaves nothing to page through.
                if (pageNumber == 1) {
                    mRequestTotal = HttpXUtilsManager.getStoredTotal(getApplicationContext());
                    // Puts paging back to the start, so the next pull-up after a pull-down refresh
                    // asks for page 2.
                    mCurrentPage = 1;
                }
                if (workAnalysisResponse != null) {
                    // Appends the received page. Page 1 replaces the old rows.
                    if (pageNumber == 1) {
                        // Cleared only after a response has parsed, so a page 1 answer that fails
                        // to parse keeps the old rows.
                        mWorkAnalysis.clear();
                    }
                    // Later pages land after earlier ones in the order the server returns them.
                    mWorkAnalysis.addAll(workAnalysisResponse.getQuestions());
                    // The adapter reads mWorkAnalysis directly, so this redraws the list with the
                    // new rows.
                    mAdapter.notifyDataSetChanged();
                }
            }

            // On error the list stays as it was; a failed pull-up page restores the count and the page
            // counter so it can be requested again.
            @Override
            public void onError(TResult mTResult, String message) {
                // Example: a pull-up took the count 15 to 5 and the page 2 to 3; if page 3 fails
                // this puts them back to 15 and 2. A failed page 1 changes nothing, and a failure
                // whose page no longer equals mCurrentPage, such as one after a pull-down reset it
                // to 1, is ignored.
                if (pageNumber > 1 && pageNumber == mCurrentPage) {
                    mCurrentPage--;
                    mRequestTotal = mRequestTotal + 10;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and error; both animations end because this callback
                // cannot tell which gesture started the request.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });
    }

    /**
     * Row adapter over mWorkAnalysis: getItemViewType picks one of six types per question, getView
     * inflates that type's layout when no recycled view exists, then fills it field by field.
     */
    private class WorkAnalysisAdapter extends AdapterBase<WorkAnalysisQuestion> {

        protected WorkAnalysisAdapter(List<WorkAnalysisQuestion> data_source, Context context) {
            super(data_source, context);
        }

        /**
         * The type depends first on whether a usable answer exists, then on resource_type ("1" or
         * "4") and on which kind of answer content is present.
         */
        @Override
        public int getItemViewType(int position) {
            int type;
            //                                        6种情况
            // 1.根据答题结果 6种答题情况都存在一道题 2.答案和解析都存在 3.答案和解析都是文本类型  (情况较多)
            WorkAnalysisQuestion nowType = getItem(position);
            // An answer counts as usable only when my_answer is present, has an id, and has either
            // solution text or at least one answer resource; because of short-circuiting, the
            // resource list is only read when the solution text is empty.
            if (nowType.getMy_answer() != null && nowType.getMy_answer().getId() != null && (!TextUtils.isEmpty(nowType.getMy_answer().getSolution()) || nowType.getMy_answer().getAnswerResources().size() > 0)) {
                // Resources are checked before text, so an answer holding both an image and
                // solution text gets the image type.
                if (nowType.getResource_type().equals("1") && nowType.getMy_answer().getAnswerResources().size() > 0) {
                    //答案截图+解析截图
                    type = ITEM_TYPE_IMAGE_IMAGE;
                } else if (nowType.getResource_type().equals("1") && !TextUtils.isEmpty(nowType.getMy_answer().getSolution())) {
                    //答案解析+解析截图
                    type = ITEM_TYPE_IMAGE_TEXT;
                } else if (nowType.getResource_type().equals("4") && nowType.getMy_answer().getAnswerResources().size() > 0) {
                    //文本答案+解析截图
                    type = ITEM_TYPE_TEXT_IMAGE;
                } else if (nowType.getResource_type().equals("4") && !TextUtils.isEmpty(nowType.getMy_answer().getSolution())) {
                    //文本答案+文本解析
                    type = ITEM_TYPE_TEXT_TEXT;
                } else {
                    // Reached when an answer has content but resource_type is neither "1" nor "4";
                    // e.g. resource_type "2" with solution text gives type 3.
                    type = ITEM_TYPE_TEXT_TEXT;
                }
            } else {
                // No usable answer: resource_type "1" gives type 4 and every other value gives
                // type 5.
                if (nowType.getResource_type().equals("1")) {
                    //答案截图+无解析
                    type = ITEM_TYPE_IMAGE_TEXT_NULL;
                } else {
                    //文本答案+无解析
                    type = ITEM_TYPE_TEXT_TEXT_NULL;

                }
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // One count for all six types; ListView keeps a separate recycle pool for each type
            // number.
            return ITEM_TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Same type ListView used to pick the recycled view, so a non-null convertView already
            // has this type's layout.
            int viewType = getItemViewType(position);
            final WorkAnalysisQuestion now = getItem(position);

            // A new layout is inflated only when no recycled view is given; a recycled one is
            // filled again below.
            if (convertView == null) {
                // Type 0 uses content2, type 2 uses content4, and every type's layout must hold
                // all the view ids its fill branch looks up below.
                if (viewType == ITEM_TYPE_IMAGE_IMAGE) {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content2, parent, false);
                } else if (viewType == ITEM_TYPE_IMAGE_TEXT) {
                    // IMAGE_TEXT and IMAGE_TEXT_NULL share content3. Their recycled views still
                    // stay in separate pools because their type numbers differ. TEXT_TEXT shows
                    // the question in a WebView (content6), TEXT_TEXT_NULL in a TextView (content5).
                    convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content3, parent, false);
                } else if (viewType == ITEM_TYPE_TEXT_IMAGE) {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content4, parent, false);
                } else if (viewType == ITEM_TYPE_TEXT_TEXT) {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content6, parent, false);
                } else if (viewType == ITEM_TYPE_IMAGE_TEXT_NULL) {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content3, parent, false);
                } else if (viewType == ITEM_TYPE_TEXT_TEXT_NULL) {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content5, parent, false);
                } else {
                    convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content5, parent, false);
                }
            }
            // Each branch fills every field of its layout anew, because a recycled row still shows
            // the previous question's values.
            if (viewType == ITEM_TYPE_IMAGE_IMAGE) {

                // Looked up by id inside convertView; the declared view class must match the
                // widget in that type's layout.
                TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);  //第一题
                ImageView imQuestion = obtainViewFromViewHolder(convertView, R.id.iv_wrong);   //错误题干截图
                TextView im_message = obtainViewFromViewHolder(convertView, R.id.im_message);   //没有答案的提示
                ImageView imAnswer = obtainViewFromViewHolder(convertView, R.id.iv_answer);     //错误答案截图
                ImageView imType = obtainViewFromViewHolder(convertView, R.id.iv_type);         //判断正确与否的图标
                LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);  //查看解析层
                TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);   //知识点
                TextView tv_ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);   //正确率
                TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);     //解析量

                // The title is question_is, then the question number, then a suffix by getType():
                // "1" select, "2" fill, anything else question-and-answer. E.g. number 3 with type
                // "2" reads question_is + "3" + fill_question.
                if (now.getType().equals("1")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.select_question));
                } else if (now.getType().equals("2")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                } else {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                }

                //根据result 结果修改展示的图标
                if (now.getMy_answer().getResult().equals("1")) {
                    // Visibility is set on every path because a recycled row may have hidden or
                    // shown the icon for another question.
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (now.getMy_answer().getResult().equals("2")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    imType.setVisibility(View.GONE);
                }
                //加载题干图片
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUtil.getServerImagePath(now.getResource_url()), imQuestion, ImageLoaderUtil.getDefaultImageOptions());

                //加载答案图片
                if (now.getMy_answer().getAnswerResources() != null) {
                    //集合中有数据,说明作答有答案图片
                    if (now.getMy_answer().getAnswerResources().size() > 0) {
                        // Only the first answer resource is shown, as a server path built by
                        // ImageLoaderUtil.
                        ImageLoader.getInstance().displayImage(
                                ImageLoaderUtil.getServerImagePath(now.getMy_answer().getAnswerResources().get(0).getUrl()), imAnswer, ImageLoaderUtil.getDefaultImageOptions());
                    } else {
                        // An empty or missing resource list shows the no-answer note instead of an
                        // image.
                        im_message.setText(getResources().getString(R.string.no_answer_res));
                    }
                } else {
                    im_message.setText(getResources().getString(R.string.no_answer_res));
                }

                //判断正确率
                if (TextUtils.isEmpty(now.getRatio())) {
                    // An empty or null ratio shows the not-published text; otherwise the ratio
                    // string is shown as received.
                    tv_ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    tv_ratio.setText(now.getRatio());
                }
                //判断知识点
                if (now.getMy_answer().getPoint() != null) {
                    // The knowledge point comes from my_answer, not from the question itself.
                    knowledgePoint.setText(now.getMy_answer().getPoint());
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                //判断解析量
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    // The count is wrapped in parentheses, e.g. "12" becomes "(12)", and an empty
                    // value shows "(0)".
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
                // A new listener is set on every bind so a recycled row opens the question it now
                // shows; now is final so the listener can capture it.
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WorkAnalysisAnswerActivity.this, WatchAnalysisActivity.class);
                        // The key is written out here, so WatchAnalysisActivity has to read the
                        // question id under this same key.
                        intent.putExtra("arg_question_id", now.getId());

                        startActivity(intent);
                    }
                });

            } else if (viewType == ITEM_TYPE_IMAGE_TEXT) {

                TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);  //第一题
                ImageView imQuestion = obtainViewFromViewHolder(convertView, R.id.iv_wrong);   //错误题干截图
                // Type 1 shows the answer as text in tv_answer instead of as an answer image.
                TextView tvAnswer = obtainViewFromViewHolder(convertView, R.id.tv_answer);      //错误答案
                ImageView imType = obtainViewFromViewHolder(convertView, R.id.iv_type);         //判断正确与否的图标
                LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);  //查看分析层

                TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);   //知识点
                TextView tv_ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);   //正确率
                TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);     //解析量

                // Same title rule as type 0, compared through the constants turned to text.
                if (now.getType().equals(QUESTION_CHOOSE_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.select_question));
                } else if (now.getType().equals(QUESTION_FILL_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                } else {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                }
                //根据result 结果修改展示的图标
                if (now.getMy_answer().getResult().equals("1")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (now.getMy_answer().getResult().equals("2")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    imType.setVisibility(View.GONE);
                }
                //加载题干
                ImageLoader.getInstance().displayImage(
                        ImageLoaderUtil.getServerImagePath(now.getResource_url()), imQuestion, ImageLoaderUtil.getDefaultImageOptions());

                //添加答案
                tvAnswer.setText(now.getMy_answer().getSolution());

                //判断正确率
                if (TextUtils.isEmpty(now.getRatio())) {
                    tv_ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    tv_ratio.setText(now.getRatio());
                }
                //判断知识点
                if (now.getMy_answer().getPoint() != null) {
                    knowledgePoint.setText(now.getMy_answer().getPoint());
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                //判断解析量
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WorkAnalysisAnswerActivity.this, WatchAnalysisActivity.class);
                        intent.putExtra("arg_question_id", now.getId());
                        startActivity(intent);
                    }
                });

            } else if (viewType == ITEM_TYPE_TEXT_IMAGE) {

                TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);  //第一题
                // In this layout tv_wrong is a WebView, so the question body is shown as HTML.
                WebView mWebView = obtainViewFromViewHolder(convertView, R.id.tv_wrong);   //错误题干
                TextView im_message = obtainViewFromViewHolder(convertView, R.id.im_message);   //没有答案的提示
                ImageView imAnswer = obtainViewFromViewHolder(convertView, R.id.iv_answer);     //错误答案截图
                ImageView imType = obtainViewFromViewHolder(convertView, R.id.iv_type);         //判断正确与否的图标
                LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);  //查看分析层

                TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);   //知识点
                TextView tv_ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);   //正确率
                TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);     //解析量

                if (now.getType().equals(QUESTION_CHOOSE_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.select_question));
                } else if (now.getType().equals(QUESTION_FILL_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                } else {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                }
                //根据result 结果修改展示的图标

                if (now.getMy_answer().getResult().equals("1")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (now.getMy_answer().getResult().equals("2")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    imType.setVisibility(View.GONE);
                }
                //加载题干
                //添加题干
                String name = now.getTrunkName() + "<br>";
                // getType() must be numeric text here, or Integer.parseInt throws
                // NumberFormatException.
                if (Integer.parseInt(now.getType()) == QUESTION_CHOOSE_TYPE) {
                    // Builds the HTML from the trunk and each option as "option: content<br>".
                    // E.g. trunk "Pick one" with options A "1" and B "2" gives "Pick one<br>A:
                    // 1<br>B: 2<br>".
                    if (now.getQuestionOptions().size() > 0) {
                        int total = now.getQuestionOptions().size();
                        for (int i = 0; i < total; i++) {
                            name = name + (now.getQuestionOptions().get(i).getAnswerOption() + ": "
                                    + now.getQuestionOptions().get(i).getContent() + "<br>");
                            // Each pass reloads the WebView with the longer string, so the last
                            // load holds every option.
                            mWebView.loadDataWithBaseURL(null, name, "text/html", "utf-8", null);
                        }
                    } else {
                        // A choice question without options shows only the trunk line.
                        mWebView.loadDataWithBaseURL(null, name, "text/html", "utf-8", null);
                    }
                } else {
                    //填空题和问答题
                    mWebView.loadDataWithBaseURL(null, name, "text/html", "utf-8", null);
                }


                //加载答案图片
                if (now.getMy_answer().getAnswerResources() != null) {
                    //集合中有数据,说明作答有答案图片
                    if (now.getMy_answer().getAnswerResources().size() > 0) {
                        // The answer image is the first resource's URL, the same as in type 0.
                        ImageLoader.getInstance().displayImage(
                                ImageLoaderUtil.getServerImagePath(now.getMy_answer().getAnswerResources().get(0).getUrl()), imAnswer, ImageLoaderUtil.getDefaultImageOptions());
                    } else {
                        im_message.setText(getResources().getString(R.string.no_answer_res));
                    }
                } else {
                    im_message.setText(getResources().getString(R.string.no_answer_res));
                }

                //判断正确率
                if (TextUtils.isEmpty(now.getRatio())) {
                    tv_ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    tv_ratio.setText(now.getRatio());
                }
                //判断知识点
                if (now.getMy_answer().getPoint() != null) {
                    knowledgePoint.setText(now.getMy_answer().getPoint());
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                //判断解析量
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WorkAnalysisAnswerActivity.this, WatchAnalysisActivity.class);
                        intent.putExtra("arg_question_id", now.getId());
                        startActivity(intent);
                    }
                });

            } else if (viewType == ITEM_TYPE_TEXT_TEXT) {

                TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);  //第一题
                // Content6 also has a WebView under tv_wrong, built from the trunk and options the
                // same way as in type 2.
                WebView mWebView = obtainViewFromViewHolder(convertView, R.id.tv_wrong);   //错误题干
                TextView tvAnswer = obtainViewFromViewHolder(convertView, R.id.tv_answer);      //错误答案
                ImageView imType = obtainViewFromViewHolder(convertView, R.id.iv_type);         //判断正确与否的图标
                LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);  //查看分析层

                TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);   //知识点
                TextView tv_ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);   //正确率
                TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);     //解析量

                if (now.getType().equals(QUESTION_CHOOSE_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.select_question));
                } else if (now.getType().equals(QUESTION_FILL_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                } else {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                }
                //根据result 结果修改展示的图标
                if (now.getMy_answer().getResult().equals("1")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (now.getMy_answer().getResult().equals("2")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    imType.setVisibility(View.GONE);
                }
                //加载题干
                //添加题干
                String name = now.getTrunkName() + "<br>";
                // Same numeric type test and HTML build as type 2; only the answer is text instead
                // of an image.
                if (Integer.parseInt(now.getType()) == QUESTION_CHOOSE_TYPE) {
                    if (now.getQuestionOptions().size() > 0) {
                        int total = now.getQuestionOptions().size();
                        for (int i = 0; i < total; i++) {
                            name = name + (now.getQuestionOptions().get(i).getAnswerOption() + ": "
                                    + now.getQuestionOptions().get(i).getContent() + "<br>");
                            mWebView.loadDataWithBaseURL(null, name, "text/html", "utf-8", null);
                        }
                    } else {
                        mWebView.loadDataWithBaseURL(null, name, "text/html", "utf-8", null);
                    }
                } else {
                    //填空题和问答题
                    mWebView.loadDataWithBaseURL(null, name, "text/html", "utf-8", null);
                }

                //添加答案
                tvAnswer.setText(now.getMy_answer().getSolution());

                //判断正确率
                if (TextUtils.isEmpty(now.getRatio())) {
                    tv_ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    tv_ratio.setText(now.getRatio());
                }
                //判断知识点
                if (now.getMy_answer().getPoint() != null) {
                    knowledgePoint.setText(now.getMy_answer().getPoint());
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                //判断解析量
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WorkAnalysisAnswerActivity.this, WatchAnalysisActivity.class);
                        intent.putExtra("arg_question_id", now.getId());
                        startActivity(intent);
                    }
                });
            } else if (viewType == ITEM_TYPE_IMAGE_TEXT_NULL) {
                //答案截图+无解析

                TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);  //第一题
                // Type 4 rows have no usable answer, and my_answer itself may be null, so this
                // branch never reads the result and checks my_answer before reading the point.
                ImageView imQuestion = obtainViewFromViewHolder(convertView, R.id.iv_wrong);   //错误题干截图
                TextView tvAnswer = obtainViewFromViewHolder(convertView, R.id.tv_answer);      //错误答案
                TextView im_message = obtainViewFromViewHolder(convertView, R.id.im_message);   //没有答案的提示
                ImageView imType = obtainViewFromViewHolder(convertView, R.id.iv_type);         //判断正确与否的图标
                LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);  //查看分析层

                TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);   //知识点
                TextView tv_ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);   //正确率
                TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);     //解析量

                if (now.getType().equals(QUESTION_CHOOSE_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.select_question));
                } else if (now.getType().equals(QUESTION_FILL_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                } else {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                }

                //加载题干
                if (ImageLoaderUtil.getIsLoadPicture()) {
                    // Whether the question image loads depends on
                    // ImageLoaderUtil.getIsLoadPicture(); when it is off, the no-answer note is
                    // shown in its place.
                    ImageLoader.getInstance().displayImage(
                            ImageLoaderUtil.getServerImagePath(now.getResource_url()), imQuestion, ImageLoaderUtil.getDefaultImageOptions());
                } else {
                    im_message.setText(getResources().getString(R.string.no_answer_res));
                }
                //不显示答案图片,添加题干结束

                //答案内容为空
                tvAnswer.setText(getResources().getString(R.string.my_answer_is_blank));

                //判断正确率
                if (TextUtils.isEmpty(now.getRatio())) {
                    tv_ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    tv_ratio.setText(now.getRatio());
                }
                //判断知识点
                if (now.getMy_answer() != null && now.getMy_answer().getPoint() != null) {
                    // The null check on my_answer is needed here, since type 4 includes questions
                    // with no answer object.
                    knowledgePoint.setText(now.getMy_answer().getPoint());
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                //判断解析量
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WorkAnalysisAnswerActivity.this, WatchAnalysisActivity.class);
                        intent.putExtra("arg_question_id", now.getId());
                        startActivity(intent);
                    }
                });
            } else if (viewType == ITEM_TYPE_TEXT_TEXT_NULL) {
                //文本答案+无解析

                TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);  //第一题
                // In content5 tv_wrong is a TextView, not a WebView, so the body is set as styled
                // text.
                TextView tvQuestion = obtainViewFromViewHolder(convertView, R.id.tv_wrong);   //错误题干
                TextView tvAnswer = obtainViewFromViewHolder(convertView, R.id.tv_answer);      //错误答案
                ImageView imType = obtainViewFromViewHolder(convertView, R.id.iv_type);         //判断正确与否的图标
                LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);  //查看分析层

                TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);   //知识点
                TextView tv_ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);   //正确率
                TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);     //解析量

                if (now.getType().equals(QUESTION_CHOOSE_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.select_question));
                } else if (now.getType().equals(QUESTION_FILL_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                } else {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                }

                //错误题干
                tvQuestion.setText(Html.fromHtml(now.getTrunkName()));
                //选择题选项
                if (now.getQuestionOptions() != null && now.getQuestionOptions().size() > 0) {
                    // A null option list is allowed here; non-choice questions usually show only
                    // the trunk.
                    int total = now.getQuestionOptions().size();
                    for (int i = 0; i < total; i++) {
                        String options = (now.getQuestionOptions().get(i).getAnswerOption() + ": " + now.getQuestionOptions().get(i).getContent());
                        // Each pass rebuilds the text from getText().toString() plus one option
                        // and a newline, so the result is plain text. E.g. trunk "Q" and option A
                        // "x" give "Q" then "QA: x" plus a newline.
                        tvQuestion.setText(tvQuestion.getText().toString() + Html.fromHtml(options) + "\n");
                    }
                }
                //不显示答案图片,添加题干结束

                //答案内容为空
                tvAnswer.setText(getResources().getString(R.string.my_answer_is_blank));

                //判断正确率
                if (TextUtils.isEmpty(now.getRatio())) {
                    tv_ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    tv_ratio.setText(now.getRatio());
                }
                //判断知识点
                if (now.getMy_answer() != null && now.getMy_answer().getPoint() != null) {
                    // Same my_answer null check as type 4, for the same reason.
                    knowledgePoint.setText(now.getMy_answer().getPoint());
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                //判断解析量
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WorkAnalysisAnswerActivity.this, WatchAnalysisActivity.class);
                        intent.putExtra("arg_question_id", now.getId());
                        startActivity(intent);
                    }
                });
            } else {

                // Rows with any other type number get fixed placeholder text for both the question
                // and the answer.
                TextView tvText = obtainViewFromViewHolder(convertView, R.id.tv_messgae);  //第一题
                TextView tvQuestion = obtainViewFromViewHolder(convertView, R.id.tv_wrong);   //错误题干
                TextView tvAnswer = obtainViewFromViewHolder(convertView, R.id.tv_answer);      //错误答案
                ImageView imType = obtainViewFromViewHolder(convertView, R.id.iv_type);         //判断正确与否的图标
                LinearLayout check = obtainViewFromViewHolder(convertView, R.id.linearLayout_check);  //查看分析层

                TextView knowledgePoint = obtainViewFromViewHolder(convertView, R.id.tv_knowledge_point);   //知识点
                TextView tv_ratio = obtainViewFromViewHolder(convertView, R.id.tv_ratio);   //正确率
                TextView analysisTotalNum = obtainViewFromViewHolder(convertView, R.id.tv_analysis_num);     //解析量

                if (now.getType().equals(QUESTION_CHOOSE_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.select_question));
                } else if (now.getType().equals(QUESTION_FILL_TYPE + "")) {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.fill_question));
                } else {
                    tvText.setText(getResources().getString(R.string.question_is)
                            + now.getQuestion_no() + getResources().getString(R.string.qa_question));
                }

                //根据result 结果修改展示的图标
                if (now.getMy_answer().getResult().equals("1")) {
                    // Unlike types 4 and 5, this branch reads my_answer's result and point without
                    // a null check.
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_right_red);
                } else if (now.getMy_answer().getResult().equals("2")) {
                    imType.setVisibility(View.VISIBLE);
                    imType.setImageResource(R.mipmap.ic_analysis_wrong_red);
                } else {
                    imType.setVisibility(View.GONE);
                }

                //错误题干
                tvQuestion.setText("无题干信息");
                // A fixed string rather than a resource, shown as the answer of this row.
                tvAnswer.setText("无答案信息");

                //判断正确率
                if (TextUtils.isEmpty(now.getRatio())) {
                    tv_ratio.setText(getResources().getString(R.string.no_publish));
                } else {
                    tv_ratio.setText(now.getRatio());
                }
                //判断知识点
                if (now.getMy_answer().getPoint() != null) {
                    knowledgePoint.setText(now.getMy_answer().getPoint());
                } else {
                    knowledgePoint.setText(getResources().getString(R.string.no_linked));
                }
                //判断解析量
                if (TextUtils.isEmpty(now.getAnalysisTotalNum())) {
                    analysisTotalNum.setText("(0)");
                } else {
                    analysisTotalNum.setText("(" + now.getAnalysisTotalNum() + ")");
                }
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WorkAnalysisAnswerActivity.this, WatchAnalysisActivity.class);
                        intent.putExtra("arg_question_id", now.getId());
                        startActivity(intent);
                    }
                });
            }
            // The filled view goes back to ListView, which may hand it in again as convertView for
            // another row of the same type.
            return convertView;
        }
    }
}
