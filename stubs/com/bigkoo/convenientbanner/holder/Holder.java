/*
 * Stands in for ConvenientBanner's page holder (com.bigkoo.convenientbanner.holder.Holder), which
 * no registry here serves. A small working replacement written for this project: the banner asks
 * a holder for a page's view once, then binds that page's data to it.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
