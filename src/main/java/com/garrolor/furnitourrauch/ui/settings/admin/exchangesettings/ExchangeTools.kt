/*
 * Moves configuration files in and out of the app through the sandbox directory. For imports,
 * scanned text is saved, converted to UTF-8 and read for its fileinfo value, and then either
 * config.json or device.json is rebuilt from it and copied over the live file. transfer runs an
 * import or export job in the background, collects the names of the files it touched and shows
 * them in a success dialog; after an import it then reloads the configuration. Both the charset
 * conversion and the scan import write to the same sandbox file, converted.dat, so their calls
 * must not overlap.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings

import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.JsonDelta
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.truncate
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.CatchedAction
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.Utf8FileConverter
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.config.ReloadConfig
import com.garrolor.furnitourrauch.data.config.files.configjson.ConfigJson
import com.garrolor.furnitourrauch.data.config.files.devicejson.DeviceJson
import com.garrolor.furnitourrauch.data.config.files.fileinfojson.FileinfoJson
import com.garrolor.furnitourrauch.data.config.files.versionjson.VersionJson
import com.garrolor.furnitourrauch.data.config.files.versionjson.entries.clients.Device
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.io.File
import java.nio.charset.Charset
import org.json.JSONObject

class ExchangeTools {
    companion object {
        /**
         * Builds version.json in the sandbox with the device-id check turned on, appends a new
         * device entry carrying this device's license id, and copies the config version from the
         * remote config. The device list is written on its own before the whole document is
         * written.
         */
        fun createVersionJson(): VersionJson {
            val file = AppDirectories.sandbox.getFile("version.json")
            val versionJson = VersionJson(file)

            versionJson.root.config.checkDeviceId.value = true
            val list = versionJson.root.config.devices.list
            val device = Device.createNew()
            device.deviceId.value = LicenseInfo.deviceID
            list.items.add(device)
            list.write()
            versionJson.root.config.configVersion.value =
                App.config.fromRemote.root.common.configVersion.value

            versionJson.write()

            return versionJson
        }

        /**
         * Runs the reload inside a CatchedAction and then hands its outcome to the toast handler
         * through action.result.
         */
        fun reloadConfig(fragment: Fragment, toastHandler: ToastMessages.Handler) {
            val action = CatchedAction()
            ReloadConfig.reload(
                action,
                fragment.requireActivity()
            )
            action.result(toastHandler)
        }

        /**
         * The process callback adds the names of the files it touched to affected. These are
         * quoted and joined, so ["config.json", "device.json"] becomes "config.json",
         * "device.json" in the dialog text. The toast handler is also passed to Execute.launch
         * along with the job.
         */
        fun transfer(
            fragment: Fragment,
            toastHandler: ToastMessages.Handler,
            mode: Mode,
            process: suspend (MutableList<String>) -> Unit
        ) {
            Execute.launch(
                {
                    val affected = mutableListOf<String>()
                    process(affected)
                    val affectedText = StringTools.join(affected, ", ") { "\"$it\"" }
                    when (mode) {
                        Mode.Import -> {
                            // Waits until the dialog is closed before reloading
                            Execute.onMain { signal: Execute.Signal<Unit> ->
                                ToastMessages.infoDialogGood(
                                    toastHandler,
                                    Strings.get(
                                        R.string.settings_exchangesettings_common_import_successful,
                                        affectedText
                                    )
                                ) {
                                    signal.done(Unit)
                                }
                            }
                            // The reload is queued only after the waiting block above has
                            // returned.
                            Execute.onMain { reloadConfig(fragment, toastHandler) }
                        }

                        Mode.Export -> {
                            Execute.onMain { signal: Execute.Signal<Unit> ->
                                ToastMessages.infoDialogGood(
                                    toastHandler,
                                    Strings.get(
                                        R.string.settings_exchangesettings_common_export_successful,
                                        affectedText
                                    )
                                ) {
                                    signal.done(Unit)
                                }
                            }
                        }
                    }
                },
                toastHandler
            )
        }

        /**
         * Deletes any earlier converted.dat, then copies the source unchanged when the target is
         * UTF-8 and converts it otherwise. It always returns the same sandbox path, so the next
         * call overwrites the file.
         */
        fun getConvertedFileUtf8ToCharset(
            source: File,
            targetCharset: Charset
        ): File {
            val target = AppDirectories.sandbox.getFile("converted.dat")
            target.delete()

            if (targetCharset == Charsets.UTF_8) {
                FileTools.copyToFile(source, target, true, true)
            } else {
                Utf8FileConverter.convertUtf8FileToCharset(source, targetCharset, target)
            }
            return target
        }

        /**
         * Merges the scanned object against the current remote config JSON with JsonDelta and
         * keeps only result.after. This is written back into converted with an indent of 2 and
         * parsed again as ConfigJson. Only after that read returns is the file copied over the
         * live config file and its name recorded.
         */
        internal fun saveScannedConfigJson(
            converted: File,
            affected: MutableList<String>
        ) {
            val scanned = JSONObject(converted.readText())
            val before = App.config.fromRemote.root.json
            val result = JsonDelta.execute(before, scanned)
            val json = result.after.toString(2)
            converted.writeText(json)
            ConfigJson(converted).read()
            FileTools.copyToFile(converted, App.config.fromRemote.file, true, true)
            affected += App.config.fromRemote.file.name
        }

        /**
         * Does the same as saveScannedConfigJson, but merges against the device JSON and replaces
         * the device file.
         */
        internal fun saveScannedDeviceJson(
            converted: File,
            affected: MutableList<String>
        ) {
            val scanned = JSONObject(converted.readText())
            val before = App.config.device.root.json
            val result = JsonDelta.execute(before, scanned)
            val json = result.after.toString(2)
            converted.writeText(json)
            DeviceJson(converted).read()
            FileTools.copyToFile(converted, App.config.device.file, true, true)
            affected += App.config.device.file.name
        }

        fun processScanimportContent(
            fragment: Fragment,
            toastHandler: ToastMessages.Handler,
            content: String
        ) {
            // The file work runs in an Execute.onMain block inside the transfer job, so the import
            // dialog appears only after it finishes.
            transfer(fragment, toastHandler, Mode.Import) { affected ->
                Execute.onMain {
                    val file = AppDirectories.sandbox.getFile("scanned.dat")

                    val currentcharset = Charsets.UTF_8

                    val scanned = file.also {
                        // Clears any earlier scan before the new content is written as UTF-8.
                        it.truncate()
                        it.outputStream().use { stream ->
                            stream.bufferedWriter(currentcharset).use { writer ->
                                writer.write(content)
                            }
                        }
                    }

                    val converted = AppDirectories.sandbox.getFile("converted.dat")
                    // Puts the scanned file into UTF-8 in converted.dat before any JSON parsing.
                    Utf8FileConverter.convertFileToUtf8(scanned, converted)

                    val fileInfoJson = FileinfoJson(converted).apply { read() }
                    val fileinfoContent = fileInfoJson.root.fileinfo.value
                    // The fileinfo value in the scanned data picks the target file. Any other
                    // value throws IllegalArgumentException with a localized message, so no file
                    // is replaced and affected stays empty.
                    when (fileinfoContent) {
                        "config.json" -> {
                            saveScannedConfigJson(converted, affected)
                        }

                        "device.json" -> {
                            saveScannedDeviceJson(converted, affected)
                        }

                        else -> throw IllegalArgumentException(
                            Strings.get(
                                R.string.settings_exchangesettings_common_unknownfileinfo
                            )
                        )
                    }
                }
            }
        }
    }
}
