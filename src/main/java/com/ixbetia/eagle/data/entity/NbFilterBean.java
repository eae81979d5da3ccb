package com.ixbetia.eagle.data.entity;

import java.util.List;

/**
 * The entity class is for parsing Json raw data of filters. If the raw data format
 * of filters changes, this class needs to be updated correspondingly
 */

public class NbFilterBean {
    public List<FiltersEntity> filters;

    /**
     * One filter group: the field it applies to and the selectable items for that field.
     */
    public static class FiltersEntity {
        public String field;
        public List<ItemsEntity> items;

        /**
         * Each entry pairs an id with a display name; both are read straight from the raw filter
         * JSON.
         */
        public static class ItemsEntity {
            public String id;
            public String name;
        }
    }
}
