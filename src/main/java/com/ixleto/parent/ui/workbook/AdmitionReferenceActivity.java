/*
 * Shows a paged, filterable list of university admission figures tied to one matriculation record.
 * Loading runs as a chain: setMyContentView fetches the exam and matriculation info, and its
 * success stores matriculateId, fills the header, then requests page 1 through
 * getFamousUniversityMatriculateInfo. initParam fills the spinner labels and fetches regions
 * alongside. The area spinner, type spinner, search popup and pull-down each clear
 * mFamousUniversities, reset mCurrentPage to 1 and request page 1, while pull-up appends later
 * pages as long as mRequestTotal allows. Tapping a row opens AdmitionDetailActivity with the exam
 * context and that row.
 */
package com.ixleto.parent.ui.workbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.widgets.nicespinner.NiceSpinnerBlack;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.ExamAndMatriculateInfoResponse;
import com.ixleto.parent.entity.response.FamousUniversities;
import com.ixleto.parent.entity.response.Provinces;
import com.ixleto.parent.entity.response.ProvincesResponse;
import com.ixleto.parent.entity.response.UniversityMatriculateInfoResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * ButterKnife injects the views in setMyContentView; the other fields are list and filter state
 * shared by the listeners and the request callbacks.
 */
public class AdmitionReferenceActivity extends BaseActionBarActivity {

    @Bind(R.id.tv_admit_info)
    TextView admit_info;
    @Bind(R.id.choose_area)
    NiceSpinnerBlack areaSpinner;
    @Bind(R.id.choose_school_type)
    NiceSpinnerBlack schoolSpinner;

    @Bind(R.id.linearLayout_message)
    LinearLayout linearLayout_message;

    @Bind(R.id.lv_admition_reference)
    PullToRefreshListView mListView;

    /**
     * Kept index-aligned with mAreaList. Index 0 is the preset entry added in initParam, and the
     * province entries are appended in the same order as their names, so a spinner position reads
     * its id straight from here.
     */
    private List<Provinces> mProvinces;

    /**
     * Starts as an empty instance and is replaced by the parsed response in
     * getExamAndMatriculateInfo; item clicks read the year, region and city ratio from it.
     */
    private ExamAndMatriculateInfoResponse mExamAndMatriculateInfoResponse;

    /**
     * Labels for the type spinner, in the same order as the position checks that map to
     * SCHOOL_ALL, SCHOOL_985 and SCHOOL_211.
     */
    private List<String> schoolTypes;

    private List<String> mAreaList;
    private ArrayAdapter<String> areaAdapter;

    /**
     * Backing list shared with mAdapter. Every load appends to it, so each fresh load clears it
     * first.
     */
    private List<FamousUniversities> mFamousUniversities;

    private AdmitionReferenceAdapter mAdapter;

    public static final String SCHOOL_ALL = "";
    public static final String SCHOOL_985 = "985";
    public static final String SCHOOL_211 = "211";

    /**
     * Current type filter, sent as the schoolType parameter on every page; only the type spinner
     * changes it.
     */
    private String schoolType = SCHOOL_ALL;

    /**
     * Taken from the exam info response and sent with every university request.
     */
    private String matriculateId;

    /**
     * Region id of the selected area spinner entry, sent as the region parameter.
     */
    private String area = "";

    /**
     * Name entered in the search popup. It is kept so that pull-up pages of a search ask for the
     * same name, and pull-down and both spinners clear it.
     */
    private String mSchoolName = "";

    /**
     * Number of provinces in the last region response.
     */
    private int mAreaTotal = 0;

    /**
     * Rows still to page through. It is reset from the stored "total" after each first-page response and
     * lowered by one page of 10 on each pull-up.
     */
    private int mRequestTotal = 0;

    /**
     * Page number of the last university request. Each pull-up increments it before sending, and
     * every fresh load resets it to 1.
     */
    private int mCurrentPage = 1;

    private View mRootView;

    private PopupWindow popupWindow;

    @Override
    protected View setMyContentView() {
        mRootView = getLayoutInflater().inflate(
                R.layout.activity_admition_reference, null);
        ButterKnife.bind(this, mRootView);
        mExamAndMatriculateInfoResponse = new ExamAndMatriculateInfoResponse();
        mFamousUniversities = new ArrayList<FamousUniversities>();
        getExamAndMatriculateInfo();
        return mRootView;
    }

