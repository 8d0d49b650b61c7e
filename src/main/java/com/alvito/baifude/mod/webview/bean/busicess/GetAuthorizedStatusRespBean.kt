/*
 * An empty class with no fields, so its instances carry no data.
 */
package com.alvito.baifude.mod.webview.bean.busicess

class GetAuthorizedStatusRespBean {

}
