/*
 * Describes the capabilities of one payment provider as five flags. The no-argument constructor
 * leaves every flag false. The two-argument constructor sets the repeat flags and turns payOnline
 * on, leaving internal and bySales false. Setters let callers change any flag afterwards.
 */
package com.calrario.xtmcommon.payments.tos;

/**
 * This class encapsulate the properties of different payment providers
 * 
 */
public class PaymentServiceInfo {

	/**
	 * Payment can be made online. (some payment services doesn't support
	 * payments)
	 */
	private boolean	payOnline;
	/**
	 * Payment supports several payments for one and the same transaction
	 */
	private boolean	repeatTransaction;
	/**
	 * Payment supports repeated payment as one and the same transaction
	 */
	private boolean	firstRepeatTransaction;
	/**
	 * Payment is handled internally
	 */
	private boolean	internal;
	/**
	 * No constructor sets it, so it is false unless setBySales is called.
	 */
	private boolean	bySales;

	
	/**
	 * Default constructor
	 */
	public PaymentServiceInfo(){		
		
	}
	
	/**
	 * This constructor sets the repeat transaction flags, and pay online is set to {@code true}
	 * @param repeatTransaction
	 * @param firstRepeatTransaction
	 */
	public PaymentServiceInfo(boolean repeatTransaction, boolean firstRepeatTransaction){
		// Example: new PaymentServiceInfo(true, false) gives payOnline true, repeatTransaction
		// true, firstRepeatTransaction false, and internal and bySales false.
		this.repeatTransaction = repeatTransaction;
		this.firstRepeatTransaction = firstRepeatTransaction;
		this.payOnline = true;
	}

	public boolean isRepeatTransaction() {
		return repeatTransaction;
	}

	public void setRepeatTransaction(final boolean repeatTransaction) {
		this.repeatTransaction = repeatTransaction;
	}

	public boolean isFirstRepeatTransaction() {
		return firstRepeatTransaction;
	}

	public void setFirstRepeatTransaction(final boolean firstRepeatTransaction) {
		this.firstRepeatTransaction = firstRepeatTransaction;
	}

	public boolean isPayOnline() {
		return payOnline;
	}

	/**
	 * Does not touch the repeat flags, so they may be true while payOnline is false.
	 */
	public void setPayOnline(final boolean payOnline) {
		this.payOnline = payOnline;
	}

	/**
	 * @return the internal
	 */
	public boolean isInternal() {
		return internal;
	}

	/**
	 * @param internal
	 *            the internal to set
	 */
	public void setInternal(final boolean internal) {
		this.internal = internal;
	}

	/**
	 * @return the bySales
	 */
	public boolean isBySales() {
		return bySales;
	}

	/**
	 * @param bySales to set
	 */
	public void setBySales(boolean bySales) {
		this.bySales = bySales;
	}
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints payOnline, repeatTransaction, firstRepeatTransaction and internal, for example
		// PaymentServiceInfo [payOnline=true, repeatTransaction=false,
		// firstRepeatTransaction=false, internal=false].
		builder.append("PaymentServiceInfo [payOnline=").append(payOnline)
				.append(", repeatTransaction=").append(repeatTransaction)
				.append(", firstRepeatTransaction=")
				.append(firstRepeatTransaction).append(", internal=")
				.append(internal).append("]");
		return builder.toString();
	}

}
