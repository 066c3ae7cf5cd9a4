/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.widget.adapter.BaseAdapter); the SDK is
 * not served here. A list adapter over a list of rows that builds each row with newView and fills
 * it with bindView, the two hooks the kit's adapters (and module_im's subclasses) override.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    private final List<T> mList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View v, int position, T data);

    public void add(T t) {
        mList.add(t);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }
}
