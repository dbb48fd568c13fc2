package com.calrario.xtmcommon.payments.services.sagepay.statusinterpreter;

/**
 * Reliable Payment Notification used to inform system about status of payment
 *
 */
public class SagePayNotification {
	
	/** Status parameter returned by SagePay */
	public static final String STATUS = "Status";
	/** StatusDetail parameter returned by SagePay */
	public static final String STATUS_DETAIL = "StatusDetail";	
	/** VPSTxId parameter returned by SagePay */
	public static final String VPST_ID = "VPSTxId";	
	/** VendorTxCode parameter returned by SagePay */
	public static final String VENDOR_ID = "VendorTxCode";	
	/** TxType parameter returned by SagePay */
	public static final String TRANSACTION_TYPE = "TxType";	
	/** TxAuthNo parameter returned by SagePay */
	public static final String TRANSACTION_ID = "TxAuthNo";	
	/** VPSSignature parameter returned by SagePay */
	public static final String SIGNATURE = "VPSSignature";	
	/** AddressResult parameter returned by SagePay */
	public static final String ADDRESS_RESULT = "AddressResult";	
	/** PostCodeResult parameter returned by SagePay */
	public static final String POSTCODE_RESULT = "PostCodeResult";	
	/** Last4Digits parameter returned by SagePay */
	public static final String LAST4_DIGITS = "Last4Digits";	
	/** AVSCV2 parameter returned by SagePay */
	public static final String AVSCV2 = "AVSCV2";	
	/** CV2Result parameter returned by SagePay */
	public static final String CV2RESULT = "CV2Result";	
	/** 3DSecureStatus parameter returned by SagePay */
	public static final String SECURE_3D_STATUS = "3DSecureStatus";	
	/** CardType parameter returned by SagePay */
	public static final String CARDTYPE = "CardType";	
	/** GiftAid parameter returned by SagePay */
	public static final String GIFT_AID = "GiftAid";	
	/** CAVV parameter returned by SagePay */
	public static final String CAVV = "CAVV";	
	/** AddressStatus parameter returned by SagePay */
	public static final String ADDRESS_STATUS = "AddressStatus";	
	/** PayerStatus parameter returned by SagePay */
	public static final String PAYER_STATUS = "PayerStatus";

	/** Possible statuses of payment return by SagePay */
	public enum SagePayNotificationStatusEnum{
		/**
		 * Constant names must match the Status text sent by SagePay exactly, because Enum.valueOf
		 * parses it by name.
		 */
		NOTAUTHED,
		ABORT,
		REJECTED,
		ERROR,
		AUTHENTICATED,
		REGISTERED,
		OK
	}

	/** Possible type of payment parameter return by SagePay */
	public enum SagePayNotificationTransactionTypeEnum{
		/**
		 * Constant names must match the TxType text exactly. Any other value, for example lower
		 * case "payment", makes Enum.valueOf throw IllegalArgumentException.
		 */
		PAYMENT,
		DEFERRED,
		AUTHENTICATE
	}
	
	/** Status parameter returned by SagePay */
	private SagePayNotificationStatusEnum status;
	
	/** StatusDetail parameter returned by SagePay */
	private String statusDetail;
	
	/** VPSSignature parameter returned by SagePay */
	private String vpsSignature;
	
	/** VendorTxCode parameter returned by SagePay */
	private String vendorTxCode;
	
	/** VPSTxId parameter returned by SagePay */
	private String vpstId;
	
	/** TxAuthNo parameter returned by SagePay */
	private String transactionAuthNo;
	
	/** TxType parameter returned by SagePay */
	private SagePayNotificationTransactionTypeEnum transactionType;
	
	/** AddressResult parameter returned by SagePay */
	private String addressResult;
	
	/** PostCodeResult parameter returned by SagePay */
	private String postCodeResult;
	
	/** Last4Digits parameter returned by SagePay */
	private String last4Digits;
	
	/** AVSCV2 parameter returned by SagePay */
	private String avsCV2;
	
	/** CV2Result parameter returned by SagePay */
	private String cv2Result;
	
	/** 3DSecureStatus parameter returned by SagePay */
	private String secure3DStatus;
	
	/** CardType parameter returned by SagePay */
	private String cardType;
	
	/** GiftAid parameter returned by SagePay */
	private String giftAid;
	
	/** CAVV parameter returned by SagePay */
	private String cavv;
	
