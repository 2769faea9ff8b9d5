package de.lorneno.manager.entities

/**
 * simple login information
 */
data class Login(val username: String?, var password: String? = null)
