/*
 * Plain holder for three nullable settings; every field must be passed explicitly.
 */
package de.lorneno.manager.entities

data class Config(
    var feedbackEmailAddress: String?,
    var privacyPolicyUrl: String?,
    var oldestSupportedVersionAndroid: Int?
)
