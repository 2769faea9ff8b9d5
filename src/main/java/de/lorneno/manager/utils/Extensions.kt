package de.lorneno.manager.utils

import android.content.res.Resources

import de.lorneno.manager.enums.CaptureType

import java.util.Locale

import org.joda.time.DateTime

/**
 * Returns this date in the right format. If the locale is english, then show it in MM/dd/yyy (m/d/y)
 * otherwise show date in dd.MM.yyy (d/m/y)
 */
fun DateTime.adjustToLocale(): String {
    // This compares the language's display name, which is itself localized. So "English" matches
    // only while the default locale shows English names.
    return if (Locale.getDefault().displayLanguage == "English") {
        this.toString("MM/dd/yyy")
    } else {
        this.toString("dd.MM.yyy")
    }
}

fun CaptureType.getConstant() : String{
    return if(this == CaptureType.DriverQualificationRecord){
        Constants.DRIVER_QUALIFICATION_RECORD
    } else {
        Constants.EXTRA_LICENSE_CHECK
    }
}

/**
 * Converts dp to pixels with system density, truncating. At density 2.75, 10.dp is 27.
 */
val Int.dp: Int get() = (this * (Resources.getSystem().displayMetrics.density)).toInt()
