/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the GDT network source. */
package com.polestar.core.gdtcore;

import com.polestar.core.adcore.ad.source.AdSource;

public class GDTSource extends AdSource {

    public GDTSource(String sourceType, String appId) {
        super(sourceType, appId);
    }
}
