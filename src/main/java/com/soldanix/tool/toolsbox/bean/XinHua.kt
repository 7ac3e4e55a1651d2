/*
 * Holds six strings and two string lists; the properties cannot be reassigned, but the ArrayList
 * contents can still be changed.
 */
package com.soldanix.tool.toolsbox.bean

import java.util.ArrayList

data class XinHua(val zi: String, val py: String, val wubi: String, val pinyin: String, val bushou: String, val bihua: String,
         val jijie: ArrayList<String>, val xiangjie: ArrayList<String>)
