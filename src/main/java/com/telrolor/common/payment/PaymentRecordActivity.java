/*
 * Shows a paged list of payment records for the student whose id is stored in preferences under
 * "child_id", and opens a detail screen for a tapped row. setMyContentView builds the
 * pull-to-refresh list, wires both pull directions to getData and starts the first load. getData
 * requests ten records per page and appends the results to mData, the list the adapter reads from.
 * pageNumber is the shared cursor: each success advances it, and a pull-down resets it to 1 after
 * clearing the list.
 */
package com.telrolor.common.payment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevan.api.PaymentAPI;
import com.zenmevan.base.BaseActionBarActivity;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.payment.PaymentBean;
import com.zenmevan.net.HttpXUtilsManager;
import com.zenmevan.util.PrefUtils;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.telrolor.R;
import com.telrolor.common.payment.adapter.PaymentRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/*
缴费记录
*/
public class PaymentRecordActivity extends BaseActionBarActivity {

    PullToRefreshListView mListView;
    private PaymentRecordListAdapter mAdapter;
    /**
     * Next page to request, counting from 1; after pages 1 and 2 have loaded it holds 3, so a
     * pull-up asks for page 3.
     */
    int pageNumber = 1;
    String outTradeNo = "";
    /**
     * Backing list shared with the adapter by reference, so it is changed in place and the adapter
     * notified rather than replaced.
     */
    private List<PaymentBean> mData = new ArrayList<>();

    @Override
    protected View setMyContentView() {
        View contentView = getLayoutInflater().inflate(R.layout.activity_list, null);
        mListView = (PullToRefreshListView) contentView.findViewById(R.id.listview);
        setMyActionBarTitle(getResources().getString(R.string.payment_record));

        mAdapter = new PaymentRecordListAdapter(mData, this);

        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing and notifying before the reload keeps the adapter in step; without it,
                // the fresh page 1 would be appended after the old rows.
                if (mData != null && mData.size() > 0) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current pageNumber, so the next page is appended after what is
                // already shown.
                getData();
            }
        });
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PaymentRecordActivity.this, PaymentRecordDetailActivity.class);
                // The click position indexes mData directly; the detail screen reads the order
                // number from the "outTradeNo" extra.
                intent.putExtra("outTradeNo", mData.get(position).getOutTradeNo());
                startActivity(intent);
            }
        });

        getData();
        return contentView;
    }

    /*
        获取缴费记录
    */
    private void getData() {

        RequestParams params = new RequestParams(PaymentAPI.QUERY_BILLSINFO_BY_USERID);
        params.addQueryStringParameter("pageNumber", pageNumber + "");
        params.addQueryStringParameter("pageSize", "10");
        params.addQueryStringParameter("studentID", PrefUtils.getString(this, "child_id"));
        HttpXUtilsManager.postHttpRequest(this, params, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                TResult mTResult = JSONObject.parseObject(json, TResult.class);
                PaymentBean mBean = JSON.parseObject(mTResult.getData(), PaymentBean.class);
                // Records are appended, not replaced, so successive pages accumulate; a null list
                // adds nothing.
                if (mBean.getList() != null)
                    mData.addAll(mBean.getList());
                mAdapter.notifyDataSetChanged();
                // Advanced only on success, so a failed request asks for the same page on the next
                // pull.
                pageNumber++;
            }

            @Override
            public void onError(TResult mTResult, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinished() {
                // Both indicators are reset because the same callback serves pull-down and pull-up
                // requests.
                mListView.onPullDownRefreshComplete();
                mListView.onPullUpRefreshComplete();
            }
        });
    }

}
