package com.syvetor.business.router.app;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app module's routed service. */
public interface IAppService extends IProvider {
}
