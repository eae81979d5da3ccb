/*
 * Plain data holder of four strings and a list of CoverDecorations, exposed through getters and
 * setters with no checks.
 */
package com.ixbetia.eagle.coach.data;

import java.util.List;

/**
 * One hand's side of a test without sensor: its texts, cover image and the decorations drawn on the cover.
 */
public class Handed {

    String title;
    String subtitle;
    String description;
    String cover;
    /**
     * Null when absent; the getter returns the stored list itself, so edits through it change this
     * object.
     */
    List<CoverDecorations> cover_decorations;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<CoverDecorations> getCover_decorations() {
        return cover_decorations;
    }

    public void setCover_decorations(List<CoverDecorations> cover_decorations) {
        this.cover_decorations = cover_decorations;
    }

}
