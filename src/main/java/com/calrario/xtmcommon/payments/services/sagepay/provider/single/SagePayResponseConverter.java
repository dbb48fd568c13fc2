/*
 * Parses the line-based reply to a PAYMENT post into a SagePaySingleResponse, and throws
 * PaymentServiceIntegrationException when the reply cannot be used. Recognised Name=value lines
 * fill the response as they are read. An unknown Status stops parsing at once, and isValid checks
 * the finished response.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.single;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SagePayResponseConverter
{

	private static XTMLogger						logger = new XTMLogger ( SagePayResponseConverter.class );

	/**
	 * The name must be letters directly before an '='. "StatusDetail=A=B" gives the name
	 * StatusDetail and the value A=B, while an empty value such as "NextURL=" does not match and
	 * leaves that field null.
	 */
	public static final Pattern					PARAM_PATTERN = Pattern.compile ( "(\\p{L}+)=(.+)" );



	public static SagePaySingleResponse convert ( InputStream responseAsStream )
		throws PaymentServiceIntegrationException
	{
		SagePaySingleResponse 					sagePayResponse = new SagePaySingleResponse ();

		Scanner 										scanner = new Scanner ( responseAsStream );

		String lineName = null,
				 lineValue = null;

		while ( scanner.hasNextLine () )
		{
			String line = scanner.nextLine ();

			Matcher m = PARAM_PATTERN.matcher ( line );

			if ( m.find () )
			{
				// Unlisted names are skipped, and a later line with the same name replaces the
				// earlier value.
				lineName = m.group ( 1 );
				lineValue = m.group ( 2 );

				if ( "Status".equals ( lineName ) )
				{
					// Enum.valueOf throws IllegalArgumentException for a status text with no
					// matching constant; it is turned into PaymentServiceIntegrationException.
					SagePayProviderResponseStatusEnum status;

					try
					{
						status = Enum.valueOf ( SagePayProviderResponseStatusEnum.class, lineValue );
					}
					catch ( IllegalArgumentException e )
					{
						String message = "SagePay Response has an unknown Status: " + lineValue;

						logger.error ( message );

						throw new PaymentServiceIntegrationException ( message );
					}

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
				else if ( "NextURL".equals ( lineName ) )
				{
					sagePayResponse.setNextURL ( lineValue );
				}

			}


		}

		// Validation runs only after the whole stream is read, so a missing field is reported with
		// the response's full toString in both the log and the exception message.
		if ( !isValid ( sagePayResponse ) )
		{
			String message = "SagePay Response is not valid: " + sagePayResponse.toString ();

			logger.error ( message );

			throw new PaymentServiceIntegrationException ( message );
		}

		return sagePayResponse;
	}



	public static boolean isValid ( SagePaySingleResponse sagePayResponse )
	{
		boolean											valid = true;


		// Status and StatusDetail are needed for every reply. VPSTxId, SecurityKey and NextURL
		// must be non-empty only for OK, the case in which the single provider's doIfAccepted uses
		// them.
		valid &= ( ( sagePayResponse.getStatus () != null ) && ( sagePayResponse.getStatusDetail () != null ) );

		if ( valid && ( sagePayResponse.getStatus () == SagePayProviderResponseStatusEnum.OK ) )
		{
			valid &= ( ! TextUtils.isEmpty ( sagePayResponse.getVpstId () ) && ! TextUtils.isEmpty ( sagePayResponse.getSecurityKey () )
																			  && ! TextUtils.isEmpty ( sagePayResponse.getNextURL () ) );
		}

		return valid;
	}


}
