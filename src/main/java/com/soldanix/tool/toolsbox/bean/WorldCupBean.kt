/*
 * Pairs a schedule date and week label with a mutable list of matches.
 */
package com.soldanix.tool.toolsbox.bean

import java.util.ArrayList

data class WorldCupBean(
	val schedule_date_format: String,
    val schedule_week: String,
    val list: ArrayList<WorldCupMatch>
){
	/**
	 * Holds each side's name, id and logo URL as separate string fields.
	 */
	data class WorldCupMatch(
		val date_time: String,
		val group_name: String,
		val match_type_des: String,
		val match_des: String,
		val host_team_name: String,
	    val guest_team_name: String,
	    val host_team_id: String,
	    val guest_team_id: String,
	    val host_team_logo_url: String,
	    val guest_team_logo_url: String
	)
}
