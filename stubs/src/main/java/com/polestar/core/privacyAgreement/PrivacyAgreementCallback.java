/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): what the privacy agreement reports. */
package com.polestar.core.privacyAgreement;

public interface PrivacyAgreementCallback {
    void onResult(int resultCode);

    void onAgreed();
}
