/*
 * Holds one penalty rule as a serializable bean made of an expression, an action, a penalty
 * percentage and a priority, all nullable references. The no-argument constructor leaves every
 * field null so the setters can fill it in later, while the four-argument constructor sets all of
 * them in one step. The getters return the stored references unchanged, and toString prints the
 * expression, action and percentage.
 */
package com.calrario.xtmcommon.tags.profile;

import java.io.Serializable;

/**
 * <p>
 * This class is used to store information about a penalty rule.
 * </p>
 */
public class PenaltyRuleTO implements Serializable
{
   /**
    * A fixed id keeps serialized rules readable as long as the stored fields stay compatible.
    */
   private static final long serialVersionUID = 5778665559087698389L;

   private PenaltyExpressionTO expression;

   private PenaltyActionEnum action;

   /**
    * Boxed so an unset percentage can be null; neither the constructor nor the setter checks its
    * range.
    */
   private Integer penaltyPercent;

   /**
    * Also nullable; nothing in this class compares or orders rules by it.
    */
   private Integer priority;

   public PenaltyRuleTO()
   {
      this.expression = null;
      this.action = null;
      this.penaltyPercent = null;
      this.priority = null;
   }

   /**
    * <p>
    * Constructor for this class, setting all the required fields.
    * </p>
    * 
    * @param aExpression
    *       a reference to the expression of this penalty rule
    * @param aAction
    *       the action associated with this penalty rule, a class of possible
    *       actions associated with a penalty rule
    * @param aPercent
    *       the percentage of the penalty associated with the penalty rule
    * @param aPriority
    *       the priority of this penalty rule
    */
   public PenaltyRuleTO(PenaltyExpressionTO aExpression,
         PenaltyActionEnum aAction, Integer aPercent, Integer aPriority)
   {
      this.expression = aExpression;
      this.action = aAction;
      this.penaltyPercent = aPercent;
      this.priority = aPriority;
   }

   public void setExpression(PenaltyExpressionTO aExpression)
   {
      this.expression = aExpression;
   }

   public void setAction(PenaltyActionEnum aAction)
   {
      this.action = aAction;
   }

   public void setPenaltyPercent(Integer aPercent)
   {
      this.penaltyPercent = aPercent;
   }

   public void setPriority(Integer aPriority)
   {
      this.priority = aPriority;
   }

   public PenaltyExpressionTO getExpression()
   {
      return expression;
   }

   public PenaltyActionEnum getAction()
   {
      return action;
   }

   public Integer getPenaltyPercent()
   {
      return penaltyPercent;
   }

   public Integer getPriority()
   {
      return priority;
   }

   @Override
   public String toString()
   {
      return "PenaltyRuleTO [expression=" + expression + ", action=" + action + ", penaltyPercent=" + penaltyPercent + "]";
   }
}
