/*
 * Shows a paged list of XbTopicListBean items for the one XbSubjectListBean passed in the fragment
 * arguments, and acts as the view for SuperStuFragmentPresenter. init reads the arguments, builds
 * the list with an empty adapter, takes xbStuBean from the hosting activity, asks the presenter
 * for data and registers with EventBus; onDestroy unregisters. The presenter reads its inputs
 * through the getters and pushes results back through clearRecyclerView, processListData,
 * stopRefreshing and setRecyclerViewLoadmore. Swipe-refresh and matching comment events call
 * readDataByType(4), and load-more calls readDataByType(3). Item clicks carry their topic in the
 * view tag and lead to praise, share or the JubaoDialog; the presenter's success callbacks update
 * that item in the adapter.
 */
package com.ixleto.parent.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.MyApplication;
import com.ixleto.common.event.PublishXbCommentEvent;
import com.ixleto.common.listener.OnShareExtendListener;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbSubjectListBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicListBean;
import com.ixleto.common.ui.BaseLoadDataNewFragment;
import com.ixleto.common.ui.adapter.superstudent.SuperStudentListAdapter;
import com.ixleto.common.utils.MediaPlayerManager;
import com.ixleto.common.widget.RhRecyclerView;
import com.ixleto.common.widget.customdialog.JubaoDialog;
import com.ixleto.common.widget.statuslayout.StatusLayout;
import com.ixleto.parent.R;
import com.ixleto.parent.di.component.DaggerSuperStuFragmentComponent;
import com.ixleto.parent.di.module.SuperStuFragmentModule;
import com.ixleto.parent.mvp.presenter.superstudent.SuperStuFragmentPresenter;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuFragmentView;
import com.ixleto.parent.ui.activity.superstudent.SuperStudentHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_super_student_home)
public class SuperStudentHomeFragment extends BaseLoadDataNewFragment<SuperStuFragmentPresenter> implements ISuperStuFragmentView, RhRecyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, JubaoDialog.OnJubaoListener, OnShareExtendListener {

