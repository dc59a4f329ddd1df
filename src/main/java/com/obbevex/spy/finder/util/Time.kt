/*
 * Formats a Unix time in seconds as text in the given locale, using year-month-day with 24-hour
 * time unless another pattern is given.
 */
package com.obbevex.spy.finder.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
fun Long.toDateStrLocale(
        pattern: String = "yyyy-MM-dd HH:mm:ss",
        locale: Locale,
): String {
        val format = SimpleDateFormat(pattern, locale)
        return format.format(Date(this * 1000))
}
