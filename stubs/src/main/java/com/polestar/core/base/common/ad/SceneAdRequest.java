/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a request for the ad of one position. */
package com.polestar.core.base.common.ad;

import java.util.Objects;

public class SceneAdRequest {
    private String adPosition;
    private String primaryTag;
    private String secondaryTag;

    public SceneAdRequest() {
    }

    public SceneAdRequest(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getPositionId() {
        return adPosition;
    }

    public String getPrimaryTag() {
        return primaryTag;
    }

    public void setPrimaryTag(String primaryTag) {
        this.primaryTag = primaryTag;
    }

    public String getSecondaryTag() {
        return secondaryTag;
    }

    public void setSecondaryTag(String secondaryTag) {
        this.secondaryTag = secondaryTag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SceneAdRequest && Objects.equals(adPosition, ((SceneAdRequest) o).adPosition);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(adPosition);
    }
}
