/*
 * Shows one page of the web view's extension actions as a five-column grid and carries out the
 * action a user taps. The page index and cart count arrive as string arguments. getData rebuilds
 * the full action list from the cart count and cuts out a window of ten for that page, both when
 * the view is created and whenever a new cart count is posted. Each tap first posts a dismiss
 * request and then, by action type, refreshes the web page, returns to the home tab, opens the
 * cart, or opens a customer service or feedback web page.
 */
package com.alvito.baifude.mod.webview.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.mod.global.event.GenericsEventBuilder
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.webview.R
import com.alvito.baifude.mod.webview.adapter.WebViewExtendActionAdapter
import com.alvito.baifude.mod.webview.bean.ExtendActionCreator
import com.alvito.baifude.mod.webview.bean.busicess.ExtendActionBean
import com.alvito.baifude.mod.webview.bean.busicess.ExtendActionType
import com.alvito.baifude.mod.webview.event.WebExtendRefreshEvent
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import org.greenrobot.eventbus.EventBus

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [WebViewMenuFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WebViewMenuFragment : Fragment() {
    /**
     * Page index within the action list, kept as a string and parsed in getData, so it must be
     * non-null and numeric.
     */
    private var param1: String? = null
    /**
     * Cart count as a string, passed to ExtendActionCreator and replaced whenever a new count is
     * posted.
     */
    private var param2: String? = null

    /**
     * Created with the fragment rather than the view, so it outlives a view rebuild; onCreateView
     * attaches it again and reloads its data each time.
     */
    private val mExtendActionAdapter = WebViewExtendActionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both params stay null, and the first getData call throws on the
        // non-null assertion.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * 根据页码获取数据
     *
     */
    private fun getData(): ArrayList<ExtendActionBean> {
        // The whole list is rebuilt from the current cart count on every call rather than cached,
        // so a changed count is picked up.
        val extentActions = ExtendActionCreator.createActionList(requireContext(), param2!!.toInt())
        // Pages hold ten items, so page 2 starts at offset 20; an offset beyond the list size
        // makes subList throw, and an offset equal to it yields an empty page.
        val offset = param1!!.toInt() * 10
        val size = extentActions.size - offset
        // With 23 actions, page 1 has 13 remaining and takes items 10 to 19, while page 2 has 3
        // remaining and takes items 20 to 22; exactly 10 remaining takes all of them through the
        // else branch.
        val pageActions = if (size > 10) {
            extentActions.subList(offset, offset + 10)
        } else {
            extentActions.subList(offset, extentActions.size)
        }
        // The slice is a view onto the built list, so it is copied into a fresh ArrayList before
        // it is handed to the adapter.
        val list = ArrayList<ExtendActionBean>()
        list.addAll(pageActions)
        return list
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.web_extend_fragment_menu, container, false)
        val rvMenu = view.findViewById<RecyclerView>(R.id.rv_menu)
        rvMenu.layoutManager = GridLayoutManager(context, 5)
        rvMenu.adapter = mExtendActionAdapter
        mExtendActionAdapter.setNewData(getData())
        mExtendActionAdapter.setCallBack { item, _ ->
            goAction(requireActivity(), item)
        }
        // Bound to this fragment's view lifecycle; a new cart count rebuilds the same page, because the
        // action list depends on that count.
        LiveEventBus.get<Any>("Event_webview_refresh_cart_count").observe(viewLifecycleOwner) {
            // The payload must be an Int; any other type makes this cast throw inside the
            // observer.
            param2 = (it as Int).toString()
            //刷新数据
            mExtendActionAdapter.setNewData(getData())
        }
        return view
    }

    /**
     * 页面跳转
     *
     * @param item
     */
    private fun goAction(context: Context, item: ExtendActionBean) {
        // Posted before any action, including types that fall through to the empty else branch, so
        // the hosting popup is asked to close on every tap.
        LiveEventBus.get<Any>("dismiss_pop").post(0)
        when (item.type) {
            ExtendActionType.REFRESH -> {
                EventBus.getDefault().post(GenericsEventBuilder.build(WebExtendRefreshEvent()))
            }
            ExtendActionType.BACK_HOME -> {
                // In redirect-URL mode the activity stack is only trimmed to a designated index
                // page; otherwise the mall tab is selected first and then every activity except
                // the index page is finished.
                if (MemberInfoManager.isAppRedirectUrl()) {
                    StartPageUtils.finishExceptAppointIndexPage()
                } else {
                    LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.MALL.tabCode)
                    //finish除首页activity
                    StartPageUtils.finishExceptIndexPage()
                }
            }
            ExtendActionType.SHOPCART -> {
                // When the page config map is null, tapping the cart does nothing beyond the
                // dismiss request.
                CompanyConfig.pageConfigMap?.let {
                    // The index tab is used only if the config has a shopping-cart tab; otherwise
                    // a standalone cart page is opened.
                    if (it.containsKey(BottomTabCode.SHOPPING_CART.tabCode)) {
                        LiveEventBus.get<Any>("ev_action_switch_index_tab")
                            .post(BottomTabCode.SHOPPING_CART.tabCode)
                        //finish除首页activity
                        StartPageUtils.finishExceptIndexPage()
                    } else {
                        //没有购物车页面 跳转购物车
                        TurnUtilsKt.goShopCart(context, false)
                    }
                }
            }
            ExtendActionType.CUSTOMER_SERVICE -> {
                // The customer service URL is built from the logged-in user's short domain and
                // opened with an empty title and partial loading.
                val customerUrl = UrlConfig.HalfStatic.getCustomerUrl(
                    UserManager.getManager().user.shortDomain
                )
                TurnUtilsKt.turnWeb(context, customerUrl, "", LoadingDelegate.typePartLoading, false)
            }
            ExtendActionType.FEEDBACK -> {
                // Feedback opens with its title taken from the string resource and with partial
                // loading.
                TurnUtilsKt.turnWeb(
                    context,
                    UrlConfig.HalfStatic.getFeedbackUrl(), context.resources.getString(
                        R.string.text_feedback
                    ), LoadingDelegate.typePartLoading
                )
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment WebViewMenuFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WebViewMenuFragment().apply {
                // These keys match the literals read in onCreate, and both values must parse as
                // integers for getData.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
