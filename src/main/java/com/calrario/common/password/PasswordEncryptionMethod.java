package com.calrario.common.password;

import com.calrario.common.text.digest.Digester.DigestTypesEnum;

/**
 * Encryption methods which will be used for encryption of user password. 
 * 
 * Methods are ordered from older to newer.
 * 
 * Every enum for it's constructor take parameter {@link DigestTypesEnum} which represented which method will be used for encryption password
 *
 */
public enum PasswordEncryptionMethod {
	
	METHOD_1(DigestTypesEnum.SHA1),
	METHOD_2(DigestTypesEnum.SHA256);
	
	
	private DigestTypesEnum digestType;
	
	PasswordEncryptionMethod(DigestTypesEnum digestType){
		this.digestType = digestType;
	}	
	
	public DigestTypesEnum getDigestType() {
		return this.digestType;
	}
	
	public static PasswordEncryptionMethod getCurrentEncryptionMethod(){
		return PasswordEncryptionMethod.METHOD_2;
	}
	
}
