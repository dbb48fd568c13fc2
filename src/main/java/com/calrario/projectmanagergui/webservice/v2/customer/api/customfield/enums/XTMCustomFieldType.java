package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums;

/**
 * <p>
 * Lists the possible Custom Field <i>types</i>.
 * </p>
 *
 */
public enum XTMCustomFieldType
{
   /**
    * Check box
    */
   CHECKBOX,
   /**
    * Date
    */
   DATE,
   /**
    * Multiple selection
    */
   MULTIPLE_SELECTION,
   /**
    * Number
    */
   NUMBER,
   /**
    * Text field
    */
   TEXTFIELD,
   /**
    * Dropdown
    */
   DROPDOWN,
   /**
    * Hyperlink
    */
   HYPERLINK
}