    @ViewById(R.id.rv_sslist)
    RhRecyclerView rv_sslist;
    @ViewById(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    @ViewById(R.id.rl_content)
    RelativeLayout rl_content;
    @ViewById(R.id.status_layout)
    StatusLayout status_layout;
    ImageLoader mImageLoader;
    SuperStudentListAdapter adapter;
    IsXbStuBean xbStuBean;
    XbTopicListBean shareListBean;
    @AfterViews
    void init(){
        // Throws if the fragment was created without arguments, and the value stored under "bean"
        // must be an XbSubjectListBean.
        bean = (XbSubjectListBean) getArguments().getSerializable("bean");
        setLoadView(status_layout,rl_content);
        initRecycleView();
        // The fragment must be hosted by SuperStudentHomeActivity or this cast throws; the
        // reference is read once, so a later reassignment of the activity's field is not seen
        // here.
        xbStuBean = ((SuperStudentHomeActivity)getActivity()).xbStuBean;
        readData();
        // Registration comes after the first readData, so a PublishXbCommentEvent posted before
        // this point is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSuperStuFragmentComponent
                .builder()
                .appComponent(appComponent)
                .superStuFragmentModule(new SuperStuFragmentModule(this))
                .build()
                .inject(this);
        // The adapter built in initRecycleView uses this loader, so it must be assigned before
        // init runs.
        mImageLoader = MyApplication.getInstance().getAppComponent().imageLoader();
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_sslist.setLayoutManager(new LinearLayoutManager(mContext));
        rv_sslist.setLoadMoreEnable(true);
        rv_sslist.setFooterResource(R.layout.view_recycleview_footer);
        rv_sslist.setOnLoadMoreListener(this);
        // The adapter starts empty and is filled only through processListData.
        adapter = new SuperStudentListAdapter(mContext, new ArrayList<XbTopicListBean>(), mImageLoader,this);
        rv_sslist.setAdapter(adapter);
    }

    XbSubjectListBean bean;
    private boolean mHasLoadedOnce = false;

    @Override
    public void readData() {
        mPresenter.readData();
    }
    /**
     * Returns the value captured in init, or null before init has run.
     */
    @Override
    public IsXbStuBean getIsXbStuBean() {
        return xbStuBean;
    }

    @Override
    public XbSubjectListBean getXbSubjectListBean() {
        return bean;
    }

    /**
     * Each adapter change in this class is followed by rv_sslist.notifyData so the list redraws.
     */
    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_sslist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_sslist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void processListData(List<XbTopicListBean> list) {
        adapter.addList(list);
        rv_sslist.notifyData();
    }

    @Override
    public void praiseSuccess(XbTopicListBean topicListBean) {
        adapter.refreshPraise(topicListBean);
        rv_sslist.notifyData();
    }

    @Override
    public void shareSuccess(XbTopicListBean topicListBean) {
        adapter.refreshShare(topicListBean);
        rv_sslist.notifyData();
    }

    @Override
    public void processJubao(String analysisId) {
        adapter.refreshReport(analysisId);
        rv_sslist.notifyData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishXbCommentEvent event) {
        // Only the fragment whose subject id matches the event reloads, using the same type 4 as a
        // swipe refresh; a null subject id in the event throws here.
        if(event.getSubjectId().equals(bean.getId())){
            mPresenter.readDataByType(4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onHiddenChanged also releases the player when the fragment is shown again.
        MediaPlayerManager.getInstance().release();//暂停播放录音
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more can fire while mPresenter is still null, so both guard before
        // calling it.
        if(mPresenter != null) {
            mPresenter.readDataByType(4);
        }
    }

    @Override
    public void loadMoreListener() {
        if(mPresenter != null) {
            mPresenter.readDataByType(3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_agree:
                XbTopicListBean topicListBean = (XbTopicListBean) v.getTag();
                mPresenter.praise(topicListBean);
                break;
            case R.id.ll_share:
                // Kept in a field because the later shareSuccess(String, String) callback receives
                // only ids and reads this bean; a second share started before the first completes
                // overwrites it.
                shareListBean = (XbTopicListBean) v.getTag();
                // The link is COMMENT_DETAIL_URL with the topic id and "&share=1" appended, so for
                // id 42 it ends in "42&share=1".
                MyApplication.getInstance().shareWebLink(getActivity(), shareListBean.getId(), "2", ApiConstants.COMMENT_DETAIL_URL+
                        shareListBean.getId()+"&share=1","学霸说分享","学霸经验分享","",0,this);
                break;
            case R.id.ll_report://举报
                report(v);
                break;
        }
    }

    @Override
    public void viewHolderListener(View v) {
    }

    JubaoDialog jubaoPopWindow;
    /**
     * A topic already marked as reported only shows a toast; otherwise a new dialog is built for
     * each click, keyed by the topic id, and reports back through jubao.
     */
    private void report(View v) {
        XbTopicListBean bean = (XbTopicListBean) v.getTag();
        if(bean.isIsReport()){
            showToast("已举报");
        }else{
            jubaoPopWindow = new JubaoDialog(mContext);
            jubaoPopWindow.setJubaoListener(this);
            jubaoPopWindow.setAnalysisId(bean.getId());
            jubaoPopWindow.showSelectDialog();
        }
    }

    /**
     * The presenter later calls processJubao with the same id, which marks that topic in the
     * adapter.
     */
    @Override
    public void jubao(String analysisId, String jubaoContent,int type) {
        mPresenter.jubao(analysisId, jubaoContent);
    }

    @Override
    public void shareSuccess(String contentId, String contentType) {
        // Uses the bean stored in onClick, not the contentId passed in.
        mPresenter.share(shareListBean);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes visible again, so any playback left from before is
        // stopped.
        if(!hidden){
            MediaPlayerManager.getInstance().release();
        }
    }
}
