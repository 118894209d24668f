/*
 * Lists one school's major admission results in a pull-up-to-load list, fetched page by page from
 * the major matriculate endpoint. onCreateView reads matriculateId, schoolCode and totalName from
 * the arguments before initView starts the first request for page 1 with page size 10.
 * mRequestTotal holds how many items the last page returned and mCurrentPage the last page
 * requested; onPullUpToRefresh, onSuccess and onError adjust both together. Each response is
 * appended to mMajors, the list the adapter renders.
 */
package com.ixleto.parent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.BaseApplication;
import com.zenmevan.base.BaseFragment;
import com.zenmevan.entity.TResult;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;
import com.ixleto.parent.entity.response.Majors;
import com.ixleto.parent.entity.response.MajorsResponse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 专业录取Fragment
 * 
 */
public class MajorAdmitionFragment extends BaseFragment {

	private View mRootView;
	private String matriculateId;
	private String schoolCode;//院校代码
	private String totalName;//字段名
	/**
	 * Size of the latest non-empty page, reduced by 10 when the next page is requested; a value
	 * below 10 means no more pages are asked for.
	 */
	private int mRequestTotal = 0;
	private int mCurrentPage = 1;
	private List<Majors> mMajors;
	private PullToRefreshListView lv_major_admition;
	private MajorAdmitionAdapter mAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_major_admition, null);
		// Must run before initView, since the first request reads matriculateId and schoolCode.
		getData();
		initView(mRootView);
		return mRootView;
	}
	
	public static MajorAdmitionFragment newInstance(String matriculateId, String schoolCode, String totalName) {
		Bundle bundle = new Bundle();
		bundle.putString("matriculateId", matriculateId);
		bundle.putString("schoolCode", schoolCode);
		bundle.putString("totalName", totalName);
		MajorAdmitionFragment fragment = new MajorAdmitionFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void initView(View mRootView) {
		// Created before the first request so onSuccess has a list to append to.
		mMajors = new ArrayList<>();
		getMajorMatriculateInfo(1, "10");
		lv_major_admition = (PullToRefreshListView) mRootView.findViewById(R.id.lv_major_admition);
		lv_major_admition.getRefreshableView().setDivider(null);
		lv_major_admition.setPullLoadEnabled(true);
		// Only loading more at the bottom is enabled; pulling down does nothing.
		lv_major_admition.setPullRefreshEnabled(false);
		lv_major_admition.setHasMoreData(true);
		lv_major_admition.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Another page is requested only if the last one was full. Example: page 1 returns
				// 10 items, 10 / 10 = 1, so the count drops to 0 and page 2 is requested; if page
				// 2 returns 4 items, 4 / 10 = 0 and the next pull shows the no-more-data toast.
				if (mRequestTotal / Integer.parseInt("10") > 0) {
					mRequestTotal = mRequestTotal - Integer.parseInt("10");
					getMajorMatriculateInfo(++mCurrentPage, "10");
				} else {
					showToast(BaseApplication.getInstance().getResources().getString(R.string.no_more_data));
					lv_major_admition.onPullUpRefreshComplete();
				}
			}

		});
		mAdapter = new MajorAdmitionAdapter(mMajors, getActivity());
		lv_major_admition.getRefreshableView().setAdapter(mAdapter);
	}

	/**
	 * Each field is overwritten only by a non-null argument, so a missing argument leaves that
	 * field null.
	 */
	private void getData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.getString("matriculateId") != null) {
				matriculateId = bundle.getString("matriculateId");
			}
			if (bundle.getString("schoolCode") != null) {
				schoolCode = bundle.getString("schoolCode");
			}
			if (bundle.getString("totalName") != null) {
				totalName = bundle.getString("totalName");
			}
		}
	}
	
	/**
	 * 请求获取专业录取数据
	 */
	private void getMajorMatriculateInfo(final int pageNumber, final String pageSize) {
		RequestParams params = new RequestParams(BizInterface.GET_MAJOR_MATRICULATE_INFO);
		params.addQueryStringParameter("matriculateId", matriculateId);
		params.addQueryStringParameter("schoolCode", schoolCode);
		params.addQueryStringParameter("pageNumber", pageNumber + "");
		params.addQueryStringParameter("pageSize", pageSize);
		HttpXUtilsManager.postHttpRequest(getActivity(), params, new HttpXUtilsManager.XUtils3Callback() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String t) {
				MajorsResponse majorsResponse = JSON.parseObject(t, MajorsResponse.class);
				// An empty or null list leaves mRequestTotal as it was after the subtraction
				// before the request, so after a full page it stays 0 and the next pull reports no
				// more data.
				if(majorsResponse.getMajors() != null && majorsResponse.getMajors().size() > 0){
					mRequestTotal = majorsResponse.getMajors().size();
					mMajors.addAll(majorsResponse.getMajors());
					mAdapter.notifyDataSetChanged();
				}
				
			}

			@Override
			public void onError(TResult mTResult, String errorMsg) {
				// A failed pull-up page restores the count and the page counter so it can be requested again.
				if (pageNumber > 1 && pageNumber == mCurrentPage) {
					mCurrentPage--;
					mRequestTotal = Integer.parseInt(pageSize);
				}
			}

			@Override
			public void onFinished() {
				lv_major_admition.onPullDownRefreshComplete();
				lv_major_admition.onPullUpRefreshComplete();
			}
		});
	}

	/**
	 * 专业录取的Adapter
	 */
	class MajorAdmitionAdapter extends AdapterBase<Majors> {

		protected MajorAdmitionAdapter(List<Majors> dataList, Context context) {
			super(dataList, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows reuse convertView when one is given; each row shows the major name, the
			// totalName label with the student number, and the minimum, average and maximum ratios
			// as percentages on one line.
			Majors mData = getItem(position);
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_major_admition, parent, false);
			}
			TextView tv_major_name = obtainViewFromViewHolder(convertView, R.id.tv_major_name);
			TextView tv_admit_name = obtainViewFromViewHolder(convertView, R.id.tv_admit_name);
			TextView tv_admit_total = obtainViewFromViewHolder(convertView, R.id.tv_admit_total);
			TextView tv_admit_content = obtainViewFromViewHolder(convertView, R.id.tv_admit_content);
			tv_major_name.setText(mData.getMajorName());
			tv_admit_name.setText(totalName + ":");
			tv_admit_total.setText(mData.getStudentNum());
			tv_admit_content.setText("最低录取比例：" + mData.getMinRatio() + "%" + "\t\t平均录取比例：" + mData.getAverageRatio() + "%" + "\t\t最高录取比例："
					+ mData.getMaxRatio() + "%");
			return convertView;
		}

	};

}
