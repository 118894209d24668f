/*
 * Runs the parent app's home tab: a banner carousel, four entry tiles (homework, grades, the
 * super-student screen and the volunteer tile) and a pull-to-refresh list of recent assignments
 * and exams. initParams starts two request chains that run side by side. The first is
 * showComment(), whose response (or failure) calls judegeEnter to fetch the list. The second is
 * netGetBanner, whose onFinished always calls netGetModulesByAccount. The showComment and
 * showCommentNumber fields link those flags to both the endpoint choice and the row layout. Every
 * list request saves its raw JSON to the same home cache, and loadCacheIfExist reads that cache
 * back on startup and on errors.
 */
package com.ixleto.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.volunteer.VolunteerActivity_;
import com.ixleto.common.ui.activity.xb.XbNoExamActivity_;
import com.ixleto.common.ui.fragment.main.QueryGradeFragment;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_;
import com.zenmevan.BizInterface;
import com.zenmevan.CommonConstants;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.LazyFragment;
import com.zenmevan.entity.Banner;
import com.zenmevan.entity.BannerResponse;
import com.zenmevan.entity.ExamState;
import com.zenmevan.entity.HomeCommentBean;
import com.zenmevan.entity.StudentBean;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.home.NewPublishResponse;
import com.zenmevan.entity.home.Publish;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.ImageLoaderUtil;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.util.content_cache.CacheUtils;
import com.zenmevan.widgets.ImageCycleView;
import com.zenmevan.widgets.MainOptionItemView;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.ModulesResponse;
import com.ixleto.parent.ui.MainActivity;
import com.ixleto.parent.ui.workbook.SearchWorkActivity;
import com.telrolor.common.superstu.entity.SuperHasOneBean;
import com.telrolor.student.exam_fucking.ExamFuckingDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 首页
 */
public class HomeFragment extends LazyFragment implements View.OnClickListener {

    // PPT轮播图
    private ImageCycleView discover_banner_image;
    // 作业
    private MainOptionItemView ll_workbook;
    // 成绩
    private MainOptionItemView ll_query_grade;
    // 超级学生
    private MainOptionItemView ll_super_stu;
    // 模块项-志愿填报
    private MainOptionItemView ll_volunteer;
    // 最新发布
    private PullToRefreshListView lv_the_lastest;
    // adapter
    private NewPublishAdapter mAdapter;
    // 发布列表
    private List<Publish> mPublishes;

    /**
     * Set to true only when the stored preference read in onFragmentStartLazy is exactly "true";
     * that is the same case in which initParams is skipped.
     */
    boolean isQueryScoreShownFirst = false;

    private View mRootView;

    /**
     * Both flags start as true and are overwritten only by a successful showComment() response.
     * judegeEnter reads them to choose the endpoint, and NewPublishAdapter reads them to decide
     * which exam-row controls to show.
     */
    boolean showComment = true;
    boolean showCommentNumber = true;

    /**
     * Stores the tab index and the lazy-load flag in the fragment arguments under the keys "index"
     * and "intent_boolean_lazyLoad", so they survive re-creation of the fragment.
     */
    public static HomeFragment newInstance(int index, boolean isLazyLoad) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // The layout has to be set before initView runs, because initView looks up every child
        // view from getContentView(), and the network callbacks started by initParams later use
        // those views.
        setContentView(R.layout.fragment_home);

