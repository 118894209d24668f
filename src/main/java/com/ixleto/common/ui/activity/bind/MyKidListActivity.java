/*
 * Shows the children linked to the account in a swipe-to-refresh list, and lets the user add a
 * child, delete one or make one the default. Data comes back from KidListPresenter through the
 * IKidListView callbacks: processListData replaces the rows, delSuccess and setSuccess update
 * single rows, and stopRefreshing ends the spinner. The toolbar's right button and the row buttons
 * all arrive in onClick. Delete and set-default share one confirmation dialog, held in
 * confirmDialogBuilder. A successful set-default ends the session and restarts at the login
 * screen.
 */
package com.ixleto.common.ui.activity.bind;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.integration.ActivityStackManager;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerKidListComponent;
import com.ixleto.common.di.module.KidListModule;
import com.ixleto.common.event.UserLogoutEvent;
import com.ixleto.common.mvp.model.bean.me.KidListBean;
import com.ixleto.common.mvp.presenter.KidListPresenter;
import com.ixleto.common.mvp.view.IKidListView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.activity.BindKidActivity_;
import com.ixleto.common.ui.activity.LoginActivity_;
import com.ixleto.common.ui.adapter.me.KidListAdapter;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.utils.RoleUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(resName = "activity_my_kid_list")
public class MyKidListActivity extends BaseLoadDataActivity<KidListPresenter> implements IKidListView, SwipeRefreshLayout.OnRefreshListener {
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @ViewById(resName = "rv_list")
    RecyclerView rv_list;

    KidListAdapter adapter;
    ImageLoader mImageLoader;
    NiftyDialogBuilder confirmDialogBuilder;

    /**
     * Runs once the views are bound. mImageLoader is fetched before initRecycleView because the
     * adapter is built with it. readData comes last so that the presenter's reply finds the
     * adapter ready.
     */
    @AfterViews
    void init() {
        mImageLoader = mApplication.getAppComponent().imageLoader();
        initToolbar();
        initStatusLayout();
        initRecycleView();
        setTitle("修改关联信息", true, false);
        setTitleRightRes(R.mipmap.ic_add_white);
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this view, then
        // injects it, which sets mPresenter. readData and onRefresh both depend on that field.
        DaggerKidListComponent.builder()
                .appComponent(appComponent)
                .kidListModule(new KidListModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list and receives this activity, whose onClick handles
        // the row buttons.
        adapter = new KidListAdapter(mContext, new ArrayList<KidListBean>(), mImageLoader, this);
        rv_list.setAdapter(adapter);
    }

    /**
     * The first load and the reload after binding both pass false, while a swipe passes true.
     */
    @Override
    public void readData() {
        mPresenter.readData(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.readData(true);
    }

    @Override
    public void processListData(List<KidListBean> list) {
        // Clears the adapter before adding, so each load shows exactly the list the presenter
        // returned rather than appending to the old rows.
        adapter.clearList();
        adapter.addList(list);
    }

    @Override
    public void delSuccess(KidListBean bean) {
        adapter.refreshAfterDel(bean);
    }

    @Override
    public void setSuccess(KidListBean bean) {
        adapter.refreshAfterSet(bean);
        // After the default child changes, the session is dropped in this order: the account data
        // is cleared, UserLogoutEvent is posted to subscribers, every activity on the stack is
        // finished, and then login is started.
        AccountInfoUtil.logout(mContext);
        EventBus.getDefault().post(new UserLogoutEvent());
        ActivityStackManager.getInstance().finishAllActivity();
        launchActivity(LoginActivity_.class);

    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_right) {
            Bundle b = new Bundle();
            // The bind screen receives the current role type and IS_CENTER set to true. It is
            // opened with request code 1005.
            b.putInt("BIND_TYPE", RoleUtils.getRoleType());
            b.putBoolean("IS_CENTER",true);
            ActTo.toActWithResult(this, BindKidActivity_.class, b, 1005);
        } else if (v.getId() == R.id.tv_del) {
            // Row buttons carry their KidListBean as the view tag, and any other tag type would
            // fail this cast.
            KidListBean bean=(KidListBean) v.getTag();
            del(bean, true);
        } else if (v.getId() == R.id.tv_set_def) {
            //shezhiweimorenhaizi
            KidListBean bean=(KidListBean) v.getTag();
            // A child that is already the default gets no dialog at all.
            if (!bean.isDefaultChild()) del(bean, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新
        if (resultCode == 1005) {
            readData();
        }
    }

    /**
     * isDel true asks to delete the bean; false asks to make it the default child. Closing the
     * dialog any way (either button, back) clears confirmDialogBuilder, so the next call builds a new dialog.
     */
    private void del(final KidListBean bean, final boolean isDel) {
        // init dialog
        if (confirmDialogBuilder != null) {
            // An existing builder is shown again as it stands, with the message and action it was
            // first built with.
            confirmDialogBuilder.show(true, 2);
            return;
        }
        confirmDialogBuilder = NiftyDialogBuilder.getInstance(mContext, 1);
        confirmDialogBuilder
                .withTitle(null)
                .withMessage(isDel ? "是否删除?" : "是否设置" + bean.getName() + "为您的默认孩子?")
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text("否")
                .withButton1TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .withButton2Text("是")
                .withButton2TextColor(ColorUtils.getColorFromValueXml(mContext, R.color.dialog_sure_color))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialogBuilder.dismiss();
                        confirmDialogBuilder = null;

                        // The field is cleared before the request so that the next tap builds a
                        // fresh dialog. isDel, captured when the dialog was built, picks between
                        // the delete call and the set-default call.
                        if (isDel)
                            mPresenter.delKid(bean);
                        else
                            mPresenter.setDefKid(bean);
                    }
                });
        confirmDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field only while it still refers to this dialog, so dismissing an
                // older dialog does not drop a newer builder.
                if (confirmDialogBuilder == dialog) confirmDialogBuilder = null;
            }
        });
        confirmDialogBuilder.show(true, 2);
    }

}
