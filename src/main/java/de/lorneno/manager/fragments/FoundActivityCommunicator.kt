package de.lorneno.manager.fragments

import de.lorneno.manager.entities.Driver

/**
 * Lets DriverSelectionDialogFragment hand the chosen driver to FoundActivity.
 */
interface FoundActivityCommunicator {
    /**
     * FoundActivity implements this; the dialog casts its activity to it.
     */
    fun passDriverToFoundActivity(driver: Driver)
}
