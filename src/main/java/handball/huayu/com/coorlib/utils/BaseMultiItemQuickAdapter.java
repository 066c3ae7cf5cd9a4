package handball.huayu.com.coorlib.utils;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import handball.huayu.com.coorlib.entity.MultiItemEntity;

import java.util.List;

/**
 * A quick adapter whose rows have several layouts: each item's getItemType() is its view type,
 * and addItemType gives the layout for a type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        // There is no single item layout here: every row's layout comes from addItemType.
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every type an item returns must be added first, because an unknown type maps to 0, which
        // is no layout.
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayouts.get(viewType), parent, false));
    }
}
