/*
 * Base list-item model with an id, title, content, creation time and a type tag defaulting to
 * COMMON_ITEM. ItemType.toInt turns each tag into a number from 1 to 9 that other code can use
 * instead of the enum.
 */
package com.ixbetia.eagle.data.ViewModel;

public class CommonListItemModel
{
    public long clientCreate;
    public String content;
    public long id;
    public ItemType itemType = ItemType.COMMON_ITEM;
    public String title;
    
    public enum ItemType
    {
        TOP_HEADER_PROGRESS, 
        TOP_HEADER_COMPLETE, 
        COMMON_ITEM, 
        SECTION_HEADER, 
        COMMON_ITEM_BAT, 
        TOP_HEADER_BAT, 
        TOP_DAY_REPORT, 
        INSIGHT_COMMON_ITEM, 
        BOTTOM_LOADING;
        
        // SECTION_HEADER has no own number and falls through to 9.
        public int toInt() {
            // The numbers do not follow declaration order: SECTION_HEADER is the fourth constant
            // but maps to 9, while COMMON_ITEM_BAT, the fifth, maps to 4.
            switch (this) {
                case TOP_HEADER_PROGRESS: {
                    return 1;
                }
                case TOP_HEADER_COMPLETE: {
                    return 2;
                }
                case COMMON_ITEM: {
                    return 3;
                }
                case COMMON_ITEM_BAT: {
                    return 4;
                }
                case TOP_HEADER_BAT: {
                    return 5;
                }
                case TOP_DAY_REPORT: {
                    return 6;
                }
                case INSIGHT_COMMON_ITEM: {
                    return 7;
                }
                case BOTTOM_LOADING: {
                    return 8;
                }
                // Any constant added later without its own case also lands here and would share 9
                // with SECTION_HEADER.
                default: {
                    return 9;
                }
            }
        }
    }
}
