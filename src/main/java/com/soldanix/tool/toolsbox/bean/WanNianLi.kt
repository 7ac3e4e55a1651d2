/*
 * Holds ten string fields for one calendar day; dates and weekdays stay unparsed text.
 */
package com.soldanix.tool.toolsbox.bean

data class WanNianLi(
    val holiday:	String,
    val avoid:	String,
    val animalsYear:	String,
    val desc:	String,
    val weekday:	String,
    val suit:	String,
    val lunarYear:	String,
    val lunar:	String,
    val yearmonth:	String,
    val date:	String
)
