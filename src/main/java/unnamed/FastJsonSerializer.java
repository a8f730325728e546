/*
 * Acts as the router's JSON serialization service by delegating to fastjson. object2Json writes
 * with JSON.toJSONString, and both parse methods go through JSON.parseObject; json2Object simply
 * passes its Class on as a Type. init needs no setup and does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * @description: FastJsonSerializer
 */
public class FastJsonSerializer implements SerializationService {
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }

    @Override
    public void init(Context context) {

    }
}
