/*
 * Shows and edits one key/value pair of an SMTP parameter list, with two input fields checked by a
 * PropLength(0, 255, true) rule and a delete button. The Data holder is passed in through create,
 * and onCreateView merges it with the view model's LiveData copy. Entering a valid key stores it
 * in the parameter, notifies the Callback and moves focus to the value field. Entering a valid
 * value stores it the same way and asks the callback to select the next item. If this is the
 * callback's add item and it has text, a further add item is requested.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.be
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.databinding.SettingsAdminSmtpProviderItemFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class EmailProviderItemFragment : Fragment(), PlaneDataFragment.Interface
{
    private lateinit var viewModel: EmailProviderItemViewModel
    // Set to null in onDestroyView, so the public methods below test it with `be` before they
    // touch the fields.
    private var _binding: SettingsAdminSmtpProviderItemFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get() = mHandlers
    private var mData: Data? = null
    // Throws if read before create or setupOnCreate has supplied a holder.
    val data: Data get() = mData!!
    private lateinit var activityRegister: ActivityRegister
    private lateinit var inputKey: InputField
    internal lateinit var inputValue: InputField

    class Data(
        navigator: Navigator,
        plane: Plane,
        val toastHandler: ToastMessages.Handler,
        val parameter: SmtpParameter,
        val callback: Callback,
    ) : PlaneDataNavigatable(navigator, plane)
    {
        override val owner = PlaneDataFragment<EmailProviderItemFragment>()

        interface Callback
        {
            fun changed(fragment: EmailProviderItemFragment)
            fun isAddItem(fragment: EmailProviderItemFragment): Boolean
            fun deleteItem(fragment: EmailProviderItemFragment)
            fun requestAddItem()
            fun selectNext(fragment: EmailProviderItemFragment)
        }
    }

    companion object
    {
        // Use this instead of the bare constructor so that mData is set before onCreateView runs.
        fun create(data: Data): EmailProviderItemFragment
        {
            val fragment = EmailProviderItemFragment()
            fragment.mData = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    {
        viewModel = ViewModelProvider(this)[EmailProviderItemViewModel::class.java]
        _binding = SettingsAdminSmtpProviderItemFragmentBinding.inflate(inflater, container, false)
        // The result of setupOnCreate becomes mData. Every read of data below depends on this
        // line, including the handlers on the next line.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, data.toastHandler.layoutForMessages.layout)

        binding.deleteButton.setOnClickListener{
            // The add item cannot be deleted, and updateState also hides its button.
            if (data.callback.isAddItem(this)) return@setOnClickListener //do not delete add item
            data.callback.deleteItem(this)
        }

        initFields()
        updateState()
        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        _binding = null
        // The plane's UI is disposed after the binding is released, on every view teardown.
        data.plane.disposeUI()
    }

    override fun onPause()
    {
        super.onPause()
        // The owner is deregistered first and scanning is stopped afterwards; onResume does the
        // same steps in the reverse order.
        data.owner.pause() //deregister as Owner
        //Fragment-specific pause
        inputKey.scan.resume(false)
        inputValue.scan.resume(false)
    }

    override fun onResume()
    {
        super.onResume()
        data.owner.resume(this) //register as Owner
        //Fragment-specific resume
        inputKey.scan.resume(true)
        inputValue.scan.resume(true)
    }

    private fun initFields()
    {
        activityRegister = ActivityRegister.byPlane(data.plane)

        // inputValue is assigned below, so it already exists by the time enter can run here and
        // select it.
        inputKey = object : InputField(activityRegister,
            data.owner, data,
            data.toastHandler,
            binding.keyInput, "",
            DisplayText.asLabelName(viewModel.keyText),
            true,
            binding.keyKeyboard, null, null)
        {
            val propLength = PropLength(0, 255, true)

            override fun initialized()
            {
                propLength.initialize(field)
            }

            override fun validate()
            {
                propLength.validate(field)
            }

            override fun enter()
            {
                // The parameter is written and the callback is notified only when validation
                // passes; invalid input leaves both untouched.
                if (tryValidate())
                {
                    data.parameter.key.value = field.value
                    data.callback.changed(this@EmailProviderItemFragment)
                    // This runs after changed, so the callback already has the new key when an
                    // extra add item is requested.
                    requestAddItemOnDemand()
                    inputValue.select()
                }
            }
        }
        inputKey.initialize()
        inputKey.field.value = data.parameter.key.value

        inputValue = object : InputField(activityRegister,
            data.owner, data,
            data.toastHandler,
            binding.valueInput, "",
            DisplayText.asLabelName(viewModel.valueText),
            true,
            binding.valueKeyboard, null, null)
        {
            val propLength = PropLength(0, 255, true)

            override fun initialized()
            {
                propLength.initialize(field)
            }

            override fun validate()
            {
                propLength.validate(field)
            }

            override fun enter()
            {
                if (tryValidate())
                {
                    data.parameter.value.value = field.value
                    data.callback.changed(this@EmailProviderItemFragment)
                    requestAddItemOnDemand()
                    // This runs last, after any add item request has been made.
                    data.callback.selectNext(this@EmailProviderItemFragment)
                }
            }
        }
        inputValue.initialize()
        inputValue.field.value = data.parameter.value.value
    }

    //region Logic
    
    fun isEmpty(): Boolean
    {
        // Example: key "smtp.host" with an empty value counts as not empty. With no view, the item
        // counts as empty even if its parameter holds data.
        return !(_binding.be && (inputKey.field.value.length > 0 || inputValue.field.value.length > 0))
    }

    val currentKey: String get()
    {
        // This reads the field and not data.parameter, so it can include text not yet confirmed
        // with Enter. It returns "" when there is no view.
        return  if (_binding.be) inputKey.field.value  else ""
    }
    
    val currentValue: String get()
    {
        return  if (_binding.be) inputValue.field.value  else ""
    }

    internal fun requestAddItemOnDemand()
    {
        // Example: typing "port" into the add item's key and pressing Enter passes both checks and
        // calls requestAddItem. An empty add item never creates another one.
        if (isEmpty()) return //do not request for empty items
        if (!data.callback.isAddItem(this)) return

        //this is the add Item
        data.callback.requestAddItem()
    }

    fun updateState()
    {
        if (!_binding.be) return
        // INVISIBLE hides the add item's button but keeps its layout space, so rows stay aligned.
        binding.deleteButton.visibility = iIf(data.callback.isAddItem(this), View.INVISIBLE, View.VISIBLE)
    }

    fun selectByExternal()
    {
        if (_binding.be) {
            inputKey.select()
        }
    }

    fun enterByExternal()
    {
        try
        {
            // This reloads both fields from the parameter and discards any unconfirmed edits in
            // them.
            inputKey.field.value = data.parameter.key.value
            inputValue.field.value = data.parameter.value.value
        }
        catch (e: ValidateException)
        {
            e.printStackTrace()
            e.showMessage(data.toastHandler)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            // Errors that are not validation errors are wrapped in a ValidateException tied to the
            // key field's edit text, so they appear as a toast.
            ValidateException(inputKey.editText, e.getMessage()).showMessage(data.toastHandler)
        }
    }

    //endregion
}
