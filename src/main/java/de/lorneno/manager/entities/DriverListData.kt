/*
 * Holder pairing a nullable driver list with three integer fields that default to zero.
 */
package de.lorneno.manager.entities

import java.util.ArrayList

data class DriverListData(
    val listData: ArrayList<Driver>? = null,
    val maxCount: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0
)
