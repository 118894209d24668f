// Stand-in for wasabeef recyclerview-animators' SlideInBottomAnimationAdapter: wraps an adapter and slides new rows up.
package jp.wasabeef.recyclerview.animators.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class SlideInBottomAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int duration = 300;
    private int lastPosition = -1;

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        if (position > lastPosition) {
            holder.itemView.setTranslationY(holder.itemView.getMeasuredHeight());
            holder.itemView.animate().translationY(0).setDuration(duration).start();
            lastPosition = position;
        } else {
            holder.itemView.setTranslationY(0);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    /**
     * Only the calls overridden here reach the wrapped adapter, so attach, detach and recycle
     * callbacks stay with this wrapper, whereas wasabeef's adapter forwards them.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
