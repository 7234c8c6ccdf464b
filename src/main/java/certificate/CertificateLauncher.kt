/*
 * Builds the certificate dialog's message from string resources and shows it with a single close
 * button. Dismissing it, by the button or by cancelling when that is allowed, can also finish the
 * calling activity.
 */
package certificate

import android.app.Activity
import android.app.AlertDialog

import common.AppInfo
import jp.co.renmeto.quiz_kit.R

/**
 * Shows the award certificate in a dialog: its title and whether it is acquired.
 */
object CertificateLauncher {
    fun open(activity: Activity, certificate: AppInfo.AwardCertificate, isNewlyAcquired: Boolean, isCancelable: Boolean, finishesOnClose: Boolean) {
        var message = activity.getString(if (certificate.isAcquired) R.string.qk_award_certificate_acquired else R.string.qk_award_certificate_not_acquired)
        // Only a newly acquired certificate adds the congratulation line, on its own line below
        // the status.
        if (isNewlyAcquired) {
            message += "\n" + activity.getString(R.string.qk_award_certificate_congratulations)
        }
        AlertDialog.Builder(activity)
            .setTitle(certificate.title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(R.string.qk_close, null)
            .setOnDismissListener {
                if (finishesOnClose) activity.finish()
            }
            .show()
    }
}
