package handball.huayu.com.coorlib.entity;

/**
 * A row of a BaseMultiItemQuickAdapter: its item type picks the layout registered with
 * addItemType.
 */
public interface MultiItemEntity {
    /**
     * Return one of the values registered with addItemType.
     */
    int getItemType();
}
