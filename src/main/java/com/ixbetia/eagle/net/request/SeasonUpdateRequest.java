/*
 * Takes a snapshot of a Season's number and batting totals (at bats, hits, runs batted in, home
 * runs), plus the current primary sport code, when it is built. The fields are private and have no
 * setters, so later edits to the Season object are not picked up. primary_sport has no getter and
 * is only carried as a field.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.dao.Season;

import unnamed.ShareTemplateHelper;

public class SeasonUpdateRequest {

    private int season;
    private int at_bats;
    private int hits;
    private int runs_batted_in;
    private int home_runs;
    private int primary_sport;

    public SeasonUpdateRequest(Season season) {
        this.season = season.getSeason();
        this.at_bats = season.getAt_bats();
        this.hits = season.getHits();
        this.runs_batted_in = season.getRuns_batted_in();
        this.home_runs = season.getHome_runs();
        this.primary_sport = ShareTemplateHelper.getPrimarySportCode();
    }

    public int getSeason() {
        return season;
    }

    public int getAt_bats() {
        return at_bats;
    }

    public int getHits() {
        return hits;
    }

    public int getRuns_batted_in() {
        return runs_batted_in;
    }

    public int getHome_runs() {
        return home_runs;
    }
}
