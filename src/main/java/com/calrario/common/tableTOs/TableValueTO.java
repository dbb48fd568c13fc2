/*
 * A mutable description of one table cell value, covering its label, text value, unit, input
 * length limit, input type, whether it may be edited, and optional image details. It also holds
 * the CSS classes and JavaScript handler strings used while editing. The constructors all funnel
 * into the three-argument one, which sets the name and value CSS defaults, makes the value
 * read-only and sets the type to TEXT. Every other property starts from its field initialiser and
 * is changed only through setters. The value is already text, so any number formatting has to
 * happen before it is passed in.
 */
package com.calrario.common.tableTOs;

import com.calrario.common.datetime.IDataFormatter;

public class TableValueTO {

    /**
     * Default CSS class names, one for the plain, active, changed and error states of a value and
     * one for a name.
     */
    public static final String DEFAULT_VALUE_CSS = "estimateValue";
    public static final String DEFAULT_VALUE_CSS_ACTIVE = "estimateValueActive";
    public static final String DEFAULT_VALUE_CSS_CHANGED = "estimateValueChanged";
    public static final String DEFAULT_VALUE_CSS_ERROR = "estimateValueError";
    public static final String DEFAULT_NAME_CSS = "estimateName";
    /**
     * Handler snippets kept as plain strings, each passing the element itself as this.
     */
    public static final String DEFAULT_ONCHANGE_JS = "jspInputValueChanged(this)";
    public static final String DEFAULT_ONFOCUS_JS = "jspInputFocused(this)";
    public static final String DEFAULT_ONBLUR_JS = "jspInputBlured(this)";
    /**
     * Both limits are 14, so a price cell and a default cell currently allow the same length.
     */
    public static final int PRICE_MAXLENGTH = 14;
    public static final int DEFAULT_MAXLENGTH = 14;

    public enum ValueType {
        TEXT, DATE, SELECT, BOOLEAN, IMAGE
    }

    /**
     * The image fields stay null unless set, because no constructor touches them.
     */
    private String imageUrl;
    private String imageHint;
    private String imageOnclick;
    /**
     * Unit strings offered to callers; the constructors never apply them on their own.
     */
    public static final String EURO_UNIT = "€";
    public static final String PERCENT_UNIT = "%";
    /**
     * Null unless setDataFormatter is called, because no constructor sets it.
     */
    private IDataFormatter dataFormatter;
    private String name;
    private String value;
    private String valuesListName;
    private String unit;
    private int maxlength = DEFAULT_MAXLENGTH;
    private boolean modifiable;
    /**
     * Stored as a String, so setType(String) can hold values outside ValueType as well as the enum
     * names.
     */
    private String type;
    private String nameCssClass;
    private String valueCssClass;
    /**
     * These states and handlers start from their DEFAULT_ constants through field initialisers
     * rather than through the constructor.
     */
    private String valueActiveCssClass = DEFAULT_VALUE_CSS_ACTIVE;
    private String valueChangedCssClass = DEFAULT_VALUE_CSS_CHANGED;
    private String valueErrorCssClass = DEFAULT_VALUE_CSS_ERROR;
    private String onChangeJavascript = DEFAULT_ONCHANGE_JS;
    private String onFocusJavascript = DEFAULT_ONFOCUS_JS;
    private String onBlurJavascript = DEFAULT_ONBLUR_JS;

    /**
     * Package-private constructor that leaves name, value and unit null, while still applying the
     * constructor defaults.
     */
    TableValueTO() {
        this(null, null, null);
    }

    public TableValueTO(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.nameCssClass = DEFAULT_NAME_CSS; // default name css class
        this.valueCssClass = DEFAULT_VALUE_CSS; // default value css class
        // Cells are read-only unless setModifiable(true) is called later.
        this.modifiable = false;
        this.type = ValueType.TEXT.name(); // default type
    }

    public TableValueTO(String value) {
        // The unit becomes an empty string here, whereas the package-private no-argument
        // constructor leaves it null.
        this(null, value, "");
    }

    public TableValueTO(String value, String unit) {
        this(null, value, unit);
    }

    /**
     * Integers are stored as their decimal text, so 42 becomes "42" with no further formatting.
     */
    public TableValueTO(int value) {
        this(String.valueOf(value));
    }

    public TableValueTO(int value, String unit) {
        this(String.valueOf(value), unit);
    }

    public boolean isModifyable() {
        return this.modifiable;
    }

    public void setModifiable(boolean modifyable) {
        this.modifiable = modifyable;
    }

    public String getType() {
        return type;
    }

    public void setType(ValueType modifyType) {
        // For the enum overload this stores the constant's name, for example "DATE", matching the
        // TEXT default set in the constructor.
        this.type = modifyType.toString();
    }

    public String getNameCssClass() {
        return nameCssClass;
    }

    public void setNameCssClass(String nameCssClass) {
        this.nameCssClass = nameCssClass;
    }

    public String getValueCssClass() {
        return valueCssClass;
    }

    public void setValueCssClass(String valueCssClass) {
        this.valueCssClass = valueCssClass;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValuesListName() {return this.valuesListName;}

    public void setValuesListName (String valuesListName) {this.valuesListName = valuesListName;}

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getImageHint() {
        return this.imageHint;
    }

    public String getImageOnclick() {
        return this.imageOnclick;
    }

    public String getValueChangedCssClass() {
        return valueChangedCssClass;
    }

    public void setValueChangedCssClass(String valueChangedCssClass) {
        this.valueChangedCssClass = valueChangedCssClass;
    }

    public String getValueErrorCssClass() {
        return valueErrorCssClass;
    }

    public void setValueErrorCssClass(String valueErrorCssClass) {
        this.valueErrorCssClass = valueErrorCssClass;
    }

    public String getOnChangeJavascript() {
        return onChangeJavascript;
    }

    public void setOnChangeJavascript(String onChangeJavascript) {
        this.onChangeJavascript = onChangeJavascript;
    }

    public IDataFormatter getDataFormatter() {
        return dataFormatter;
    }

    public void setDataFormatter(IDataFormatter dataFormatter) {
        this.dataFormatter = dataFormatter;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setImageHint(String imageHint) {
        this.imageHint = imageHint;
    }


    public void setImageOnclick(String imageOnclick) {
        this.imageOnclick = imageOnclick;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValueActiveCssClass() {
        return valueActiveCssClass;
    }

    public void setValueActiveCssClass(String valueActiveCssClass) {
        this.valueActiveCssClass = valueActiveCssClass;
    }

    public String getOnFocusJavascript() {
        return onFocusJavascript;
    }

    public void setOnFocusJavascript(String onFocusJavascript) {
        this.onFocusJavascript = onFocusJavascript;
    }

    public String getOnBlurJavascript() {
        return onBlurJavascript;
    }

    public void setOnBlurJavascript(String onBlurJavascript) {
        this.onBlurJavascript = onBlurJavascript;
    }

    public int getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(int maxlength) {
        this.maxlength = maxlength;
    }
}
