/*
 * Plain holder of a key, the id of the swing it belongs to, and the record text, with constructors
 * for none, the key only, or all three fields.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity mapped to table "origins": the raw motion record of one swing.
 */
public class Origins {

    /**
     * Null until insert; OriginsDao then sets it from the new row id.
     */
    private Long id;
    private Long swing_id;
    private String origin;

    public Origins() {
    }

    public Origins(Long id) {
        this.id = id;
    }

    public Origins(Long id, Long swing_id, String origin) {
        this.id = id;
        this.swing_id = swing_id;
        this.origin = origin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSwing_id() {
        return swing_id;
    }

    public void setSwing_id(Long swing_id) {
        this.swing_id = swing_id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
