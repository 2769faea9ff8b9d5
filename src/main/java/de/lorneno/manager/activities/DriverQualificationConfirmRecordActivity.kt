/*
 * Shows the qualification record built on earlier screens as a read-only summary before it is
 * submitted. The record comes in as JSON in the "driverQualificationRecord" extra and is decoded
 * in onCreate. onResume fills in the goods and passenger sections. Edit and back buttons return to
 * the previous screen. Next re-encodes the record and passes it to FinishActivity.
 */
package de.lorneno.manager.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityDriverQualificationConfirmRecordBinding
import de.lorneno.manager.entities.DriverQualificationRecord
import de.lorneno.manager.utils.adjustToLocale

class DriverQualificationConfirmRecordActivity : BaseActivity() {
    private lateinit var binding: ActivityDriverQualificationConfirmRecordBinding
    private lateinit var driverQualificationRecord: DriverQualificationRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriverQualificationConfirmRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before onResume, because onResume reads the lateinit record.
        driverQualificationRecord = gson.fromJson(
            intent.getStringExtra("driverQualificationRecord"),
            DriverQualificationRecord::class.java
        )

        // Both edit buttons do the same thing as back: they go back to the screen that built the
        // record.
        binding.driverQualificationConfirmRecordGoodsMonitorEdit.setOnClickListener {
            onBackPressed()
        }
        binding.driverQualificationConfirmRecordPassengerMonitorEdit.setOnClickListener {
            onBackPressed()
        }
        binding.driverQualificationConfirmRecordNext.setOnClickListener {
            val intent = Intent(this, FinishActivity::class.java)
            // The record is passed on unchanged, together with a captureType tag. This screen is
            // not finished, so back from FinishActivity returns here.
            intent.putExtra("driverQualificationRecord", gson.toJson(driverQualificationRecord))
            intent.putExtra("captureType", "driverQualificationRecord")
            startActivity(intent)
        }
        binding.driverQualificationConfirmRecordCancel.setOnClickListener {
            abortQualificationRecord()
        }
        binding.driverQualificationConfirmRecordBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Runs on every resume. The record does not change here, so refilling the views just gives the
     * same result again.
     */
    override fun onResume() {
        super.onResume()

        val goods = driverQualificationRecord.goods
        if (goods !== null) {
            // A null validUntil sets the text to null, so the field shows empty.
            val goodsValidUntil = goods.validUntil?.adjustToLocale()
            binding.driverQualificationConfirmRecordGoodsValidUntilValue.text = goodsValidUntil
            // Only an explicit false replaces the text. With true or null, the layout's default
            // monitor text stays.
            if (goods.monitored == false) {
                binding.driverQualificationConfirmRecordGoodsMonitorValue.text =
                    getString(R.string.driver_qualification_confirm_record_inactive)
            }
        } else {
            // Without goods data, both the section and its edit button are hidden.
            binding.driverQualificationConfirmRecordGoodsContainer.visibility = View.GONE
            binding.driverQualificationConfirmRecordGoodsMonitorEdit.visibility = View.GONE
        }

        val passengerTransport = driverQualificationRecord.passengerTransport
        if (passengerTransport !== null) {
            val passengerValidUntil = passengerTransport.validUntil?.adjustToLocale()
            binding.driverQualificationConfirmRecordPassengerValidUntilValue.text =
                passengerValidUntil
            if (passengerTransport.monitored == false) {
                binding.driverQualificationConfirmRecordPassengerMonitorValue.text =
                    getString(R.string.driver_qualification_confirm_record_inactive)
            }
        } else {
            // Same handling as goods: no passenger data hides the section and its edit button.
            binding.driverQualificationConfirmRecordPassengerContainer.visibility = View.GONE
            binding.driverQualificationConfirmRecordPassengerMonitorEdit.visibility = View.GONE
        }
    }
}
