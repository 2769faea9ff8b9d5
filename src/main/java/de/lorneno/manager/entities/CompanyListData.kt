/*
 * Serializable holder pairing a nullable company list with three integer fields that default to
 * zero.
 */
package de.lorneno.manager.entities

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class CompanyListData(
    val listData: ArrayList<Company>? = null,
    val maxCount: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0
)