        initView(getContentView());
    }

    @Override
    protected void onFragmentStartLazy() {
        // The stored string is read through PrefUtils with the argument "false". Only the exact
        // string "true" skips the home data load. Any other result, including null, falls through
        // to initParams, because "true".equals(null) is false.
        super.onFragmentStartLazy();
        // 成绩是否在第一个展示
        String isQueryScoreBehindFirst = PrefUtils.getString(
                getActivity(), "false");
        // 已经在第一个展示了，则不加载首页数据
        if ("true".equals(isQueryScoreBehindFirst)) {
            isQueryScoreShownFirst = true;
        }else {
            initParams();
        }
    }

    /**
     * Binds the carousel, the four tiles and the list. The fragment itself is the click listener
     * for the tiles, and onClick routes each tile by its view id.
     */
    private void initView(View rootView) {

        discover_banner_image = (ImageCycleView) rootView
                .findViewById(R.id.discover_banner_image);

        // 作业
        ll_workbook = (MainOptionItemView) rootView.findViewById(R.id.ll_workbook);
        ll_workbook.setOnClickListener(this);

        // 成绩
        ll_query_grade = (MainOptionItemView) rootView
                .findViewById(R.id.ll_query_grade);
        ll_query_grade.setOnClickListener(this);
        // 超级学生
        ll_super_stu = (MainOptionItemView) rootView
                .findViewById(R.id.ll_super_stu);
        ll_super_stu.setOnClickListener(this);
        // 志愿填报
        ll_volunteer = (MainOptionItemView) rootView.findViewById(R.id.ll_volunteer);
        ll_volunteer.setOnClickListener(this);

        // 最新发布
        lv_the_lastest = (PullToRefreshListView) rootView
                .findViewById(R.id.lv_the_lastest);
        // Pull-down is enabled and pull-up is disabled, so onPullUpToRefresh below is never
        // expected to fire. A pull-down calls judegeEnter, which picks the endpoint again using
        // the current flag values.
        lv_the_lastest.setPullRefreshEnabled(true);
        lv_the_lastest.setPullLoadEnabled(false);
        lv_the_lastest.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                judegeEnter();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

            }
        });

    }

    /**
     * 最新发布(只有考试)
     */
    private void newOnlyExamsPublish() {
        // platformClassId is cached in preferences. The first call with no stored value first
        // resolves the class through getStudentClassId, which saves the id and then continues to
        // getNewPusblishOnlyExam. Later calls go straight to the exam request.
        if (PrefUtils.getString(this.getActivity(), "platformClassId").isEmpty()) {
            getStudentClassId();
        } else {
            getNewPusblishOnlyExam();
        }
    }

    /**
     * Each call replaces mPublishes with a fresh list. The old adapter keeps its reference to the
     * previous list until loadCacheIfExist or a network success binds a new adapter. The cache is
     * shown first so the list is filled before any response arrives.
     */
    private void initParams() {
        // 最新发布
        mPublishes = new ArrayList<Publish>();

        loadCacheIfExist();
        //首页是否显示点赞数
        showComment();
        // 图片轮播
        netGetBanner();
    }

    /**
     * Fetches the data for the volunteer screen and opens VolunteerActivity_ with the parsed bean
     * in the "bean" extra. Failures are silent, so a tap that fails does nothing visible.
     */
    private void netGetExamAndMatriculateInfo() {
        RequestParams params = new RequestParams(
                BizInterface.GET_EXAM_AND_MATRICULATE_INFO);

        HttpXUtilsManager.postHttpRequest(getActivity(), params,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                VolunteerInfoBean response = JSON.parseObject(result,
                        VolunteerInfoBean.class);
                startActivity(new Intent(getActivity(), VolunteerActivity_.class).putExtra("bean", response));
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
            }

            @Override
            public void onFinished() {
                // 停止刷新
                lv_the_lastest.onPullDownRefreshComplete();
            }
        });
    }

    // 最新发布
    private void netGetNewPublish() {
        // 创建网络请求参数对象
        RequestParams params = new RequestParams(
                BizInterface.GET_STUDENT_NEW_PUBLISH);

        HttpXUtilsManager.postHttpRequest(getActivity(), params,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                // The raw result is cached before the assignments check, so even a response with
                // null assignments replaces the previous cache contents.
                NewPublishResponse response = JSON.parseObject(result,
                        NewPublishResponse.class);
                // 保存缓存
                CacheUtils.saveHomeNewPublish(getActivity(), result);

                // The list is rebuilt only when assignments is non-null. Assignments come first
                // and exams are appended after them. If assignments is null, the current list and
                // adapter stay as they were, even when exams is present.
                if (response.getAssignments() != null) {
                    mPublishes.clear();
                    mPublishes.addAll(response.getAssignments());
                    // 考试
                    if (response.getExams() != null) {
                        mPublishes.addAll(response.getExams());
                    }

                    mAdapter = new NewPublishAdapter(mPublishes, getActivity());
                    lv_the_lastest.getRefreshableView()
                            .setAdapter(mAdapter);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
                // On failure the list falls back to whatever response was last cached, which may
                // have been saved by either list endpoint.
                loadCacheIfExist();
            }

            @Override
            public void onFinished() {
                // 停止刷新
                lv_the_lastest.onPullDownRefreshComplete();
            }
        });
    }

    // 加载缓存
    private void loadCacheIfExist() {
        // Guards against callbacks that arrive after the fragment is detached, because both the
        // cache read and the adapter need a Context.
        if (getActivity() == null) {
            return;
        }
        NewPublishResponse response = CacheUtils
                .getNewPublish(getActivity());
        // Only assignments and exams are read from the cache. Items that getNewPusblishOnlyExam
        // took from getData() are not restored from a cached response. A cache with null
        // assignments leaves the current list untouched.
        if (response != null && response.getAssignments() != null) {
            if (mPublishes.size() > 0) {
                mPublishes.clear();
            }
            mPublishes.addAll(response.getAssignments());
            // 考试
            if (response.getExams() != null) {
                mPublishes.addAll(response.getExams());
            }
            mAdapter = new NewPublishAdapter(mPublishes, getActivity());
            lv_the_lastest.getRefreshableView()
                    .setAdapter(mAdapter);
        }
    }

    /**
     * 获得学生班级id
     */
    private void getStudentClassId() {
        // The child account id is concatenated directly onto the endpoint path rather than sent as
        // a query parameter.
        RequestParams requestParamsMain = new RequestParams(
                BizInterface.FIND_CHILD_CLASS_INFO_NEW
                        + PrefUtils.getString(getActivity(), "child_id"));

        HttpXUtilsManager.getHttpRequest(getActivity(), requestParamsMain,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                StudentBean studentBean = JSONObject
                        .parseObject(result, StudentBean.class);
                // Saving the class id means the next newOnlyExamsPublish call skips this lookup,
                // until that preference is cleared elsewhere.
                PrefUtils.putString(getActivity(), "platformClassId", studentBean
                        .getData().getId());
                getNewPusblishOnlyExam();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
                // The refresh indicator is stopped here because onFinished in this callback does
                // nothing. Without this line, a failed lookup would leave the pull spinner
                // running.
                showToast(message);
                lv_the_lastest.onPullDownRefreshComplete();
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 获得最新发布（只有考试）
     */
    private void getNewPusblishOnlyExam() {

        // The request always asks for at most 5 items ("limit" = "5") with "isJustPublish" =
        // "false". It is keyed by the child account id and the class id that are both held in
        // preferences.
        RequestParams requestParams = new RequestParams(
                BizInterface.FIND_STU_EXAM_INFO_NEW);
        requestParams.addQueryStringParameter("studentAccountId",
                PrefUtils.getString(getActivity(), "child_id"));
        requestParams.addQueryStringParameter("platformClassId",
                PrefUtils.getString(getActivity(), "platformClassId"));
        requestParams.addQueryStringParameter("limit", 5 + "");
        requestParams.addQueryStringParameter("isJustPublish", "false");

        HttpXUtilsManager.postHttpRequest(getActivity(), requestParams,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                NewPublishResponse response = JSON.parseObject(result,
                        NewPublishResponse.class);
                // 保存缓存
                CacheUtils.saveHomeNewPublish(getActivity(), result);

                // This uses the same null-assignments gate as netGetNewPublish, so items from
                // getData() are dropped when assignments is null. In order, the list holds
                // assignments, then exams, then data.
                if (response.getAssignments() != null) {
                    mPublishes.clear();
                    mPublishes.addAll(response.getAssignments());
                    // 考试
                    if (response.getExams() != null) {
                        mPublishes.addAll(response.getExams());
                    }

                    if (response.getData()!= null) {
                        mPublishes.addAll(response.getData());
                    }

                    mAdapter = new NewPublishAdapter(mPublishes, getActivity());
                    lv_the_lastest.getRefreshableView()
                            .setAdapter(mAdapter);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
                loadCacheIfExist();
            }

            @Override
            public void onFinished() {
                lv_the_lastest.onPullDownRefreshComplete();
            }
        });

    }

    /**
     * 最新发布适配器
     */
    private class NewPublishAdapter extends AdapterBase<Publish> {

        /**
         * The list is passed in by reference, so later clear() and addAll() calls on mPublishes
         * change what this adapter shows. Callers still build a new adapter and call setAdapter
         * each time.
         */
        protected NewPublishAdapter(List<Publish> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are reused through convertView. Every visibility, text and listener for
                // both row layouts is therefore set again below, so no state carries over from a
                // previous item.
                convertView = getLayoutInflater().inflate(
                        R.layout.item_home_new_publish, parent, false);
            }
            TextView title = obtainViewFromViewHolder(convertView,
                    R.id.tv_title_left);
            TextView type = obtainViewFromViewHolder(convertView, R.id.tv_type);
            TextView teacherName = obtainViewFromViewHolder(convertView,
                    R.id.tv_teacher_name);
            // 考试
            LinearLayout exam_ll = obtainViewFromViewHolder(convertView,
                    R.id.new_publish_exam_ll);
            // 作业
            LinearLayout work_ll = obtainViewFromViewHolder(convertView,
                    R.id.new_publish_work_ll);
            LinearLayout linearLayout_more = obtainViewFromViewHolder(convertView,
                    R.id.linearlayout_more);
            final Publish item = getItem(position);
            title.setText(item.getName());
            // When either flag is false, the Publish item itself is changed to type "2". Every row
            // then uses the exam layout and the whole-row click below does nothing. The change
            // stays on the object if the flags later turn true, until the list is rebuilt from a
            // new response. Example: showComment true and showCommentNumber false: the row shows
            // the exam layout, textview_left is visible, and the count view is hidden.
            if (!showComment || !showCommentNumber){
                item.setType("2");
            }
            // 根据type的不同显示不同的布局
            if ("2".equals(item.getType())) {
                // 考试
                TextView examTimeTv = obtainViewFromViewHolder(convertView,
                        R.id.new_publish_exam_time_tv);
                TextView examStateTv = obtainViewFromViewHolder(convertView,
                        R.id.new_publish_state_tv);
                // 点赞数目
                TextView fuckNumTv = obtainViewFromViewHolder(convertView,
                        R.id.new_publish_fuck_num_tv);
                TextView textview_left = obtainViewFromViewHolder(convertView,
                        R.id.textview_left);
                TextView textview_right = obtainViewFromViewHolder(convertView,
                        R.id.textview_right);
                // 类型显示
                type.setText(BaseApplication.getInstance().getResources().getString(R.string.exam));
                type.setBackgroundResource(R.drawable.rounded_rectangle_yellow_solid);
                exam_ll.setVisibility(View.VISIBLE);
                work_ll.setVisibility(View.GONE);
                linearLayout_more.setVisibility(View.VISIBLE);

                // The time text is built in two steps. getTime() is used first, with an empty
                // string when it is missing. A non-empty getReleaseTime() then overwrites it.
                if (!TextUtils.isEmpty(item.getTime())) {
                    examTimeTv.setText(String.format(
                            getString(R.string.new_publish_exam_time),
                            item.getTime()));
                } else {
                    examTimeTv.setText("");
                }
                if (!TextUtils.isEmpty(item.getReleaseTime())) {
                    // Only the first 10 characters of releaseTime are shown, so this branch
                    // requires releaseTime to be at least 10 characters long.
                    examTimeTv.setText(String.format(
                            getString(R.string.new_publish_exam_time),
                            item.getReleaseTime().substring(0, 10)));
                }
                // 设置当前考试是否发布
                if (item.getState().equals("7")) {
                    examStateTv.setText(getString(R.string.new_publish_published));
                    textview_right.setTextColor(0xff6EB8F4);
                    textview_right.setClickable(true);
                    textview_right.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(getActivity(), "parent_item_children_grade");
                            getExamState(item);
                        }
                    });
                } else {
                    examStateTv.setText(getString(R.string.new_publish_not_published));
                    textview_right.setTextColor(0xffA8A8A8);
                    // On a reused row, a listener from an earlier published item may still be
                    // attached. Making the view non-clickable stops it from reacting to taps.
                    textview_right.setClickable(false);
                }

                if (showComment) {
                    textview_left.setVisibility(View.VISIBLE);
                } else {
                    textview_left.setVisibility(View.GONE);
                }
                // 设置点赞数
                if (showCommentNumber && showComment) {
                    fuckNumTv.setVisibility(View.VISIBLE);
                    fuckNumTv.setText(String.format(
                            getString(R.string.new_publish_support_num),
                            item.getCommentNumber()));
                } else {
                    fuckNumTv.setVisibility(View.GONE);
                }

                 // The listener is attached even when textview_left is GONE. The item is passed
                 // whole in the "exam_info" extra, together with "is_student" = false, to the
                 // detail activity imported from the student exam package.
                 textview_left.setOnClickListener(new View.OnClickListener() {
                    //进入考试详情页面,可以看点赞数或评价
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "parent_item_comment");
                        Intent intent = new Intent(getActivity(),
                                ExamFuckingDetailActivity.class);
                        intent.putExtra("exam_info", item);
                        intent.putExtra("is_student", false);
                        startActivity(intent);
                    }
                });

            } else {
                // Any type other than "2" takes the homework layout. This hides the exam block and
                // the "more" row, and shows the time and subject.
                linearLayout_more.setVisibility(View.GONE);
                exam_ll.setVisibility(View.GONE);
                work_ll.setVisibility(View.VISIBLE);
                type.setText(BaseApplication.getInstance().getResources().getString(R.string.homework));
                type.setBackgroundResource(R.drawable.rounded_rectangle_blue_solid);

                TextView workTimeTv = obtainViewFromViewHolder(convertView,
                        R.id.new_publish_work_time_tv);
                TextView subjectTv = obtainViewFromViewHolder(convertView,
                        R.id.new_publish_subject_tv);

                // 设置发布时间
                if (!TextUtils.isEmpty(item.getTime())) {
                    workTimeTv.setText(String.format(
                            getString(R.string.publish_time), item.getTime()));
                }
                // 设置科目
                subjectTv.setText(String.format(
                        getString(R.string.subject_name),
                        item.getBaseCourseName()));
            }

            teacherName.setText(item.getFrom_name());

            //点击整个条目 进入作业页面
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only homework rows open the homework search. Exam rows react only through
                    // their left and right text views.
                    if (!"2".equals(item.getType())){
                        switchWorkbook();
                    }

                }
            });

            return convertView;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the tab becomes visible while attached to an activity, the action bar title is set
        // and all home data is reloaded. This happens on every time the tab is shown, and it does
        // not check isQueryScoreShownFirst. The cast requires the host to be a
        // BaseActionBarActivity.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                ((BaseActionBarActivity) getActivity())
                        .setMyActionBarTitle(BaseApplication.getInstance().getResources().getString(R.string.homepage));
                initParams();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes tile taps by view id. The homework, grade and super-student tiles log an
        // analytics event. The volunteer tile logs none here.
        switch (v.getId()) {
            case R.id.ll_workbook:
                // 作业
                clickWorkBook();
                MobclickAgent.onEvent(getActivity(), "parent_item_search_workbook");
                break;
            case R.id.ll_query_grade:
                // 成绩
                MobclickAgent.onEvent(getActivity(), "parent_item_query_grade");
                clickQueryGrade();
                break;
            case R.id.ll_super_stu:
                // 超级学生
                MobclickAgent.onEvent(getActivity(), "parent_item_super_student");

                clickSuperStu();
                break;
            case R.id.ll_volunteer:
                // 志愿填报
                clickVolunteer();
                break;
            default:
                break;
        }
    }

    /**
     * 作业点击事件
     */
    void clickWorkBook() {
        switchWorkbook();
    }

    /**
     * 成绩点击事件
     */
    void clickQueryGrade() {
        switchQueryGrade();
    }

    /**
     * 志愿填报点击事件
     */
    void clickVolunteer() {
        netGetExamAndMatriculateInfo();
    }

    /**
     * 超级学生点击事件
     */
    void clickSuperStu() {
        enterSuperStu();
    }

    /**
     * 跳转作业
     */
    private void switchWorkbook() {
        // This event is logged on both paths that call this method, the homework tile and a
        // homework row. A tile tap therefore records two events.
        MobclickAgent.onEvent(getActivity(), "parent_item_workbook");
        Intent intent = new Intent(getActivity(), SearchWorkActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转成绩查询
     */
    private void switchQueryGrade() {
        // 显示成绩页面
        ((MainActivity) getActivity()).getmTabIndicator().get(2)
                .setTabView(1);
        ((MainActivity) getActivity()).getmTabIndicator().get(0)
                .setTabView(0);
        ((MainActivity) getActivity()).getmViewPager().setCurrentItem(2, false);
    }

    /**
     * 考试成绩查询
     * @param item
     */
    private void switchQueryGradeWithExam(Publish item) {
        // The query string is built by plain concatenation in a fixed order, with roletype fixed
        // at 3. The exam name is URL-encoded; the token is appended as it is.
        String url = CommonConstants.WEB_EXAM_STU_DETAIL_URL + "?examid="
                + item.getId()
                + "&" + "studentid="
                + PrefUtils.getString(getActivity(), "child_id")
                + "&" + "orgid="
                + BaseApplication.getInstance().getUserInfoToWeb().getOrgid()
                + "&" + "tenantid="
                + item.getTenantId()
                + "&" + "roletype=3"
                + "&" + "exam_name=" + Uri.encode(item.getName())
                + "&" + "token="
                + PrefUtils.getString(getActivity(), "TOKEN");

        // The URL is handed to the instance returned by QueryGradeFragment.getInstance() before
        // the tab switch, so that the grade page can read the exam-specific address. For example,
        // an exam named "Mid term" appears in the URL as exam_name=Mid%20term.
        QueryGradeFragment.getInstance().setUrl(url);

        ((MainActivity) getActivity()).getmTabIndicator().get(2)
                .setTabView(1);
        ((MainActivity) getActivity()).getmTabIndicator().get(0)
                .setTabView(0);
        ((MainActivity) getActivity()).getmViewPager().setCurrentItem(2, false);
    }

    private void netGetBanner() {
        RequestParams params = new RequestParams(
                BizInterface.QUERY_BANNER_LIST);
        // "app_type" is sent with the fixed value "3".
        params.addQueryStringParameter("app_type", "3");
        HttpXUtilsManager.postHttpRequest(getActivity(), params,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                final BannerResponse response = JSON.parseObject(result,
                        BannerResponse.class);
                // The banner cache is rewritten with every successful response.
                // 保存缓存
                CacheUtils.saveHomeBanner(getActivity(), result);
                if (response.getBanners() != null) {
                    List<String> imgs = new ArrayList<String>();
                    for (Banner banner : response.getBanners()) {
                        // Each image URL is the response base joined to the banner path with a
                        // slash. For example, the base "base" and the path "a.png" give
                        // "base/a.png".
                        imgs.add(response.getBathUrl() + "/" + banner.getPath());
                    }
                    discover_banner_image.setImageResources(
                            (ArrayList<String>) imgs,
                            new ImageCycleView.ImageCycleViewListener() {
                                @Override
                                public void displayImage(String imageURL,
                                                         ImageView imageView) {
                                    ImageLoader.getInstance().displayImage(
                                            imageURL,
                                            imageView,
                                            ImageLoaderUtil
                                                    .getDefaultImageOptions());
                                }

                                @Override
                                public void onImageClick(int position,
                                                         View imageView) {
                                    // A click opens BannerActivity_ only when the target URL
                                    // starts with "http", which also matches "https". Any other
                                    // URL does nothing. The position indexes the same banner list
                                    // that the images were built from, so the two stay aligned.
                                    if (response.getBanners().get(position)
                                            .getUrl().startsWith("http")) {
                                        MobclickAgent.onEvent(getActivity(), "parent_item_banner");
                                        Intent intent = new Intent(
                                                getActivity(),
                                                BannerActivity_.class);
                                        intent.putExtra(
                                                "banner_url",
                                                response.getBanners()
                                                        .get(position).getUrl());
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
                // 获取缓存
                final BannerResponse response = CacheUtils
                        .getHomeBanner(getActivity());
                if (response != null && response.getBanners() != null) {
                    List<String> imgs = new ArrayList<String>();
                    for (Banner banner : response.getBanners()) {
                        imgs.add(response.getBathUrl() + "/" + banner.getPath());
                    }
                    discover_banner_image.setImageResources(
                            (ArrayList<String>) imgs,
                            new ImageCycleView.ImageCycleViewListener() {
                                @Override
                                public void displayImage(String imageURL,
                                                         ImageView imageView) {
                                    ImageLoader.getInstance().displayImage(
                                            imageURL,
                                            imageView,
                                            ImageLoaderUtil
                                                    .getDefaultImageOptions());
                                }

                                @Override
                                public void onImageClick(int position,
                                                         View imageView) {
                                    if (response.getBanners().get(position)
                                            .getUrl().startsWith("http")) {
                                        Intent intent = new Intent(
                                                getActivity(),
                                                BannerActivity_.class);
                                        intent.putExtra(
                                                "banner_url",
                                                response.getBanners()
                                                        .get(position).getUrl());
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFinished() {
                // This runs after both success and failure. The modules request is therefore
                // always sent, and only after the banner request has finished.
                netGetModulesByAccount();
            }
        });

    }

    /**
     * 获取模块
     */
    private void netGetModulesByAccount() {
        RequestParams params = new RequestParams(
                BizInterface.GET_MODULES_BY_ACCOUNT);

        HttpXUtilsManager.postHttpRequest(getActivity(), params,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                ModulesResponse response = JSON.parseObject(result,
                        ModulesResponse.class);
                // When modules is present, the volunteer tile is shown only if at least one icon
                // exists, and the first icon's name becomes its title. When modules is null, or
                // when the request fails, the tile keeps its current visibility and title.
                if (response.getModules() != null) {
                    if (response.getModules().getIcons().size() > 0) {
                        ll_volunteer.setVisibility(View.VISIBLE);
                        ll_volunteer.setTitle(response.getModules().getIcons()
                                .get(0).getIconName());
                    } else {
                        ll_volunteer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStart() {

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
     * 进入超级学生
     */
    public void enterSuperStu() {
        // Asks for the latest exam on the super-student screen. If the response reports one,
        // SuperStudentHomeActivity_ opens with an IsXbStuBean holding the exam id (converted to a
        // String) and name, plus "isShow" = true. Otherwise XbNoExamActivity_ opens.
        RequestParams params = new RequestParams(
                BizInterface.SUPER_LATEAST_EXAM);

        HttpXUtilsManager.postHttpRequest(getActivity(), params,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                SuperHasOneBean bean = JSON.parseObject(result, SuperHasOneBean.class);
                if (bean.isHasOne()) {
                    IsXbStuBean xb = new IsXbStuBean();
                    xb.setExamId(String.valueOf(bean.getExam().getId()));
                    xb.setExamName(bean.getExam().getName());
                    Intent intent = new Intent(getActivity(),
                            SuperStudentHomeActivity_.class);
                    intent.putExtra("bean", xb);
                    intent.putExtra("isShow", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(),
                            XbNoExamActivity_.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
                showToast(message);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 获得考试状态
     */
    private void getExamState(final Publish item) {
        // 获取考试状态
        RequestParams requestParams = new RequestParams(
                BizInterface.GET_EXAM_STATE
                        + item.getId());

        HttpXUtilsManager.getHttpRequest(getActivity(), requestParams,new HttpXUtilsManager.XUtils3Callback() {

            @Override
            public void onSuccess(String result) {
                TResult tResult = JSONObject.parseObject(result, TResult.class);

                // The state is nested: the TResult wrapper's data field is parsed a second time as
                // an ExamState. If that parse gives null, nothing happens and no message is shown.
                ExamState examState = JSONObject.parseObject(tResult.getData(),
                        ExamState.class);
                if (examState != null) {
                    // 已发布
                    if (examState.getState() == 7) {
                        switchQueryGradeWithExam(item);

                    } else {
                        showToast(
                                BaseApplication.getInstance().getResources().getString(R.string.exam_revoked)
                        );
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
                showToast(message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 是否显示点赞功能
     */
    private boolean showComment() {
        RequestParams requestParams = new RequestParams(BizInterface.SHOW_COMMENT);

        HttpXUtilsManager.getHttpRequest(getActivity(), requestParams,new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onSuccess(String result) {
                HomeCommentBean homeCommentBean = JSONObject.parseObject(result, HomeCommentBean.class);

                // If showComment comes back empty, both flags are left unchanged and judegeEnter
                // is not called. No list request is made, and the screen keeps the cached list.
                // The number flag is read only when showComment is non-empty, and it must then be
                // non-null.
                if (!TextUtils.isEmpty(homeCommentBean.getShowComment())) {
                    if (homeCommentBean.getShowComment().equals("false")) {
                        showComment = false;
                    } else {
                        showComment = true;
                    }

                    if (homeCommentBean.getShowCommentNumber().equals("false")) {
                        showCommentNumber = false;
                    } else {
                        showCommentNumber = true;
                    }
                    judegeEnter();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(TResult mTResult, String message) {
                // On failure the list is still loaded, using whatever flag values are current.
                // These are the defaults (both true) if no response has ever arrived.
                judegeEnter();
            }

            @Override
            public void onFinished() {

            }
        });

        return showComment;
    }

    /**
     * 选择是否需要点赞发布消息列表
     */
    private void judegeEnter() {
        // Only when both flags are true does the list come from the endpoint with assignments and
        // exams. If either flag is false, the exam-only path runs instead, which also goes through
        // the class id lookup.
        if (showComment && showCommentNumber) {
            netGetNewPublish();
        } else {
            newOnlyExamsPublish();
        }
    }

}
