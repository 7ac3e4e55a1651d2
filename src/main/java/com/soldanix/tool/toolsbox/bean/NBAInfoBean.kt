/*
 * Groups a date and week label with a mutable list of match entries.
 */
package com.soldanix.tool.toolsbox.bean

import java.util.ArrayList

data class NBAInfoBean(
	val date: String,
	val week: String,
	val list: ArrayList<NBAListInfo>
){
	/**
	 * Scores and status stay strings, not numbers.
	 */
	data class NBAListInfo(
		val time_start: String,
	    val status: String,
	    val status_text: String,
	    val team1: String,
	    val team2: String,
	    val team1_score: String,
	    val team2_score: String
	)
}
