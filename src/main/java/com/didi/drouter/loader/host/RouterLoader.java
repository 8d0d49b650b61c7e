/*
 * Fills a route table. load receives a raw Map and puts one RouterMeta into it for each route,
 * keyed by "@@$$" followed by the route path. RouterMeta.build chooses the kind, either ACTIVITY
 * or HANDLER, and assembleRouter fills in the rest of the entry. Activity entries name their
 * target by a fully qualified class-name string, so none of those classes is referenced at compile
 * time. Handler entries pass a class literal and a newly built proxy object from
 * com.didi.drouter.proxy. The class holds no fields and every argument is a constant or a new
 * object, so each call to load puts the same set of keys with freshly built values.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_AliPayHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_AppointUserCenterHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_BackToHomeHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_BackToStoreHomeHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_CallApplets;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_CaptchaVerifyHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_ChoosePicHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_ClearCache;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_DeviceInfoHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_FetchBizDataHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_FinishHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GetAppInfoHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GetAuthorizedStatusHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GetCityInfoHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GetFloatWindowHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GetGpsLocHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GetWifiInfoHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GoBackHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_GoSystemSettingHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_NoSuchImpelHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_OpenNewWebHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_OpenThirdPkgHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_ReLoginHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_ScanCodeHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_SetFloatWindowHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_SetPageTitleHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_ShareHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_ShowPageHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_ShowToastHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_SwitchCityInfoHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_TabStickyStateChangedHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_TakePhotoOnlyHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_UnionPayHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_UploadGrowingIoDataHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_WeChatIsInstalledHandler;
import com.didi.drouter.proxy.com_alvito_baifude_mod_webview_handler_WeChatPayHandler;
import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;
import com.alvito.baifude.mod.webview.handler.AliPayHandler;
import com.alvito.baifude.mod.webview.handler.AppointUserCenterHandler;
import com.alvito.baifude.mod.webview.handler.BackToHomeHandler;
import com.alvito.baifude.mod.webview.handler.BackToStoreHomeHandler;
import com.alvito.baifude.mod.webview.handler.CallApplets;
import com.alvito.baifude.mod.webview.handler.CaptchaVerifyHandler;
import com.alvito.baifude.mod.webview.handler.ChoosePicHandler;
import com.alvito.baifude.mod.webview.handler.ClearCache;
import com.alvito.baifude.mod.webview.handler.DeviceInfoHandler;
import com.alvito.baifude.mod.webview.handler.FetchBizDataHandler;
import com.alvito.baifude.mod.webview.handler.FinishHandler;
import com.alvito.baifude.mod.webview.handler.GetAppInfoHandler;
import com.alvito.baifude.mod.webview.handler.GetAuthorizedStatusHandler;
import com.alvito.baifude.mod.webview.handler.GetCityInfoHandler;
import com.alvito.baifude.mod.webview.handler.GetFloatWindowHandler;
import com.alvito.baifude.mod.webview.handler.GetGpsLocHandler;
import com.alvito.baifude.mod.webview.handler.GetWifiInfoHandler;
import com.alvito.baifude.mod.webview.handler.GoBackHandler;
import com.alvito.baifude.mod.webview.handler.GoSystemSettingHandler;
import com.alvito.baifude.mod.webview.handler.NoSuchImpelHandler;
import com.alvito.baifude.mod.webview.handler.OpenNewWebHandler;
import com.alvito.baifude.mod.webview.handler.OpenThirdPkgHandler;
import com.alvito.baifude.mod.webview.handler.ReLoginHandler;
import com.alvito.baifude.mod.webview.handler.ScanCodeHandler;
import com.alvito.baifude.mod.webview.handler.SetFloatWindowHandler;
import com.alvito.baifude.mod.webview.handler.SetPageTitleHandler;
import com.alvito.baifude.mod.webview.handler.ShareHandler;
import com.alvito.baifude.mod.webview.handler.ShowPageHandler;
import com.alvito.baifude.mod.webview.handler.ShowToastHandler;
import com.alvito.baifude.mod.webview.handler.SwitchCityInfoHandler;
import com.alvito.baifude.mod.webview.handler.TabStickyStateChangedHandler;
import com.alvito.baifude.mod.webview.handler.TakePhotoOnlyHandler;
import com.alvito.baifude.mod.webview.handler.UnionPayHandler;
import com.alvito.baifude.mod.webview.handler.UploadGrowingIoDataHandler;
import com.alvito.baifude.mod.webview.handler.WeChatIsInstalledHandler;
import com.alvito.baifude.mod.webview.handler.WeChatPayHandler;

import java.util.Map;

/**
 * Registers the route metadata of the host's activities and web view handlers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RouterLoader extends MetaLoader {

    // Puts every route into the caller's map and returns nothing. The map is a raw type, and the
    // class-level SuppressWarnings covers the unchecked put calls, so the compiler does not check
    // the key and value types here. Map.put replaces any value already stored under a key. Calling
    // load on a map that already holds one of these keys, for example from an earlier call, leaves
    // the newer RouterMeta in place. A null map throws NullPointerException at the first put,
    // before any entry is added.
    @Override
    public void load(Map map) {
        // Every activity entry follows the same pattern. The key is "@@$$" joined to the path that
        // is also passed as the third argument. The target is a class-name string such as
        // "com.alvito.main.activity.birthday.BirthdayReceiveGiftActivity". The next three
        // arguments are null, and the entry ends with 0, 0, false. For this line the key is
        // "@@$$/birthday/receiveGift/page" and the path is "/birthday/receiveGift/page". When a
        // route is renamed, both copies of the path must change together, or the entry is stored
        // under a key that no longer matches its own path.
        map.put("@@$$/birthday/receiveGift/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/birthday/receiveGift/page", "com.alvito.main.activity.birthday.BirthdayReceiveGiftActivity", null, null, null, 0, 0, false));
        // The target is given only as a string, so the compiler does not check that it names a
        // real class. Renaming or moving BirthdayWallActivity leaves this string pointing at the
        // old name unless it is edited by hand.
        map.put("@@$$/birthday/wallIndex/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/birthday/wallIndex/page", "com.alvito.main.activity.birthday.BirthdayWallActivity", null, null, null, 0, 0, false));
        // This target sits in com.alvito.baifu.mod.citypicker.ui, not in the
        // com.alvito.baifude.mod packages that the webview handlers use. The string must keep the
        // exact package spelling of the class it names.
        map.put("@@$$/cityPicker/index/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/cityPicker/index/page", "com.alvito.baifu.mod.citypicker.ui.CityPickerActivity", null, null, null, 0, 0, false));
        // This path extends "/cityPicker/index/page" by one segment, and the two are separate
        // keys. String map keys match only on exact equality, so neither entry stands in for the
        // other.
        map.put("@@$$/cityPicker/index/simple/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/cityPicker/index/simple/page", "com.alvito.baifu.mod.citypicker.ui.CityPickerSimpleActivity", null, null, null, 0, 0, false));
        // Handler entries differ from activity entries in three ways. The target is a class
        // literal, so renaming the handler class is checked at compile time. A proxy instance is
        // passed. The numeric and boolean arguments vary per handler. The proxy class name is the
        // handler's fully qualified name with dots turned into underscores, in
        // com.didi.drouter.proxy: com.alvito.baifude.mod.webview.handler.AliPayHandler becomes
        // com_alvito_baifude_mod_webview_handler_AliPayHandler. Moving a handler to another
        // package therefore renames its proxy too, and both imports and both names on the line
        // change together. A new proxy object is built on every call to load. The class literal
        // AliPayHandler.class by itself does not initialize the handler class, so its static
        // initializers do not run at this point.
        map.put("@@$$/handler/alipay", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/alipay", AliPayHandler.class, new com_alvito_baifude_mod_webview_handler_AliPayHandler(), null, null, 1, 0, true));
        // The proxy class name is built from the handler name, but the path is not. This path,
        // "/handler/appointUser", is shorter than the class name AppointUserCenterHandler. To find
        // a handler's route, search for its class literal, not for a path derived from the class
        // name.
        map.put("@@$$/handler/appointUser", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/appointUser", AppointUserCenterHandler.class, new com_alvito_baifude_mod_webview_handler_AppointUserCenterHandler(), null, null, 1, 0, false));
        // This handler line and the next four share 1, 0 in the numeric slots. They differ in the
        // last argument: this one passes false, while callApplets and choosePic pass true.
        map.put("@@$$/handler/backToHome", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/backToHome", BackToHomeHandler.class, new com_alvito_baifude_mod_webview_handler_BackToHomeHandler(), null, null, 1, 0, false));
        map.put("@@$$/handler/backToStorehome", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/backToStorehome", BackToStoreHomeHandler.class, new com_alvito_baifude_mod_webview_handler_BackToStoreHomeHandler(), null, null, 1, 0, false));
        // CallApplets and ClearCache, two lines below, are handler classes whose names do not end
        // in Handler. Their proxies still follow the same rule, with package dots turned into
        // underscores and the simple name kept as it is.
        map.put("@@$$/handler/callApplets", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/callApplets", CallApplets.class, new com_alvito_baifude_mod_webview_handler_CallApplets(), null, null, 1, 0, true));
        map.put("@@$$/handler/choosePic", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/choosePic", ChoosePicHandler.class, new com_alvito_baifude_mod_webview_handler_ChoosePicHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/clearCache", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/clearCache", ClearCache.class, new com_alvito_baifude_mod_webview_handler_ClearCache(), null, null, 1, 0, false));
        // The path "/handler/cloudQuickPay" maps to UnionPayHandler, so the route name and the
        // class name share no words. Searching the code for "UnionPay" finds this line, but
        // searching for "cloudQuickPay" does not lead to the class name.
        map.put("@@$$/handler/cloudQuickPay", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/cloudQuickPay", UnionPayHandler.class, new com_alvito_baifude_mod_webview_handler_UnionPayHandler(), null, null, 1, 0, true));
        // Handler lines appear in ascending order of their key strings, which keeps duplicates
        // next to each other when they are compared by eye. A second put with the same key would
        // silently replace this entry, because Map.put overwrites without any error.
        map.put("@@$$/handler/fetchBizData", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/fetchBizData", FetchBizDataHandler.class, new com_alvito_baifude_mod_webview_handler_FetchBizDataHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/finish", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/finish", FinishHandler.class, new com_alvito_baifude_mod_webview_handler_FinishHandler(), null, null, 1, 0, false));
        map.put("@@$$/handler/getAppInfo", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/getAppInfo", GetAppInfoHandler.class, new com_alvito_baifude_mod_webview_handler_GetAppInfoHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/getAuthorizedStatus", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/getAuthorizedStatus", GetAuthorizedStatusHandler.class, new com_alvito_baifude_mod_webview_handler_GetAuthorizedStatusHandler(), null, null, 1, 0, true));
        // This is the first handler in order that passes 0 instead of 1 in the first numeric slot,
        // while keeping true as its last argument. The numeric and boolean values are set one
        // entry at a time, so copying a nearby line to add a handler also copies values that may
        // not suit the new one.
        map.put("@@$$/handler/getCityInfo", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/getCityInfo", GetCityInfoHandler.class, new com_alvito_baifude_mod_webview_handler_GetCityInfoHandler(), null, null, 0, 0, true));
        // The path says getDeviceInfo and the class is DeviceInfoHandler. The path's verb prefix
        // is not part of the class or proxy name, whose proxy is
        // com_alvito_baifude_mod_webview_handler_DeviceInfoHandler.
        map.put("@@$$/handler/getDeviceInfo", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/getDeviceInfo", DeviceInfoHandler.class, new com_alvito_baifude_mod_webview_handler_DeviceInfoHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/getFloatWindow", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/getFloatWindow", GetFloatWindowHandler.class, new com_alvito_baifude_mod_webview_handler_GetFloatWindowHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/getGpsLoc", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/getGpsLoc", GetGpsLocHandler.class, new com_alvito_baifude_mod_webview_handler_GetGpsLocHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/getWifiInfo", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/getWifiInfo", GetWifiInfoHandler.class, new com_alvito_baifude_mod_webview_handler_GetWifiInfoHandler(), null, null, 1, 0, true));
        // "/handler/goSystemSetting" comes before "/handler/goback" because the order is by
        // character code. Uppercase 'S' sorts before lowercase 'b', so the two lines are in order
        // even though they look swapped.
        map.put("@@$$/handler/goSystemSetting", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/goSystemSetting", GoSystemSettingHandler.class, new com_alvito_baifude_mod_webview_handler_GoSystemSettingHandler(), null, null, 1, 0, false));
        // The path is all lowercase "goback", while the class is GoBackHandler. Keys are compared
        // with their exact case, so a caller must use "/handler/goback" exactly as written.
        map.put("@@$$/handler/goback", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/goback", GoBackHandler.class, new com_alvito_baifude_mod_webview_handler_GoBackHandler(), null, null, 1, 0, false));
        // The path "/handler/isWXInstalled" is backed by WeChatIsInstalledHandler. This is one of
        // the handlers with 0 in the first numeric slot, together with getCityInfo, noSuchHandler,
        // openThirdPkg, setPageTitle, showPage and switchCityInfo.
        map.put("@@$$/handler/isWXInstalled", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/isWXInstalled", WeChatIsInstalledHandler.class, new com_alvito_baifude_mod_webview_handler_WeChatIsInstalledHandler(), null, null, 0, 0, true));
        // The key "/handler/noSuchHandler" is registered like any other route, with
        // NoSuchImpelHandler as its class. It is an ordinary map entry, so it is found only by
        // this exact key.
        map.put("@@$$/handler/noSuchHandler", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/noSuchHandler", NoSuchImpelHandler.class, new com_alvito_baifude_mod_webview_handler_NoSuchImpelHandler(), null, null, 0, 0, true));
        // The path "/handler/openAppScan" maps to ScanCodeHandler, another case where the route
        // name and the class name differ.
        map.put("@@$$/handler/openAppScan", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/openAppScan", ScanCodeHandler.class, new com_alvito_baifude_mod_webview_handler_ScanCodeHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/openNewWeb", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/openNewWeb", OpenNewWebHandler.class, new com_alvito_baifude_mod_webview_handler_OpenNewWebHandler(), null, null, 1, 0, false));
        // openThirdPkg passes 0 and false, a combination it shares with setPageTitle, showPage and
        // switchCityInfo. The other handlers with 0 in the first numeric slot pass true.
        map.put("@@$$/handler/openThirdPkg", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/openThirdPkg", OpenThirdPkgHandler.class, new com_alvito_baifude_mod_webview_handler_OpenThirdPkgHandler(), null, null, 0, 0, false));
        map.put("@@$$/handler/relogin", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/relogin", ReLoginHandler.class, new com_alvito_baifude_mod_webview_handler_ReLoginHandler(), null, null, 1, 0, false));
        // The path "/handler/sendCaptchaResult" is served by CaptchaVerifyHandler. The handler
        // sorts under its path, not its class name, so it appears among the "s" keys.
        map.put("@@$$/handler/sendCaptchaResult", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/sendCaptchaResult", CaptchaVerifyHandler.class, new com_alvito_baifude_mod_webview_handler_CaptchaVerifyHandler(), null, null, 1, 0, false));
        map.put("@@$$/handler/setFloatWindow", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/setFloatWindow", SetFloatWindowHandler.class, new com_alvito_baifude_mod_webview_handler_SetFloatWindowHandler(), null, null, 1, 0, true));
        // setPageTitle and the entries below it vary the numeric and boolean values from line to
        // line. The values on each line must be checked for that handler alone, not taken from a
        // neighbour.
        map.put("@@$$/handler/setPageTitle", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/setPageTitle", SetPageTitleHandler.class, new com_alvito_baifude_mod_webview_handler_SetPageTitleHandler(), null, null, 0, 0, false));
        map.put("@@$$/handler/share", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/share", ShareHandler.class, new com_alvito_baifude_mod_webview_handler_ShareHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/showPage", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/showPage", ShowPageHandler.class, new com_alvito_baifude_mod_webview_handler_ShowPageHandler(), null, null, 0, 0, false));
        // showToast passes 1, 0, false, the same values as finish and goback. Changing one of
        // these entries does not change the others, because each line builds its own RouterMeta.
        map.put("@@$$/handler/showToast", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/showToast", ShowToastHandler.class, new com_alvito_baifude_mod_webview_handler_ShowToastHandler(), null, null, 1, 0, false));
        map.put("@@$$/handler/switchCityInfo", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/switchCityInfo", SwitchCityInfoHandler.class, new com_alvito_baifude_mod_webview_handler_SwitchCityInfoHandler(), null, null, 0, 0, false));
        // The path "/handler/tabStickyStateChanged" keeps the same words as the class name
        // TabStickyStateChangedHandler. Its proxy follows the usual rule, with the package prefix
        // joined by underscores.
        map.put("@@$$/handler/tabStickyStateChanged", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/tabStickyStateChanged", TabStickyStateChangedHandler.class, new com_alvito_baifude_mod_webview_handler_TabStickyStateChangedHandler(), null, null, 1, 0, true));
        map.put("@@$$/handler/takePhotoOnly", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/takePhotoOnly", TakePhotoOnlyHandler.class, new com_alvito_baifude_mod_webview_handler_TakePhotoOnlyHandler(), null, null, 1, 0, true));
        // The class literal and the proxy constructor each name the handler, once as
        // UploadGrowingIoDataHandler and once with its package prefix. Both imports at the top of
        // the file must stay in step with these names, or the file does not compile.
        map.put("@@$$/handler/uploadGrowingIoData", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/uploadGrowingIoData", UploadGrowingIoDataHandler.class, new com_alvito_baifude_mod_webview_handler_UploadGrowingIoDataHandler(), null, null, 1, 0, true));
        // This is the last handler entry. The listing then returns to activity routes, because
        // sorting the full keys places "@@$$/handler/..." between "@@$$/cityPicker/..." and
        // "@@$$/index/...". New handlers belong in this block, in key order.
        map.put("@@$$/handler/wxpay", RouterMeta.build(RouterMeta.HANDLER).assembleRouter("", "", "/handler/wxpay", WeChatPayHandler.class, new com_alvito_baifude_mod_webview_handler_WeChatPayHandler(), null, null, 1, 0, true));
        // The activity entries resume with the same argument layout, ending in 0, 0, false and
        // with null where handler entries pass a proxy. The string
        // "com.alvito.main.activity.MainActivity" is compared to nothing at compile time, so a
        // typo in it goes unnoticed until the route is used.
        map.put("@@$$/index/app/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/index/app/page", "com.alvito.main.activity.MainActivity", null, null, null, 0, 0, false));
        map.put("@@$$/index/appAppsList/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/index/appAppsList/page", "com.alvito.baifude.mod.home.ui.AllAppsListActivity", null, null, null, 0, 0, false));
        // The target package is com.alvito.user.test, not com.alvito.user.activity. The string has
        // to match that package exactly, like every other activity target.
        map.put("@@$$/index/develop/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/index/develop/page", "com.alvito.user.test.OpenDevelopSettingActivity", null, null, null, 0, 0, false));
        map.put("@@$$/index/message/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/index/message/page", "com.alvito.baifude.mod.home.ui.MessageNoticeActivity", null, null, null, 0, 0, false));
        // The splash path points to LaunchActivity. Route names and activity names are independent
        // strings, so renaming one does not rename the other.
        map.put("@@$$/index/splash/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/index/splash/page", "com.alvito.main.activity.LaunchActivity", null, null, null, 0, 0, false));
        map.put("@@$$/login/chooseCompany/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login/chooseCompany/page", "com.alvito.user.activity.ChooseCompanyActivity", null, null, null, 0, 0, false));
        map.put("@@$$/login/fetchCaptcha/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login/fetchCaptcha/page", "com.alvito.user.activity.VerifyNumActivity", null, null, null, 0, 0, false));
        map.put("@@$$/login/index/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login/index/page", "com.alvito.user.activity.LoginByNumActivity", null, null, null, 0, 0, false));
        map.put("@@$$/login/noMobileCheckCode/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login/noMobileCheckCode/page", "com.alvito.user.activity.NoMobileBindCheckCodeActivity", null, null, null, 0, 0, false));
        map.put("@@$$/login/noMobileFetchCode/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login/noMobileFetchCode/page", "com.alvito.user.activity.NoMobileBindVerifyActivity", null, null, null, 0, 0, false));
        // This path starts with "/login", but its activity lives in
        // com.alvito.module.wallet.ui.activity. The first path segment does not show which package
        // a target belongs to, so the string is the only reliable source.
        map.put("@@$$/login/tiedCard/withNumber/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login/tiedCard/withNumber/page", "com.alvito.module.wallet.ui.activity.TiedCardWithNumberActivity", null, null, null, 0, 0, false));
        // The login routes point to classes whose names differ from their paths.
        // "/login/fetchCaptcha/page" maps to VerifyNumActivity, and this path maps to
        // VerifyCodeActivity. Confusing these two is easy, so check the class string when editing
        // either one.
        map.put("@@$$/login/verifyCaptcha/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/login/verifyCaptcha/page", "com.alvito.user.activity.VerifyCodeActivity", null, null, null, 0, 0, false));
        map.put("@@$$/setting/aboutApp/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/setting/aboutApp/page", "com.alvito.user.activity.AboutActivity", null, null, null, 0, 0, false));
        map.put("@@$$/setting/editPersonalInfo/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/setting/editPersonalInfo/page", "com.alvito.user.activity.EditPersonalInfoActivity", null, null, null, 0, 0, false));
        map.put("@@$$/setting/feedback/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/setting/feedback/page", "com.alvito.user.activity.FeedbackActivity", null, null, null, 0, 0, false));
        map.put("@@$$/setting/index/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/setting/index/page", "com.alvito.user.activity.SettingActivity", null, null, null, 0, 0, false));
        // The settings routes all target com.alvito.user.activity. Each string still carries its
        // full package, because nothing in this file adds a common prefix to it.
        map.put("@@$$/setting/modifyPassword/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/setting/modifyPassword/page", "com.alvito.user.activity.ModifyPasswordActivity", null, null, null, 0, 0, false));
        map.put("@@$$/setting/typesFeedback/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/setting/typesFeedback/page", "com.alvito.user.activity.FeedbackTypesActivity", null, null, null, 0, 0, false));
        map.put("@@$$/thankCard/cardRankIndex/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/thankCard/cardRankIndex/page", "com.alvito.main.activity.card.CardRankActivity", null, null, null, 0, 0, false));
        map.put("@@$$/thankCard/personalCard/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/thankCard/personalCard/page", "com.alvito.main.activity.card.PersonalCardActivity", null, null, null, 0, 0, false));
        // The target class name ends in "2", SendCardActivity2, and that suffix is part of the
        // string that must match the real class.
        map.put("@@$$/thankCard/sendCardIndex/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/thankCard/sendCardIndex/page", "com.alvito.main.activity.card.SendCardActivity2", null, null, null, 0, 0, false));
        map.put("@@$$/ucenter/customerService/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/ucenter/customerService/page", "com.alvito.main.activity.CustomerActivity", null, null, null, 0, 0, false));
        map.put("@@$$/ucenter/personalInfoDynamic/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/ucenter/personalInfoDynamic/page", "com.alvito.user.activity.PersonalInfoDynamicActivity", null, null, null, 0, 0, false));
        // This target's package starts with com.alvito.bfd.mod.ucenter, a prefix used by no other
        // entry here. Keep that spelling when moving or copying the line.
        map.put("@@$$/ucenter/singleIndex/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/ucenter/singleIndex/page", "com.alvito.bfd.mod.ucenter.ui.SingleUCenterActivity", null, null, null, 0, 0, false));
        map.put("@@$$/ucenter/welfareToSig/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/ucenter/welfareToSig/page", "com.alvito.user.activity.WelfareToSigActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/accountBalance/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/accountBalance/page", "com.alvito.module.wallet.ui.activity.AccountBalanceActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/accountBalanceExpire/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/accountBalanceExpire/page", "com.alvito.module.wallet.ui.activity.AccountBalanceExpireActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/cardFlowDetails/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/cardFlowDetails/page", "com.alvito.module.wallet.ui.activity.WelfareCardFlowDetailsActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/earmarkBillDetails/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/earmarkBillDetails/page", "com.alvito.module.wallet.ui.activity.EarmarkBillDetailsActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/fundsAccountDetail/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/fundsAccountDetail/page", "com.alvito.module.wallet.ui.activity.FundsAccountDetailActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/fundsAccountList/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/fundsAccountList/page", "com.alvito.module.wallet.ui.activity.FundsAccountListActivity", null, null, null, 0, 0, false));
        // The wallet block targets com.alvito.module.wallet.ui.activity, apart from the two
        // oldWelfareCard entries further down, which point into com.alvito.user.activity.
        map.put("@@$$/wallet/impelCoinIndex/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/impelCoinIndex/page", "com.alvito.module.wallet.ui.activity.ImpelCoinIndexActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/impelRankFeed/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/impelRankFeed/page", "com.alvito.module.wallet.ui.activity.ImpelRankFeedActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/listOfIncentives/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/listOfIncentives/page", "com.alvito.module.wallet.ui.activity.ListOfIncentivesActivity", null, null, null, 0, 0, false));
        // Two routes point to classes with the same simple name, WelfareCardDetailActivity, in
        // different packages. This one is under com.alvito.user.activity;
        // "/wallet/welfareCard/detail/page" is under com.alvito.module.wallet.ui.activity. Only
        // the package part of the string tells them apart, so an edit meant for one must not be
        // applied to the other.
        map.put("@@$$/wallet/oldWelfareCard/detail/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/oldWelfareCard/detail/page", "com.alvito.user.activity.WelfareCardDetailActivity", null, null, null, 0, 0, false));
        // Like the detail route above it, "/wallet/oldWelfareCard/index/page" targets
        // com.alvito.user.activity. Its name is WelfareCardActivity, while
        // "/wallet/welfareCard/index/page" uses WelfareCardIndexActivity in the wallet package.
        map.put("@@$$/wallet/oldWelfareCard/index/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/oldWelfareCard/index/page", "com.alvito.user.activity.WelfareCardActivity", null, null, null, 0, 0, false));
        // This path ends in "/page/index" instead of the "/index/page" pattern used elsewhere. The
        // key is stored exactly as written, so callers need this segment order.
        map.put("@@$$/wallet/page/index", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/page/index", "com.alvito.module.wallet.ui.activity.WalletIndexActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/receivedImpel/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/receivedImpel/page", "com.alvito.module.wallet.ui.activity.ReceivedImpelActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/redEnvelopeOpened/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/redEnvelopeOpened/page", "com.alvito.module.wallet.ui.activity.RedEnvelopeOpenedActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/tiedCard/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/tiedCard/page", "com.alvito.module.wallet.ui.activity.TiedCardActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/welfareCard/detail/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/welfareCard/detail/page", "com.alvito.module.wallet.ui.activity.WelfareCardDetailActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/welfareCard/index/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/welfareCard/index/page", "com.alvito.module.wallet.ui.activity.WelfareCardIndexActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/welfareCoupon/detail/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/welfareCoupon/detail/page", "com.alvito.module.wallet.ui.activity.WelfareCouponDetailActivity", null, null, null, 0, 0, false));
        map.put("@@$$/wallet/welfareCoupon/index/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/welfareCoupon/index/page", "com.alvito.module.wallet.ui.activity.WelfareCouponIndexActivity", null, null, null, 0, 0, false));
        // The path segment "tip" is singular, while the class is WelfareCouponTipsActivity. The
        // path and the class string are separate values and neither is derived from the other.
        map.put("@@$$/wallet/welfareCoupon/tip/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/wallet/welfareCoupon/tip/page", "com.alvito.module.wallet.ui.activity.WelfareCouponTipsActivity", null, null, null, 0, 0, false));
        map.put("@@$$/web/appointIndex/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/web/appointIndex/page", "com.alvito.baifude.mod.webview.ui.activity.AppointIndexPageWebViewActivity", null, null, null, 0, 0, false));
        map.put("@@$$/web/normal/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/web/normal/page", "com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity", null, null, null, 0, 0, false));
        // This path ends in "/Page" with a capital P, unlike the lowercase "/page" endings
        // elsewhere. String keys are case-sensitive, so "/web/staticUrl/page" would not match this
        // entry.
        map.put("@@$$/web/staticUrl/Page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/web/staticUrl/Page", "com.alvito.baifude.mod.webview.ui.activity.StaticUrlWebViewActivity", null, null, null, 0, 0, false));
        // The last two entries target com.alvito.module.welfare.ui.activity. They follow the same
        // layout as the other activity routes, and load returns right after them without reading
        // the map back.
        map.put("@@$$/welfare/benefit/claim/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/welfare/benefit/claim/page", "com.alvito.module.welfare.ui.activity.BenefitClaimActivity", null, null, null, 0, 0, false));
        map.put("@@$$/welfare/benefit/myClaim/page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/welfare/benefit/myClaim/page", "com.alvito.module.welfare.ui.activity.MyBenefitClaimActivity", null, null, null, 0, 0, false));

    }
}
