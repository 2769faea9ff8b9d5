/*
 * Lets the user enter an inspector name, stores it on the application object and then opens
 * MainActivity. A name is accepted only if it has at least two space-separated words. If a name is
 * already stored, it is filled in and a cancel button is shown. Otherwise the cancel and menu-back
 * controls are hidden.
 */
package de.lorneno.manager.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityInspectorBinding

class InspectorActivity : BaseActivity() {

    private lateinit var binding: ActivityInspectorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityInspectorBinding.inflate(this.layoutInflater)
        this.setContentView(this.binding.root)

        // The keyboard's send action runs the same check as the next button. Returning true marks
        // the event as handled, and any other action returns false.
        this.binding.inspectorName.setOnEditorActionListener(TextView.OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                this.nextClicked()
                return@OnEditorActionListener true
            }
            false
        })

        val existingInspectorName = this.lorneNoApplication.inspector
        // A null or empty value means no name has been stored yet, so leaving is only offered
        // through back.
        if (!existingInspectorName.isNullOrEmpty()) {
            this.binding.inspectorCancel.visibility = View.VISIBLE
            this.binding.inspectorCancel.setOnClickListener { this.startActivity(MainActivity::class.java, true) }
            this.binding.inspectorName.setText(existingInspectorName)
        } else {
            this.binding.inspectorCancel.visibility = View.GONE
            this.binding.inspectorMenuBack.visibility = View.GONE
        }

        // move focus to edit control
        this.binding.inspectorName.requestFocus()
        // Puts the cursor after any filled-in name so that typing continues it.
        this.binding.inspectorName.setSelection(this.binding.inspectorName.text.length)

        // show keyboard
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this.binding.inspectorName, InputMethodManager.SHOW_IMPLICIT)

        this.binding.inspectorMenuBack.setOnClickListener { this.onCancelClicked() }
        this.binding.inspectorNext.setOnClickListener { this.nextClicked() }
    }

    private fun nextClicked() {
        val name = this.binding.inspectorName.text.toString()
        // The text is trimmed before splitting on a space: "Ada" and "Ada " give one part and are
        // rejected, "Ada Lovelace" gives two.
        val split = name.trim().split(" ").toTypedArray()
        if (split.size < 2) {
            this.showDialog(null, R.string.inspector_error, R.string.ok, null, null, null)
            this.binding.inspectorName.requestFocus()
            return
        }
        // The untrimmed text is stored, so any surrounding spaces are kept.
        this.lorneNoApplication.inspector = name
        this.startActivity(MainActivity::class.java, true)
    }

    private fun onCancelClicked() {
        // Confirming calls onBackPressed, which opens MainActivity without saving the typed name.
        this.showDialog(R.string.inspector_cancel, null, R.string.ok,
            { this.onBackPressed() }, R.string.cancel, null)
    }

    /**
     * Back always opens MainActivity, even when no name is stored.
     */
    override fun onBackPressed() {
        this.startActivity(MainActivity::class.java, true)
    }
}
