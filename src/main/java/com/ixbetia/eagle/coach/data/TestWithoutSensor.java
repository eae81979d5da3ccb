/*
 * Holds one non-sensor test's id, swing count and a Handed value for each of the left and right
 * hands, read and written through getter and setter pairs.
 */
package com.ixbetia.eagle.coach.data;

public class TestWithoutSensor {
    long id;
    int swings;
    /**
     * Either side may be null when unset; the getters return it unchanged.
     */
    Handed left_handed;
    Handed right_handed;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSwings() {
        return swings;
    }

    public void setSwings(int swings) {
        this.swings = swings;
    }

    public Handed getRight_handed() {
        return right_handed;
    }

    public void setRight_handed(Handed right_handed) {
        this.right_handed = right_handed;
    }

    public Handed getLeft_handed() {
        return left_handed;
    }

    public void setLeft_handed(Handed left_handed) {
        this.left_handed = left_handed;
    }
}
