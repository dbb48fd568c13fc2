/*
 * Parses the line-based reply to a REPEAT post into a SagePayRepeatResponse and rejects it if
 * required fields are missing. convert reads the stream line by line and copies recognised
 * Name=value pairs into the response. It then calls isValid and, on failure, logs and throws
 * PaymentServiceIntegrationException carrying the response's toString.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.repeat;

import com.calrario.common.XTMLogger;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SagePayRepeatResponseConverter
{

	private static XTMLogger						logger = new XTMLogger ( SagePayRepeatResponseConverter.class );

	/**
	 * The name is the letters directly before an '=', and the value is the rest of the line, at
	 * least one character long; find lets the pair sit anywhere in the line. For
	 * "StatusDetail=A=B" the name is StatusDetail and the value is A=B, while a line "Key=" does
	 * not match.
	 */
	public static final Pattern					PARAM_PATTERN = Pattern.compile ( "(\\p{L}+)=(.+)" );



	public static SagePayRepeatResponse convert ( InputStream responseAsStream )
		throws PaymentServiceIntegrationException
	{
		SagePayRepeatResponse 					sagePayResponse = new SagePayRepeatResponse ();

		Scanner 										scanner = new Scanner ( responseAsStream );

		String lineName = null,
				 lineValue = null;

		while ( scanner.hasNextLine () )
		{
			String line = scanner.nextLine ();

			Matcher m = PARAM_PATTERN.matcher ( line );

			if ( m.find () )
			{
				// Unrecognised names are ignored, and a repeated name overwrites the earlier
				// value, so the last line wins.
				lineName = m.group ( 1 );
				lineValue = m.group ( 2 );

				if ( "Status".equals ( lineName ) )
				{
					// A status text with no matching constant leaves the status null, which
					// isValid rejects with PaymentServiceIntegrationException.
					SagePayProviderResponseStatusEnum status = EnumUtilities.getEnum ( SagePayProviderResponseStatusEnum.class, null, lineValue );

					sagePayResponse.setStatus ( status );
				}
				else if ( "StatusDetail".equals ( lineName ) )
				{
					sagePayResponse.setStatusDetail ( lineValue );
				}
				else if ( "VPSTxId".equals ( lineName ) )
				{
					sagePayResponse.setVpstId ( lineValue );
				}
				else if ( "SecurityKey".equals ( lineName ) )
				{
					sagePayResponse.setSecurityKey ( lineValue );
				}
				else if ( SagePayRepeatResponse.TRANSACTION_ID.equals ( lineName ) )
				{
					sagePayResponse.setTransactionAuthNo ( lineValue );
				}

			}


		}


		if ( !isValid ( sagePayResponse ) )
		{
			String message = "SagePay Response is not valid: " + sagePayResponse.toString ();

			logger.error ( message );

			throw new PaymentServiceIntegrationException ( message );
		}

		return sagePayResponse;
	}



	public static boolean isValid ( SagePayRepeatResponse sagePayResponse )
	{
		boolean											valid = true;

		// Status and StatusDetail are required for every reply. The three identifiers are checked
		// only when the status is OK, so a non-OK reply without them still passes.
		valid &= ( ( sagePayResponse.getStatus () != null ) && ( sagePayResponse.getStatusDetail () != null ) );

		if ( valid && ( sagePayResponse.getStatus () == SagePayProviderResponseStatusEnum.OK ) )
		{
			valid &= ( ! TextUtils.isEmpty ( sagePayResponse.getVpstId () ) && ! TextUtils.isEmpty ( sagePayResponse.getSecurityKey () )
																			  && ! TextUtils.isEmpty ( sagePayResponse.getTransactionAuthNo () ) );
		}

		return valid;
	}


}
