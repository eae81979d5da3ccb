/*
 * Builds a game entry from a stored Season: the season number and batting totals are copied into a
 * GameSeason, and the request is tagged with the primary sport code.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.coach.data.GameSeason;
import com.ixbetia.eagle.data.dao.Season;

import unnamed.ShareTemplateHelper;

public class AddGameRequest {
    private int season;
    private GameSeason game;
    private int primary_sport;

    /**
     * Creates the GameSeason on first use, so once the constructor has run getGame never returns
     * null.
     */
    private GameSeason getGameSeason() {
        if (game == null) {
            game = new GameSeason();
        }
        return game;
    }


    public AddGameRequest(Season season) {
        this.season = season.getSeason();
        primary_sport = ShareTemplateHelper.getPrimarySportCode();
        GameSeason gameSeason = getGameSeason();
        gameSeason.setAt_bats(season.getAt_bats());
        gameSeason.setHits(season.getHits());
        gameSeason.setRuns_batted_in(season.getRuns_batted_in());
        gameSeason.setHome_runs(season.getHome_runs());
        // The season's last game date becomes this game's date.
        gameSeason.setGame_date(season.getLast_game_date());
        gameSeason.setNext_game_date(season.getNext_game_date());
    }

    public int getSeason() {
        return season;
    }

    public GameSeason getGame() {
        return game;
    }
}
