/*
 * Wraps a list of tags and looks up a tag by key id or by name, giving value equality based on
 * that list. Both lookups walk the list in order, return the first match or null, and treat a null
 * list as having no tags. equals, canEqual and hashCode work together so that instances with equal
 * lists, or with null lists on both sides, compare equal and hash alike.
 */
package com.calrario.xtmcommon.tags.projecttags;

import com.calrario.common.text.ArrayUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Meta class managing a collection of tags.
 * </p>
 */
public class TagsTO implements Serializable
{
   private static final long serialVersionUID = 4436486623753492017L;

   /**
    * The constructor and setter store the caller's list reference as given, so later changes to
    * that list are seen here.
    */
   private List<TagTO> tags;

   /**
    * Empty constructor
    */
   public TagsTO()
   {}

   /**
    * Constructor for this class
    * 
    * @param aTags
    *       the list of TagTO to be stored in the meta-class
    */
   public TagsTO(List<TagTO> aTags)
   {
      this.tags = aTags;
   }

   /**
    * <p>
    * Searches in the list for a particular tag
    * </p>
    * 
    * @param aKeyId
    *       identifier of the tag to be searched
    * @return a reference to the TagTO found, or null if not found.
    */
   public TagTO findTagTO(long aKeyId)
   {
      TagTO lFinalTagTO = null;
      // Check that the tags list is not null
      if (tags != null)
      {
         // Parse the list
         for (TagTO lTagTO : tags)
         {
            // With duplicate ids the earliest tag in the list is returned; a null element would
            // throw when its key id is read.
            if (lTagTO.getKeyId() == aKeyId)
            {
               lFinalTagTO = lTagTO;
               break;
            }
         }
      }
      return lFinalTagTO;
   }

   /**
    * <p>
    * Searches in the list for a particular tag
    * </p>
    * 
    * @param aName
    *       name of the TagTO searched
    * @return The TagTO corresponding to the given name or null if not found.
    */
   public TagTO findTagTO(String aName)
   {
      TagTO lFinalTagTO = null;

      if ((tags != null) && (aName != null))
      {
         for (TagTO lTagTO : tags)
         {
            // Calling equals on the argument means a tag with a null name never matches instead of
            // throwing; a null argument skips the loop and returns null.
            if (aName.equals(lTagTO.getName()))
            {
               lFinalTagTO = lTagTO;
               break;
            }
         }
      }

      return lFinalTagTO;
   }

   /**
    * {@inheritDoc}
    * 
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString()
   {
      StringBuilder lBuilder = new StringBuilder();
      lBuilder.append("T[");
      lBuilder.append(ArrayUtils.stringListToString(tags, ",", 3, true));
      lBuilder.append("]");
      return lBuilder.toString();
   }

   /**
    * @return the tags
    */
   public List<TagTO> getTags()
   {
      return tags;
   }

   /**
    * @param tags the tags to set
    */
   public void setTags(List<TagTO> tags)
   {
      this.tags = tags;
   }

   /** {@inheritDoc} */
   @Override
   public boolean equals(Object o)
   {
      // self check
      if (o == this)
         return true;

      if (!(o instanceof TagsTO))
         return false;

      TagsTO othes = (TagsTO) o;

      // canEqual is asked of the other object, so a subclass that narrows canEqual makes the
      // comparison fail in both directions.
      if (!othes.canEqual(this))
      {
         return false;
      }
      Object thisTags = this.getTags();
      Object otherTags = othes.getTags();
      // List equality compares elements in order, so the same tags in a different order are not
      // equal.
      if (thisTags == null ? otherTags != null : !thisTags.equals(otherTags))
      {
         return false;
      }

      return true;
   }

   /**
    * can equal
    * 
    * @param other the object to compare with
    * @return true if the other object is a TagsTO
    */
   protected boolean canEqual(Object other)
   {
      return other instanceof TagsTO;
   }

   /** {@inheritDoc} */
   @Override
   public int hashCode()
   {
      final int PRIME = 59;
      int result = 1;

      Object tags = this.getTags();
      // A null list contributes 43, so an instance without a list hashes to 1 * 59 + 43 = 102;
      // equal lists give equal hashes, matching equals.
      result = result * PRIME + (tags == null ? 43 : tags.hashCode());

      return result;
   }
}
