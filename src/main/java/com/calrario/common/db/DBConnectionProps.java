/*
 * Holds the settings for one database connection: id, driver class, JDBC URL, credentials, Lucene
 * directory, schema, host, type and two flags. DBConnectionPropsConverter fills these, and Lombok
 * @Data supplies the accessors, equals and hashCode.
 */
package com.calrario.common.db;

import java.io.Serializable;

import lombok.Data;

@Data
public class DBConnectionProps implements Serializable, Cloneable
{
  private static final long serialVersionUID = -9066583405063390434L;

  private String databaseId;
  private String driver;
  private String fullUrl;
  private String username;
  private String password;
  private String luceneDirName;
  private String schemaName;
  private String host;

  private boolean createSessionFactory;

  private DBType type;
  private boolean updateDB;

  /**
   * Shallow copy from Object.clone; every field is a String, enum or boolean, so setters on the
   * copy replace references without changing the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public String toString() {
    return toCustomizedString();
  }

  public String toCustomizedString() {
    StringBuilder builder = new StringBuilder()
            .append("DBConnectionProps [dbId=").append(this.databaseId)
            .append(", driver=").append(this.driver)
            .append(", fullUrl=").append(this.fullUrl)
            .append(", u=").append(this.username)
            .append(", p=").append(this.password == null ? "" : this.password.substring(0, Math.min(3, this.password.length())))
            .append(", lucene=").append(this.luceneDirName)
            .append(", schemaName=").append(this.schemaName)
            .append(", host=").append(this.host)
            .append(", sesFactory=").append(this.createSessionFactory)
            .append(", type=").append(this.type)
            .append(", updateDB=").append(this.updateDB)
            .append("]");
    return builder.toString();
  }
}
