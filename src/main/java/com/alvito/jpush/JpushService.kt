package com.alvito.jpush

import cn.jpush.android.service.JCommonService

//集成极光service
class JpushService : JCommonService() {

}
