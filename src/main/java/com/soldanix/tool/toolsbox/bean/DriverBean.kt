/*
 * Wraps the question list as Kotlin data classes, so two questions with equal fields compare
 * equal; every field is typed as a non-null String, the empty ones included.
 */
package com.soldanix.tool.toolsbox.bean

/**
 * The question bank's answer: result lists the questions. answer is "1" to "4" for A to D; item3
 * and item4 are empty for a true-or-false question; url is the question's picture, or empty.
 */
data class DriverBean(val result: List<Driver>) {
    data class Driver(
        val question: String,
        val answer: String,
        val item1: String,
        val item2: String,
        val item3: String,
        val item4: String,
        val explains: String,
        val url: String
    )
}
