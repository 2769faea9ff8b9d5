package de.lorneno.manager.fragments

import de.lorneno.manager.entities.Company

/**
 * Lets CompanySelectionDialogFragment hand the chosen company to MainActivity.
 */
interface MainActivityCommunicator {
    /**
     * MainActivity implements this; the dialog casts its activity to it.
     */
    fun passCompanyToMainActivity(company: Company)
}
