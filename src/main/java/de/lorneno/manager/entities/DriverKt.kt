/*
 * Extension that gives Driver a fullName; a null name part shows as "null".
 */
@file:JvmName("DriverKt")

package de.lorneno.manager.entities

val Driver.fullName
    get() = "$firstName $lastName"
