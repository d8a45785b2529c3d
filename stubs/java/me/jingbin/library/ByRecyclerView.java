// Stand-in for ByRecyclerView (me.jingbin.library): a RecyclerView whose adapter is shown inside a
// ConcatAdapter with a refresh row, header views and a load-more footer. Pulling down at the top
// refreshes, reaching the footer by scrolling loads more, and item taps go to OnItemClickListener.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ByRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_END = 2, LOAD_FAIL = 3;

    private final ExtraAdapter refreshAdapter = new ExtraAdapter();
    private final ExtraAdapter headerAdapter = new ExtraAdapter();
    private final ExtraAdapter footerAdapter = new ExtraAdapter();
    private final TextView refreshView;
    private final TextView footerView;
    private Adapter<?> contentAdapter;
    private final AdapterDataObserver contentObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // The list's data was replaced: a running refresh has its answer.
            setRefreshing(false);
            updateFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateFooter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateFooter();
        }
    };

    private OnRefreshListener onRefreshListener;
    private long refreshDelay;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private OnLoadMoreListener onLoadMoreListener;
    private long loadMoreDelay;
    private boolean loadMoreEnabled = true;
    private int loadState = LOAD_IDLE;
    private OnItemClickListener onItemClickListener;
    private float downY = -1;
    private boolean userScrolled;

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshView = rowText(context, "正在刷新...");
        footerView = rowText(context, "");
        footerView.setOnClickListener(v -> {
            if (loadState == LOAD_FAIL) startLoadMore();
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                bindItemClick(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != SCROLL_STATE_IDLE) userScrolled = true;
                else if (userScrolled) {
                    userScrolled = false;
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0) checkLoadMore();
            }
        });
    }

    private static TextView rowText(Context context, String text) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (contentAdapter != null) contentAdapter.unregisterAdapterDataObserver(contentObserver);
        contentAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(contentObserver);
        // getAdapter() is not overridden here, so it returns this ConcatAdapter rather than the
        // adapter passed in, unlike ByRecyclerView, which returns the caller's own adapter.
        super.setAdapter(new ConcatAdapter(refreshAdapter, headerAdapter, adapter, footerAdapter));
        updateFooter();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int first = refreshAdapter.getItemCount() + headerAdapter.getItemCount();
                    int count = contentAdapter == null ? 0 : contentAdapter.getItemCount();
                    if (position < first || position >= first + count) return grid.getSpanCount();
                    return lookup.getSpanSize(position - first);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    // ---- headers

    public void addHeaderView(View view) {
        headerAdapter.add(view);
    }

    public void addHeaderView(int layoutResId) {
        addHeaderView(LayoutInflater.from(getContext()).inflate(layoutResId, this, false));
    }

    // ---- refresh

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener, 0);
    }

    public void setOnRefreshListener(OnRefreshListener listener, long delayMillis) {
        onRefreshListener = listener;
        refreshDelay = delayMillis;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** The same state as isRefreshing(), for Kotlin's `refreshing` property. */
    public boolean getRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) refreshAdapter.add(refreshView);
        else refreshAdapter.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The stub only checks, when the finger lifts, whether it moved over 60 dp down
                // from a touch that began at the top, and nothing follows the finger while
                // pulling; ByRecyclerView instead moves its refresh header with the drag.
                float pull = 60 * getResources().getDisplayMetrics().density;
                if (downY >= 0 && ev.getY() - downY > pull && !canScrollVertically(-1)) startRefresh();
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (!refreshEnabled || onRefreshListener == null || refreshing) return;
        setRefreshing(true);
        loadState = LOAD_IDLE;
        updateFooter();
        final OnRefreshListener listener = onRefreshListener;
        postDelayed(listener::onRefresh, refreshDelay);
    }

    // ---- load more

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener, 0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, long delayMillis) {
        onLoadMoreListener = listener;
        loadMoreDelay = delayMillis;
        updateFooter();
    }

    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
        updateFooter();
    }

    public void loadMoreEnd() {
        loadState = LOAD_END;
        updateFooter();
    }

    public void loadMoreFail() {
        loadState = LOAD_FAIL;
        updateFooter();
    }

    private void checkLoadMore() {
        if (loadState != LOAD_IDLE || refreshing || footerAdapter.getItemCount() == 0) return;
        if (footerView.getParent() == this) startLoadMore();
    }

    private void startLoadMore() {
        loadState = LOAD_LOADING;
        updateFooter();
        final OnLoadMoreListener listener = onLoadMoreListener;
        postDelayed(listener::onLoadMore, loadMoreDelay);
    }

    private void updateFooter() {
        boolean show = loadMoreEnabled && onLoadMoreListener != null
                && contentAdapter != null && contentAdapter.getItemCount() > 0;
        footerView.setText(loadState == LOAD_LOADING ? "正在加载..."
                : loadState == LOAD_END ? "没有更多数据了"
                : loadState == LOAD_FAIL ? "加载失败，点击重试" : "");
        if (show && footerAdapter.getItemCount() == 0) footerAdapter.add(footerView);
        else if (!show && footerAdapter.getItemCount() > 0) footerAdapter.clear();
    }

    // ---- item clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) bindItemClick(getChildAt(i));
    }

    private void bindItemClick(View view) {
        final ViewHolder holder = getChildViewHolder(view);
        if (onItemClickListener == null || holder == null || holder.getBindingAdapter() != contentAdapter) return;
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != NO_POSITION && onItemClickListener != null) onItemClickListener.onClick(v, position);
        });
    }

    /** Rows that are fixed views (refresh row, headers, footer), each view its own view type. */
    private static final class ExtraAdapter extends Adapter<ViewHolder> {
        private final List<View> views = new ArrayList<>();

        void add(View view) {
            views.add(view);
            notifyItemInserted(views.size() - 1);
        }

        void clear() {
            int n = views.size();
            views.clear();
            notifyItemRangeRemoved(0, n);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = views.get(viewType);
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
