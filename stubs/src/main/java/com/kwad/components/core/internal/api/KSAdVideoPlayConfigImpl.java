/** Stand-in for the Kuaishou ad SDK (com.kwad; served by no registry): the play options of a native ad's video. */
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }
}
