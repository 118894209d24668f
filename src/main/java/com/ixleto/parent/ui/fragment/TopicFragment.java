/*
 * Shows a paged, pull-to-refresh list of topics that can be filtered by topic type through a
 * dropdown on the title. initData builds the type lists and adapter, then loads cached topics and
 * requests the first page and the type list. initView wires the list and dropdown to those lists.
 * getTopicList feeds every refresh, dropdown pick and resume, and shares the paging cursor and the
 * pull-up flag with the cache loader. The adapter renders ParentTopic rows and opens the detail
 * screen on tap.
 */
package com.ixleto.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenmevan.BizInterface;
import com.zenmevan.base.AdapterBase;
import com.zenmevan.base.LazyFragment;
import com.zenmevan.entity.TResult;
import com.zenmevan.entity.topic.ParentTopic;
import com.zenmevan.entity.topic.ParentTopicResponse;
import com.zenmevan.net.HttpXUtilsManager;
import com.ixleto.common.utils.DateTimeUtils;
import com.zenmevan.util.content_cache.CacheUtils;
import com.zenmevan.widgets.DropdownWindow;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.parent.R;
import com.telrolor.common.topic.TopicDetailActivity;
import com.telrolor.common.topic.entity.TopicType;
import com.telrolor.common.topic.entity.TopicTypeResponse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 话题列表
 */
public class TopicFragment extends LazyFragment {
    private PullToRefreshListView mListView;
    private TopicAdapter mAdapter;
    private DropdownWindow dropdownTitle;

