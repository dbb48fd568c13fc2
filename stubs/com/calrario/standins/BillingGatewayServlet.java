/*
 * Stand-in for the billing services (PayPal, SagePay, TWYP) that the providers in
 * xtmcommon.payments call; no gateway is reachable here, and this one takes no payment. PayPal's
 * SetExpressCheckout gets a token and SagePay's PAYMENT a registration with a NextURL, in the
 * name-value form that PayPalResponseConverter and SagePayResponseConverter parse, so each provider
 * builds its redirect; every other call is refused, so no payment is ever reported as paid. The
 * redirect pages and the TWYP form get a plain page that says so.
 */
package com.calrario.standins;

import com.calrario.common.uuid.UUIDGenerator;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class BillingGatewayServlet extends HttpServlet {

    private static final String NO_PAYMENT = "The billing stand-in takes no payment";

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String answer = NO_PAYMENT;
        String method = request.getParameter("METHOD");
        String txType = request.getParameter("TxType");
        if (method != null) {
            answer = "SetExpressCheckout".equals(method)
                    ? "ACK=Success&TOKEN=" + UUIDGenerator.generate() + "&CORRELATIONID=" + UUIDGenerator.generate()
                    : "ACK=Failure&MESSAGE=" + NO_PAYMENT.replace(' ', '+');
        } else if (txType != null) {
            String vpsTxId = UUIDGenerator.generate();
            answer = "PAYMENT".equals(txType)
                    ? "Status=OK\nStatusDetail=Registered\nVPSTxId=" + vpsTxId + "\nSecurityKey=" + UUIDGenerator.generate()
                            + "\nNextURL=" + request.getRequestURL() + "?VPSTxId=" + vpsTxId
                    : "Status=NOTAUTHED\nStatusDetail=" + NO_PAYMENT;
        }
        response.setContentType("text/plain; charset=UTF-8");
        response.getWriter().println(answer);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doPost(request, response);
    }
}
