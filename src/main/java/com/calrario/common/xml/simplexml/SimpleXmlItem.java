/*
 * Models one XML node as a mutable tree: a name, a text value, lazily created attribute and string
 * maps, and an ordered child list whose entries point back to their parent. Children get their
 * parent link through addChild, replaceChild and insertBefore. Child removal, replacement and
 * insertion find their target with equals, which compares names and attributes rather than
 * identity. The serializer writes a node with a null name as text carrying only its value.
 * cloneNode copies the maps and the child list but shares the child nodes themselves.
 */
package com.calrario.common.xml.simplexml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 
 * SimpleXmlItem is java implementation of xml node
 * 
 */
public class SimpleXmlItem
{
    private String nodeName = "";

    private String value = "";

    /**
     * Created on first read by getAttributes or getAttributeValue, so callers may mutate the
     * returned map; setAttributes can still store null.
     */
    private Map<String, String> attributes;

    private List<SimpleXmlItem> childs;
    
    private Map<String, String> childsMap;

    private SimpleXmlItem parent;

    public SimpleXmlItem(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public String getNodeName()
    {
    	
        return this.nodeName;
    }

    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public String getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public Map<String, String> getAttributes()
    {
        if (this.attributes == null)
        {
            this.attributes = new HashMap<String, String>();
        }
        return this.attributes;
    }
    
    /**
     * Returns null when the name is absent; the empty map is created first so a fresh node does
     * not throw here.
     */
    public String getAttributeValue(String name){
    	if (this.attributes == null)
        {
            this.attributes = new HashMap<String, String>();
        }
    	return this.attributes.get(name);
    }

    public void setAttributes(Map<String, String> attributes)
    {
        this.attributes = attributes;
    }
    
    public int getChildListSize()
    {
        if (this.childs == null)
        {
            this.childs = new ArrayList<SimpleXmlItem>();
        }
        return this.childs.size();
    }

    /**
     * The back link is set before appending, so getParent on the child returns this node; a child
     * added to two parents keeps only the last one as its parent.
     */
    public void addChild(SimpleXmlItem child)
    {
        if (this.childs == null)
        {
            this.childs = new ArrayList<SimpleXmlItem>();
        }
        child.parent = this;
        this.childs.add(child);
    }

    /**
     * List.remove matches with equals, so this drops the first child with the same name and
     * attributes, which need not be the same instance.
     */
    public void removeChild(SimpleXmlItem child)
    {
        if (this.childs == null)
        {
            this.childs = new ArrayList<SimpleXmlItem>();
        }
        this.childs.remove(child);
    }

    public SimpleXmlItem getChild(int index)
    {
        if (this.childs == null)
        {
            this.childs = new ArrayList<SimpleXmlItem>();
        }
        return this.childs.get(index);
    }
    
    /**
     * Returns null, not an empty list, when the child list was never created; the copy is shallow,
     * so the child nodes are shared.
     */
    public List<SimpleXmlItem>getChildrenListCopy(){
    	return (this.childs == null) ? null : new ArrayList<SimpleXmlItem>(this.childs);
    }

    /**
     * Exposes the live list, or null before it is first created, so changes made through it alter
     * this node.
     */
    public List<SimpleXmlItem> getChildrenList()
    {
        return this.childs;
    }
    
    public Map<String, String> getChildsMap()
    {
        if (this.childsMap == null)
        {
            this.childsMap = new HashMap<String, String>();
        }
        return this.childsMap;
    }

    public void setChildsMap(Map<String, String> childsMap)
    {
        this.childsMap = childsMap;
    }

    /**
     * The hash uses the node name only, which stays consistent with equals because equal items always
     * have equal node names.
     */
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        result = 31 * result + ((this.nodeName == null) ? 0 : this.nodeName.hashCode());
        return result;
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        SimpleXmlItem other = (SimpleXmlItem) obj;
        // With a null name, two items are equal when both names are null and their values match;
        // attributes are not compared, so two text nodes with value "a" are equal.
        if (this.nodeName == null)
        {
            if (other.nodeName != null) return false;
            else{
            	if(this.value == null && other.value != null)
            		return false;
            	if(this.value != null && !this.value.equals(other.value))
            		return false;
            	return true;
            }
        }
        else if (!this.nodeName.equals(other.nodeName)) return false;
        // With a non-null name, value and children are ignored and only attributes decide: every
        // attribute of this item must exist in the other with an equal value, so {id=1} equals
        // {id=1, x=2}, while the reverse comparison returns false because x is missing.
        if (this.attributes == null)
        {
            // A null map counts as empty here, so the other item may have an empty map but not one
            // with entries.
            if (other.attributes != null && !other.attributes.isEmpty()) return false;
        }
        else{
        	for(Entry<String, String> s: this.attributes.entrySet()){
        		String key = s.getKey();
        		String value = s.getValue();
        		if(other.attributes != null && other.attributes.containsKey(key) == true){
        			if(other.attributes.get(key).equals(value) == false)
        				return false;
        		}else{
        			return false;
        		}        			
        	}
        }
        return true;
    }
    
    /*
     * Replace child
     * parameter: newChild- new child to replace with, oldChild-replace this child
     */
	public void replaceChild(SimpleXmlItem newChild, SimpleXmlItem oldChild) {
		// Only the first child equal to oldChild is swapped, at the same index; with no match the
		// list is unchanged and newChild's parent is not set.
		for(int index = 0; index < this.childs.size(); index++){
			if(this.childs.get(index).equals(oldChild)){
				newChild.parent = this;
				this.childs.remove(index);
				this.childs.add(index, newChild);
				break;
			}
		}
	}

	/*
	 * Insert newChild before refChild
	 * parameter: newChild- new child to replace with, refChild-new child will inserted before this child
	 */
	public void insertBefore(SimpleXmlItem newChild, SimpleXmlItem refChild) {
		ArrayList<SimpleXmlItem> newChildren = new ArrayList<SimpleXmlItem>();
		// The list is rebuilt rather than changed in place, and newChild goes before every child
		// equal to refChild, so several matches insert the same instance several times.
		for(SimpleXmlItem child: this.childs){
			if(child.equals(refChild)){
				newChild.parent = this;
				newChildren.add(newChild);
			}				
			newChildren.add(child);
		}
		this.childs = newChildren;
	}
	
	public SimpleXmlItem getParent() {
		return this.parent;
	}
	
	public SimpleXmlItem cloneNode(){
		SimpleXmlItem result  = new SimpleXmlItem("");
		result.attributes = new HashMap<String, String>();
		if(this.attributes !=  null)
			result.attributes.putAll(this.attributes);
		// Copies the list, not the children, so clone and original share child nodes whose parent
		// links still point at the original.
		result.childs = new ArrayList<SimpleXmlItem>();
		if(this.childs != null)
			result.childs.addAll(childs);
		result.childsMap = new HashMap<String, String>();
		if(this.childsMap != null)
			result.childsMap.putAll(childsMap);
		result.nodeName = this.nodeName;
		result.value = this.value;
		// The clone keeps the original's parent but is not in that parent's child list.
		result.parent = this.parent;
		return result;
	}
	
	public String toString(){
		return this.nodeName +", "+ this.value +", "+ this.childs;
	}
    
}
