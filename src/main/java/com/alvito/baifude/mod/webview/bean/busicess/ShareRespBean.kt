/*
 * Empty response type for a share action; it holds no data.
 */
package com.alvito.baifude.mod.webview.bean.busicess

class ShareRespBean
