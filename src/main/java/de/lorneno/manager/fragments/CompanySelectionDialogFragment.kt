/*
 * A dialog in which the user types a company name, sees up to LIMIT matching companies from the
 * API in a list, and picks one. Each text change cancels the previous search job and starts a new
 * one on the IO dispatcher. The result comes back on the UI thread, and failures go to the host
 * activity's error handlers. A tap passes the company to the host activity, which must implement
 * MainActivityCommunicator, and dismisses the dialog.
 */
package de.lorneno.manager.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import de.lorneno.manager.activities.BaseActivity
import de.lorneno.manager.databinding.DialogCompanySelectionBinding
import de.lorneno.manager.entities.Company
import de.lorneno.manager.requests.LorneNoApiService
import de.lorneno.manager.requests.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches the companies by name, for users who manage too many for a spinner. The chosen one goes
 * to MainActivity through MainActivityCommunicator.
 */
class CompanySelectionDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so a search result that comes back after
     * the view is gone finds no list to fill.
     */
    private var binding: DialogCompanySelectionBinding? = null
    private var search: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCompanySelectionBinding.inflate(inflater, container, false)
        this.binding = binding

        // Each change of the text starts a new search.
        binding.companySelection.doAfterTextChanged { searchCompanies(it.toString()) }

        binding.companySelectionCompanies.setOnItemClickListener { parent, _, position, _ ->
            (activity as MainActivityCommunicator).passCompanyToMainActivity(parent.getItemAtPosition(position) as Company)
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        search?.cancel()
        binding = null
    }

    private fun searchCompanies(name: String) {
        // The host must be a BaseActivity, which supplies the login and the error handling.
        val activity = activity as BaseActivity
        // Only the answer to the latest text is shown.
        search?.cancel()
        search = CoroutineScope(Dispatchers.IO).launch {
            val apiService = LorneNoApiService(activity.lorneNoApplication.login)
            // Offset 0 and LIMIT 20, so only the first 20 matches are asked for.
            val result = apiService.getCompanies(activity, name, 0, LIMIT)
            activity.runOnUiThread {
                when (result) {
                    is ResultWrapper.Success -> binding?.companySelectionCompanies?.adapter =
                        ArrayAdapter(activity, android.R.layout.simple_list_item_1, result.value.listData.orEmpty())
                    is ResultWrapper.GenericError -> activity.handleErrorResponse(result.error)
                    else -> activity.handleResponseError(result)
                }
            }
        }
    }

    companion object {
        private const val LIMIT = 20

        fun newInstance() = CompanySelectionDialogFragment()
    }
}
