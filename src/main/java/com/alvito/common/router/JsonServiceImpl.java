/*
 * Adapts ARouter's SerializationService to GsonUtils: both parsing methods go through
 * fromLocalJson, and object2Json goes through toJson.
 */
package com.alvito.common.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alvito.common.utils.GsonUtils;

import java.lang.reflect.Type;

/**
 * json转换服务
 */
public class JsonServiceImpl implements SerializationService {
    /**
     * Nothing needs setting up, so the context is ignored.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return GsonUtils.fromLocalJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GsonUtils.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Accepts a full Type, so generic targets such as lists can be parsed.
        return GsonUtils.fromLocalJson(input, clazz);
    }
}
