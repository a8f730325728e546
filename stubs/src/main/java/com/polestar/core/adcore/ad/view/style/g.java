/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the native render under its obfuscated name. */
package com.polestar.core.adcore.ad.view.style;

public interface g extends NativeAdRender {
}
