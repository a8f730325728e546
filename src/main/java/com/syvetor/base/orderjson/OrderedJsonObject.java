package com.syvetor.base.orderjson;

import org.json.JSONObject;

/**
 * 按放入顺序输出键的 JSON 对象（Android 的 org.json 以 LinkedHashMap 保存键值，顺序即放入顺序）
 */
public class OrderedJsonObject extends JSONObject {
}
