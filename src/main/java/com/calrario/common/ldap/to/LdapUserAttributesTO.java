/*
 * Pairs the name of a user's unique-id attribute with an LdapUserCnTypeEnum constant, which is
 * resolved from its name once, at construction. getUserCn delegates CN building to that constant,
 * so the choice of constant alone decides the CN format.
 */
package com.calrario.common.ldap.to;

import com.calrario.common.ldap.LdapUserCnTypeEnum;

import org.apache.commons.lang.builder.EqualsBuilder;

public class LdapUserAttributesTO {
	private final String userUniqueIdAttribute;
	private final LdapUserCnTypeEnum userCnType;

	public LdapUserAttributesTO( String userUniqueIdAttribute, String userCnType ) {
		this.userUniqueIdAttribute = userUniqueIdAttribute;
		// Enum.valueOf needs the exact, case-sensitive constant name. An unknown name throws
		// IllegalArgumentException and null throws NullPointerException, so userCnType is never
		// null once the constructor returns.
		this.userCnType = LdapUserCnTypeEnum.valueOf( userCnType );
	}

	public String getUserUniqueIdAttribute() {
		return userUniqueIdAttribute;
	}

	public String getUserCn( String user, String firstName, String lastName ) {
		// The result is whatever the chosen constant's getCn builds from the three arguments,
		// passed in this order.
		return userCnType.getCn( user, firstName, lastName );
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder( );
		stringBuilder.append( " LdapUserAttributesTO [" );
		stringBuilder.append( "[" ).append( "userUniqueIdAttribute=" ).append( userUniqueIdAttribute ).append( ", " );
		stringBuilder.append( "userCnType=" ).append( userCnType );
		stringBuilder.append( "]" );
		return stringBuilder.toString( );
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Enum hashCode is identity-based, so this hash is stable within one JVM run but may
		// differ between runs. It should not be persisted or compared across processes.
		result = prime * result + ( ( userCnType == null ) ? 0 : userCnType.hashCode( ) );
		result = prime * result + ( ( userUniqueIdAttribute == null ) ? 0 : userUniqueIdAttribute.hashCode( ) );
		return result;
	}

	@Override
	public boolean equals( Object obj ) {
		Boolean isEquals = null;
		EqualsBuilder equalsBuilder = new EqualsBuilder( );

		if ( obj == null || getClass( ) != obj.getClass( ) ) {
			return false;
		}
		if ( this == obj ) {
			return true;
		}
		LdapUserAttributesTO other = ( LdapUserAttributesTO ) obj;
		equalsBuilder.append( userCnType, other.userCnType );
		equalsBuilder.append( userUniqueIdAttribute, other.userUniqueIdAttribute );

		isEquals = equalsBuilder.isEquals( );
		return isEquals;
	}

}
