/*
 * Fills a PMLoginTO from fixed sample values and gives it, together with a request-authorizer
 * address, to a PMPreparator. It then prints the URL parameters that result.
 */
package com.calrario.webapps.preparators.pm;

public class PMPreparatorExample {
	
	/** The link of XTM. */
	public static final String XTM_LINK = "http://xtm-test.example:8080/";

	public static void main(String[] args) {
		
		String company = "sample-company";
		
		String username = "user";
		String password = "pass"; // password
		
		// XTM_LINK ends with a slash, so plain concatenation yields the address without a doubled
		// or missing separator.
		String reqAuthorizerUrl = XTM_LINK + "request-authorizer/services/Request-authorizer";
		
		//create the PMLoginTO object
		PMLoginTO dto = new PMLoginTO();
		dto.setUsername(username);
		dto.setPassword(password);
		dto.setClient(company);
		dto.setCurrentLocaleCode("en_GB");
		
		//call the method preparePMUrl that call to webapps code, and convert the PMLoginTO dto into the url.
		String url = preparePMUrl(reqAuthorizerUrl, dto);
		
		System.out.println(url);
		
	}

	//operate in webapps code
	private static String preparePMUrl(String reqAuthorizerUrl, PMLoginTO dto) {
		
		String pmUrl = "project-manager-gui/";
		PMPreparator pmPreparator = new PMPreparator(XTM_LINK + pmUrl, "external-login.action", dto);
		// process runs against the authorizer address first, and getUrlParameters is read only
		// after it has returned.
		pmPreparator.process(reqAuthorizerUrl);
		String url =pmPreparator.getUrlParameters();
		return url;
		
	}

}
