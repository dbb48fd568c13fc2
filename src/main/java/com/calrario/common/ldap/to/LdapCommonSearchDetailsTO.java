/*
 * Immutable holder of a base DN and an optional users sub DN, plus a users search base derived
 * from them once, in the constructor. Nothing is recomputed later because every field is final.
 * equals and hashCode both cover all three fields, so two instances built from the same pair of
 * inputs are always equal and hash alike.
 */
package com.calrario.common.ldap.to;

import org.apache.commons.lang.builder.EqualsBuilder;

public class LdapCommonSearchDetailsTO {
	private final String baseDn;
	private final String usersSubDn;
	private final String usersSearchBase;

	public LdapCommonSearchDetailsTO( String baseDn, String usersSubDn ) {
		this.baseDn = baseDn;
		this.usersSubDn = usersSubDn;
		// createUsersSearchBase reads the fields through the getters, so it must run after both
		// assignments above. For example, sub DN "ou=users" and base "dc=ex,dc=com" give
		// "ou=users,dc=ex,dc=com".
		this.usersSearchBase = createUsersSearchBase();
	}

	public String getBaseDn() {
		return baseDn;
	}

	public String getUsersSubDn() {
		return usersSubDn;
	}

	// Joins the users sub DN (if any) and the base DN into the users search base
	private String createUsersSearchBase() {
		String usersSearchBase = getUsersSubDn( );
		if ( usersSearchBase != null ) {
			usersSearchBase += ",";
		} else {
			usersSearchBase = "";
		}
		// A null base DN is appended by string concatenation as the text "null". With both inputs
		// null, the search base is therefore "null", not null.
		usersSearchBase += getBaseDn( );
		return usersSearchBase;
	}

	public String getUsersSearchBase() {
		return usersSearchBase;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder( );
		stringBuilder.append( "LdapCommonSearchDetailsTO" ).append( "[" );
		stringBuilder.append( "baseDn=" ).append( baseDn ).append( "," );
		stringBuilder.append( "usersSubDn=" ).append( usersSubDn ).append( "," );
		stringBuilder.append( "usersSearchBase=" ).append( usersSearchBase );
		stringBuilder.append( "]" );
		return stringBuilder.toString( );
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ( ( baseDn == null ) ? 0 : baseDn.hashCode( ) );
		result = prime * result + ( ( usersSubDn == null ) ? 0 : usersSubDn.hashCode( ) );
		result = prime * result + ( ( usersSearchBase == null ) ? 0 : usersSearchBase.hashCode( ) );
		return result;
	}

	@Override
	public boolean equals( Object obj ) {
		Boolean isEquals = null;
		EqualsBuilder equalsBuilder = new EqualsBuilder( );

		// The class check uses exact class equality, so an instance of a subclass never equals an
		// instance of this class. Because the null and class test runs first, the identity
		// shortcut below only saves the field comparisons.
		if ( obj == null || getClass( ) != obj.getClass( ) ) {
			return false;
		}
		if ( this == obj ) {
			return true;
		}
		LdapCommonSearchDetailsTO other = ( LdapCommonSearchDetailsTO ) obj;
		equalsBuilder.append( baseDn, other.baseDn );
		equalsBuilder.append( usersSearchBase, other.usersSearchBase );
		equalsBuilder.append( usersSubDn, other.usersSubDn );

		isEquals = equalsBuilder.isEquals( );
		return isEquals;
	}
}