    private TextView titleTv;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged is how the visible rows change.
     */
    private List<ParentTopic> parentTopics;
    /**
     * Kept parallel to topicTypeStringList: index i in both lists is the same type, and the
     * dropdown click uses one position to read both.
     */
    private List<TopicType> topicTypes;
    private List<String> topicTypeStringList;
    /**
     * Paging cursor returned by the server; "-1" means start from the first page and is not sent
     * with the request.
     */
    private String queryStartId = "-1";
    /**
     * Selected topic type id; "-1" is the default hot entry and sends no type filter.
     */
    private String programmeId = "-1";
    private boolean isPullUpToRefresh = false;  //是否为上拉加载的标志

    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * The index and lazy-load flag travel in the arguments Bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static TopicFragment newInstance(int index, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putInt("index", index);//将当前fragment的位置索引传递进来
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);

        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_topic);
        // initData must run before initView, because initView builds the dropdown from
        // topicTypeStringList and onItemClickListener, which initData fills and creates.
        initData();
        initView(getContentView());
    }

    private void initData(){
        parentTopics = new ArrayList<>();
        topicTypes = new ArrayList<>();
        topicTypeStringList = new ArrayList<>();

        //默认是“热门”
        TopicType topicType0 = new TopicType();
        topicType0.setId("-1");
        topicType0.setName(getString(R.string.topic_hot_topic));
        topicTypes.add(topicType0);

        // Starts the name list with the hot entry so the dropdown has one item before the server
        // types arrive.
        topicTypeStringList.add(topicTypes.get(0).getName());

        mAdapter = new TopicAdapter(parentTopics,getActivity());
        // Cached topics are shown right away; the network request that follows replaces them when
        // it succeeds.
        loadCacheIfExist();
        getTopicList("-1",programmeId);
        getTopicTypes();

        onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                titleTv.setText(topicTypeStringList.get(position));
                dropdownTitle.dismiss();

                // Switching type resets the cursor so the new filter starts from its first page.
                programmeId = topicTypes.get(position).getId();
                queryStartId = "-1";
                getTopicList(queryStartId,programmeId);
            }
        };
    }

    private void initView(View rootView) {
        mListView = (PullToRefreshListView) rootView.findViewById(R.id.topic_list);
        mListView.setPullLoadEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setDividerDrawable(null);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                isPullUpToRefresh = false;
                queryStartId = "-1";
                getTopicList(queryStartId,programmeId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                isPullUpToRefresh = true;
                getTopicList(queryStartId,programmeId);
            }
        });

        mListView.getRefreshableView().setAdapter(mAdapter);

        // 标题
        if(topicTypeStringList != null && topicTypeStringList.size() > 0){
            dropdownTitle = new DropdownWindow(getActivity(),
                    topicTypeStringList, onItemClickListener);
        }
        titleTv = (TextView) rootView.findViewById(R.id.topic_title_type_tv);
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropdownTitle.showDropDown(titleTv);
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        // Each resume reloads the first page for the current type and drops any loaded later
        // pages.
        isPullUpToRefresh = false;
        queryStartId = "-1";

        getTopicList(queryStartId,programmeId);

        super.onResumeLazy();
    }

    /**
     * 获取topic列表
     */
    private void getTopicList(final String queryStartId, final String topicProgrammeId) {
        RequestParams requestParams = new RequestParams(BizInterface.TOPIC_GET_TOPIC_LIST);
        // Both "-1" values are left out, so the first hot page is a request with no query
        // parameters.
        if(!queryStartId.equals("-1")) {
            requestParams.addQueryStringParameter("queryStartId", queryStartId);
        }
        if(!topicProgrammeId.equals("-1")){
            requestParams.addQueryStringParameter("topicProgramaId",topicProgrammeId);
        }

        HttpXUtilsManager.postHttpRequest(getActivity(), requestParams, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                ParentTopicResponse response = JSON.parseObject(result, ParentTopicResponse.class);
                // A first-page result is saved as raw JSON so loadCacheIfExist can restore it
                // later.
                if(queryStartId.equals("-1")){
                    CacheUtils.saveTopicList(getActivity(), result);
                    parentTopics.clear();
                }
                // The parameter shadows the field, so the qualified name is needed to store the
                // next-page cursor the server returned.
                TopicFragment.this.queryStartId = response.getQueryStartId();
                // For a pull-down, a resume or a type switch the flag is false and the old rows
                // are replaced; only a pull-up appends to them.
                if (isPullUpToRefresh == false) {
                    //若是下拉刷新，才清除parentTopics
                    parentTopics.clear();
                }
                parentTopics.addAll(response.getRows());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TResult error, String status) {
                // A failed refresh falls back to the cached first page, while a failed pull-up
                // leaves the loaded rows as they are.
                if (!isPullUpToRefresh) {
                    loadCacheIfExist();
                }
            }

            @Override
            public void onFinished() {
                // Both spinners are reset whatever the outcome, since the same call serves
                // pull-down and pull-up.
                if(mListView != null){
                    mListView.onPullDownRefreshComplete();
                    mListView.onPullUpRefreshComplete();
                }
            }
        });
    }

    /**
     * getActivity() can be null when the fragment is detached, so it is checked before the cache
     * is read.
     */
    private void loadCacheIfExist(){
        if (getActivity() != null &&
                CacheUtils.getTopicList(getActivity()) != null) {
            ParentTopicResponse response = CacheUtils.getTopicList(getActivity());
            // The cached cursor replaces the current one, so the next pull-up continues from the
            // cached page.
            queryStartId = response.getQueryStartId();
            if (isPullUpToRefresh == false) {
                //若是下拉刷新，才清除parentTopics
                parentTopics.clear();
            }
            parentTopics.addAll(response.getRows());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取topic类型分类
     */
    private void getTopicTypes() {
        RequestParams requestParams = new RequestParams(BizInterface.TOPIC_GET_TOPIC_TYPES);

        HttpXUtilsManager.postHttpRequest(getActivity(), requestParams, new HttpXUtilsManager.XUtils3Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                TopicTypeResponse response =  JSON.parseObject(result,TopicTypeResponse.class);
                // Server types are appended after the hot entry, so position 0 stays "-1"; the
                // names are then rebuilt from scratch to keep both lists aligned.
                topicTypes.addAll(response.getRows());
                topicTypeStringList.clear();
                for(TopicType topicType : topicTypes){
                    topicTypeStringList.add(topicType.getName());
                }
            }

            @Override
            public void onError(TResult error, String status) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private class TopicAdapter extends AdapterBase<ParentTopic> {
        public TopicAdapter(List<ParentTopic> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; only a new row is inflated.
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_topic_list, parent, false);
            }
            ImageView coverImg = (ImageView) obtainViewFromViewHolder(convertView,R.id.topic_item_img);
            TextView titleTv = (TextView) obtainViewFromViewHolder(convertView,R.id.topic_item_title_tv);
            TextView typeTv = (TextView) obtainViewFromViewHolder(convertView,R.id.topic_item_type_tv);
            TextView dateTv = (TextView) obtainViewFromViewHolder(convertView,R.id.topic_item_time_tv);
            TextView readTv = (TextView) obtainViewFromViewHolder(convertView,R.id.topic_item_read_tv);
            TextView commentTv = (TextView) obtainViewFromViewHolder(convertView,R.id.topic_item_comment_tv);

            final ParentTopic item = getItem(position);

            // The default image is set first so a recycled row does not keep the previous topic's
            // cover while the new one loads or when the URL is empty.
            coverImg.setImageResource(R.mipmap.topic_img_default);
            if(!TextUtils.isEmpty(item.getCoverPictureUrl())){
                ImageLoader.getInstance().displayImage(item.getCoverPictureUrl(),coverImg);
            }

            titleTv.setText(item.getTitle());
            typeTv.setText(item.getTopicProgramaName());
            // An empty time is cleared on purpose, or a recycled row would keep the date of the
            // topic it showed before.
            if(!TextUtils.isEmpty(item.getCreateTime())){
                dateTv.setText(DateTimeUtils.transDateTimeToString(item.getCreateTime()));
            } else {
                dateTv.setText("");
            }
            readTv.setText(item.getSeeTotal());
            commentTv.setText(item.getCommentTotal());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);

                    // The view count is raised by one on the item itself before it is sent to the
                    // detail screen, for example "12" becomes "13". The row shows the new count
                    // the next time it is drawn.
                    int seeTotal = Integer.parseInt(item.getSeeTotal());
                    seeTotal ++;
                    item.setSeeTotal(seeTotal + "");
                    intent.putExtra("parentTopic", item);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }
}
