/*
 * Implements ARouter's SerializationService by forwarding each conversion to GsonUtils; init needs
 * no setup.
 */
package com.alvito.base.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alvito.base.utils.GsonUtils;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {
    }

    // 这里去二次封装，不要直接返回第三方（比如gson等）库的实例~
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return GsonUtils.fromLocalJson(input,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GsonUtils.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // The Type overload lets callers parse generic types such as lists, which a Class object
        // cannot express.
        return GsonUtils.fromLocalJson(input, clazz);
    }
}
