/*
 * Mutable holder of the values that identify a related SagePay transaction: its ids, vendor
 * transaction code, security key, authorisation number, amount and currency.
 */
package com.calrario.xtmcommon.payments.tos;

import com.calrario.xtmcommon.payments.IPaymentServiceProvider;

public class PaymentServiceRelatedPaymentInfo {
    // Fields related to SagePay related transaction
    private String                  vpstId;
    private String                  vendorTxCode;
    private String                  securityKey;
    private String                  transactionAuthNo;
    /**
     * Primitive double, so it reads 0.0 when never set while the String fields and currency stay
     * null; the getter and setter keep the ammount spelling.
     */
    private double                  ammount;
    /**
     * Uses the provider interface's PaymentCurrency enum, the same type the single provider takes
     * in compute.
     */
    private IPaymentServiceProvider.PaymentCurrency currency;
    
	public String getVpstId() {
		return vpstId;
	}
	
	public void setVpstId(String vpstId) {
		this.vpstId = vpstId;
	}
	
	public String getVendorTxCode() {
		return vendorTxCode;
	}
	
	public void setVendorTxCode(String vendorTxCode) {
		this.vendorTxCode = vendorTxCode;
	}
	
	public String getSecurityKey() {
		return securityKey;
	}
	
	public void setSecurityKey(String securityKey) {
		this.securityKey = securityKey;
	}
	
	public String getTransactionAuthNo() {
		return transactionAuthNo;
	}
	
	public void setTransactionAuthNo(String transactionAuthNo) {
		this.transactionAuthNo = transactionAuthNo;
	}
	
	public double getAmmount() {
		return ammount;
	}
	
	public void setAmmount(double ammount) {
		this.ammount = ammount;
	}
	
	public IPaymentServiceProvider.PaymentCurrency getCurrency() {
		return currency;
	}
	
	public void setCurrency(IPaymentServiceProvider.PaymentCurrency currency) {
		this.currency = currency;
	}
    
}
