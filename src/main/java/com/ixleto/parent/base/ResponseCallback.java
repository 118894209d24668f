package com.ixleto.parent.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Reply handler of {@link BaseActivity}'s requests. The server answers {code, message, ...} with
 * code 200 on success; the whole reply is then parsed into the screen's response class and handed
 * to {@link #onResult}. Any other code, or no answer, goes to {@link #onFailed} with the message.
 */
public abstract class ResponseCallback<T> extends TextHttpResponseHandler {
    protected final Context context;
    private final Class<T> type;

    protected ResponseCallback(Context context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String body) {
        JSONObject json;
        try {
            json = JSON.parseObject(body);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null) {
            onFailed("数据解析错误");
        } else if (json.getIntValue("code") == 200) {
            onResult(JSON.parseObject(body, type));
        } else {
            onFailed(json.getString("message"));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
        onFailed("网络连接失败，请稍后重试");
    }

    protected abstract void onResult(T response);

    /** Shows the server's message. */
    protected void onFailed(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Adds one page of rows to a pulled list and ends its refreshing; returns whether the page was full (more may come). */
    protected static <R> boolean addPage(PullToRefreshListView listView, BaseAdapter adapter, List<R> shown, List<R> rows,
                                         int pageSize) {
        shown.addAll(rows);
        adapter.notifyDataSetChanged();
        endRefresh(listView);
        listView.setHasMoreData(rows.size() >= pageSize);
        return rows.size() >= pageSize;
    }

    protected static void endRefresh(PullToRefreshListView listView) {
        listView.onPullDownRefreshComplete();
        listView.onPullUpRefreshComplete();
    }
}
