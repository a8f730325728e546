/** Stand-in for the CSJ / Pangle ad SDK (com.bytedance.sdk.openadsdk; served by no registry): the "not interested" dialog's callback (the user's choice; this stand-in shows no dialog). */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
