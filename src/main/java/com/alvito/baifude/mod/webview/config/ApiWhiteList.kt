/*
 * Decides whether a URL falls under one of a mutable list of wildcard patterns, testing each
 * pattern in turn by regex, exact prefix, or prefix plus slash.
 */
package com.alvito.baifude.mod.webview.config

object ApiWhiteList {

    private val allowedPatterns = mutableListOf(
        "https://corp.m.test05.portal.example/*",
        "https://corp.m.stage.portal.example/*",
        "https://corp.m.portal.example/*"
    )

    fun contains(url: String): Boolean {
        allowedPatterns.forEach { pattern ->
            val regexPattern = pattern.replace("*", ".*")
            val regex = Regex(regexPattern)
            // Prefix match must end at a path boundary so other hosts sharing the prefix are rejected
            val prefix = pattern.replace("/*", "")
            if (
                regex.matches(url)
                || url == prefix
                || url.startsWith("$prefix/")
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Added patterns take effect on later contains calls; duplicates are kept.
     */
    fun addPattern(pattern: String) {
        allowedPatterns.add(pattern)
    }
}
