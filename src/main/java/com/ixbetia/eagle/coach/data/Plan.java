/*
 * Holds a training plan's texts, image and video names and its drills. Once the fields are filled,
 * prepareDatas walks the drills to number them, stamp the plan id on each and hand each drill's
 * task image down to its tasks. Two image getters add a phone_ prefix to the stored name, while
 * the setters store what they get. In this file, drill indexes, plan ids on drills and task images
 * are set only by prepareDatas, so call it once drills and id are in place; changing either
 * afterwards leaves the drills stale.
 */
package com.ixbetia.eagle.coach.data;

import java.util.List;

public class Plan {

    long id;
    String description;
    String title;
    String focus;
    String subtitle;
    String asset_dir;
    String hero_image;
    String history_image;
    String share_this_plan_image;
    String share_this_plan_message;
    String pro_intro_thumb;
    String intro_video;
    String pro_player;
    String court;
    String sharing_default_image;
    String sharing_default_message;
    List<Drill> drills;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAsset_dir() {
        return asset_dir;
    }

    public void setAsset_dir(String asset_dir) {
        this.asset_dir = asset_dir;
    }

    public String getHero_image() {
        // Prefixes the stored name, e.g. a stored hero.png comes back as phone_hero.png; a null
        // field yields the text phone_null.
        return "phone_"+hero_image;
    }

    public void setHero_image(String hero_image) {
        this.hero_image = hero_image;
    }

    public String getHistory_image() {
        return history_image;
    }

    public void setHistory_image(String history_image) {
        this.history_image = history_image;
    }

    public String getPro_intro_thumb() {
        // Same phone_ prefix as the hero image; reading the field directly inside the package
        // skips it, so only this getter gives the prefixed name.
        return "phone_"+pro_intro_thumb;
    }

    public void setPro_intro_thumb(String pro_intro_thumb) {
        this.pro_intro_thumb = pro_intro_thumb;
    }

    public String getIntro_video() {
        return intro_video;
    }

    public void setIntro_video(String intro_video) {
        this.intro_video = intro_video;
    }

    public String getPro_player() {
        return pro_player;
    }

    public void setPro_player(String pro_player) {
        this.pro_player = pro_player;
    }

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public List<Drill> getDrills() {
        return drills;
    }

    public void setDrills(List<Drill> drills) {
        this.drills = drills;
    }

    public String getShare_this_plan_image() {
        return share_this_plan_image;
    }

    public void setShare_this_plan_image(String share_this_plan_image) {
        this.share_this_plan_image = share_this_plan_image;
    }

    public String getShare_this_plan_message() {
        return share_this_plan_message;
    }

    public void setShare_this_plan_message(String share_this_plan_message) {
        this.share_this_plan_message = share_this_plan_message;
    }

    public String getSharing_default_image() {
        return sharing_default_image;
    }

    public void setSharing_default_image(String sharing_default_image) {
        this.sharing_default_image = sharing_default_image;
    }

    public String getSharing_default_message() {
        return sharing_default_message;
    }

    public void setSharing_default_message(String sharing_default_message) {
        this.sharing_default_message = sharing_default_message;
    }

    /**
     * Numbers drills from 1 in list order, e.g. three drills get 1, 2 and 3; running it again
     * gives the same numbers.
     */
    public void prepareDatas() {
        // A null drills list leaves everything untouched.
        if(drills!=null) {
            int index =1;
            for (Drill drill:drills) {
                drill.setIndex(index++);
                drill.setPlanId(id);
                List<Task> tasks = drill.getTasks();
                // Drills without a task list are still numbered and stamped; only the image copy
                // is skipped.
                if(tasks!=null) {
                    for (Task task:tasks) {
                        // Overwrites whatever image the task held, with null too when the drill
                        // has none.
                        task.setTask_image(drill.getTask_image());
                    }
                }
            }
        }
    }
}
