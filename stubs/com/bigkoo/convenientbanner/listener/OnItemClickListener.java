/*
 * Stands in for ConvenientBanner's click listener
 * (com.bigkoo.convenientbanner.listener.OnItemClickListener), which no registry here serves. A
 * small working replacement written for this project: told the position of the tapped page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
