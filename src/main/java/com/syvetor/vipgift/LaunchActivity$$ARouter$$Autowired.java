/*
 * Generated injector that sets LaunchActivity.scheme from a string extra of the launching intent,
 * keeping the field's current value when the intent has no extras or lacks that key.
 */
package com.syvetor.vipgift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a LaunchActivity; any other object makes this cast throw
        // ClassCastException.
        LaunchActivity substitute = (LaunchActivity)target;
        substitute.scheme = substitute.getIntent().getExtras() == null ? substitute.scheme : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), substitute.scheme);
    }
}
