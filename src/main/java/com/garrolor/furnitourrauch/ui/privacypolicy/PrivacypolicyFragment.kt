/*
 * Shows the privacy policy as local HTML in an offline WebView, and switches to a second, online
 * WebView when a link in it is tapped. Data.displayedOnlineUrl holds the link being shown; an
 * empty string means the offline text is visible. Every change to that field is followed by
 * updateWebview, which sets both views from it. Back first returns from a link to the offline
 * text, and only then notifies the callback and leaves the screen. Instances come from create,
 * whose Data onCreateView passes to PlaneData.setupOnCreate together with the view model's copy.
 */
package com.garrolor.furnitourrauch.ui.privacypolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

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
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.permission.custom.Privacypolicy
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.PrivacypolicyFragmentBinding

class PrivacypolicyFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    /**
     * State for one plane of this screen; callback.closing receives this same instance just before
     * the navigator goes back.
     */
    class Data(
        navigator: Navigator, plane: Plane, val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        interface Callback {
            fun closing(childdata: Data)
        }

        override val owner = PlaneDataFragment<PrivacypolicyFragment>()

        /**
         * Empty means the offline policy is shown; any other value is the URL loaded in the online
         * WebView.
         */
        var displayedOnlineUrl = ""
    }

    override val title get() = Strings.get(R.string.privacypolicy_title)


    private var mData: Data? = null

    /**
     * Throws if read while mData is still null, so it is only used once create or onCreateView has
     * set it.
     */
    private val data get() = mData!!

    private lateinit var viewModel: PrivacypolicyViewModel

    private var _binding: PrivacypolicyFragmentBinding? = null
    private val binding get() = _binding!!

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers get() = mHandlers

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[PrivacypolicyViewModel::class.java]
        _binding = PrivacypolicyFragmentBinding.inflate(inflater, container, false)


        // Later reads of data go through the Data returned here, not directly through the value
        // passed to create.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)


        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // The clients are attached first, so a URL already stored in Data is loaded by
        // updateWebview into a view that blocks further links.
        initializeWebviews()
        updateWebview()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        data.plane.disposeUI()
    }


    /**
     * Example: after a link is tapped, the first back clears the URL and shows the offline text
     * again. The second back finds it empty, calls closing and then navigator.back.
     */
    override fun backAction() {
        if (data.displayedOnlineUrl.isEmpty()) {
            data.callback.closing(data)
            data.navigator.back()
        } else {
            data.displayedOnlineUrl = ""
            updateWebview()
        }
    }

    fun initializeWebviews() {
        binding.contentWebviewOffline.loadData(Privacypolicy.asHtml(), "text/html; charset=utf-8", "UTF-8")
        binding.contentWebviewOffline.webViewClient = object : WebViewClient() {
            // Any link in the offline text is caught here rather than opened in place. Returning
            // true stops the offline view from navigating, and a null request yields an empty URL,
            // which keeps the offline text shown.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                data.displayedOnlineUrl = request?.url?.toString().orEmpty()
                updateWebview()
                return true
            }

        }
        binding.contentWebviewOnline.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // Forbid further browsing
                return true
            }
        }
    }

    /**
     * Exactly one of the two views is visible. While a URL is set, the online view reloads it on
     * every call, including when the view is rebuilt.
     */
    fun updateWebview() {
        binding.contentWebviewOffline.visibility =
            if (data.displayedOnlineUrl.isEmpty()) View.VISIBLE else View.GONE
        binding.contentWebviewOnline.visibility =
            if (data.displayedOnlineUrl.isEmpty()) View.GONE else View.VISIBLE
        if (data.displayedOnlineUrl.isNotEmpty()) {
            binding.contentWebviewOnline.loadUrl(data.displayedOnlineUrl)
        }
    }

    companion object {
        fun create(data: Data) = PrivacypolicyFragment().also { it.mData = data }
    }
}
