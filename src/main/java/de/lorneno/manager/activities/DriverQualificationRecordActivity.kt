/*
 * Collects an end-of-validity date and a monitored flag for two qualification categories, goods
 * and passenger transport, and passes them as JSON to DriverQualificationConfirmRecordActivity.
 * onResume wires the date pickers, whose callbacks write the chosen date as text into each
 * category's value field and reveal that category's monitor switch, Delete button and the Next
 * button. The value fields' text is the only state shared between picking and submitting: Next
 * parses it back into dates, and a field showing the no-entry string means that category is left
 * out. Delete puts the no-entry string back, and Back returns to FoundActivity with the scanned
 * flag it was started with.
 */
package de.lorneno.manager.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.constraintlayout.widget.ConstraintLayout
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityDriverQualificationRecordBinding
import de.lorneno.manager.entities.DriverQualificationRecord
import de.lorneno.manager.entities.DriverQualificationRecordValues
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DriverQualificationRecordActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityDriverQualificationRecordBinding
    /**
     * Read from the launching intent and handed back unchanged when Back opens FoundActivity;
     * false if the extra is missing.
     */
    private var scanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriverQualificationRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        scanned = intent.getBooleanExtra("scanned",false)

        binding.driverQualificationRecordNext.setOnClickListener {
            val driverQualificationRecord = DriverQualificationRecord()
            // The no-entry comparison ignores case; any other text in the field is treated as a
            // date, and the category object stays null when the field holds the no-entry string.
            if (!binding.driverQualificationRecordGoodsValidUntilValue.text.toString().equals(other = getString(
                    R.string.driver_qualification_record_no_entry), ignoreCase = true
            )
            ) {
                driverQualificationRecord.goods = DriverQualificationRecordValues()
                val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
                // Relies on the field holding text written by a picker callback in the same
                // dd.MM.yyyy pattern; text that does not match makes Joda's parseDateTime throw.
                // For example, picking day 5 with monthOfYear 2 in year Y shows 05.03.Y, which
                // parses back to midnight of that day in the default time zone.
                val dateTime = dateFormatter.parseDateTime(binding.driverQualificationRecordGoodsValidUntilValue.text.toString())
                driverQualificationRecord.goods?.validUntil = dateTime
                driverQualificationRecord.goods?.monitored = binding.driverQualificationRecordGoodsMonitorValue.isChecked
            }
            if (!binding.driverQualificationRecordPassengerValidUntilValue.text.toString().equals(other = getString(
                    R.string.driver_qualification_record_no_entry), ignoreCase = true
            )
            ) {
                driverQualificationRecord.passengerTransport = DriverQualificationRecordValues()
                val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
                val dateTime = dateFormatter.parseDateTime(binding.driverQualificationRecordPassengerValidUntilValue.text.toString())
                driverQualificationRecord.passengerTransport?.validUntil = dateTime
                driverQualificationRecord.passengerTransport?.monitored = binding.driverQualificationRecordPassengerMonitorValue.isChecked

            }

                // The record goes out as a JSON string extra built with the inherited gson, so the
                // confirm screen has to decode it into the same DriverQualificationRecord shape.
                val intent = Intent(this, DriverQualificationConfirmRecordActivity::class.java)

                intent.putExtra("driverQualificationRecord", gson.toJson(driverQualificationRecord))
                startActivity(intent)
            }

            binding.driverQualificationRecordGoodsDelete.setOnClickListener {
                // Undoes what the goods date callback showed: the no-entry text, a 32 pixel end
                // margin in place of -8, and hidden monitor, spacer and Delete views.
                binding.driverQualificationRecordGoodsValidUntilValue.setText(R.string.driver_qualification_record_no_entry)
                setRightMargin(binding.driverQualificationRecordGoodsValidUntilValue, 32)
                binding.driverQualificationRecordGoodsSpacerTwo.visibility= View.GONE
                binding.driverQualificationRecordGoodsMonitor.visibility = View.GONE
                binding.driverQualificationRecordGoodsMonitorValue.visibility = View.GONE
                binding.driverQualificationRecordGoodsDelete.visibility = View.GONE
                // Next is hidden only by this check, after a Delete; the date callbacks are what
                // make it visible.
                checkButtonConfirmVisibility()

            }
            binding.driverQualificationRecordPassengerDelete.setOnClickListener {
                // Same reset as the goods Delete, applied to the passenger views.
                binding.driverQualificationRecordPassengerValidUntilValue.setText(R.string.driver_qualification_record_no_entry)
                setRightMargin(binding.driverQualificationRecordPassengerValidUntilValue, 32)
                binding.driverQualificationRecordPassengerSpacerTwo.visibility= View.GONE
                binding.driverQualificationRecordPassengerMonitor.visibility = View.GONE
                binding.driverQualificationRecordPassengerMonitorValue.visibility = View.GONE
                binding.driverQualificationRecordPassengerDelete.visibility = View.GONE
                checkButtonConfirmVisibility()
            }

            binding.driverQualificationRecordCancel.setOnClickListener {
                abortQualificationRecord()
            }

            binding.driverQualificationRecordBack.setOnClickListener {
                // The license number comes from the driver held by the application object and is
                // passed on as null when no driver or license is set.
                val licenseNumber: String? = lorneNoApplication.driverFound?.license?.number
                val intent = Intent(this, FoundActivity::class.java)
                intent.putExtra("captureType", "driverQualificationRecord")
                intent.putExtra("licenseNumber", licenseNumber)
                intent.putExtra("scanned", scanned)
                startActivity(intent)
                // Finishing keeps this screen off the back stack, so returning to it starts a
                // fresh instance.
                finish()
            }

        }

        override fun onResume() {
            super.onResume()

            // Each onResume creates a new Calendar, so after the activity resumes the dialogs open
            // on the current date instead of the last choice.
            val goodsCalendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based like the picker's monthOfYear, so the value is stored
            // as given, and the format step turns monthOfYear 2 into 03.
            val goodsDate = DatePickerDialog.OnDateSetListener() {
                    _, year, monthOfYear, dayOfMonth ->
                goodsCalendar.set(Calendar.YEAR, year)
                goodsCalendar.set(Calendar.MONTH, monthOfYear)
                goodsCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Locale.US keeps the digits ASCII so the text matches the dd.MM.yyyy pattern that
                // Next parses.
                val date = SimpleDateFormat("dd.MM.yyyy", Locale.US)
                binding.driverQualificationRecordGoodsValidUntilValue.setText(date.format(goodsCalendar.time))
                // A negative end margin of -8 pixels pulls the value toward the Delete button that
                // becomes visible just below.
                setRightMargin(binding.driverQualificationRecordGoodsValidUntilValue, -8)
                binding.driverQualificationRecordGoodsSpacerTwo.visibility= View.VISIBLE
                binding.driverQualificationRecordGoodsMonitor.visibility = View.VISIBLE
                binding.driverQualificationRecordGoodsMonitorValue.visibility = View.VISIBLE
                binding.driverQualificationRecordGoodsDelete.visibility = View.VISIBLE
                binding.driverQualificationRecordNext.visibility=View.VISIBLE
            }
            // Both the label and the value field open the same picker with the same callback, so
            // tapping either one updates the goods date.
            binding.driverQualificationRecordGoodsValidUntil.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    DatePickerDialog(this@DriverQualificationRecordActivity, goodsDate,
                        goodsCalendar.get(Calendar.YEAR),
                        goodsCalendar.get(Calendar.MONTH),
                        goodsCalendar.get(Calendar.DAY_OF_MONTH)).show()

                }
            })
            binding.driverQualificationRecordGoodsValidUntilValue.setOnClickListener {
                DatePickerDialog(this@DriverQualificationRecordActivity, goodsDate,
                    goodsCalendar.get(Calendar.YEAR),
                    goodsCalendar.get(Calendar.MONTH),
                    goodsCalendar.get(Calendar.DAY_OF_MONTH)).show()

            }

            // Separate calendar and callback from the goods pair, so the two categories keep their
            // own picked dates while the activity stays resumed.
            val passengerCalendar = Calendar.getInstance()
            val passengerDate = DatePickerDialog.OnDateSetListener() {
                    _, year, monthOfYear, dayOfMonth ->
                passengerCalendar.set(Calendar.YEAR, year)
                passengerCalendar.set(Calendar.MONTH, monthOfYear)
                passengerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
                binding.driverQualificationRecordPassengerValidUntilValue.setText(dateFormat.format(passengerCalendar.time))
                setRightMargin(binding.driverQualificationRecordPassengerValidUntilValue,-8)
                binding.driverQualificationRecordPassengerSpacerTwo.visibility= View.VISIBLE
                binding.driverQualificationRecordPassengerMonitor.visibility = View.VISIBLE
                binding.driverQualificationRecordPassengerMonitorValue.visibility = View.VISIBLE
                binding.driverQualificationRecordPassengerDelete.visibility = View.VISIBLE
                binding.driverQualificationRecordNext.visibility=View.VISIBLE
            }

            // As with goods, the label and the value field both open the passenger picker.
            binding.driverQualificationRecordPassengerValidUntil.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View?) {

                    DatePickerDialog(this@DriverQualificationRecordActivity, passengerDate,
                        passengerCalendar.get(Calendar.YEAR),
                        passengerCalendar.get(Calendar.MONTH),
                        passengerCalendar.get(Calendar.DAY_OF_MONTH)).show()

                }


            })

            binding.driverQualificationRecordPassengerValidUntilValue.setOnClickListener {
                DatePickerDialog(this@DriverQualificationRecordActivity, passengerDate,
                    passengerCalendar.get(Calendar.YEAR),
                    passengerCalendar.get(Calendar.MONTH),
                    passengerCalendar.get(Calendar.DAY_OF_MONTH)).show()

            }

    }

    /**
     * Hides Next only when both value fields compare equal to the no-entry string; in every other
     * case it leaves the visibility as it is.
     */
    private fun checkButtonConfirmVisibility(){
        if (binding.driverQualificationRecordGoodsValidUntilValue.text.equals(getString(R.string.driver_qualification_record_no_entry))) {
            if (binding.driverQualificationRecordPassengerValidUntilValue.text.equals(getString(R.string.driver_qualification_record_no_entry))) {
                binding.driverQualificationRecordNext.visibility=View.GONE
            }
        }
    }
    /**
     * Replaces all four margins, setting start, top and bottom to 0 and end to the given pixel
     * value. The cast needs the view's parent to be a ConstraintLayout and throws otherwise;
     * assigning the params again makes the view lay itself out anew.
     */
    private fun setRightMargin(view: View, end: Int){
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0,0,end,0)
        view.layoutParams = layoutParams
    }
    // Date selection is handled by the per-field listeners set up in onResume.
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
    }
}
