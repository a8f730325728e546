/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the device identifiers (oaid, cdid, device id). */
package com.polestar.core.adcore.core;

public class MdidInfo {
    private String oaid;
    private String cdid;
    private String deviceId;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
