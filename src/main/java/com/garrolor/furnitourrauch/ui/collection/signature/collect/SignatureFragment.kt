/*
 * Collects a recipient name and a handwritten signature for one unload stop, then hands the result
 * back to the plane that opened it. Per-screen state lives in the nested Data object, which the
 * navigator keeps across view recreation. onPause copies the drawn signature and the input into
 * Data's bundle, and onResume restores them. The signature view builds an information panel from
 * Data's tour fields and keeps resizing it through executeLayout until the resizer reports a
 * stable size. Saving validates the field and the signature, stores the bitmap in Data and, after
 * the saved toast, calls backAction, which notifies Data.callback before navigating back.
 */
package com.garrolor.furnitourrauch.ui.collection.signature.collect

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.SignatureProbes
import com.garrolor.furnitourrauch.common.controls.customcontrols.CaptureSignatureView
import com.garrolor.furnitourrauch.common.data.ImageTools
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.dispos.DispoItem
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.toLabelName
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.bmpfile.BMPFile
import com.garrolor.furnitourrauch.data.bmpfile.BMPFileOnebitBitmapConverter
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionSignatureFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment
import com.garrolor.furnitourrauch.ui.collection.signature.DebugData
import com.garrolor.furnitourrauch.ui.collection.signature.collect.SignatureViewAdapter.Item
import com.garrolor.furnitourrauch.ui.collection.signature.details.DetailsFragment
import com.garrolor.furnitourrauch.ui.common.TitleClickEventInterface
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.DebugMode
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.delay
import org.threeten.bp.Instant

/**
 * <ul>
 * <li>Übername (wird zwingend abgefragt)</li>
 * <li>Unterschrift (wird zwingend abgefragt)</li>
 * <ul>
 * <li>Unterschrift löschen (Button =&gt; löscht Unterschrift)</li>
 * </ul>
 * <li>Speichern (Button)</li>
 * <li>Details (Button) öffnet Details-Fenster</li>
 * <li>Zurück (Button)</li>
 * </ul>
 */
class SignatureFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    /**
     * Navigator-held state for one signature screen. The constructor values are read-only tour
     * details shown in the signature panel, while the var fields record the outcome that
     * Data.callback.closing hands to the parent. previousBitmap, when present, is painted into the
     * signature view when it is created.
     */
    class Data(
        navigator: Navigator, plane: Plane,
        val entladeId: UUID,
        val tourNr: String, val entladestelle: String,
        val anzahlKritPackstuecke: String, val anschrift: String, val anzahlAuftraege: String,
        val previousBitmap: Bitmap?, val debugmodeAutoUnload: Boolean = false,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * Recipient name, copied from the input field only after a successful save and written
         * back into the field when the fields are initialised.
         */
        var empfaenger: String = ""
        /**
         * Empty means no timestamp yet. initSignature fills it the first time the panel is built,
         * and clearSignature replaces it with the current date.
         */
        var zeitstempel: String = ""
        /**
         * -1 together with an empty text is the no-status state that resetEmpfaengerStatus
         * restores.
         */
        var empfaengerStatusId: Int = -1
        var empfaengerStatusText: String = ""
        /**
         * Set by signatureSaveAndValidate from the drawn signature. While it is null, both export
         * methods skip the disk and return null.
         */
        var savedBitmap: Bitmap? = null

        fun resetEmpfaengerStatus() {
            empfaengerStatusId = -1
            empfaengerStatusText = ""
        }

        /**
         * True only after executeSave got past both validations.
         */
        var saved = false
        override val owner: PlaneDataFragment<SignatureFragment> = PlaneDataFragment()

        interface Callback {
            fun closing(childdata: Data)
        }

        /**
         * Writes savedBitmap through ImageTools.saveImage into the current client's signature
         * folder under SAVED_BITMAP_COLORED_NAME, deleting any older file first. It throws
         * IllegalArgumentException with the failure text when saveImage returns false.
         */
        fun exportSavedToColored(): File? {
            var result: File? = null
            savedBitmap?.let { bitmap ->
                val file = AppDirectories.clients.currentForced.signatures.getFile(SAVED_BITMAP_COLORED_NAME)!!
                result = file
                if (file.exists()) {
                    file.delete()
                }
                if (!ImageTools.saveImage(
                        Uri.fromFile(file),
                        bitmap
                    )
                ) {
                    throw IllegalArgumentException(Strings.get(R.string.collection_signature_failed))
                }
            }
            return result
        }

        /**
         * Turns the no-bitmap null of exportSavedToColored into the same IllegalArgumentException
         * used for a failed write, so callers get either a file or an exception.
         */
        fun exportSavedToColoredOrThrow(): File {
            return exportSavedToColored() ?: throw IllegalArgumentException(Strings.get(R.string.collection_signature_failed))
        }

        /**
         * Same flow as exportSavedToColored, but streams the bitmap through toOnebitImage into a
         * BMP under SAVED_BITMAP_ONEBIT_NAME. use closes the stream even if the conversion throws.
         */
        fun exportSavedToOnebit(): File? {
            var result: File? = null
            savedBitmap?.let { bitmap ->
                val file = AppDirectories.clients.currentForced.signatures.getFile(SAVED_BITMAP_ONEBIT_NAME)!!
                result = file
                if (file.exists()) {
                    file.delete()
                }
                FileOutputStream(file).use { outStream ->
                    SignatureFragment.Companion.toOnebitImage(bitmap, outStream)
                }
            }
            return result
        }

        fun exportSavedToOnebitOrThrow(): File {
            return exportSavedToOnebit() ?: throw IllegalArgumentException(Strings.get(R.string.collection_signature_failed))
        }
    }

    private var mData: Data? = null
    /**
     * Throws NullPointerException until create or onCreateView has supplied mData.
     */
    val data get() = mData!!

    private var _binding: CollectionSignatureFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which nulls _binding.
     */
    private val binding get() = _binding!!

    /**
     * Holds the Item built for the signature information panel. executeLayout reads it, and
     * onDestroyView disposes it.
     */
    val signatureItem = DispoItem<Item>()

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers
        get() = mHandlers

    /**
     * Debug helper fired by a title click, ignored unless this plane is current and debug mode is
     * active. It fills the receiver with a random first and last name. For the listed last names
     * it also loads the matching probe signature; any other name leaves the drawing untouched. It
     * is registered in onResume and removed in onPause, so only a resumed instance reacts.
     */
    private val titleClickEventBinder = RepositoryObservable.binder<Unit> {
        if (!data.isCurrentPlane()) return@binder
        if (!App.debugMode.isActive) return@binder

        val firstname = DebugMode.getRandomItem(DebugData.firstnames)
        val lastname = DebugMode.getRandomItem(DebugData.lastnames)
        inputReceiver.field.value = "$firstname $lastname"
        val newman = when (lastname) {
            "Newman" -> SignatureProbes.newman
            "Müller" -> SignatureProbes.mueller
            "Lambrecht" -> SignatureProbes.lambrecht
            "Thiemt" -> SignatureProbes.thiemt
            "Vogt" -> SignatureProbes.vogt
            "Stein" -> SignatureProbes.stein
            "Marshall" -> SignatureProbes.marshall
            else -> ""
        }
        if (newman.isNotEmpty()) {
            signature.setSignature(CaptureSignatureView.Signature.fromBytes(BytesCv.fromHexString(newman)))
            signature.recreate()
        }
    }
    /**
     * Taken from the hosting activity in onCreateView. The cast throws ClassCastException if the
     * activity does not implement TitleClickEventInterface.
     */
    private lateinit var titleClickEvent: RepositoryObservable<Unit>

    private lateinit var activityRegister: ActivityRegister

    /**
     * Only logs keyboard changes. It is registered in onCreateView and cleared in onDestroyView.
     */
    private var keyboardChangeBinder = RepositoryObservable.Binder<Boolean>(object : RepositoryObserver<Boolean> {
        override fun onNotify(notifyData: Boolean) {
            Log.d(LOG_TAG, "keyboard changed: $notifyData")
        }
    })

    lateinit var inputReceiver: InputField

    lateinit var signature: CaptureSignatureView

    private lateinit var viewModel: SignatureViewModel

    override val title
        get() = Strings.get(R.string.collection_signature_title)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this).get(SignatureViewModel::class.java)

        _binding = CollectionSignatureFragmentBinding.inflate(inflater, container, false)

        // Resolves mData, possibly set by create, against the view model's copy. This must run
        // before anything below reads data.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        // The handlers need the inflated binding for their message layout, and every click
        // listener below relies on them for locking.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.buttonClearSignatureDownText.observe(
            getViewLifecycleOwner(),
            { data: String -> binding.buttonClearSignatureDownText.setText(data) }
        )
        viewModel.buttonClearSignatureUpText.observe(
            getViewLifecycleOwner(),
            { data: String -> binding.buttonClearSignatureUpText.setText(data) }
        )
        viewModel.saveButtonText.observe(
            getViewLifecycleOwner(),
            { data: String -> binding.saveButtonText.setText(data) }
        )
        viewModel.detailsButtonText.observe(
            getViewLifecycleOwner(),
            { data: String -> binding.detailsButtonText.setText(data) }
        )
        viewModel.backButtonText.observe(
            getViewLifecycleOwner(),
            { data: String -> binding.backButtonText.setText(data) }
        )

        titleClickEvent = (handlers.toast.activity as TitleClickEventInterface).titleClickEvent

        // Each click is logged first, then dropped while the wait handler's lock list is locked,
        // so a button cannot start an action during an active wait.
        binding.saveButton.setOnClickListener { view: View ->
            LogAction.buttonClick(viewModel.saveButtonText.value)
            if (handlers.wait.locklist.isLocked()) {
                return@setOnClickListener
            }
            executeSave()
        }
        binding.detailsButton.setOnClickListener { view: View ->
            LogAction.buttonClick(viewModel.detailsButtonText.value)
            if (handlers.wait.locklist.isLocked()) {
                return@setOnClickListener
            }
            detailsAction()
        }
        binding.backButton.setOnClickListener { view: View ->
            LogAction.buttonClick(viewModel.backButtonText.value)
            if (handlers.wait.locklist.isLocked()) {
                return@setOnClickListener
            }
            backAction()
        }
        binding.buttonClearSignatureUp.setOnClickListener { view: View ->
            LogAction.buttonClick(viewModel.buttonClearSignatureUpText.value)
            if (handlers.wait.locklist.isLocked()) {
                return@setOnClickListener
            }
            clearSignature()
        }
        binding.buttonClearSignatureDown.setOnClickListener { view: View ->
            LogAction.buttonClick(viewModel.buttonClearSignatureDownText.value)
            if (handlers.wait.locklist.isLocked()) {
                return@setOnClickListener
            }
            clearSignature()
        }
        binding.receiverMore.setOnClickListener { view: View ->
            LogAction.buttonClick(inputReceiver.displayName.display())
            if (handlers.wait.locklist.isLocked()) {
                return@setOnClickListener
            }
            moreAction()
        }

        // App.currentKeyboard may be null, and the observable is passed to register as it is.
        var currentKeyboard = App.currentKeyboard
        keyboardChangeBinder.register(currentKeyboard?.smoothChangeObservable)

        // Both init calls must run before the debug auto-execute block, which writes to
        // inputReceiver and signature.
        initSignature()

        initAndReadFields()

        // Same random-name and probe-signature logic as the title click handler, run through
        // DebugMode.autoExecute.
        DebugMode.autoExecute {
            val firstname = DebugMode.getRandomItem(DebugData.firstnames)
            val lastname = DebugMode.getRandomItem(DebugData.lastnames)
            inputReceiver.field.value = "$firstname $lastname"
            val newman = when (lastname) {
                "Newman" -> SignatureProbes.newman
                "Müller" -> SignatureProbes.mueller
                "Lambrecht" -> SignatureProbes.lambrecht
                "Thiemt" -> SignatureProbes.thiemt
                "Vogt" -> SignatureProbes.vogt
                "Stein" -> SignatureProbes.stein
                "Marshall" -> SignatureProbes.marshall
                else -> ""
            }
            if (newman.isNotEmpty()) {
                signature.setSignature(CaptureSignatureView.Signature.fromBytes(BytesCv.fromHexString(newman)))
                signature.recreate()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Auto unload runs only for a pristine instance opened with debugmodeAutoUnload while
        // debug mode is active. executeAutoUnload rechecks the debug flag itself.
        if (data.instanceIsPristine && data.debugmodeAutoUnload and App.debugMode.isActive) {
            executeAutoUnload()
        }
    }

    /**
     * The keyboard binder is removed before super. The signature item and the binding are released
     * afterwards, and the plane's UI is disposed last.
     */
    override fun onDestroyView() {
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        signatureItem.dispose()
        _binding = null
        data.plane.disposeUI()
    }

    override fun onPause() {
        // The owner is paused before super.onPause, mirroring onResume, which resumes it only
        // after super.onResume.
        data.owner.pause()
        super.onPause()
        inputReceiver.scan.resume(false)
        titleClickEventBinder.removeAll()

        // The flag tells onResume that the bundle holds state from this pause. Without it,
        // onResume skips the restore.
        data.bundle.putBoolean("onSaveInstanceState.called", true)
        data.bundle.putByteArray("signature.signature", signature.getSignature().toBytes())

        inputReceiver.saveBundle(data.bundle)
    }

    /**
     * Restores state only when onPause left the flag, then removes the flag and the signature
     * bytes so a later resume does not apply them twice. After that it refreshes the panel,
     * re-enables scanning, re-registers the title click handler and requests a size recalculation.
     */
    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
        if (data.bundle.getBoolean("onSaveInstanceState.called")) {
            data.bundle.remove("onSaveInstanceState.called")

            data.bundle.getByteArray("signature.signature")?.let {
                signature.setSignature(CaptureSignatureView.Signature.fromBytes(it))
            }
            data.bundle.remove("signature.signature")

            inputReceiver.readBundle(data.bundle)
            signatureInformationNeedsRecreation()
        }
        inputReceiver.scan.resume(true)
        titleClickEventBinder.register(titleClickEvent)
        forceSignatureSizeRecalculation()
    }

    /**
     * Formats Instant.now() with dd_mm_yyyy and inserts it into the dateOfSign string, so the
     * result is a full label, not a bare date.
     */
    private fun createZeitstempel(): String {
        return Strings.get(R.string.collection_signature_dateOfSign, CommonInstantFormats.dd_mm_yyyy.toForeign(Instant.now()))
    }

    /**
     * Builds the signature view. The createInformation lambda builds the panel Item from Data,
     * stores it in signatureItem, hides its root and hooks autocalculateSignatureSize to layout
     * changes of the signature space. It also adds a visible wait entry when the resizer's total
     * factor is not yet calculated, and autocalculateSignatureSize removes that entry once the
     * size is stable.
     */
    fun initSignature() {
        // The upper clear button is shown, and the lower one is removed from the layout.
        binding.buttonClearSignatureUp.visibility = iIf(true, View.VISIBLE, View.GONE)
        binding.buttonClearSignatureDown.visibility = iIf(false, View.VISIBLE, View.GONE)
        signature = CaptureSignatureView(requireContext(), null).apply {
            createInformation {
                val holder = Item.onCreateView(requireActivity().layoutInflater, it)

                if (data.zeitstempel.isEmpty()) {
                    data.zeitstempel = createZeitstempel()
                }
                val item = Item(
                    holder, SignatureViewAdapter.Record(
                        data.anschrift, Strings.get(R.string.collection_signature_details_auftraege_name), data.anzahlAuftraege,
                        Strings.get(R.string.collection_signature_details_entladestelle_name), data.entladestelle,
                        Strings.get(R.string.collection_signature_details_tournummer_name), data.tourNr,
                        Strings.get(R.string.collection_signature_details_vermerkt_name), data.anzahlKritPackstuecke, "",
                        data.zeitstempel
                    )
                )

                signatureItem.setValue(item)

                // INVISIBLE keeps the panel's layout space while hiding it, so size calculation
                // can still use its measurements.
                holder.root.visibility = View.INVISIBLE

                // Größe neu berechnen, sobald sich das Layout des SignatureSpace ändert
                item.holder.binder.signatureSpace.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    autocalculateSignatureSize()
                }

                item.resizer.initializeWithCalculated()
                if (!Item.Resizer.totalFactorIsCalculated) {
                    handlers.wait.add("calculate signatureView", WaitHandler.Style.Visible)
                }
                CaptureSignatureView.Information(holder.root, item)
            }
            this.rotate = true

            data.previousBitmap?.let {
                Log.d(LOG_TAG, "bitmap is set")
                setBitmap(it)
            }
        }
        binding.linearCaptureSignature.addView(
            signature,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Requests another layout pass right before the container's first draw, after the
        // signature view has been added.
        binding.linearCaptureSignature.doOnPreDraw {
            it.requestLayout()
        }

    }

    /**
     * Runs scope with the current Item once signatureSpace is not in a layout pass. With postFirst
     * it always defers by one post first. If a layout is in progress, it posts again and retries.
     * It does nothing when signatureItem holds no value.
     */
    fun executeLayout(postFirst: Boolean, scope: (Item) -> Unit) {
        val holder = signatureItem.nullableValue ?: return
        val root = holder.holder.binder.signatureSpace
        if (postFirst) {
            root.post {
                this.executeLayout(false, scope)
            }
            return
        }

        if (root.isInLayout) {
            // wenn isInLayout == true, dann wird deshalb ein root.post() gemacht
            root.post {
                this.executeLayout(false, scope)
            }
            return
        }

        scope(holder)
    }

    /**
     * Asks the resizer, with the argument 0.3f, whether the panel must be resized. If so, it
     * forces recalculation, resizes and posts another check, repeating until calc reports no
     * resize. Only the stable case removes the "calculate signatureView" wait entry that
     * initSignature may have added.
     */
    fun autocalculateSignatureSize() {
        executeLayout(postFirst = true) {
            Log.d(LOG_TAG, "signatureSpace.resize checking")
            val result = it.resizer.calc(0.3f)
            if (result.needResize) {
                Log.d(LOG_TAG, "signatureSpace.resize resizing")
                it.resizer.forceRecalculation()
                it.resizer.resize(result)
                executeLayout(postFirst = true) { _ -> autocalculateSignatureSize() }
            } else {
                handlers.wait.remove("calculate signatureView")
                Log.d(LOG_TAG, "signatureSpace.resize unchanged")
            }
        }
    }

    /**
     * Posted through executeLayout so the recalculation runs after the current layout. It is
     * called on every resume.
     */
    fun forceSignatureSizeRecalculation() {
        executeLayout(postFirst = true) { it.resizer.forceRecalculation() }
    }

    /**
     * activityRegister is taken from the plane first because the input field needs it. The field
     * is bound to the receiver input, keyboard and scan views, initialised, stored as
     * inputReceiver, pre-filled with data.empfaenger and selected.
     */
    fun initAndReadFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)

        val receiverField = SignatureInputField(
            this, activityRegister, data.owner, data, handlers.toast,
            binding.receiverInput, DisplayText.asLabelName(viewModel.receiverText),
            binding.receiverKeyboard, binding.receiverScan
        )

        receiverField.initialize()
        inputReceiver = receiverField
        inputReceiver.field.value = data.empfaenger
        inputReceiver.select()
    }

    /**
     * Adds a visible "saveConfig" wait entry for the whole save. Receiver validation runs before
     * signature validation, and data changes only after both pass. A ValidateException shows its
     * own message, any other exception shows an error dialog, and both paths remove the wait entry
     * and stay on the screen. On success the wait is removed only in the saved-toast callback,
     * which then closes the screen via backAction.
     */
    fun executeSave() {
        handlers.wait.add("saveConfig", WaitHandler.Style.Visible)
        try {
            inputReceiver.validate()
            signatureSaveAndValidate()
            data.empfaenger = inputReceiver.field.value
            data.saved = true
        } catch (ex: ValidateException) {
            ex.showMessage(handlers.toast)
            handlers.wait.remove("saveConfig")
            return
        } catch (ex: Exception) {
            ToastMessages.errorDialog(handlers.toast, ex)
            handlers.wait.remove("saveConfig")
            return
        }
        ToastMessages.saved(handlers.toast) {
            handlers.wait.remove("saveConfig")
            backAction()
        }
    }

    /**
     * Updates the panel at once. If the view still reports that the panel needs updating, it
     * updates once more after 100 ms.
     */
    fun signatureInformationNeedsRecreation() {
        // Information ggf. nach kurzer Verzögerung erneut aktualisieren
        signature.updateInformation()
        if (signature.informationNeedsToBeUpdates()) {
            signature.postDelayed({
                signature.updateInformation()
            }, 100)
        }
    }

    /**
     * Requires an Item on the signature view whose record has a non-blank unterzeichner, and then
     * a drawn signature. Each failure throws ValidateException with its own message. Only when
     * both hold is the current bitmap stored in data.savedBitmap.
     */
    fun signatureSaveAndValidate() {
        val sigItem = ((signature.information?.item)) as? Item
        if (sigItem == null || sigItem.record.unterzeichner.isBlank()) {
            throw ValidateException(
                null, Strings.get(
                    R.string.collection_signature_denySignerMissed_labeled,
                    Strings.get(R.string.collection_signature_receiver_text).toLabelName
                )
            )
        }
        if (signature.isNotSet()) {
            throw ValidateException(null, Strings.get(R.string.collection_signature_denySignatureMissed))
        }

        data.savedBitmap = signature.getBitmap()
    }

    /**
     * Hides the keyboard and waits for it to finish. The parent's callback then receives data with
     * the final empfaenger, saved flag and bitmap, and only after that does the navigator go back.
     */
    override fun backAction() {
        App.currentKeyboard?.hide()
        App.currentKeyboard?.waitForCompletion()
        data.callback.closing(data)
        data.navigator.back()
    }

    /**
     * Calls action only when the view's information carries an Item; otherwise it does nothing.
     */
    fun withSignatureItem(action: (Item) -> Unit) {
        (signature.information?.item as? Item)?.let {
            action(it)
        }
    }

    /**
     * A cleared signature gets a fresh timestamp in both Data and the panel record, so the shown
     * date is the time of clearing.
     */
    fun clearSignature() {
        data.zeitstempel = createZeitstempel()
        withSignatureItem { it.record.zeitstempel = data.zeitstempel }
        signature.clearCanvas()
    }

    /**
     * Opens the details plane for data.entladeId. Its closing callback refreshes this screen's
     * signature panel.
     */
    fun detailsAction() {
        data.navigator.forward(
            NavigatorNode.create(object : Plane.UiBuilder<DetailsFragment.Data> {
                override fun getContainer(): ViewGroup? = null

                override fun newData(plane: Plane): DetailsFragment.Data {
                    LogAction.windowLoading(R.string.collection_details_signature_title)
                    return DetailsFragment.Data(
                        data.navigator, plane, data.entladeId,
                        object : DetailsFragment.Data.Callback {
                            override fun closing(childdata: DetailsFragment.Data) {
                                signatureInformationNeedsRecreation()
                            }
                        }
                    )
                }

                override fun getOwnerUI(data: DetailsFragment.Data) = data.navigator.owner.nullableUi
                override fun newFragment(data: DetailsFragment.Data) = DetailsFragment.create(data)
            })
        )
    }

    /**
     * Runs in a coroutine via Execute.launch. DeleteFragmentLauncher runs on the main thread
     * through data.owner and returns its result, and DeleteResultApplier runs only when that
     * result is confirmed. Any exception reaching the failure handler is shown through
     * MoreActionErrorDialog on the main thread.
     */
    fun moreAction() {
        Execute.launch(
            {
                val deleteFragmentData = data.owner.onMain(DeleteFragmentLauncher(this@SignatureFragment))
                if (deleteFragmentData.confirmed) {
                    data.owner.onMain(DeleteResultApplier(deleteFragmentData))
                }
            },
            { ex ->
                data.owner.onMain(MoreActionErrorDialog(ex))
            }
        )
    }

    /**
     * Forms a round trip with setSignatureFromHex through the signature's byte form.
     */
    fun getSignatureAsHex(): String {
        return BytesCv.toHexString(signature.getSignature().toBytes())
    }

    /**
     * Unlike the bytes restored in onResume, a signature loaded from hex is followed by recreate.
     */
    fun setSignatureFromHex(hex: String) {
        signature.setSignature(CaptureSignatureView.Signature.fromBytes(BytesCv.fromHexString(hex)))
        signature.recreate()
    }

    /**
     * Only sets the field value. Nothing is validated or saved until executeSave runs.
     */
    fun setSignatory(fullname: String) {
        inputReceiver.field.value = fullname
    }

    /**
     * Debug-only path that waits 500 ms, then runs ExecuteSaveAction on the main thread.
     * Exceptions thrown inside the try go to AutoUnloadErrorDialogFirst. Anything reaching
     * Execute.launch's failure handler goes to AutoUnloadErrorDialogSecond.
     */
    fun executeAutoUnload() {
        if (!App.debugMode.isActive) return

        Execute.launch({
            try {
                delay(500)
                data.owner.onMain(ExecuteSaveAction)
            } catch (ex: Exception) {
                data.owner.onMain(AutoUnloadErrorDialogFirst(ex))
            }
        }, exfail@{ ex ->
            data.owner.onMain(AutoUnloadErrorDialogSecond(ex))
        })

    }

    companion object {
        val LOG_TAG: String = SignatureFragment::class.java.simpleName
        /**
         * File names used by the two export methods. Each export deletes the previous file with
         * the same name before writing.
         */
        const val SAVED_BITMAP_COLORED_NAME = "Signature_colored.jpg"
        const val SAVED_BITMAP_ONEBIT_NAME = "Signature_onebit.bmp"

        /**
         * Sets mData directly on the new fragment so onCreateView can resolve it together with the
         * view model's data.
         */
        fun create(data: Data): SignatureFragment {
            val result = SignatureFragment()
            result.mData = data
            return result
        }

        /**
         * Converts source to a one-bit BMP with raster dithering and a two-entry palette, fully
         * opaque in both entries, and writes it to outputStream. The caller owns and closes the
         * stream.
         */
        fun toOnebitImage(source: Bitmap, outputStream: OutputStream) {
            BMPFileOnebitBitmapConverter.convert(
                source, outputStream,
                BMPFileOnebitBitmapConverter.dithermodeRaster,
                BMPFile.ColorPalette(
                    BMPFile.ColorPalette.ARGBColor(255, 25, 25, 112), // MidnightBlue
                    BMPFile.ColorPalette.ARGBColor(255, 255, 255, 255) // Color.White
                )
            )
        }
    }
}
