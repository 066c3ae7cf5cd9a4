package handball.huayu.com.coorlib.utils;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row of a BaseQuickAdapter. It finds the row's views by id (once each) and reports taps on
 * the children named with addOnClickListener to the adapter's child click listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A null result reads back as not found, so a missing id is searched again each time.
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * A tap on this child goes to the adapter's OnItemChildClickListener, with the child and the
     * row's position in the data.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is null for a holder made outside onCreateViewHolder, whose child taps are
                // then dropped.
                if (mAdapter != null) {
                    // This position counts the header row; the adapter subtracts it.
                    mAdapter.onItemChildClick(v, getLayoutPosition());
                }
            }
        });
        return this;
    }
}
