/*
 * Returns the named MMKV key-value store obtained from MmkvUtils.getMmkv unchanged, and times the
 * call.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

public class KvStorage {
    public static MMKV openStorage(String spName) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv= MmkvUtils.getMmkv(spName);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856689L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mmkv;
    }
}
