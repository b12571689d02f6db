/*
 * Shows the account withdrawal terms fetched from the server and sends a withdrawal request once
 * the user ticks the agreement box. onCreate reads the user id from the intent, starts the terms
 * request and wires the views. The checkbox switches the button's look, and a tap on the button
 * sends the request only while the box is ticked. A result of 200 removes the stored encrypted
 * user id and opens the login screen, 400 and 402 show a dialog that closes the screen, and any
 * other result shows a toast.
 */
package kr.co.solrolor.partner.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.loopj.android.http.RequestParams

import cz.msebera.android.httpclient.Header

import java.util.concurrent.TimeUnit

import kr.co.solrolor.partner.R
import kr.co.solrolor.partner.model.WithdrawalTerm

import mobi.syviro.trunk.BaseActivity
import mobi.syviro.trunk.api.APIManager
import mobi.syviro.trunk.api.APIUrl
import mobi.syviro.trunk.api.RequestHandler
import mobi.syviro.util.Preference

import org.json.JSONException
import org.json.JSONObject

class WithdrawalTermsActivity : BaseActivity() {
    private var cbAgreedTerms: CheckBox? = null
    private var rlClose: RelativeLayout? = null
    private var tvProcess: TextView? = null
    var tvTerms: TextView? = null
    var runnable: Runnable? = null
    private var userId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal_terms)
       // Without a "userId" extra the id stays 0, and that 0 is what the withdrawal request sends.
       userId = if (intent.hasExtra("userId"))
            intent.getIntExtra("userId", 0)
        else
            0
        // The terms request starts before tvTerms is looked up, so its callback checks tvTerms for
        // null before writing.
        getWithdrawalTerm()
        cbAgreedTerms = findViewById(R.id.cb_agree_terms)
        tvTerms = findViewById(R.id.tv_terms)
        tvProcess = findViewById(R.id.tv_process_withdrawal)
        rlClose = findViewById(R.id.rl_popup_close)
        // Only the checked state matters, so the listener ignores its arguments and recomputes the
        // button style.
        cbAgreedTerms?.setOnCheckedChangeListener { buttonView, isChecked -> setStatusBtn() }
        tvProcess?.setOnClickListener {
            //withdrawal request if agreed
            if (cbAgreedTerms?.isChecked == true) getResultCode()
        }
        rlClose?.setOnClickListener { finish() }
    }

    /**
     * Swaps the button background between active and inactive to match the checkbox; a null
     * checkbox counts as unchecked.
     */
    private fun setStatusBtn()
    {
         if (cbAgreedTerms != null && cbAgreedTerms!!.isChecked)
         {
             // Setting a background can replace the view's padding with the drawable's own, so the
             // 40 px left and right padding is set again after each swap.
             tvProcess?.background = resources.getDrawable(R.drawable.btn_round_normal)
             tvProcess?.setPadding(40,0,40,0)
         }

         else {
             tvProcess?.background = resources.getDrawable(R.drawable.btn_round_inactive)
             tvProcess?.setPadding(40,0,40,0)
         }

    }

    /**
     * Asks for the terms with empty parameters; the terms are shown only when the response's
     * "code" is 0.
     */
    private fun getWithdrawalTerm() {
        val params = RequestParams()
        APIManager.getInstance().getAPI(this, this, APIUrl.WITHDRAWAL_TERMS, params, object : RequestHandler(this) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, response: JSONObject) {
                super.onSuccess(statusCode, headers, response)
                try {
                    val code = response.getInt("code")
                    if (code == 0) {
                        val terms = response.getJSONArray("terms")
                        var data: String = ""
                        // Each term adds its bold "descr" heading and its "longContent" body to
                        // one growing HTML string.
                        for (i in 0..terms.length()) {
                            val item = terms.getJSONObject(i)
                            if (item != null) {
                                val obj = WithdrawalTerm()
                                obj.content = item.optString("content")
                                obj.descr = item.optString("descr")
                                obj.longContent = item.optString("longContent")
                                obj.propertyId = item.optString("propertyId")

                                // HTML collapses whitespace, so line breaks, tabs and spaces are
                                // turned into markup. For example "a\tb c\n" becomes
                                // "a&#9;b&nbsp;c<br>". A "\r\n" pair becomes "<br><br>" because
                                // "\n" is replaced first.
                                data+=("<b>" +obj.descr + "</b> <br><span>" + obj.longContent.replace("\n", "<br>").replace("\t", "&#9;").replace(" ", "&nbsp;").replace("\r", "<br>") + "</span><br><br>")

                                // The view is reset on every term with the whole accumulated
                                // string, so after the loop it holds all terms in server order.
                                if(tvTerms!=null)
                                    tvTerms!!.setText(Html.fromHtml(data))
                            }

                        }

                    }

                } catch (e: JSONException) {

                }

            }
        })
    }

    /**
     * Sends the user id to the withdrawal endpoint and picks the outcome from the response's
     * "resultCode".
     */
    private fun getResultCode() {
        val params = RequestParams()
        params.put("userId", userId)

        // The parameters are sent as a JSON body rather than as form fields.
        params.setUseJsonStreamer(true)
        APIManager.getInstance().callAPIWithdrawal(this, this, APIUrl.WITHDRAWAL_STATUS_CODE, params,
                object : RequestHandler(this) {
                    override fun onSuccess(statusCode: Int, headers: Array<Header>, response: JSONObject) {
                        super.onSuccess(statusCode, headers, response)
                        try {
                            // The value is read as a plain object and compared by equality, so
                            // only numeric 200, 400 or 402 picks those branches; a missing key
                            // throws JSONException, which is caught and does nothing.
                            val resultCode = response.get("resultCode")
                            if ((resultCode == 200)) {
                                Toast.makeText(this@WithdrawalTermsActivity,getString(R.string.s_withdrawal_200),Toast.LENGTH_SHORT).show()
                                TimeUnit.SECONDS.sleep(1)
                                // The stored id is removed before the login screen starts, and
                                // finish() takes this screen off the back stack.
                                logout()
                                startActivity(Intent(this@WithdrawalTermsActivity,LoginActivity::class.java))
                                finish()

                            } else if ((resultCode == 400)) {
                                showWithdrawalResultDialog(getString(R.string.s_withdrawal_400))
                            } else if ((resultCode == 402)) {
                                showWithdrawalResultDialog(getString(R.string.s_withdrawal_402))
                            } else
                            {
                                Toast.makeText(this@WithdrawalTermsActivity,"Try again",Toast.LENGTH_SHORT).show()

                            }

                        } catch (e: JSONException) {
                        }
                    }
                })
    }

    /**
     * Removes only the encrypted user id preference; other preferences are left as they are.
     */
    fun logout() {
        Preference.removeValuePreference(Preference.PREFS_KEY.ENC_USER_ID)
    }
    /**
     * Shows a message dialog whose only button closes this screen.
     */
    internal fun showWithdrawalResultDialog(mes: String) {
        val textView = AlertDialog.Builder(this)
                .setMessage(mes)
                .setPositiveButton(android.R.string.yes) { dialog, which ->

                    finish()
                }
                .setNegativeButton(null,null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show().findViewById<TextView>(android.R.id.message)
        // The message TextView exists only after show(), so the font is applied to the dialog that
        // is already showing.
        textView.typeface = ResourcesCompat.getFont(this@WithdrawalTermsActivity, R.font.notosans_kr_regular)
    }
}
