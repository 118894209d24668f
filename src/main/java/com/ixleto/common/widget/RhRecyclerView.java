/*
 * Wraps any adapter in AutoLoadAdapter, which adds an optional header at position 0 and a loading
 * footer at the end, and asks for more data when scrolling nears the end. When scrolling settles
 * within 4 items of the end, it sets the loading flag, shows the footer and calls the load-more
 * listener. The caller must then call notifyData, which clears the flag and hides the footer so
 * the next load can trigger. The layout manager must be a LinearLayoutManager, because the scroll
 * code casts to it.
 */
package com.ixleto.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleto.common.R;

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class RhRecyclerView extends RecyclerView {
    private AutoLoadAdapter autoLoadAdapter;
    /**
     * A value of -1 means no header; any other value is inflated as the header layout.
     */
    private int headerResource = -1;
    private ViewHolder headHoler;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Blocks repeat load triggers until notifyData clears it.
     */
    private boolean isLoadingMore = false;
    private boolean loadMoreEnable = false;
    private int footerResource = -1;
    /**
     * Set when the footer is shown for a load; getItemCount and getItemViewType count the footer
     * only while it is true.
     */
    private boolean footer_visible = false;

    public RhRecyclerView(Context context) {
        this(context, null);
    }

    public RhRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RhRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getAdapter() == null || getLayoutManager() == null) return;

                // The last visible position is in the wrapped adapter's numbering, header and
                // footer included.
                int lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                int itemCount = getAdapter().getItemCount();

                // With 20 items, last visible 15 triggers because 15 + 4 = 19 ≥ 19, while 14 does
                // not.
                if (itemCount != 0 && (lastVisiblePosition + 4 >= itemCount - 1) && !isLoadingMore && loadMoreEnable) {

                    loading();
                    if (footerResource != -1) {
                        footer_visible = true;
                        // The count was read before the footer flag changed, so the footer's new
                        // position equals the old count.
                        getAdapter().notifyItemInserted(itemCount);
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.loadMoreListener();
                    }
                }
            }
        });
        footerResource = R.layout.view_recycleview_footer;

    }

    @Override
    public void setAdapter(Adapter adapter) {
        new SlideInBottomAnimationAdapter(adapter).setDuration(100);
        // The adapter that is actually attached is the wrapper, and getAdapter returns it.
        autoLoadAdapter = new AutoLoadAdapter(adapter);

        super.setAdapter(autoLoadAdapter);
    }

    /**
     * Set when the target lies beyond the visible range, and read once by the next onScrolled.
     */
    boolean move = false;
    private OnScrollListener moveListener;

    /**
     * position uses the wrapped adapter's numbering, header included. Beyond the visible range,
     * scrollToPosition only brings the item into view, so the move flag makes the next onScrolled
     * pull it to the top. Each call replaces the listener of the call before.
     */
    public void scrollToPoint(final int position) {
        final LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int fir = manager.findFirstVisibleItemPosition();
        int end = manager.findLastVisibleItemPosition();

        if (position <= fir) {
            scrollToPosition(position);
        } else if (position <= end) {
            // Child views are indexed from the first visible item, so position - fir selects the
            // target view. Scrolling by its top brings it to the top.
            int top = getChildAt(position - fir).getTop();
            scrollBy(0, top);
        } else {
            scrollToPosition(position);
            move = true;
        }
        removeOnScrollListener(moveListener);
        moveListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // After the jump, this finds the target's child index and scrolls it to the
                    // top if it is on screen.
                    int n = position - manager.findFirstVisibleItemPosition();
                    if (n >= 0 && n < recyclerView.getChildCount()) {
                        recyclerView.scrollBy(0, recyclerView.getChildAt(n).getTop());
                    }
                }
            }
        };
        addOnScrollListener(moveListener);

    }

    public void setheaderResource(int headResourceId) {
        headerResource = headResourceId;
    }

    /**
     * Also calls notifyData, which clears any loading flag and refreshes the list.
     */
    public void setLoadMoreEnable(boolean isEnable) {
        loadMoreEnable = isEnable;
        notifyData();
    }

    public void setFooterResource(int footerResource) {
        this.footerResource = footerResource;
    }

    public void setHeadHoler(ViewHolder headHoler) {
        this.headHoler = headHoler;
    }

    private void loadMoreComplete() {
        isLoadingMore = false;
    }

    private void loading() {
        isLoadingMore = true;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void loadMoreListener();

        /**
         * Receives the header's view each time a header holder is created.
         */
        void viewHolderListener(View view);
    }

    /**
     * Does nothing, including clearing the loading flag, while no adapter is set.
     */
    public void notifyData() {
        if (getAdapter() != null) {
            loadMoreComplete();
            if (footerResource != -1 && loadMoreEnable) {
                footer_visible = false;
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    public class AutoLoadAdapter extends Adapter<ViewHolder> {
        /**
         * These are reserved view types; the wrapped adapter's own types must differ from both.
         */
        private final int TYPE_FOOTER = Integer.MAX_VALUE;
        private final int TYPE_HEADER = Integer.MIN_VALUE + 1;
        private Adapter dataAdapter;

        public AutoLoadAdapter(Adapter adapter) {
            dataAdapter = adapter;
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
                if (loadMoreListener != null) {
                    loadMoreListener.viewHolderListener(itemView);
                }
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The header is checked first. The footer counts only at the last position while
            // load-more is enabled and footer_visible is set.
            if (position == 0 && headerResource != -1) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1 && loadMoreEnable && footerResource != -1 && footer_visible) {
                return TYPE_FOOTER;
            } else if (headerResource != -1 && position > 0) {
                return dataAdapter.getItemViewType(position - 1);
            } else {
                return dataAdapter.getItemViewType(position);
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TYPE_FOOTER) {
                holder = new FooterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_recycleview_footer, parent, false));
            } else if (viewType == TYPE_HEADER) {
                holder = new HeaderViewHolder(LayoutInflater.from(getContext()).inflate(headerResource, parent, false));
            } else {
                holder = dataAdapter.onCreateViewHolder(parent, viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            // 头部和底部不需要绑定数据
            if (itemViewType != TYPE_FOOTER && itemViewType != TYPE_HEADER) {
                // Header and footer never reach the wrapped adapter, and with a header each
                // position is shifted by one.
                if (headerResource != -1) {
                    dataAdapter.onBindViewHolder(holder, position - 1);
                } else {
                    dataAdapter.onBindViewHolder(holder, position);
                }
            }
        }

        @Override
        public int getItemCount() {
            // 10 data items with a header and a visible footer give 12 rows: header 0, data 1–10
            // mapping to 0–9, footer 11.
            int count = dataAdapter.getItemCount();
            if (loadMoreEnable && footerResource != -1 && footer_visible) {
                count++;
            }
            if (headerResource != -1) {
                count++;
            }
            return count;
        }
    }
}
