/*
 * The four stats and the year are read and written as raw text, so the presenter does any number
 * parsing. getContext gives it resources, and finishWithSuccess closes the editor.
 */
package unnamed;

import android.content.Context;

/**
 * View of the season editor (EditSeasonActivity), driven by SeasonEditPresenter.
 */
public interface SeasonView {
    String getAtBatText();

    String getHitsText();

    String getRunsBatText();

    String getHomeRunText();

    String getThisYearText();

    void setAtBatText(String text);

    void setHitsText(String text);

    void setRunsBatText(String text);

    void setHomeRunText(String text);

    void setThisYearText(String text);

    Context getContext();

    void showToast(String text);

    void finishWithSuccess();
}
