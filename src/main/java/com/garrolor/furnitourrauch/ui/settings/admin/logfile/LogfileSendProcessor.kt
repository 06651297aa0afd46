/*
 * Emails the app's log as a text export, along with the newest corrupted log files, using SMTP
 * settings taken from the remote configuration. send starts an Execute.Process whose onProcess
 * shows a visible wait indicator, runs processing, and then hides the indicator. onError hides the
 * indicator and passes the exception to the default toast error handler. The Owner supplies the
 * fragment base used for the wait indicator, the dialogs and the mail call. It learns the outcome
 * through done, which is called from the result dialog's callback.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.logfile

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.defaultErrorHandler
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.logfile.LogfileExport
import com.garrolor.furnitourrauch.transfer.email.EMail
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import org.threeten.bp.Instant

class LogfileSendProcessor {
    /**
     * If processing throws, onError handles it and done is never called. Otherwise done is called
     * exactly once, with true or false depending on the send result.
     */
    interface Owner {
        fun done(success: Boolean)
        fun dataOwner(): PlaneDataFragmentBase
    }

    companion object {
        fun send(owner: Owner) {
            object : Execute.Process {
                val sendOwner  = owner
                /**
                 * The same lock item is passed when showing and when hiding the wait indicator, so
                 * both calls refer to one wait entry.
                 */
                val li = LockItem("mailAction")
                override suspend fun onProcess() {
                    setWait(true)
                    processing()
                    // This line runs only when processing returns normally. On an exception,
                    // onError hides the indicator instead.
                    setWait(false)
                }

                override suspend fun onError(e: Exception) {
                    setWait(false)
                    sendOwner.dataOwner().waitForBase().handlers.toast.defaultErrorHandler(e)
                }

                /**
                 * Produces text such as "AppName (12, <product version text>)", which is used in
                 * both the subject and the body.
                 */
                fun getAppInfo(): String {
                    val appName = Strings.get(R.string.app_name)
                    val appNr = LicenseInfo.projectNr
                    val appVersion = Strings.get(R.string.info_productversion, App.info_version)
                    return "$appName ($appNr, $appVersion)"
                }

                suspend fun setWait(setIt: Boolean) {
                    sendOwner.dataOwner().onMainGetBase { base ->
                        base.handlers.wait.setIt(
                            setIt = setIt,
                            li = li,
                            style = WaitHandler.Style.Visible
                        )
                    }
                }

                suspend fun processing() {
                    val appInfo = getAppInfo()
                    val deviceID = LicenseInfo.deviceID
                    val settings = App.config.fromRemote.root.smtpLogfile

                    val provider = EMail.Provider(
                        properties = settings.provider.parameters.items.map {
                            it.key.value to it.value.value
                        })
                    val authentication = EMail.Authenticator(
                        user = settings.authenticator.user.value,
                        password = settings.authenticator.password.value
                    )
                    val export = LogfileExport(App.log)
                    // The export is stamped with the current instant. Its files are cleaned up
                    // only after a successful send.
                    val classicAttachment = export.createTextAttachment(Instant.now())

                    // Only the newest corrupted log files are attached, each named after its file
                    // name.
                    val corruptedAttachments =
                        App.log.corrupted.request().newest.map { EMail.Attachment(it.name, it) }

                    // The text export is always the first attachment, followed by the corrupted
                    // files.
                    val attachments = buildList {
                        add(EMail.Attachment(classicAttachment.name, classicAttachment))
                        addAll(corruptedAttachments)
                    }

                    // The to, cc and bcc lists are parsed from settings text. The body lists every
                    // attachment name in quotes separated by ",\n", for example "a.txt",\n"b.log".
                    val content = EMail.Content(
                        from = settings.from.value,
                        to = EMail.addressesFromText(settings.to.value),
                        cc = EMail.addressesFromText(settings.cc.value),
                        bcc = EMail.addressesFromText(settings.bcc.value),
                        subject = Strings.get(R.string.settings_admin_logfile_email_subject, appInfo),
                        body = Strings.get(
                            R.string.settings_admin_logfile_email_bodycontent,
                            appInfo,
                            deviceID,
                            StringTools.join(attachments, ",\n") { "\"${it.displayName}\"" }),
                        attachments
                    )

                    // The sender and recipients are logged before the attempt, so the log records
                    // the send even if it later fails.
                    App.log.add(module = LogModule.LogfileViewer,
                                eventType = LogType.Transfer,
                                Strings.get(R.string.transfer_email_send),
                                listOf(
                                    Strings.get(R.string.transfer_email_send_from, content.from),
                                    Strings.get(
                                        R.string.transfer_email_send_to,
                                        StringTools.join(content.to, ", ") { it }),
                                    Strings.get(
                                        R.string.transfer_email_send_cc,
                                        StringTools.join(content.cc, ", ") { it }),
                                    Strings.get(
                                        R.string.transfer_email_send_bcc,
                                        StringTools.join(content.bcc, ", ") { it })
                                )
                    )

                    // The result's success flag drives cleanup and the choice of dialog. Its
                    // errorMessage is shown if the send fails.
                    val result = object : EMail.SendObject() {}.send(owner.dataOwner(), provider, authentication, content)

                    if(result.success) {
                        App.log.add(LogModule.LogfileViewer, LogType.Transfer, Strings.get(R.string.transfer_email_send_success))
                        // The export's attachments are kept after a failed send and removed only
                        // here.
                        export.cleanupAttachments()
                    }

                    owner.dataOwner().onMainBase { base, signal ->
                        when (result.success) {
                            true -> ToastMessages.infoDialogGood(
                                base.handlers.toast,
                                Strings.get(
                                    R.string.settings_admin_logfile_email_transfer_success
                                )
                            ) {
                                sendOwner.done(true)
                                // Corrupted log files are cleared only after a successful send,
                                // inside the success dialog's callback.
                                App.log.corrupted.clearAllFiles()
                                signal.done(Unit)
                            }

                            else -> ToastMessages.errorDialog(base.handlers.toast, result.errorMessage) {
                                sendOwner.done(false)
                                // Both branches complete the signal, which ends the main-thread
                                // block started by onMainBase.
                                signal.done(Unit)
                            }
                        }
                    }
                }
            }.launch()
        }
    }
}
