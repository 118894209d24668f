/*
 * Shows a paged, pull-to-refresh list of admission records (school, major and ratio) for students
 * with comparable results to the exam described by an ExamAndMatriculateInfoResponse passed in the
 * intent. initParam reads that object and builds the list and its adapter. initContentView fills
 * both title lines, wires the list and calls refresh. refresh restarts at page 1 and load requests
 * the next page, and both feed netGetMatriculateWithinRank, which appends results to the shared
 * list. Tapping a row fetches that school's details and opens AdmitionDetailActivity. The right
 * action-bar text opens ScaleActivity for a result, and a successful save there refreshes the list
 * and the right title.
 */
package com.ixleto.parent.ui.volunteer_reference;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.ExamAndMatriculateInfoResponse;
import com.ixleto.parent.entity.response.FamousUniversities;
import com.ixleto.parent.entity.response.MatriculateDetail;
import com.ixleto.parent.entity.response.MatriculateWithinRankResponse;
import com.ixleto.parent.entity.response.UniversityMatriculateInfoResponse;
import com.ixleto.parent.ui.workbook.AdmitionDetailActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 排名界面
 */
public class RankActivity extends BaseActionBarActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Page size sent with every list request, and the divisor used to turn the server's total into
     * a page count.
     */
    public static final int REQUEST_NUM = 20;

    /**
     * Intent extra keys. The exam info travels in ARG_EXAM_MATRICULATE_INFO, and the two scale
     * keys are read from ScaleActivity's result intent.
     */
    public static final String ARG_EXAM_MATRICULATE_INFO="arg_exam_matriculate_info";
    public static final String ARG_START_SCALE="arg_start_scale";
    public static final String ARG_END_SCALE="arg_end_scale";

    @Bind(R.id.tv_title_left)
    TextView tv_title_left;

    @Bind(R.id.tv_title_right)
    TextView tv_title_right;

    @Bind(R.id.lv_rank)
    PullToRefreshListView lv_rank;

    @Bind(R.id.iv_popup)
    ImageView iv_popup;

    private View mRootView;

    // 所需要的参数
    private ExamAndMatriculateInfoResponse mExamAndMatriculateInfoResponse;

    // listview 的数据
    private List<MatriculateDetail> mMatriculateDetails;
    private RankAdapter mRankAdapter;

    // 请求相关
    private int mRequestTotalPages=0;
    /**
     * A 1-based index of the last page requested. refresh resets it to 1 and load pre-increments
     * it. It is compared with mRequestTotalPages, which stays 0 until the first successful
     * response sets it.
     */
    private int mRequestNowPage=1;

    // 格式化小数
    DecimalFormat dm = new DecimalFormat("0.00");

    /**
     * 跳转到该界面
     *
     * @param context                       // 上下文
     * @param examAndMatriculateInfoResponse// 前一个界面传递过来的参数
     */
    public static void gotoRankActivity(Context context, Serializable examAndMatriculateInfoResponse) {
        // initParam casts this extra to ExamAndMatriculateInfoResponse, so any other Serializable
        // type passed here fails with a ClassCastException when the screen starts.
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra(ARG_EXAM_MATRICULATE_INFO, examAndMatriculateInfoResponse);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_popup)
    void click_iv_popup(){
        // A new explanation popup is inflated on every tap and anchored below the icon. Passing
        // focusable true and setting a background drawable lets the window close on an outside
        // touch or the back key.
        View contentView=getLayoutInflater().inflate(R.layout.popup_window_scale_explain,null);
        final PopupWindow popupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,  true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(iv_popup);
    }


    @Override
    protected View setMyContentView() {
        // The inflated root is bound through RankActivity$$ViewBinder, so the @Bind fields are
        // filled from this layout.
        mRootView = getLayoutInflater().inflate(R.layout.activity_rank, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * ScaleActivity only returns RESULT_OK after a successful save, and in that case it always
     * sets the start and end extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ScaleActivity request code is handled here. The list reloads from page 1, and
        // the right title takes the start and end values straight from the result extras, which
        // are integer percent strings such as "21" and "25".
        if (resultCode == RESULT_OK && requestCode == ScaleActivity.REQUEST_SCALE) {
            refresh();
            tv_title_right.setText(
                    String.format(
                            getResources().getString(R.string.rank_title_right),
                            mExamAndMatriculateInfoResponse.getCompareMatriculateName(),
                            data.getStringExtra(ARG_START_SCALE),
                            data.getStringExtra(ARG_END_SCALE),
                            // 根据该参数来判断文科还是理科
                            "SCIENCE".equals(mExamAndMatriculateInfoResponse.getArtsOrScience())?getResources().getString(R.string.li):getResources().getString(R.string.wen),
                            mExamAndMatriculateInfoResponse.getMatriculateStudentTotalNum()
                    )
            );
        }
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Later code dereferences this object without a null check, so the extra must be present.
        mExamAndMatriculateInfoResponse = (ExamAndMatriculateInfoResponse) getIntent().getSerializableExtra(ARG_EXAM_MATRICULATE_INFO);
        mMatriculateDetails = new ArrayList<>();
        // The adapter holds this same list instance. Every later clear or addAll, followed by
        // notifyDataSetChanged, is reflected directly in the ListView.
        mRankAdapter = new RankAdapter(mMatriculateDetails, RankActivity.this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle("相近成绩录取参考");
        setMyRightTextView("设置录取比例");
        // The titles are set before the first request so they appear while page 1 loads.
        setTitle();
        initPullRefreshView();
        refresh();
    }

    @Override
    public void clickMyRightTextView() {
        // Both values are needed because ScaleActivity parses the city ratio as its base ratio and
        // sends the exam id when saving.
        if (TextUtils.isEmpty(mExamAndMatriculateInfoResponse.getExamId()) || TextUtils.isEmpty(mExamAndMatriculateInfoResponse.getCityRatio()) ) {
            showToast(getResources().getString(R.string.data_err));
        } else {
            // This starts ScaleActivity for a result under REQUEST_SCALE, which onActivityResult
            // matches.
            ScaleActivity.gotoScaleActivity(RankActivity.this, mExamAndMatriculateInfoResponse.getExamId(), mExamAndMatriculateInfoResponse.getCityRatio());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down discards the loaded pages and starts again at page 1.
        refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up appends the next page, or stops the spinner when no pages remain.
        load();
    }

    @Override
    protected void clickButtonRetry() {
        super.clickButtonRetry();
        // A retry after an error view always restarts from page 1.
        refresh();
    }

    /**
     * 初始化上拉下拉相关
     */
    private void initPullRefreshView() {
        lv_rank.setPullRefreshEnabled(true);
        lv_rank.setPullLoadEnabled(true);
        lv_rank.setOnRefreshListener(this);
        lv_rank.getRefreshableView().setAdapter(mRankAdapter);
        lv_rank.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mMatriculateDetails directly, because the adapter is
                // backed by the same list.
                netGetFamousUniversityMatriculateInfo(mMatriculateDetails.get(position).getSchoolName());
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // The list is cleared before the request because onSuccess appends. The notify is skipped
        // when the list is already empty.
        mRequestNowPage=1;
        if (mMatriculateDetails.size()>0){
            mMatriculateDetails.clear();
            mRankAdapter.notifyDataSetChanged();
        }
        netGetMatriculateWithinRank(mRequestNowPage);
    }

    /**
     * 加载更多
     */
    private void load(){
        // For example, with 3 total pages and page 2 loaded, page 3 is requested. At page 3 no
        // request is made, so the pull-up indicator is completed here, since no onFinished
        // callback will do it.
        if (mRequestNowPage<mRequestTotalPages){
            netGetMatriculateWithinRank(++mRequestNowPage);
        }else {
            showToast(getResources().getString(R.string.no_more_data));
            lv_rank.onPullUpRefreshComplete();
        }
    }

    /**
     * 设置titlebar
     */
    private void setTitle() {
        // The city ratio is a fraction string shown as a percent with two decimals; for example,
        // "0.1234" becomes "12.34". The arts or science label is chosen by whether the value
        // equals "SCIENCE", and any other value shows the arts label.
        tv_title_left.setText(
                String.format(
                        getResources().getString(R.string.rank_title_left),
                        mExamAndMatriculateInfoResponse.getExamName(),
                        mExamAndMatriculateInfoResponse.getStudentName(),
                        dm.format(Float.valueOf(mExamAndMatriculateInfoResponse.getCityRatio()) * 100),
                        // 根据该参数来判断文科还是理科
                        "SCIENCE".equals(mExamAndMatriculateInfoResponse.getArtsOrScience())?getResources().getString(R.string.li):getResources().getString(R.string.wen),
                        mExamAndMatriculateInfoResponse.getStudentTotalNum()
                )
        );
        tv_title_right.setText(
                String.format(
                        getResources().getString(R.string.rank_title_right),
                        mExamAndMatriculateInfoResponse.getCompareMatriculateName(),
                        (int) (Float.valueOf(mExamAndMatriculateInfoResponse.getFloorRatio()) * 100),
                        (int) (Float.valueOf(mExamAndMatriculateInfoResponse.getTopRatio()) * 100),
                        // 根据该参数来判断文科还是理科
                        "SCIENCE".equals(mExamAndMatriculateInfoResponse.getArtsOrScience())?getResources().getString(R.string.li):getResources().getString(R.string.wen),
                        mExamAndMatriculateInfoResponse.getMatriculateStudentTotalNum()
                )
        );
    }

    /**
     * 获取相近成绩录取排名
     * @param pageNum
     */
    private void netGetMatriculateWithinRank(int pageNum){
        // Requests one page of REQUEST_NUM records. The callback appends the records and then
        // completes both refresh indicators.
        RequestParams params=new RequestParams(BizInterface.GET_MATRICULATE_WITHIN_RANK);
        params.addQueryStringParameter("pageNumber",pageNum+"");
        params.addQueryStringParameter("pageSize", REQUEST_NUM + "");
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                MatriculateWithinRankResponse matriculateWithinRankResponse = JSON.parseObject(result, MatriculateWithinRankResponse.class);
                // total is a numeric string, and a non-numeric value throws NumberFormatException
                // here.
                int total = Integer.parseInt(matriculateWithinRankResponse.getTotal());
                // A reported total of exactly 20 is replaced by 0, which makes the page count 0.
                // load then requests no further pages.
                total=(total==20)?0:total;
                // Rounded up, e.g. a total of 60 with 20 per page gives 3 pages and 65 gives 4.
                RankActivity.this.mRequestTotalPages=(total+REQUEST_NUM-1)/REQUEST_NUM;
                // Results are appended, which is why refresh clears the list first and load only
                // adds the next page.
                mMatriculateDetails.addAll(matriculateWithinRankResponse.getMatriculateDetails());
                mRankAdapter.notifyDataSetChanged();
                // 判断 mMatriculateDetails 的长度，根据是否为 0 来判断应不应当显示数据加载失败
                if (mMatriculateDetails.size() < 1) {
                    showToast("抱歉，未找到该比例下对应的录取数据");
                }
            }

            @Override
            public void onError(TResult mTResult, String message) {
                // On failure the base class's error view is shown, and its retry button leads back
                // to refresh.
                showErrorView();
            }

            @Override
            public void onFinished() {
                // Both indicators are completed after success or failure, because the same request
                // serves pull-down and pull-up.
                lv_rank.onPullUpRefreshComplete();
                lv_rank.onPullDownRefreshComplete();
            }
        });
    }

    /**
     * 获取知名高校该专业的录取信息
     * @param schoolName
     */
    private void netGetFamousUniversityMatriculateInfo(String schoolName){
        // Asks for the first page of up to 10 entries for this school and the compared admission
        // id. Only the first entry returned is used.
        RequestParams params=new RequestParams(BizInterface.GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO);
        params.addQueryStringParameter("schoolName",schoolName);
        params.addQueryStringParameter("matriculateId", mExamAndMatriculateInfoResponse.getCompareMatriculateId());
        params.addQueryStringParameter("pageNumber","1");
        params.addQueryStringParameter("pageSize","10");
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                UniversityMatriculateInfoResponse universityMatriculateInfoResponse=JSON.parseObject(result,UniversityMatriculateInfoResponse.class);
                // 因为只需要一条数据，所以就不用遍历了
                if(universityMatriculateInfoResponse.getFamousUniversities()!=null&&universityMatriculateInfoResponse.getFamousUniversities().size()>0){
                    FamousUniversities mFamousUniversities=universityMatriculateInfoResponse.getFamousUniversities().get(0);
                    Intent intent=new Intent();
                    intent.setClass(RankActivity.this, AdmitionDetailActivity.class);
                    intent.putExtra("year", mExamAndMatriculateInfoResponse.getCompareMatriculateYear());
                    intent.putExtra("area", mExamAndMatriculateInfoResponse.getCompareMatriculateRegion());
                    // Unlike the title, this percent is not passed through dm, so it is the plain
                    // float-to-string form of the ratio times 100.
                    intent.putExtra("cityRatio", "" + Float.valueOf(mExamAndMatriculateInfoResponse.getCityRatio()) * 100);
                    intent.putExtra("matriculateId", mExamAndMatriculateInfoResponse.getCompareMatriculateId());
                    // 录取省份
                    intent.putExtra("areaName",mFamousUniversities.getRegion());
                    Bundle bundle = new Bundle();
                    // The chosen university record goes in as a Serializable under
                    // "mFamousUniversities", next to the plain string extras above.
                    bundle.putSerializable("mFamousUniversities", mFamousUniversities);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    showToast("未查询到该学校信息");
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
     * 排名列表
     */
    private class RankAdapter extends AdapterBase<MatriculateDetail> {

        /**
         * The adapter reads from the list passed in, which is RankActivity's mMatriculateDetails.
         */
        protected RankAdapter(List<MatriculateDetail> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. Child views are looked up through the base class's
            // obtainViewFromViewHolder.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_rank_list, parent, false);
            }
            TextView tv_radio = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_radio);
            TextView tv_school = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_school);
            TextView tv_major = (TextView) obtainViewFromViewHolder(convertView, R.id.tv_major);
            MatriculateDetail mMatriculateDetail = getItem(position);

            tv_major.setText(mMatriculateDetail.getMajorName());
            // 需要格式化小数
            tv_radio.setText(dm.format(Float.valueOf(mMatriculateDetail.getRatio()) * 100) + "%");
            tv_school.setText(mMatriculateDetail.getSchoolName());

            return convertView;
        }
    }
}
