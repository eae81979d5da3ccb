/*
 * Carries one drill's data as package-visible fields with getters and setters and no logic of its
 * own. It holds ids and position, display texts and media references, a list of tasks, and two
 * separate test definitions, one a Task and one a TestWithoutSensor.
 */
package com.ixbetia.eagle.coach.data;

import java.util.List;

/**
 * One drill of a plan, read from the plan data; index and planId are filled in by Plan.prepareDatas.
 */
public class Drill {

    long id;
    /**
     * Defaults to 0, which cannot be told apart from the first position until it is set.
     */
    int index;
    /**
     * Refers back to the owning plan; stays 0 until set.
     */
    long planId;
    String title;
    String subtitle;
    String metric;
    String video;
    String video_thumbnail;
    String task_image;
    /**
     * May be null when the data has no tasks; getTasks returns this same list, so callers that
     * change it change the drill.
     */
    List<Task> tasks;
    /**
     * The with-sensor test reuses the Task type, while the without-sensor test has its own
     * TestWithoutSensor type.
     */
    Task training_test_with_sensor;
    TestWithoutSensor training_test_without_sensor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getTask_image() {
        return task_image;
    }

    public void setTask_image(String task_image) {
        this.task_image = task_image;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    public Task getTraining_test_with_sensor() {
        return training_test_with_sensor;
    }

    public void setTraining_test_with_sensor(Task training_test_with_sensor) {
        this.training_test_with_sensor = training_test_with_sensor;
    }

    public TestWithoutSensor getTraining_test_without_sensor() {
        return training_test_without_sensor;
    }

    public void setTraining_test_without_sensor(TestWithoutSensor training_test_without_sensor) {
        this.training_test_without_sensor = training_test_without_sensor;
    }

}
