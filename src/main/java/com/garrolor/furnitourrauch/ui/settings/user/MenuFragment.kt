/*
 * Shows the user settings menu, with six buttons whose labels come from MenuViewModel LiveData.
 * Four buttons open child settings screens, one opens the exchange settings menu, and one steps
 * back, all through the shared Navigator held in Data. Each forward step hands
 * NavigatorNode.create an anonymous Plane.UiBuilder. Its newData builds the child's Data and logs
 * the window loading, adding a callback that logs the closing; newFragment builds the fragment
 * from that Data; and getOwnerUI looks up the owner UI through the navigator. create stores Data
 * first, and onCreateView then swaps it for the result of PlaneData.setupOnCreate before any click
 * handler can read it.
 */
package com.garrolor.furnitourrauch.ui.settings.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsUserMenuFragmentBinding
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.MenuFragment as ExchangeMenuFragment
import com.garrolor.furnitourrauch.ui.settings.user.common.CommonFragment
import com.garrolor.furnitourrauch.ui.settings.user.connection.ConnectionsFragment
import com.garrolor.furnitourrauch.ui.settings.user.documentation.DocumentationFragment
import com.garrolor.furnitourrauch.ui.settings.user.evaluation.EvaluationFragment

/**
 * A simple [Fragment] subclass.
 * Use the [MenuFragment.create] factory method to
 * create an instance of this fragment.
 */
class MenuFragment : Fragment(), NavigatorNode.TitleInterface, PlaneDataFragment.Interface {

    /**
     * Set by create, then replaced in onCreateView by the value PlaneData.setupOnCreate returns
     * for this and the view model's data.
     */
    private var mData: Data? = null
    /**
     * Non-null accessor that throws while mData is null, so the click handlers and onDestroyView
     * depend on onCreateView having stored a value.
     */
    private val data: Data get() = mData!!
    /**
     * Assigned in onCreateView; reading handlers earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get() = mHandlers
    /**
     * Looked up from the string resource on every read.
     */
    override val title: String get() = Strings.get(R.string.settings_user_menu_title)
    private lateinit var viewModel: MenuViewModel
    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var _binding: SettingsUserMenuFragmentBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so only code that runs while the view exists
     * may use it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so the same view model instance, with its labels and data, is
        // returned each time the view is recreated.
        viewModel = ViewModelProvider(this)[MenuViewModel::class.java]
        _binding = SettingsUserMenuFragmentBinding.inflate(inflater, container, false)
        // Runs after inflation and before any listener is set, so every handler reads the Data
        // chosen here.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        // Needs the inflated binding, because the handlers take its layoutForMessages view.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // bindings
        viewModel.documentationButtonText.observe(
            viewLifecycleOwner
        ) { binding.documentationButtonText.text = it }
        // Each observer is tied to viewLifecycleOwner, so label updates stop with the view and
        // never reach a cleared binding.
        viewModel.connectionButtonText.observe(
            viewLifecycleOwner
        ) { binding.connectionButtonText.text = it }
        viewModel.commonButtonText.observe(
            viewLifecycleOwner
        ) { binding.commonButtonText.text = it }
        viewModel.evaluationButtonText.observe(
            viewLifecycleOwner
        ) { binding.evaluationButtonText.text = it }
        viewModel.scanconfigButtonText.observe(
            viewLifecycleOwner
        ) { binding.scanconfigButtonText.text = it }
        viewModel.backButtonText.observe(
            viewLifecycleOwner
        ) { binding.backButtonText.text = it }

