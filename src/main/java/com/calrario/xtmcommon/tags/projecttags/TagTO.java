/*
 * Serializable transfer object for a tag, holding its id, name, type, active flag, list of tag
 * values and customer ids. Values are found by a linear scan of the list, either by id or by value
 * string, and the first match is returned. isFullfilled checks that the core fields are set.
 */
package com.calrario.xtmcommon.tags.projecttags;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.tags.TagType;

import java.io.Serializable;
import java.util.List;

public class TagTO implements Serializable {

    private static final long serialVersionUID = -5434884313972604210L;

    private long id;


    public long getId() {
        return id;
    }


    public void setId(final long id) {
        this.id = id;
    }


    public void setName(final String name) {
        this.name = name;
    }


    public void setValues(final List<TagValueTO> values) {
        this.values = values;
    }


    private String name;

    private List<TagValueTO> values;

    private TagType type;

    private boolean active;

    private List<Long> customerIds;


    public TagTO() {

    }


    /**
     * Sets the core fields through the four-argument constructor first. active is unboxed, so a
     * null Boolean throws NullPointerException.
     */
    public TagTO(final long id, final String name, final TagType type, final Boolean active, final List<TagValueTO> values, final List<Long> customerIds) {
        this(id, name, type, values);
        this.active = active;
        this.customerIds = customerIds;
    }


    public TagTO(final long id, final String name, final TagType type,
            final List<TagValueTO> values) {

        this.id = id;
        this.name = name;
        this.type = type;
        this.values = values;
    }


    /**
     * Returns the same id as getId.
     */
    public long getKeyId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public List<TagValueTO> getValues() {
        return values;
    }


    /**
     * Returns the first value whose id matches. Returns null when values is null or nothing
     * matches.
     */
    public TagValueTO findValue(final long id) {
        TagValueTO finalTagValueTO = null;
        if (values != null) {
            for (final TagValueTO tagValueTO : values) {
                if (tagValueTO.getId() == id) {
                    finalTagValueTO = tagValueTO;
                    break;
                }
            }
        }
        return finalTagValueTO;
    }


    /**
     * Calls equals on the argument, so an element with a null value never matches. A null argument
     * or a null list yields null.
     */
    public TagValueTO findValue(final String value) {
        TagValueTO finalTagValueTO = null;
        if (values != null && value != null) {
            for (final TagValueTO tagValueTO : values) {
                if (value.equals(tagValueTO.getValue())) {
                    finalTagValueTO = tagValueTO;
                    break;
                }
            }
        }
        return finalTagValueTO;
    }


    public TagType getType() {
        return type;
    }


    public void setType(final TagType type) {
        this.type = type;
    }


    public boolean isActive() {
        return active;
    }


    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setActive(final Boolean active) {
        this.active = active;
    }


    public List<Long> getCustomerIds() {
        return customerIds;
    }


    public void setCustomerIds(final List<Long> customerIds) {
        this.customerIds = customerIds;
    }


    /**
     * True only with a positive id, a non-empty name and at least one value; for example, id 0
     * gives false. Type, active and customerIds are not checked.
     */
    public boolean isFullfilled() {
        final boolean fullfilled = id > 0 && !TextUtils.isEmpty(name) && values != null && !values.isEmpty();
        return fullfilled;
    }


    /**
     * The active flag is not included in this text.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TagTO [id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", values=");
        builder.append(values);
        builder.append(", type=");
        builder.append(type);
        builder.append(", customerIds=");
        builder.append(customerIds);
        builder.append("]");
        return builder.toString();
    }
}
