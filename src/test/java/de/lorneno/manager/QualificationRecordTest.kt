/*
 * Follows the driver qualification flow from MainActivity's record button, through a scanned
 * number, FoundActivity, and the record and confirm screens, to FinishActivity. At the end it
 * checks the JSON the server received. pickDate opens the date picker behind a field, sets the
 * date and presses OK, then lets the main looper run for 100 ms so the screen can react. The
 * second test uses the record screen alone, to check that next only appears while a date is set.
 */
package de.lorneno.manager

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import de.lorneno.manager.activities.CaptureActivity
import de.lorneno.manager.activities.DriverQualificationConfirmRecordActivity
import de.lorneno.manager.activities.DriverQualificationRecordActivity
import de.lorneno.manager.activities.FinishActivity
import de.lorneno.manager.activities.FoundActivity
import de.lorneno.manager.activities.MainActivity
import de.lorneno.manager.databinding.ActivityDriverQualificationConfirmRecordBinding
import de.lorneno.manager.databinding.ActivityDriverQualificationRecordBinding
import de.lorneno.manager.databinding.ActivityFinishBinding
import de.lorneno.manager.databinding.ActivityFoundBinding
import de.lorneno.manager.utils.adjustToLocale
import java.time.Duration
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class QualificationRecordTest : AppTest() {

    /**
     * DatePickerDialog counts months from 0, so callers pass 5 for June and 0 for January.
     */
    private fun pickDate(field: android.view.View, year: Int, month: Int, day: Int) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aScannedDriversRecordIsConfirmedSentAndShown() {
        signIn("einzel")
        launch(MainActivity::class.java).findViewById<android.view.View>(R.id.main_record).performClick()
        cameraSees("K28M4735T72", next(CaptureActivity::class.java))
        val found = ActivityFoundBinding.bind(root(next(FoundActivity::class.java)))
        waitFor("the driver") { found.foundDriverName.isShown }
        assertEquals(text(R.string.driver_qualification_record), found.foundMenuText.text.toString())
        found.foundButtonConfirm.performClick()

        val record = ActivityDriverQualificationRecordBinding.bind(root(next(DriverQualificationRecordActivity::class.java)))
        // 2027, 5, 30 is 30 June 2027. It is shown as 30.06.2027 and sent as 2027-06-30T00:00:00.
        pickDate(record.driverQualificationRecordGoodsValidUntil, 2027, 5, 30)
        assertEquals("30.06.2027", record.driverQualificationRecordGoodsValidUntilValue.text.toString())
        assertShown(record.driverQualificationRecordGoodsMonitorValue, record.driverQualificationRecordNext)
        // Unchecking the monitor switch must reach the server as monitored false.
        record.driverQualificationRecordGoodsMonitorValue.isChecked = false
        record.driverQualificationRecordNext.performClick()

        val confirm = ActivityDriverQualificationConfirmRecordBinding.bind(root(next(DriverQualificationConfirmRecordActivity::class.java)))
        assertEquals(DateTime(2027, 6, 30, 0, 0).adjustToLocale(), confirm.driverQualificationConfirmRecordGoodsValidUntilValue.text.toString())
        assertEquals(text(R.string.driver_qualification_confirm_record_inactive), confirm.driverQualificationConfirmRecordGoodsMonitorValue.text.toString())
        // Only the goods part was filled in, so the passenger part stays hidden here and is left
        // out of the request.
        assertGone(confirm.driverQualificationConfirmRecordPassengerContainer, confirm.driverQualificationConfirmRecordPassengerMonitorEdit)
        confirm.driverQualificationConfirmRecordNext.performClick()

        val finish = ActivityFinishBinding.bind(root(next(FinishActivity::class.java)))
        waitForResult(finish.finishLoading, finish.finishInformation)
        assertEquals(text(R.string.finish_driver_qualification_success_title), finish.finishInformationHeader.text.toString())
        assertEquals("Der Qualifikationsnachweis von Anna Becker wurde gespeichert.", finish.finishInformation.text.toString())
        // After a record, neither new manual nor new scan is offered.
        assertGone(finish.finishNewManual, finish.finishNewScan)
        // server.qualifications is keyed by driver id, and 101 is the driver found for the scanned
        // number.
        val sent = server.qualifications.getValue(101)
        assertEquals("2027-06-30T00:00:00", sent["goods"].asJsonObject["validUntil"].asString)
        assertEquals(false, sent["goods"].asJsonObject["monitored"].asBoolean)
        assertEquals(false, sent.has("passengerTransport"))
    }

    @Test
    fun withoutADateNextStaysHidden() {
        val record = ActivityDriverQualificationRecordBinding.bind(root(launch(DriverQualificationRecordActivity::class.java)))
        assertGone(record.driverQualificationRecordNext)
        // Setting a passenger date shows next and the delete button. Deleting it resets the text
        // to the no-entry string and hides next and the monitor switch again.
        pickDate(record.driverQualificationRecordPassengerValidUntilValue, 2028, 0, 15)
        assertShown(record.driverQualificationRecordNext, record.driverQualificationRecordPassengerDelete)
        record.driverQualificationRecordPassengerDelete.performClick()
        assertEquals(text(R.string.driver_qualification_record_no_entry), record.driverQualificationRecordPassengerValidUntilValue.text.toString())
        assertGone(record.driverQualificationRecordNext, record.driverQualificationRecordPassengerMonitorValue)
    }
}
