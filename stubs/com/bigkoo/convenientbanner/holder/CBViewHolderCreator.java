/*
 * Stands in for ConvenientBanner's holder factory
 * (com.bigkoo.convenientbanner.holder.CBViewHolderCreator), which no registry here serves. A small
 * working replacement written for this project: the banner calls it once per page it builds.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH extends Holder> {
    VH createHolder();
}