        // The four screen buttons share one pattern: log the click with the button's current
        // label, then push a NavigatorNode for the child screen onto the navigator.
        binding.documentationButton.setOnClickListener {
            // LiveData.value can still be null here if the view model has not yet set a label, and
            // that null is what gets logged.
            LogAction.buttonClick(viewModel.documentationButtonText.value)
            // Only the node is built here; the builder's methods are called by the node and plane
            // code, not by this handler.
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<DocumentationFragment.Data> {
                    override fun newFragment(data: DocumentationFragment.Data): Fragment {
                        return DocumentationFragment.create(data)
                    }

                    // Loading and closing are logged under the same title resource, so each
                    // window's log entries can be matched up.
                    override fun newData(plane: Plane): DocumentationFragment.Data {
                        LogAction.windowLoading(R.string.settings_user_documentation_title)
                        // In this expression, data is the fragment's Data, since newData has no
                        // data parameter; the child reuses the same navigator and gets the new
                        // plane.
                        return DocumentationFragment.Data(
                            data.navigator, plane,
                            object : DocumentationFragment.Data.Callback {
                                override fun closing(childdata: DocumentationFragment.Data) {
                                    LogAction.windowClosing(R.string.settings_user_documentation_title)
                                }
                            })
                    }

                    // Here the data parameter shadows the fragment property, so the owner UI comes
                    // from the child's navigator, and the result may be null.
                    override fun getOwnerUI(data: DocumentationFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                })
            )
        }

        // Same shape as the documentation button, for the connections screen.
        binding.connectionButton.setOnClickListener {
            LogAction.buttonClick(viewModel.connectionButtonText.value)
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<ConnectionsFragment.Data> {
                    override fun newFragment(data: ConnectionsFragment.Data): Fragment {
                        return ConnectionsFragment.create(data)
                    }

                    override fun newData(plane: Plane): ConnectionsFragment.Data {
                        LogAction.windowLoading(R.string.settings_user_connections_fragment_title)
                        return ConnectionsFragment.Data(
                            data.navigator, plane,
                            object : ConnectionsFragment.Data.Callback {
                                override fun closing(childdata: ConnectionsFragment.Data) {
                                    LogAction.windowClosing(R.string.settings_user_connections_fragment_title)
                                }
                            })
                    }

                    override fun getOwnerUI(data: ConnectionsFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }
                })
            )
        }

        // The common screen's Callback has a closing with no arguments and also asks for a saving
        // method.
        binding.commonButton.setOnClickListener {
            LogAction.buttonClick(viewModel.commonButtonText.value)
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<CommonFragment.Data> {
                    override fun newFragment(data: CommonFragment.Data): Fragment {
                        return CommonFragment.create(data)
                    }

                    override fun newData(plane: Plane): CommonFragment.Data {
                        LogAction.windowLoading(R.string.settings_user_common_fragment_title)
                        return CommonFragment.Data(
                            data.navigator, plane,
                            object : CommonFragment.Data.Callback {
                                // Only closing writes to the log.
                                override fun closing() {
                                    LogAction.windowClosing(R.string.settings_user_common_fragment_title)
                                }

                                override fun saving(childdata: CommonFragment.Data) {}
                            })
                    }

                    override fun getOwnerUI(data: CommonFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }
                })
            )
        }

        // Same shape as the common button, with the evaluation title used for both log entries.
        binding.evaluationButton.setOnClickListener {
            LogAction.buttonClick(viewModel.evaluationButtonText.value)
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<EvaluationFragment.Data> {
                    override fun newFragment(data: EvaluationFragment.Data): Fragment {
                        return EvaluationFragment.create(data)
                    }

                    override fun newData(plane: Plane): EvaluationFragment.Data {
                        LogAction.windowLoading(R.string.settings_user_evaluation_fragment_title)
                        return EvaluationFragment.Data(
                            data.navigator, plane,
                            object : EvaluationFragment.Data.Callback {
                                override fun closing() {
                                    LogAction.windowClosing(R.string.settings_user_evaluation_fragment_title)
                                }

                                override fun saving(childdata: EvaluationFragment.Data) {}
                            })
                    }

                    override fun getOwnerUI(data: EvaluationFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }
                })
            )
        }

        // Does not push a node; the navigator handles the step back.
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            data.navigator.back()
        }

        // Uses the same path as the public executeExchangeSettings.
        binding.scanconfigButton.setOnClickListener {
            LogAction.buttonClick(viewModel.scanconfigButtonText.value)
            executeExchangeSettings()
        }

        return binding.root
    }

    /**
     * The order matters: the binding is cleared first, then the plane's UI is disposed, which
     * needs data to be non-null at this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs on each view destruction, while Data and its navigator stay with the fragment for
        // the next onCreateView.
        data.plane.disposeUI()
    }

    /**
     * Public, so callers outside the menu can open the exchange settings menu through this
     * fragment's navigator.
     */
    fun executeExchangeSettings() {
        data.navigator.forward(
            NavigatorNode.create(object :
                Plane.UiBuilder<ExchangeMenuFragment.Data> {
                override fun newFragment(data: ExchangeMenuFragment.Data): Fragment {
                    return ExchangeMenuFragment.create(data)
                }

                override fun newData(plane: Plane): ExchangeMenuFragment.Data {
                    // The scanconfig button's label resource serves as the log key for both
                    // loading and closing.
                    LogAction.windowLoading(R.string.settings_user_menu_scanconfig_text)
                    // The third argument, false, is passed straight into
                    // ExchangeMenuFragment.Data, which defines what it means.
                    return ExchangeMenuFragment.Data(
                        data.navigator, plane,
                        false,
                        object : ExchangeMenuFragment.Data.Callback {
                            override fun closing(childdata: ExchangeMenuFragment.Data) {
                                LogAction.windowClosing(R.string.settings_user_menu_scanconfig_text)
                            }
                        })
                }

                override fun getOwnerUI(data: ExchangeMenuFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }
            })
        )
    }

    /**
     * Carries the navigator and plane to the PlaneDataNavigatable base, plus the callback supplied
     * by whoever opens this menu.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {

        /**
         * Each Data instance gets its own PlaneDataFragment owner.
         */
        override val owner: PlaneDataFragment<MenuFragment> = PlaneDataFragment()

        interface Callback {
            fun closing(childdata: Data)
        }

    }

    companion object {
        /**
         * The Data is stored directly in mData, so a fragment made by the bare constructor has a
         * null mData when onCreateView passes it to setupOnCreate.
         */
        fun create(data: Data): MenuFragment {
            val fragment = MenuFragment()
            fragment.mData = data
            return fragment
        }
    }
}
