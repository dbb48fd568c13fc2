/*
 * Response for the free TWYP path, reusing the SagePay base response type so the shared provider
 * interface can return it, with the SagePay-only fields blanked.
 */
package com.calrario.xtmcommon.payments.services.twyp.provider.free;

import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

/**
 * TWYP free response.
 */
public class TWYPFreeResponse extends SagePayBaseResponse {

    /**
     * These getters always return null and the setters discard their argument, so security key,
     * status detail and vpstId can never hold a value here.
     */
    @Override
    @Deprecated
    public String getSecurityKey() {
        return null;
    }

    @Override
    @Deprecated
    public void setSecurityKey(String securityKey) {
    }

    @Override
    @Deprecated
    public String getStatusDetail() {
        return null;
    }

    @Override
    @Deprecated
    public void setStatusDetail(String statusDetail) {
    }

    @Override
    @Deprecated
    public String getVpstId() {
        return null;
    }

    @Override
    @Deprecated
    public void setVpstId(String vpstId) {
    }

}
