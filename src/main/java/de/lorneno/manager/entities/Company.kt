/*
 * Serializable company record whose text form is its name alone.
 */
package de.lorneno.manager.entities

import kotlinx.serialization.Serializable

@Serializable
data class Company(
    var id: Int = 0,
    var name: String? = null,
    var useManagerAppDq: Boolean = false
) {
    override fun toString(): String {
        // A null name yields the text "null".
        return name.toString()
    }
}
