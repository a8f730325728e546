/*
 * Ad listener extension that adds one callback carrying an untyped result object.
 */
package unnamed;

import com.polestar.core.adcore.core.IAdListener;

public  interface AdResultListener  extends IAdListener{
    void onResult(Object object);

}
