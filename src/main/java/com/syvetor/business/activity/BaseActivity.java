/*
 * Base activity that, in onCreate, optionally puts the window under a translucent status bar and
 * then fills fields from the routed extras by running the injector generated for the concrete
 * class. Subclasses choose the status bar behaviour by overriding isNeedTranslateBar.
 */
package com.syvetor.business.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Base of the app's activities: fills the routed extras ({@code $$ARouter$$Autowired}) and the status bar. */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called from onCreate, so an override runs before the rest of the subclass's onCreate and
        // cannot rely on fields set there.
        if (isNeedTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        injectExtras();
    }

    /** Runs the injector that ARouter's compiler made for this activity, where there is one. */
    private void injectExtras() {
        try {
            // getClass() is the runtime class, so each subclass finds its own injector; the
            // injector needs a no-argument constructor.
            Class<?> syringe = Class.forName(getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(this);
        } catch (ClassNotFoundException none) {
            // this activity has no routed extras
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /** Whether the content is laid out under a translucent status bar. */
    protected boolean isNeedTranslateBar() {
        return false;
    }
}
