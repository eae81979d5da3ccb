/*
 * Extends the daily summary with bat summaries and an average score read from the JSON key
 * avg_bat_speed.
 */
package com.ixbetia.eagle.net.response;

import com.google.gson.annotations.SerializedName;
import com.ixbetia.eagle.data.dao.BatSummary;

import java.util.List;

public class SubDailySummaryResponse extends BaseDailySummaryReponse {
	@SerializedName("avg_bat_speed")
	public float avg_score;
	
	@SerializedName("bats")
	public List<BatSummary> bats;
}
