/*
 * Holds thirteen strings and a mutable list of nested three-string records; both are data classes,
 * so they compare by field values.
 */
package com.soldanix.tool.toolsbox.bean

import java.util.ArrayList

data class ZodiacBean(val name: String, val years: String, val fw: String, val sc: String, val sz: String,
                        val xyh: String, val ys: String, val sy: String, val aq: String, val xg: String,
                        val yd: String, val qd: String, val bx: String, val currentAge: ArrayList<ZodiacSubBean>){

    /**
     * Kotlin nests this without the inner keyword, so it is named ZodiacBean.ZodiacSubBean and
     * keeps no reference to an outer instance.
     */
    data class ZodiacSubBean(val y: String, val s: String, val x: String)
}
