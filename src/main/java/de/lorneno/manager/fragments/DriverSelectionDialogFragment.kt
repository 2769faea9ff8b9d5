/*
 * A dialog that lists the drivers from the "drivers" argument, showing each one's full name and,
 * when known, day of birth. The list items are built by an ArrayAdapter whose getView binds each
 * row. A tap hands the chosen driver to the host activity, which must implement
 * FoundActivityCommunicator, and dismisses the dialog. Arguments must be set before the dialog
 * shows, as requireArguments throws otherwise.
 */
package de.lorneno.manager.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import de.lorneno.manager.R
import de.lorneno.manager.databinding.DialogDriverSelectionBinding
import de.lorneno.manager.databinding.DriverSelectionListItemBinding
import de.lorneno.manager.entities.Driver
import de.lorneno.manager.entities.fullName
import de.lorneno.manager.utils.adjustToLocale

/**
 * Lists the drivers that share one licence number, from the parcelable list "drivers" in the
 * arguments. The chosen one goes to FoundActivity through FoundActivityCommunicator.
 */
class DriverSelectionDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDriverSelectionBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        val drivers: List<Driver> = requireArguments().getParcelableArrayList<Driver>("drivers").orEmpty()

        // Resource id 0 is unused because getView builds every row itself.
        binding.driverSelectionDrivers.adapter = object : ArrayAdapter<Driver>(requireContext(), 0, drivers) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row view is bound again instead of being inflated anew.
                val item = convertView?.let { DriverSelectionListItemBinding.bind(it) }
                    ?: DriverSelectionListItemBinding.inflate(inflater, parent, false)
                val driver = drivers[position]
                item.text1.text = driver.fullName
                // The day of birth tells drivers of the same name and number apart.
                item.text2.text = driver.dayOfBirth?.let { getString(R.string.found_day_of_birth).format(it.adjustToLocale()) }
                return item.root
            }
        }
        binding.driverSelectionDrivers.setOnItemClickListener { _, _, position, _ ->
            (activity as FoundActivityCommunicator).passDriverToFoundActivity(drivers[position])
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance() = DriverSelectionDialogFragment()
    }
}
