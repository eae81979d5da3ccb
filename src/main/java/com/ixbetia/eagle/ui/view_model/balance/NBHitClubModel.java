/*
 * Public-field holder for one list row, carrying a row type, a header flag, a float value, a
 * count, and challenge or achievement entries.
 */
package com.ixbetia.eagle.ui.view_model.balance;

import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.util.BalanceHitClubType;

public class NBHitClubModel {
    public BalanceHitClubType balanceHitClubType;
    public boolean isHeader;
    public float content;
    public int times;
    public BalanceHitClubBean.ChallengesEntity challengesEntity;
    public BalanceHitClubBean.AchievementsEntity achievementsEntity;
}
