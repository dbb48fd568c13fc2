/*
 * Picks how a user's CN is built. USERNAME returns the login unchanged, while FIRSTNAME_LASTNAME
 * and SAMACCOUNTNAME both join first and last name with a space. For example, Ann and Lee give Ann
 * Lee, and a null name becomes null.
 */
package com.calrario.common.ldap;

public enum LdapUserCnTypeEnum {

  USERNAME {
    @Override
    public String getCn(String user, String firstName, String lastName) {
      return user;
    }
  },
  FIRSTNAME_LASTNAME {
    @Override
    public String getCn(String user, String firstName, String lastName) {
      return firstName + " " + lastName;
    }
  },
  SAMACCOUNTNAME {
    @Override
    public String getCn(String user, String firstName, String lastName) {
      return firstName + " " + lastName;
    }
  };

  public abstract String getCn(String user, String firstName, String lastName);
}
