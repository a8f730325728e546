/*
 * Fills SenceAdLaunchActivity's type and param fields from its launching intent's extras, each
 * under a decoded key. When the intent has no extras, or a key is absent, the field keeps its
 * current value. That value is also the default given to getString.
 */
package com.syvetor.business.scenead;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;

public class SenceAdLaunchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SenceAdLaunchActivity substitute = (SenceAdLaunchActivity)target;
        substitute.type = substitute.getIntent().getExtras() == null ? substitute.type
                : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.type);
        substitute.param = substitute.getIntent().getExtras() == null ? substitute.param
                : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.param);
    }
}
