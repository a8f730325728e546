/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): gives the framework the app's device information. */
package com.polestar.core.adcore.core;

import org.json.JSONObject;

public interface c {
    JSONObject a();
}
