/*
 * A single shared pool of captchas, each a pair of answer text and image bytes. A random entry is
 * drawn from the pool each time one is needed.
 */
package com.calrario.xtmcommon.captcha;

import com.google.common.collect.Lists;
import com.calrario.common.collections.Tuple;

import java.security.SecureRandom;
import java.util.List;

public enum CaptchaCache {

	INSTANCE;
	
	/**
	 * Starts empty and is replaced as a whole by setCaptchas; the list passed in is kept as given.
	 */
	private List<Tuple<String, byte[]>> captchas = Lists.newArrayList();
	private SecureRandom random = new SecureRandom();
	

	
	public void setCaptchas(List<Tuple<String, byte[]>> captchas) {
		this.captchas = captchas;
	}
	
	/**
	 * Takes a random number below 50000000 and reduces it modulo the pool size. With 3 captchas, a
	 * draw of 7 gives index 1. If the pool is empty, the modulo throws ArithmeticException.
	 */
	public Tuple<String, byte[]> getRandomCaptcha(){
		Tuple<String, byte[]> result = null;
		
		//generate random number
		int idx = random.nextInt(50000000);
		idx %= captchas.size();
		
		//get captcha for this number
		result = captchas.get(idx);
		
		return result;
	}
	
}
