/*
 * Generated ARouter injector: inject casts the target to WebViewActivityShow and copies its "url"
 * intent extra into the activity's url field. That field must therefore stay non-private.
 */
package com.alvito.webshow.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivityShow$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivityShow substitute = (WebViewActivityShow)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
