/*
 * Base list row model with an item type defaulting to COMMON_ITEM, an id, a long creation value, a
 * title and content.
 */
package com.ixbetia.eagle.ui.view_model.base;

public class CommonListItemModel {

    /**
     * Each type carries a fixed int code from toInt(); SECTION_HEADER has 0x0a, out of declaration
     * order.
     */
    public enum ItemType {
        TOP_HEADER_PROGRESS(0x01),
        TOP_HEADER_COMPLETE(0x02),
        COMMON_ITEM(0x03),
        SECTION_HEADER(0x0a),
        COMMON_ITEM_BAT(0x04),
        TOP_HEADER_BAT(0x05),
        TOP_DAY_REPORT(0x06),
        INSIGHT_COMMON_ITEM(0x07),
        BOTTOM_LOADING(0x08),
        DAY_REPORT_SWING_ITEM(0x09);

        private int toInt;

        private ItemType(int toIntValue) {
            this.toInt = toIntValue;
        }

        public int toInt() {
            return this.toInt;
        }
    }

    public ItemType itemType = ItemType.COMMON_ITEM;
    public long id;
    public long clientCreate;
    public String title;
    public String content;
}
