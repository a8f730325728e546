/** Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk; served by no registry): the SDK's internal ad holder, under
 * its obfuscated name, to which the splash loader casts the object it reads by reflection. */
package com.baidu.mobads.sdk.internal;

public class dn {
}
