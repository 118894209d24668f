/*
 * Drives the parent home screen: a swipe-to-refresh list of recommended topics whose header holds
 * a banner carousel, a grid of feature entries and a new-publish exam card. Dagger injects a
 * HomePresenter, which the fragment asks for data and which calls back through the IHomeView
 * methods to fill the adapter, banner, card and grid. The header views exist only after the list
 * inflates its header and calls viewHolderListener. Banner and card data are therefore kept in
 * fields and rebound at that point, so a callback that arrives earlier is not lost. All clicks go
 * through one onClick switch, which sends most entries to VectorLoginDialog instead when
 * AccountInfoUtil.isVectorLogin is true.
 */
package com.ixleto.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiConstants;
import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.NetworkUtils;
import cn.belmeria.android.base.utils.TokenPreUtil;

import com.ixleto.common.MyApplication;
import com.ixleto.common.mvp.model.bean.home.HomeBannerBean;
import com.ixleto.common.mvp.model.bean.home.ModuleListBean;
import com.ixleto.common.mvp.model.bean.home.NewPublishBean;
import com.ixleto.common.mvp.model.bean.home.RecommendTopicBean;
import com.ixleto.common.mvp.model.bean.home.TeacherNewPublishBean;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.mvp.presenter.HomePresenter;
import com.ixleto.common.mvp.view.IHomeView;
import com.ixleto.common.ui.BaseLoadDataNewFragment;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.ui.activity.volunteer.VolunteerActivity_;
import com.ixleto.common.ui.adapter.home.RecommendAdapter;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.StringUitls;
import com.ixleto.common.utils.StringUtils;
import com.ixleto.common.widget.DrawableTextView;
import com.ixleto.common.widget.ImageCycleView;
import com.ixleto.common.widget.MainOptionItemView;
import com.ixleto.common.widget.RhRecyclerView;
import com.ixleto.common.widget.customdialog.VectorLoginDialog;
import com.ixleto.common.widget.statuslayout.StatusLayout;
import com.ixleto.parent.R;
import com.ixleto.parent.di.component.DaggerHomeComponent;
import com.ixleto.parent.di.module.HomeModule;
import com.ixleto.parent.ui.activity.superstudent.ParentShowSuperStuActivity_;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity_;
import com.ixleto.parent.ui.activity.work.ParentWrokListActivity_;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EFragment(R.layout.fragment_parent_home)
public class ParentHomeFragment extends BaseLoadDataNewFragment<HomePresenter>
        implements View.OnClickListener, IHomeView, RhRecyclerView.OnLoadMoreListener {

    /**
     * Holds both the header (banner, grid, card) and the topic rows, which is why every header
     * update ends with notifyData.
     */
    @ViewById(R.id.rv_recommend_list)
    RhRecyclerView recommend_list;
    @ViewById(R.id.swipRefresh)
    SwipeRefreshLayout swip;
    @ViewById(R.id.status_layout)
    StatusLayout status_layout;
    @ViewById(R.id.rl_content)
    RelativeLayout rl_content;
    @ColorRes(R.color.mGray)
    int mGray;

    /**
     * Created empty in init; processRecommendList appends to it and clearRecyclerView empties it.
     */
    RecommendAdapter adapter;
    private String TAG = getClass().getName();
    /**
     * Candidate entry views in the order setShowModuleData adds them to the grid; rebuilt on every
     * header bind so views from an earlier header are not kept.
     */
    List<MainOptionItemView> options = new ArrayList<>();

    @ColorRes(R.color.home_publish_color)
    int home_publish_color;
    /**
     * Latest card data from the presenter; read by setPublishData and by the check-grade and
     * comment clicks.
     */
    private NewPublishBean mNewPublishBean;
    List<RecommendTopicBean> mRecommendTopicBeanList = new ArrayList<>();

    boolean isRefreshing;
    /**
     * Kept parallel to imgs: imgs.get(i) is the media URL of bannerList.get(i), so a carousel
     * click position indexes straight into bannerList.
     */
    List<HomeBannerBean> bannerList;
    List<String> imgs;
    ImageLoader imageLoader;

    int pageNum;
    /**
     * These header views stay null until viewHolderListener runs, hence the null checks in the
     * setters.
     */
    GridLayout gridLayout;
    LinearLayout ll_net;
    TextView new_publish_comment_num, new_publish_share_num;
    ImageCycleView discover_banner_image;
    DrawableTextView new_publish_comment, new_publish_check_grade;
    ImageView new_publish_icon;
    TextView new_publish_tv;
    LinearLayout new_publish_layout;

    MainOptionItemView ll_gaokao_volunteer, ll_parent_school, ll_study_report, ll_super_stu, ll_work_book, ll_tyj;

    /**
     * HomeModule receives this fragment so the presenter it provides can call back into the
     * IHomeView methods; inject then fills mPresenter.
     */
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    /**
     * Order matters: imageLoader must be set before the adapter is built with it, and the header
     * layout is set before the first load so results have somewhere to render.
     */
    @AfterViews
    void init() {

        mActivity.initToolbar();
        mActivity.setTitle(StringUtils.getStringFromValueXml(mContext, R.string.home_title),false,false);

        setLoadView(status_layout, rl_content);
        imageLoader = MyApplication.getInstance().getAppComponent().imageLoader();
        //设置下滑菜单刷新监听
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner is turned off only through stopRefreshing, not here.
                mPresenter.refreshData();
            }
        });
        swip.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_purple, android.R.color
                .holo_blue_light, android.R.color.holo_green_light);
        recommend_list.setLayoutManager(new LinearLayoutManager(mContext));
        recommend_list.setOnLoadMoreListener(this);
        adapter = new RecommendAdapter(mContext, new ArrayList(), this, imageLoader);
        recommend_list.setAdapter(adapter);
        // The header is not inflated directly; its views become reachable only when the list calls
        // viewHolderListener.
        setHeaderResource();

        // The first data load and the device-info upload are both delegated to the presenter.
        readData();
        mPresenter.uploadDeviceInfo();
    }

    /**
     * 设置头布局.
     */
    private void setHeaderResource() {
        recommend_list.setheaderResource(R.layout.fragment_parent_home_header_layout);
    }

    @Override
    public void readData() {
        mPresenter.readDataFrist();
    }

    @Override
    public void setNetView(boolean isNet) {
        // Calls that come before the header exists are dropped; viewHolderListener sets the bar
        // from live connectivity instead. The bar is shown only when offline.
        if (ll_net != null) {
            ll_net.setVisibility(isNet ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void clearRecyclerView() {
        // The adapter is emptied even when the list view is gone; only the redraw needs the view.
        adapter.clearList();
        if (recommend_list != null) {
            recommend_list.notifyData();
        }
    }

    @Override
    public void processRecommendList(List<RecommendTopicBean> l) {
        // Appends rather than replaces, so successive pages accumulate until clearRecyclerView is
        // called.
        adapter.addList(l);
        if (recommend_list != null) {
            recommend_list.notifyData();
        }
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        if (recommend_list != null) {
            recommend_list.setLoadMoreEnable(isLoadmore);
        }
    }

    @Override
    public void stopRefreshing() {
        // The spinner is stopped only while the layout is shown on screen; when hidden, the call
        // is skipped.
        if (swip != null && swip.isShown()) {
            swip.setRefreshing(false);
        }
    }

    @Override
    public void setBannerView(List<HomeBannerBean> data) {
        // Non-empty data replaces both lists; for example, three beans yield three URLs in imgs in
        // the same order. Empty data empties the lists that already held banners, and with no
        // earlier banners nothing changes, but the carousel is still rebound.
        if (!JListKit.isEmpty(data)) {
            bannerList = data;
            imgs = new ArrayList<>();
            for (HomeBannerBean bean : data) {
                Log.d("tjy", "----------medial url=" + bean.getAttachmentOutDTO().getMediaUrl());
                imgs.add(bean.getAttachmentOutDTO().getMediaUrl());
            }
        } else if (!JListKit.isEmpty(bannerList)) {
            // Cleared in place, so the same list objects stay referenced by the carousel.
            bannerList.clear();
            imgs.clear();
        }
        // Does nothing until the header views exist; viewHolderListener replays it later.
        setBannerData();
        if (recommend_list != null) {
            recommend_list.notifyData();
        }
    }

    @Override
    public void setTeacherNewPuhblishView(TeacherNewPublishBean teacherNewPuhblishView) {

    }

    @Override
    public void setNewPublishView(NewPublishBean newPublishBean) {
        Log.d("tjy", "-------setNewPublishView----------");
        // Stored so viewHolderListener can rebind the card if the header is inflated after this
        // call.
        mNewPublishBean = newPublishBean;
        setPublishData();
        if (recommend_list != null) {
            recommend_list.notifyData();
        }
    }

    @Override
    public void setRecommendListView(List<RecommendTopicBean> recommendList) {

    }

    @Override
    public void processIsXb(IsXbStuBean xbStuBean) {
        // Opens the intro page only when the student is an Xb student and AccountInfoUtil has no
        // record of that exam id; otherwise opens the home page with isShow false.
        Bundle b = new Bundle();
        b.putSerializable("bean", xbStuBean);
        if (xbStuBean.isIsXbsStudent() && !AccountInfoUtil.checkIsInXb(mContext, xbStuBean.getExamId())) {
            ActTo.toAct(mContext, ParentShowSuperStuActivity_.class, b);
        } else {
            b.putBoolean("isShow", false);
            ActTo.toAct(mContext, SuperStudentHomeActivity_.class, b);
        }
    }

    @Override
    public void processModuleListData() {
        setShowModuleData();
        if (recommend_list != null) {
            recommend_list.notifyData();
        }

    }

    @Override
    public void processVolunteerInfo(VolunteerInfoBean volunteerInfoBean) {
        // The volunteer page receives the fetched bean under the key "bean".
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", volunteerInfoBean);
        ActTo.toAct(mContext, VolunteerActivity_.class, bundle);
    }

    /**
     * For each option in list order, the first module whose name contains the option's text
     * decides it. For example, a module named "Homework Query" would match an option with text
     * "Homework". A module containing "高考" outside vector login shows its entry only for a
     * senior-year student, and then also asks the presenter to show its dialog. Options with no
     * match are hidden. An empty module list leaves the grid as it is.
     */
    private void setShowModuleData() {
        List<ModuleListBean> list = AccountInfoUtil.getModuleList(mContext);
        if (!JListKit.isEmpty(list)) {
            // Needed before re-adding, since adding a view that still has a parent throws
            // IllegalStateException on a second run.
            gridLayout.removeAllViews();
            for (MainOptionItemView item : options) {
                boolean isHas = false;
                for (ModuleListBean tempBean : list) {
                    if (tempBean.getName().contains(item.getText())) {
                        if (tempBean.getName().contains("高考") && !AccountInfoUtil.isVectorLogin(BaseApplication
                                .getContext())) {
                            if (AccountInfoUtil.isGaoSanStu(mContext)) {
                                gridLayout.addView(item);
                                item.setVisibility(View.VISIBLE);
                                isHas = true;
                                mPresenter.showTfDialog();
                            }
                        } else {
                            gridLayout.addView(item);
                            item.setVisibility(View.VISIBLE);
                            isHas = true;
                        }
                        // Only the first matching module is considered for each option.
                        break;
                    }
                }
                if (!isHas) {
                    gridLayout.removeView(item);
                    item.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void loadMoreListener() {
        // Skipped while no presenter has been injected yet.
        if (mPresenter != null)
            mPresenter.getRecommentList(3);
    }

    /**
     * 设置banner数据.
     */
    private void setBannerData() {
        // Both the carousel view and the URL list must exist; the ArrayList cast holds because
        // setBannerView always builds imgs as an ArrayList.
        if (discover_banner_image != null && imgs != null) {
            discover_banner_image.setImageResources((ArrayList<String>) imgs, new ImageCycleView
                    .ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {

                    // Each URL is turned into a full address by TokenPreUtil.getOssUrl, with the
                    // default banner shown until it loads.
                    imageLoader.displayImage(TokenPreUtil.getOssUrl(mContext, imageURL), R.mipmap.ic_default_banner,
                            imageView);
                }

                @Override
                public void onImageClick(int position, View imageView) {
                    // The event is logged for every click, but only banners with a non-empty link
                    // path do anything more.
                    MobclickAgent.onEvent(getContext(), "parent_item_banner");
                    if (!JListKit.isEmpty(bannerList)) {
                        if (!TextUtils.isEmpty(bannerList.get(position).getLinkPath())) {
                            // Reported before the branches below, so links that end in an early
                            // return are still recorded.
                            mPresenter.scan(bannerList.get(position));
                            String url = "";
                            // Link type 1 is an in-app or web target; volunteer-page links start
                            // the volunteer flow only outside vector login, and a path that is not
                            // an http URL is ignored.
                            if (bannerList.get(position).getLinkType() == 1) {
                                if (bannerList.get(position).getLinkPath().contains("VolunteerActivity")) {//是否是高考志愿页面
                                    if (!AccountInfoUtil.isVectorLogin(BaseApplication.getContext())) {
                                        mPresenter.readVolunteerInfo();
                                    }
                                    return;
                                } else if (!StringUtils.isHttpUrl(bannerList.get(position).getLinkPath())) {
                                    return;
                                }
                                url = bannerList.get(position).getLinkPath();
                            } else {
                                // Other link types are topics that need a stored token; without
                                // one the click does nothing.
                                if (TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()) == null || TextUtils
                                        .isEmpty(TokenPreUtil.getTokenInfoBean(BaseApplication.getContext()).getToken
                                                ())) {
                                    return;
                                }
                                // For example, a path of "123" opens TOPIC_DETAIL_RUL followed by
                                // "123".
                                url = ApiConstants.TOPIC_DETAIL_RUL + bannerList.get(position).getLinkPath();
                            }
                            Bundle b = new Bundle();
                            b.putString("banner_url", url);
                            ActTo.toAct(mContext, BannerActivity_.class, b);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the new-publish card only for a bean with an exam id. The share and comment counts
     * are cleared when the bean has no operation data.
     */
    private void setPublishData() {
        // A null layout means the header is not bound yet; viewHolderListener calls this again
        // once it is.
        if (new_publish_layout != null) {
            if (mNewPublishBean != null && !StringUitls.isEmpty(mNewPublishBean.getExamId())) {
                new_publish_layout.setVisibility(View.VISIBLE);
                new_publish_tv.setText(mNewPublishBean.getExamName());
                // The icon is hidden for an empty cover, yet the image load is still issued.
                new_publish_icon.setVisibility(TextUtils.isEmpty(mNewPublishBean.getCover()) ? View.GONE : View
                        .VISIBLE);
                imageLoader.displayImage(TokenPreUtil.getOssUrl(mContext, mNewPublishBean.getCover()), R.mipmap
                        .pic_default, new_publish_icon);
                if (mNewPublishBean.getOperationDTO() != null) {
                    new_publish_share_num.setText(mNewPublishBean.getOperationDTO().getShareNumber());
                    new_publish_comment_num.setText(mNewPublishBean.getOperationDTO().getCommentNumber());
                } else {
                    new_publish_share_num.setText("");
                    new_publish_comment_num.setText("");
                }
            } else {
                new_publish_layout.setVisibility(View.GONE);
            }
            // Only a bean with a status other than 7 is grayed; a null bean gets the highlight
            // color.
            if (mNewPublishBean != null && mNewPublishBean.getExamStatus() != 7) {//7为已发布
                new_publish_check_grade.setTextColor(mGray);
            } else {
                new_publish_check_grade.setTextColor(home_publish_color);
            }
            // Attached on every call; onClick checks the status again itself.
            new_publish_check_grade.setOnClickListener(this);
        }
    }

    /**
     * Called with the inflated header root. It looks up the header views, wires their clicks, then
     * replays state that may already have arrived: network bar, modules, card and banner.
     */
    @Override
    public void viewHolderListener(View convertView) {
        Log.d(TAG, "-------viewHolderListener-----");
        gridLayout = (GridLayout) convertView.findViewById(R.id.home_grid_layout);
        ll_net = (LinearLayout) convertView.findViewById(R.id.ll_net);
        ll_net.setOnClickListener(this);
        // The bar starts from the current connectivity rather than waiting for a setNetView call.
        setNetView(NetworkUtils.isNetworkConnected(mContext));

        discover_banner_image = (ImageCycleView) convertView.findViewById(R.id.discover_banner_image);

        ll_gaokao_volunteer = (MainOptionItemView) convertView.findViewById(R.id.ll_gaokao_volunteer);
        ll_gaokao_volunteer.setOnClickListener(this);
        ll_parent_school = (MainOptionItemView) convertView.findViewById(R.id.ll_parent_school);
        ll_parent_school.setOnClickListener(this);
        ll_study_report = (MainOptionItemView) convertView.findViewById(R.id.ll_study_report);
        ll_study_report.setOnClickListener(this);
        // Hidden at bind; setShowModuleData can show it again if a module matches.
        ll_study_report.setVisibility(View.GONE);
        ll_super_stu = (MainOptionItemView) convertView.findViewById(R.id.ll_super_stu);
        ll_super_stu.setOnClickListener(this);
        ll_work_book = (MainOptionItemView) convertView.findViewById(R.id.ll_work_book);
        ll_work_book.setOnClickListener(this);
        ll_tyj = (MainOptionItemView) convertView.findViewById(R.id.ll_tyj);
        ll_tyj.setOnClickListener(this);
        // Hidden at bind for the same reason as the study-report entry.
        ll_tyj.setVisibility(View.GONE);
        //按模块列表控制显示的入口
        options.clear();
        // The order of these adds becomes the order of entries in the grid.
        options.add(ll_parent_school);
        options.add(ll_study_report);
        options.add(ll_super_stu);
        options.add(ll_work_book);
        options.add(ll_gaokao_volunteer);
        options.add(ll_tyj);
        setShowModuleData();


        new_publish_layout = (LinearLayout) convertView.findViewById(R.id.new_publish_layout);
        new_publish_tv = (TextView) convertView.findViewById(R.id.new_publish_tv);
        new_publish_icon = (ImageView) convertView.findViewById(R.id.new_publish_icon);
        new_publish_share_num = (TextView) convertView.findViewById(R.id.new_publish_share_num);
        new_publish_comment_num = (TextView) convertView.findViewById(R.id.new_publish_comment_num);
        new_publish_comment = (DrawableTextView) convertView.findViewById(R.id.new_publish_comment);
        new_publish_comment.setOnClickListener(this);
        new_publish_check_grade = (DrawableTextView) convertView.findViewById(R.id.new_publish_check_grade);
        // Run only after every card view above has been found, since setPublishData writes to all
        // of them.
        setPublishData();
        setBannerData();
    }

    /**
     * Most entries log an analytics event. Under vector login, the gated entries show the login
     * dialog and return before doing anything else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_super_stu://我的学霸.
                MobclickAgent.onEvent(getContext(), "parent_item_super_student");
                if (AccountInfoUtil.isVectorLogin(mContext)) {
                    new VectorLoginDialog(mContext).showSelectDialog();
                    return;
                }
                mPresenter.readIsXb();
                break;
            case R.id.ll_work_book://作业查询.
                MobclickAgent.onEvent(getContext(), "parent_item_search_workbook");
                if (AccountInfoUtil.isVectorLogin(mContext)) {
                    new VectorLoginDialog(mContext).showSelectDialog();
                    return;
                }
                ActTo.toAct(mContext, ParentWrokListActivity_.class);
                break;
            case R.id.ll_study_report://学情报告.
                if (AccountInfoUtil.isVectorLogin(mContext)) {
                    new VectorLoginDialog(mContext).showSelectDialog();
                    return;
                }
                break;
            case R.id.ll_parent_school://家长校园.
                MobclickAgent.onEvent(getContext(), "parent_item_parent_report");
                Bundle b = new Bundle();
                // Opens TOPIC_URL in the web page activity, with no login check.
                b.putString("banner_url", ApiConstants.TOPIC_URL);
                ActTo.toAct(mContext, BannerActivity_.class, b);
                break;
            case R.id.ll_gaokao_volunteer://高考报志愿.
                MobclickAgent.onEvent(getContext(), "parent_item_volunteer");
                if (AccountInfoUtil.isVectorLogin(mContext)) {
                    new VectorLoginDialog(mContext).showSelectDialog();
                    return;
                }
                mPresenter.readVolunteerInfo();
                break;
            case R.id.new_publish_check_grade:
                // The URL is GRADEINFO_STUDENT_PARENT_URL, then the exam id, then "&examName=" and
                // the name passed through StringUtils.escapeQueryValue; for example, id "E1" gives
                // "...E1&examName=" followed by the escaped name.
                if (mNewPublishBean != null && mNewPublishBean.getExamStatus() == 7) {//已发布成绩
                    //点击查看成绩 跳转到成绩界面.
                    MobclickAgent.onEvent(getContext(), "parent_item_children_grade");
                    Bundle bundle = new Bundle();
                    bundle.putString("banner_url", ApiConstants.GRADEINFO_STUDENT_PARENT_URL + mNewPublishBean
                            .getExamId() + "&examName=" + StringUtils.escapeQueryValue(mNewPublishBean.getExamName()));
                    ActTo.toAct(mContext, BannerActivity_.class, bundle);
                    return;
                }
                // Reached when there is no card data or the scores are not yet published.
                showToast("还未发布成绩,不能进行查看");
                break;
            case R.id.new_publish_comment:
                MobclickAgent.onEvent(getActivity(), "parent_item_comment");
                //新发布点击评论
                Bundle comment = new Bundle();
                // Opens the topic detail page for the topic id held by the current card.
                comment.putString("banner_url", ApiConstants.TOPIC_DETAIL_RUL + mNewPublishBean.getTopicId());
                ActTo.toAct(mContext, BannerActivity_.class, comment);
                break;
            case R.id.ll_tyj:
                if (AccountInfoUtil.isVectorLogin(mContext)) {
                    new VectorLoginDialog(mContext).showSelectDialog();
                    return;
                }else{
                    // Outside vector login this opens TYJ_ZHTB_RUL in the web page activity.
                    MobclickAgent.onEvent(getActivity(), "parent_item_tyj");
                    Bundle tyj = new Bundle();
                    tyj.putString("banner_url", ApiConstants.TYJ_ZHTB_RUL);
                    ActTo.toAct(mContext, BannerActivity_.class, tyj);
                    return;
                }

            case R.id.ll_net:
                // Opens the system settings screen so the user can restore the connection.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