    @Override
    public void clickMyRightImageView2() {
        super.clickMyRightImageView2();
        // The popup's top-left corner goes at the screen x of linearLayout_message, and at its
        // screen y minus popupWindow.getHeight().
        int[] location = new int[2];
        linearLayout_message.getLocationOnScreen(location);
        popupWindow.showAtLocation(linearLayout_message, Gravity.NO_GRAVITY, location[0], location[1]
                - popupWindow.getHeight());
    }

    @Override
    protected void initParam() {
        super.initParam();
        schoolTypes = new ArrayList<>();
        schoolTypes.add("所有类型");
        schoolTypes.add("985");
        schoolTypes.add("211");

        mAreaList = new ArrayList<>();
        mAreaList.add("全国");
        Provinces mProvinces1 = new Provinces();
        mProvinces1.setId("");
        mProvinces1.setName("全部地区");
        mProvinces = new ArrayList<>();
        mProvinces.add(mProvinces1);

        getRegions();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setMyActionBarTitle("学校录取参考");
        setMyRightImageView2(R.mipmap.ic_search_white);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_search, null);
        /**
         * 初始化PopWindow 设置其宽高和背景
         */
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final EditText schoolText = (EditText) view.findViewById(R.id.et_search);
        TextView search = (TextView) view.findViewById(R.id.tv_search);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast; the popup stays open and no request is sent.
                if (TextUtils.isEmpty(schoolText.getText())) {
                    showToast("请输入学校名称");
                } else {
                    if (mFamousUniversities != null && mFamousUniversities.size() > 0) {
                        mFamousUniversities.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mCurrentPage = 1;
                    // The name is stored before the field is cleared so that later pull-up pages
                    // keep searching for it.
                    mSchoolName = schoolText.getText().toString();
                    getFamousUniversityMatriculateInfo(area, schoolType, mSchoolName, 1, "10");
                    schoolText.getText().clear();
                    popupWindow.dismiss();
                }
            }
        });
        mListView.getRefreshableView().setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Drops the search name, so a refresh reloads page 1 for the current area and type
                // only.
                mCurrentPage = 1;
                mSchoolName = "";
                if (mFamousUniversities != null && mFamousUniversities.size() > 0) {
                    mFamousUniversities.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getFamousUniversityMatriculateInfo(area, schoolType, "", 1, "10");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 剩余条数足够时才加载下一页
                if (mRequestTotal > 10) {
                    // Example: with a stored total of 25, the first pull-up leaves 15 and asks for
                    // page 2. The second leaves 5 and asks for page 3. The third finds 5, which is
                    // not above 10, and only ends the pull.
                    mRequestTotal = mRequestTotal - 10;
                    getFamousUniversityMatriculateInfo(area, schoolType, mSchoolName, ++mCurrentPage, "10");
                } else {
                    // No request is sent, so onFinished will not run, and the pull state has to be
                    // closed here.
                    mListView.onPullUpRefreshComplete();
                }
            }
        });
        mAdapter = new AdmitionReferenceAdapter(mFamousUniversities, this);
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(AdmitionReferenceActivity.this, AdmitionDetailActivity.class);
                intent.putExtra("year", mExamAndMatriculateInfoResponse.getCompareMatriculateYear());
                intent.putExtra("area", mExamAndMatriculateInfoResponse.getCompareMatriculateRegion());
                // The ratio string is trimmed, parsed as a float and multiplied by 100 before it
                // becomes a string again; for example "0.5" becomes "50.0".
                String cityRatio = "" + Float.valueOf(mExamAndMatriculateInfoResponse.getCityRatio().trim()) * 100;
                intent.putExtra("cityRatio", cityRatio);
                intent.putExtra("matriculateId", matriculateId);
                intent.putExtra("areaName", mFamousUniversities.get(position).getRegion());
                Bundle bundle = new Bundle();
                // The selected row travels in a Bundle as a Serializable extra, while the other
                // values are put as separate extras.
                bundle.putSerializable("mFamousUniversities", (Serializable) mFamousUniversities.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        areaAdapter = new ArrayAdapter<String>(this, R.layout.spinnper_item, mAreaList);
        areaSpinner.setAdapter(areaAdapter);
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mProvinces directly, because both lists hold the preset
                // entry at 0 and then the provinces in the same order.
                area = mProvinces.get(position).getId();
                mCurrentPage = 1;
                mSchoolName = "";
                if (mFamousUniversities != null && mFamousUniversities.size() > 0) {
                    mFamousUniversities.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getFamousUniversityMatriculateInfo(area, schoolType, "", 1, "10");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> schoolAdapter = new ArrayAdapter<String>(this, R.layout.spinnper_item, schoolTypes);
        schoolSpinner.setAdapter(schoolAdapter);
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of schoolTypes; any other position falls back to
                // SCHOOL_ALL.
                if (position == 0) {
                    schoolType = SCHOOL_ALL;
                } else if (position == 1) {
                    schoolType = SCHOOL_985;
                } else if (position == 2) {
                    schoolType = SCHOOL_211;
                } else {
                    schoolType = SCHOOL_ALL;
                }
                mCurrentPage = 1;
                mSchoolName = "";
                if (mFamousUniversities != null && mFamousUniversities.size() > 0) {
                    mFamousUniversities.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getFamousUniversityMatriculateInfo(area, schoolType, "", 1, "10");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Renders each FamousUniversities row of the shared list and reuses the recycled row view when
     * one is passed in.
     */
    class AdmitionReferenceAdapter extends AdapterBase<FamousUniversities> {
        protected AdmitionReferenceAdapter(List dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            FamousUniversities mFamousUniversities = getItem(position);
            // A row is inflated only when no recycled view is given, but its child views are
            // looked up again on every call.
            if (converView == null) {
                converView = getLayoutInflater().inflate(
                        R.layout.item_admition_reference, parent, false);
            }
            TextView school_name = (TextView) converView.findViewById(R.id.tv_school_name);
            TextView tv_985 = (TextView) converView.findViewById(R.id.tv_985);
            TextView tv_211 = (TextView) converView.findViewById(R.id.tv_211);
            TextView tv_rank = (TextView) converView.findViewById(R.id.tv_rank);
            TextView tv_area = (TextView) converView.findViewById(R.id.tv_area);
            TextView tv_ratio = (TextView) converView.findViewById(R.id.tv_ratio);
            school_name.setText(mFamousUniversities.getSchoolName());
            // Each badge shows only for the exact string "true", and an empty or other value hides
            // it. Both branches set the visibility, so a recycled row never keeps a badge from an
            // earlier school.
            if (!TextUtils.isEmpty(mFamousUniversities.getIs985())) {
                if ("true".equals(mFamousUniversities.getIs985())) {
                    tv_985.setVisibility(View.VISIBLE);
                } else {
                    tv_985.setVisibility(View.GONE);
                }
            } else {
                tv_985.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mFamousUniversities.getIs211())) {
                if ("true".equals(mFamousUniversities.getIs211())) {
                    tv_211.setVisibility(View.VISIBLE);
                } else {
                    tv_211.setVisibility(View.GONE);
                }
            } else {
                tv_211.setVisibility(View.GONE);
            }
            tv_rank.setText(mFamousUniversities.getRank());
            // An empty or missing region prints the fallback text after the prefix.
            tv_area.setText("地区：" + (TextUtils.isEmpty(mFamousUniversities.getRegion()) ? "无" : mFamousUniversities.getRegion()));
            // The minimum, average and maximum ratios are printed as received, each followed by a
            // percent sign and separated by tabs.
            tv_ratio.setText("最低录取比例：" + mFamousUniversities.getMinRatio() + "%\t\t"+"平均录取比例："+mFamousUniversities.getAverageRatio()+"%\t\t"+ "最高录取比例：" + mFamousUniversities.getMaxRatio() + "%");
            return converView;
        }
    }

    /**
     * Posts one page request with all six filter and paging values as query parameters and handles
     * the reply asynchronously. A reply to page 1 also resets the remaining-row count. Results are
     * always appended, and onFinished closes both pull states whichever input started the load.
     */
    private void getFamousUniversityMatriculateInfo(String region, String schoolType, String schoolName, final int pageNumber, String pageSize) {
        RequestParams params = new RequestParams(BizInterface.GET_FAMOUS_UNIVERSITY_MATRICULATE_INFO);
        params.addQueryStringParameter("schoolName", schoolName);
        params.addQueryStringParameter("matriculateId", matriculateId);
        params.addQueryStringParameter("region", region);
        params.addQueryStringParameter("schoolType", schoolType);
        params.addQueryStringParameter("pageNumber", "" + pageNumber);
        params.addQueryStringParameter("pageSize", pageSize);


        HttpXUtilsManager.postHttpRequest(AdmitionReferenceActivity.this,
                params, new HttpXUtilsManager.XUtils3Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        UniversityMatriculateInfoResponse universityMatriculateInfoResponse = JSON.parseObject(result, UniversityMatriculateInfoResponse.class);
                        // The count comes from the stored "total" preference, not from this
                        // response. A missing one counts as 0; otherwise it must parse as an int, or
                        // parseInt throws NumberFormatException.
                        if (pageNumber == 1) {
                            mRequestTotal = HttpXUtilsManager.getStoredTotal(getApplicationContext());
                        }
                        // A reply without a university list leaves the rows on screen unchanged.
                        if (universityMatriculateInfoResponse.getFamousUniversities() != null) {
                            mFamousUniversities.addAll(universityMatriculateInfoResponse.getFamousUniversities());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(TResult mTResult, String message) {
                        // A failed pull-up page restores the count and the page counter so it can be requested again.
                        if (pageNumber > 1 && pageNumber == mCurrentPage) {
                            // Because of the mCurrentPage check, the rollback is skipped once a
                            // fresh load has reset the page to 1, so a late failure cannot undo
                            // that reset.
                            mCurrentPage--;
                            mRequestTotal = mRequestTotal + 10;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Both pull states are closed because the same callback serves pull-down,
                        // pull-up, search and spinner loads.
                        mListView.onPullDownRefreshComplete();
                        mListView.onPullUpRefreshComplete();
                    }
                });
    }

    /**
     * Fetches the province list. On an error or an empty list, the area spinner keeps only its
     * preset entry.
     */
    private void getRegions() {
        RequestParams params = new RequestParams(BizInterface.GET_REGIONS);
        HttpXUtilsManager.postHttpRequest(AdmitionReferenceActivity.this,
                params, new HttpXUtilsManager.XUtils3Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        ProvincesResponse provincesResponse = JSON.parseObject(result, ProvincesResponse.class);
                        if (provincesResponse.getProvinces().size() > 0) {
                            // These entries go after the preset one, and the loop below adds their
                            // names to mAreaList in the same order.
                            mProvinces.addAll(provincesResponse.getProvinces());
                            mAreaTotal = provincesResponse.getProvinces().size();
                            for (int mTotal = 0; mTotal < mAreaTotal; mTotal++) {
                                mAreaList.add(provincesResponse.getProvinces().get(mTotal).getName());
                            }
                            areaAdapter.notifyDataSetChanged();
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
     * Loads the exam and matriculation context, stores matriculateId and the response used by item
     * clicks, and fills the header. Only then does it ask for page 1, so the first list request
     * carries matriculateId. On an error nothing further is loaded.
     */
    private void getExamAndMatriculateInfo() {
        RequestParams params = new RequestParams(BizInterface.GET_EXAM_AND_MATRICULATE_INFO);
        HttpXUtilsManager.postHttpRequest(AdmitionReferenceActivity.this,
                params, new HttpXUtilsManager.XUtils3Callback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        mExamAndMatriculateInfoResponse = JSON.parseObject(result, ExamAndMatriculateInfoResponse.class);
                        matriculateId = mExamAndMatriculateInfoResponse.getCompareMatriculateId();
                        String artsOrScience = getResources().getString(R.string.wen_ke);
                        // The header suffix uses R.string.li only when the type equals "SCIENCE"
                        // exactly; any other value, null included, keeps R.string.wen.
                        if ("SCIENCE".equals(mExamAndMatriculateInfoResponse.getArtsOrScience())) {
                            artsOrScience = getResources().getString(R.string.li_ke);
                        }
                        String artsOrScience_cn = getResources().getString(R.string.wen);
                        if ("SCIENCE".equals(mExamAndMatriculateInfoResponse.getArtsOrScience())) {
                            artsOrScience_cn = getResources().getString(R.string.li);
                        }
                        admit_info.setText(mExamAndMatriculateInfoResponse.getCompareMatriculateName() + "(" + artsOrScience_cn + "科)");
                        getFamousUniversityMatriculateInfo(area, schoolType, "", 1, "10");
                    }

                    @Override
                    public void onError(TResult mTResult, String message) {

                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }
}
