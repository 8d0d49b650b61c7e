package com.alvito.common

import com.alvito.baifude.mod.global.storekeys.GlobalStoreKeys
import com.alvito.base.storage.MmkvHelper

/**
 * Privacy consent state. The splash page sets the flag when the user agrees to the privacy popup;
 * until then only the SDKs that may start before consent are started.
 */
object PrivacyAgreementManager {

    /**
     * Whether the privacy popup was already shown and agreed to. Reads the MMKV flag
     * "has_show_privacy" that the splash page writes, so MMKV must be initialized first.
     */
    @JvmStatic
    fun hasShowPopup(): Boolean {
        return MmkvHelper.getInstance().getBoolean(GlobalStoreKeys.local_store_show_privacy_key)
    }
}