	/** AddressStatus parameter returned by SagePay */
	private String addressStatus;
	
	/** PayerStatus parameter returned by SagePay */
	private String payerStatus;

	/**
	 * Null when the Status parameter was absent. A notification that came through convert never
	 * has a null status, because isValid rejects it.
	 */
	public SagePayNotificationStatusEnum getStatus() {
		return status;
	}
	public void setStatus(SagePayNotificationStatusEnum status) {
		this.status = status;
	}
	public String getStatusDetail() {
		return statusDetail;
	}
	public void setStatusDetail(String statusDetail) {
		this.statusDetail = statusDetail;
	}
	public String getVpsSignature() {
		return vpsSignature;
	}
	public void setVpsSignature(String vpsSignature) {
		this.vpsSignature = vpsSignature;
	}
	public String getVendorTxCode() {
		return vendorTxCode;
	}
	public void setVendorTxCode(String vendorTxCode) {
		this.vendorTxCode = vendorTxCode;
	}
	public String getVpstId() {
		return vpstId;
	}
	public void setVpstId(String vpstId) {
		this.vpstId = vpstId;
	}
	/**
	 * May be null for every status except OK, which is the only status for which isValid requires
	 * TxAuthNo.
	 */
	public String getTransactionAuthNo() {
		return transactionAuthNo;
	}
	public void setTransactionAuthNo(String transactionAuthNo) {
		this.transactionAuthNo = transactionAuthNo;
	}
	/**
	 * Null only when TxType was absent. A notification that came through convert always has it
	 * set.
	 */
	public SagePayNotificationTransactionTypeEnum getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(
			SagePayNotificationTransactionTypeEnum transactionType) {
		this.transactionType = transactionType;
	}
	public String getAddressResult() {
		return addressResult;
	}
	public void setAddressResult(String addressResult) {
		this.addressResult = addressResult;
	}
	public String getPostCodeResult() {
		return postCodeResult;
	}
	public void setPostCodeResult(String postCodeResult) {
		this.postCodeResult = postCodeResult;
	}
	public String getLast4Digits() {
		return last4Digits;
	}
	public void setLast4Digits(String last4Digits) {
		this.last4Digits = last4Digits;
	}
	public String getAvsCV2() {
		return avsCV2;
	}
	public void setAvsCV2(String avsCV2) {
		this.avsCV2 = avsCV2;
	}
	public String getCv2Result() {
		return cv2Result;
	}
	public void setCv2Result(String cv2Result) {
		this.cv2Result = cv2Result;
	}
	public String getSecure3DStatus() {
		return secure3DStatus;
	}
	/**
	 * The parameter differs from the field only in case, so the unqualified assignment still
	 * writes the field.
	 */
	public void setSecure3DStatus(String secure3dStatus) {
		secure3DStatus = secure3dStatus;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getGiftAid() {
		return giftAid;
	}
	public void setGiftAid(String giftAid) {
		this.giftAid = giftAid;
	}
	public String getCavv() {
		return cavv;
	}
	public void setCavv(String cavv) {
		this.cavv = cavv;
	}
	public String getAddressStatus() {
		return addressStatus;
	}
	public void setAddressStatus(String addressStatus) {
		this.addressStatus = addressStatus;
	}
	public String getPayerStatus() {
		return payerStatus;
	}
	public void setPayerStatus(String payerStatus) {
		this.payerStatus = payerStatus;
	}

	/**
	 * Includes the signature and last four digits, so any log line built from this text carries
	 * them too.
	 */
	@Override
	public String toString() {
		return "SagePayNotification [status=" + status + ", statusDetail=" + statusDetail + ", vpsSignature="
				+ vpsSignature + ", vendorTxCode=" + vendorTxCode + ", vpstId=" + vpstId + ", transactionAuthNo="
				+ transactionAuthNo + ", transactionType=" + transactionType + ", addressResult=" + addressResult
				+ ", postCodeResult=" + postCodeResult + ", last4Digits=" + last4Digits + ", avsCV2=" + avsCV2
				+ ", cv2Result=" + cv2Result + ", secure3DStatus=" + secure3DStatus + ", cardType=" + cardType
				+ ", giftAid=" + giftAid + ", cavv=" + cavv + ", addressStatus=" + addressStatus + ", payerStatus="
				+ payerStatus + "]";
	}		
	
}
