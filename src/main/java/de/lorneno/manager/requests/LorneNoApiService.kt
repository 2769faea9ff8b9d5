package de.lorneno.manager.requests

/**
 * Root for API calls. The paths in LorneNoApi are absolute, so only its scheme and host apply.
 */
var baseURL: String = "https://login.service.example/rest/app/"
