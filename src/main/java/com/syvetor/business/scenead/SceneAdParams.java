/*
 * Scene-ad parameters: a type string that selects a handler, and a fastjson JSONObject of data.
 */
package com.syvetor.business.scenead;

import com.alibaba.fastjson.JSONObject;

/**
 * 场景广告的参数：类型和附带的数据
 */
public class SceneAdParams {
    public String type;
    public JSONObject data;
}
