/*
 * Copies one stored record, read under "companyInfo", into the separate domain, member, city,
 * currency and account records that MemberInfoManager keeps. lastToNow does nothing when that
 * record is absent or cannot be parsed. Otherwise it builds each bean field by field from that one
 * record and saves them in turn. The member record is the exception: it comes unchanged from its
 * own key, "key_user_info".
 */
package com.alvito.bfd.ib.under.utils

import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.CurrencyBean
import com.alvito.bfd.ib.under.bean.DomainInfoBean
import com.alvito.bfd.ib.under.bean.MemberAccountBean
import com.alvito.bfd.ib.under.bean.MemberInfoBean
import com.alvito.bfd.ib.under.bean.WrongAlvitoUser
import com.alvito.bfd.ib.under.model.CacheCityModel

object LastLocalToNowUtils {
     fun lastToNow() {
        // getObject returns null both for a missing key and for JSON that fails to parse, so
        // either case ends the method before anything is saved.
        val wrongGuy = MMKVHelper.getObject("companyInfo", WrongAlvitoUser::class.java)
            ?: return
        val domainBean = DomainInfoBean().apply {
            shortDomain = wrongGuy.shortDomain
            token = wrongGuy.token
            accessDomainInfo = wrongGuy.accessDomainInfo
            company = wrongGuy.company
        }
        MemberInfoManager.saveDomainInfo(domainBean)
        // The member bean is passed on as read, so it may be null even though the company record
        // was found.
        val user = MMKVHelper.getObject<MemberInfoBean>("key_user_info", MemberInfoBean::class.java)
        MemberInfoManager.saveMemberInfo(user)
         val cacheCityModel = CacheCityModel().apply {
             currentCityId = wrongGuy.currentCityId
             currentCityName = wrongGuy.currentCityName
             locationCityId = wrongGuy.locationCityId
             locationCityName = wrongGuy.locationCityName
         }
         MemberInfoManager.saveCacheCityInfo(cacheCityModel)
         val currencyInfoBean = CurrencyBean().apply {
             defaultCurrency = wrongGuy.defaultCurrency
             companyId = wrongGuy.companyId
             enName = wrongGuy.enName
             icon = wrongGuy.icon
             // The currency name and the account unit further down both take wrongGuy.unit, so the
             // two records share that value.
             name = wrongGuy.unit
             scale = wrongGuy.scale
         }
         MemberInfoManager.saveCurrencyInfo(currencyInfoBean)
         val memberAccountBean = MemberAccountBean().apply {
             beans = wrongGuy.beans
             // A null cards value stays null through the safe call rather than becoming zero.
             cards = wrongGuy.cards?.toLong()
             beansString = wrongGuy.beansString
             icon = wrongGuy.beansIcon
             unit = wrongGuy.unit
         }
         MemberInfoManager.saveAccountInfo(memberAccountBean)
    }
}
