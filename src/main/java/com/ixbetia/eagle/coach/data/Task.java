/*
 * Holds one task's description, swing target and image, the image being copied from the owning
 * drill by Plan.prepareDatas.
 */
package com.ixbetia.eagle.coach.data;

public class Task {

    String description;
    int target_swings;

    String task_image;

    /**
     * True only for a positive target, e.g. 10 gives true while 0 or a negative count gives false.
     */
    public boolean enableSensor() {
        return target_swings > 0;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTarget_swings() {
        return target_swings;
    }

    public void setTarget_swings(int target_swings) {
        this.target_swings = target_swings;
    }

    public String getTask_image() {
        return task_image;
    }

    public void setTask_image(String task_image) {
        this.task_image = task_image;
    }
}
