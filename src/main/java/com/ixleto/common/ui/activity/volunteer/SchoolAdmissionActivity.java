/*
 * Lists FamousUniversities rows for the bean's compare id, filtered by region, school type and a
 * searched school name. The three filters live in the region, schoolType and schoolName fields.
 * Every request to the presenter sends all three together with the subject type and compare id,
 * and the spinners, search popup, refresh and load-more each change or reuse them. init builds the
 * popup and spinners, asks the presenter for the province list, sets up the list and then calls
 * readData, which resets every filter before the first load. The presenter answers through
 * onRequestSuccess for provinces, and through processListData, clearRecyclerView,
 * setRecyclerViewLoadmore and stopRefreshing for list rows.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerSchoolAdmissionComponent;
import com.ixleto.common.di.module.SchoolAdmissionModule;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.Provinces;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;
import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionPresenter;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.volunteer.SchoolAdmissionAdapter;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.widget.RhRecyclerView;
import com.ixleto.common.widget.nicespinner.NiceSpinnerBlack;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 学校录取参考
 */
@EActivity(resName = "activity_school_admission")
public class SchoolAdmissionActivity extends BaseLoadDataActivity<SchoolAdmissionPresenter> implements ISchoolAdmissionView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @ViewById(resName = "rv_worklist")
    RhRecyclerView rv_sslist;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @ViewById(resName = "choose_area")
    NiceSpinnerBlack areaSpinner;
    @ViewById(resName = "choose_school_type")
    NiceSpinnerBlack schoolSpinner;
    @ViewById(resName = "linearLayout_message")
    LinearLayout linearLayout_message;
    @ViewById(resName = "tv_admit_info")
    TextView admit_info;
    SchoolAdmissionAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Kept parallel to mAreaList: index 0 is a placeholder entry, and each later index holds the
     * province whose name sits at the same index there.
     */
    private List<Provinces> mProvinces;
    private List<String> mAreaList;
    ArrayAdapter<String> areaAdapter;
    private List<String> schoolTypes;
    ArrayAdapter<String> schoolAdapter;
    /**
     * Size of the last province batch received.
     */
    private int mAreaTotal = 0;

    /**
     * Values stored in schoolType for spinner positions 1 and 2.
     */
    public static final String SCHOOL_985 = "985";
    public static final String SCHOOL_211 = "211";
    public static final String SCHOOL_ALL = "";

    /**
     * Current filters sent with every request; readData resets all three to null.
     */
    String region;
    String schoolType;
    String schoolName;
    @Extra("bean")
    VolunteerInfoBean volunteerInfoBean;


    @AfterViews
    void init() {
        initToolbar();
        setTitle("学校录取参考", true, false);
        setTitleRightRes(R.drawable.ic_search_white);
        initStatusLayout();
        // The popup must exist before onClick can show it when the right title (ll_right) is
        // tapped.
        initPopup();
        region = null;
        schoolType = null;
        schoolName = null;
        // initData builds the spinners' adapters before readData selects position 0 on each.
        initData();
        initRecycleView();
        readData();
    }

    private void initPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_search, null);
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        EditText schoolText = (EditText) popView.findViewById(R.id.et_search);
        TextView search = (TextView) popView.findViewById(R.id.tv_search);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(schoolText.getText())) {
                    showToast("请输入学校名称");
                } else {
                    // The typed name stays in schoolName and is sent with every later spinner
                    // change, refresh and load-more until readData clears it.
                    schoolName = schoolText.getText().toString();
                    mPresenter.readDataByType(4, volunteerInfoBean.getArtOrScience(), String.valueOf(volunteerInfoBean.getCompareMatriculateId()), region, schoolType, schoolName);
                    // Clearing the field means the next search starts empty while the name is
                    // still kept in schoolName.
                    schoolText.getText().clear();
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void initData() {
        // Subject label: wen when getArtOrScience() is 1, li for any other value.
        String s = volunteerInfoBean.getArtOrScience() == 1 ? getResources().getString(R.string.wen) : getResources().getString(R.string.li);
        admit_info.setText(volunteerInfoBean.getCompareMatriculateName() + "(" + s + "科)");
        //院校类型
        schoolTypes = new ArrayList<>();
        schoolTypes.add("所有类型");
        schoolTypes.add("985");
        schoolTypes.add("211");
        //地区
        mAreaList = new ArrayList<>();
        // Position 0 of the area list; its label is matched in the area listener below, so it must
        // stay the same.
        mAreaList.add("全国");
        Provinces allArea = new Provinces();
        allArea.setId("");
        allArea.setName("全部地区");
        mProvinces = new ArrayList<>();
        // The placeholder makes mProvinces line up index for index with mAreaList before any
        // province arrives.
        mProvinces.add(allArea);
        // Province names arrive later in onRequestSuccess; until then the area spinner offers only
        // its first entry.
        mPresenter.getRegion();
        schoolAdapter = new ArrayAdapter<>(this, R.layout.spinnper_item, schoolTypes);
        schoolSpinner.setAdapter(schoolAdapter);
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 1 sends "985", position 2 sends "211", and position 0 or any other
                // sends null; each choice reloads with type 4 and keeps the other filters.
                if (i == 0)
                    schoolType = null;
                else if (i == 1)
                    schoolType = SCHOOL_985;
                else if (i == 2)
                    schoolType = SCHOOL_211;
                else
                    schoolType = null;
                mPresenter.readDataByType(4, volunteerInfoBean.getArtOrScience(), String.valueOf(volunteerInfoBean.getCompareMatriculateId()), region, schoolType, schoolName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        areaAdapter = new ArrayAdapter<>(this, R.layout.spinnper_item, mAreaList);
        areaSpinner.setAdapter(areaAdapter);
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i picks the same position in mProvinces; with provinces [A, B] received,
                // picking position 2 sends B's id, while position 0 sends null rather than the
                // placeholder's empty id.
                if (mAreaList.get(i).equals("全国")) {
                    region = null;
                } else
                    region = mProvinces.get(i).getId();
                mPresenter.readDataByType(4, volunteerInfoBean.getArtOrScience(), String.valueOf(volunteerInfoBean.getCompareMatriculateId()), region, schoolType, schoolName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSchoolAdmissionComponent.builder()
                .appComponent(appComponent)
                .schoolAdmissionModule(new SchoolAdmissionModule(this))
                .build()
                .inject(this);
    }


    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);

        rv_sslist.setLayoutManager(new LinearLayoutManager(mContext));
        rv_sslist.setLoadMoreEnable(true);
        rv_sslist.setFooterResource(R.layout.view_recycleview_footer);
        rv_sslist.setOnLoadMoreListener(this);
        // The adapter gets the city ratio as a float, with "0.12" giving 0.12, and falls back to
        // "0" when the bean is null or the ratio is empty; Float.valueOf still throws on a
        // non-numeric ratio.
        adapter = new SchoolAdmissionAdapter(mContext, new ArrayList<>(), this, Float.valueOf(volunteerInfoBean != null && !TextUtils.isEmpty(volunteerInfoBean.getCityRatio()) ? volunteerInfoBean.getCityRatio() : ("0")), volunteerInfoBean.getCompareMatriculateId());
        rv_sslist.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The search popup is placed from linearLayout_message's screen coordinates, offset by the
        // popup content's measured height.
        if (view.getId() == R.id.ll_right) {
            int[] location = new int[2];
            linearLayout_message.getLocationOnScreen(location);
            View content = popupWindow.getContentView();
            // Measuring with UNSPECIFIED gives the content its natural height before it is on
            // screen; with linearLayout_message at screen y=300 and a 120-pixel popup, the popup's
            // top lands at 180, just above it.
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popupWindow.showAtLocation(linearLayout_message, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
        }


    }

    @Override
    public void readData() {
        // A full reload drops every filter and moves both spinners back to position 0 before
        // asking the presenter for the first page.
        region = null;
        schoolType = null;
        schoolName = null;
        schoolSpinner.setSelectedIndex(0);
        areaSpinner.setSelectedIndex(0);
        mPresenter.readData(volunteerInfoBean.getArtOrScience(), String.valueOf(volunteerInfoBean.getCompareMatriculateId()), region, schoolType, schoolName);
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current filters and sends type 4; load-more below sends type 3.
        mPresenter.readDataByType(4, volunteerInfoBean.getArtOrScience(), String.valueOf(volunteerInfoBean.getCompareMatriculateId()), region, schoolType, schoolName);

    }

    @Override
    public void loadMoreListener() {
        if (mPresenter != null)
            mPresenter.readDataByType(3, volunteerInfoBean.getArtOrScience(), String.valueOf(volunteerInfoBean.getCompareMatriculateId()), region, schoolType, schoolName);

    }

    @Override
    public void onRequestSuccess(List<Provinces> list, boolean hasMoreData) {
        // Both lists get the batch in the same order, which keeps names and ids at matching
        // indices; an empty or null batch changes nothing.
        if (!JListKit.isEmpty(list) && list.size() > 0) {
            mProvinces.addAll(list);
            mAreaTotal = list.size();
            for (int j = 0; j < mAreaTotal; j++) {
                mAreaList.add(list.get(j).getName());
            }
            areaAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void processListData(List<FamousUniversities> list) {
        // Rows accumulate across calls; only clearRecyclerView empties the adapter.
        adapter.addList(list);
        rv_sslist.notifyData();
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_sslist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        // Turns the footer-driven load-more on or off as the presenter asks.
        rv_sslist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }
}
