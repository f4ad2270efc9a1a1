/*
 * Parses a comma-separated selection string into a list of Property objects. An item may carry a
 * namespace before a colon, a bare "*" becomes a Wildcard, and an item followed by braces becomes
 * a NestedResource that holds its own parsed list. parseSelectiveProperties scans the top level
 * and hands each brace group to handleNestedProperties. That method recurses for deeper groups and
 * returns the index just past the closing brace. Both scanners track only where the current item
 * starts and where its last colon is, and fillInNewProperty cuts the strings once a comma, brace
 * or end of text is reached.
 */
package com.ibm.ram.internal.jaxb.util;

import java.util.ArrayList;
import java.util.List;

public class SelectivePropertiesParser {
	private static char PROP_DELIM = ',';
	private static char NS_DELIM = ':';
	private static char WILDCARD = '*';
	private static char START_NEST = '{';
	private static char END_NEST = '}';
	
	/**
	 * Holder for one parsed item: fIdentifier keeps the raw text as written, e.g. "dc:title",
	 * while fNamespace and fName hold its two parts, and fNamespace stays null when the item had
	 * no colon.
	 */
	public static class Property {
		protected String fIdentifier;
		protected String fName;
		protected String fNamespace;
		
		/**
		 * 
		 * @return The complete format of the this property, namespace, name or * for Wildcard
		 */
		public String getIdentifier() {
			return fIdentifier;
		}
		
		public void setIdentifier(String identifier) {
			this.fIdentifier = identifier;
		}

		public String getName() {
			return fName;
		}
		public void setName(String name) {
			this.fName = name;
		}
	
		public String getNamespace() {
			return fNamespace;
		}
		
		public void setNamespace(String namespace) {
			this.fNamespace = namespace;
		}
		
		public String toString() {
			return getIdentifier() + "[ns=" + getNamespace() + ", name=" + getName() + "]";
		}
	}
	
	public static class NestedResource extends Property {
		List<Property> fProperies;
		
		public NestedResource() {
		//Empty
		}
		
		/**
		 * Copies the three values through the getters, so wrapping a Wildcard gives a resource
		 * whose identifier and name are "*".
		 */
		public NestedResource(Property prop) {
			setIdentifier(prop.getIdentifier());
			setName(prop.getName());
			setNamespace(prop.getNamespace());
		}
		
		/**
		 * The list is created on first call, and the parser fills the list returned here, so
		 * nested items land directly in this resource.
		 */
		public List<Property> getProperies() {
			if(fProperies == null) {
				fProperies = new ArrayList<Property>();
			}
			return fProperies;
		}
		
		public String toString() { 
			StringBuffer sb = new StringBuffer(getIdentifier() + "{");
			for(Property prop : getProperies()) {
				sb.append(prop + " ");
			}
			sb.append("}");
			return sb.toString();
		}
	}
	
	/**
	 * Stands for a bare "*" item; its fields are never set, so the overridden getters supply "*"
	 * and getNamespace returns null.
	 */
	public static class Wildcard extends Property {
		public String getIdentifier() {
			return WILDCARD + "";
		}
		public String getName() {
			return WILDCARD +"";
		}
	
		public String toString() {
			return "Wildcard(*)";
		}
	}
	
	public static List<Property> parseSelectiveProperties(String selectiveProperties) {
		List<Property> props = new ArrayList<Property>();
		int index = 0;
		int propStartIndex = -1;
		int nameSpaceEnd = -1;
		while(index < selectiveProperties.length()) {
			char ithChar = selectiveProperties.charAt(index);
			
			// For "dc:title,x" the comma at index 8 closes an item that started at 0 with its
			// colon at 2.
			if(PROP_DELIM == ithChar) { //Completed the current property
				props.add(fillInNewProperty(selectiveProperties, propStartIndex, index, nameSpaceEnd));
				propStartIndex = -1;
				nameSpaceEnd = -1;
				index++;
			} else if(START_NEST == ithChar) { //Beginning of a set of nested properties
				NestedResource res = new NestedResource(fillInNewProperty(selectiveProperties, propStartIndex, index, nameSpaceEnd));
				propStartIndex = -1;
				nameSpaceEnd = -1;
				index++;
				props.add(res);
				index = handleNestedProperties(selectiveProperties, res.getProperies(), index);
				// The comma after a closing brace must be consumed here; left in place, the comma
				// branch would run with propStartIndex -1 and substring would throw.
				if(selectiveProperties.length() > index && selectiveProperties.charAt(index) == PROP_DELIM) {
					index++;
				}
			} else if(NS_DELIM == ithChar){ //Namespaces are used
				// Only the last colon of an item is kept, so "a:b:c" gives namespace "a:b" and
				// name "c".
				nameSpaceEnd = index;
				index++;
			} else { //Part of a property; remember where it starts
				if(propStartIndex == -1) {
					propStartIndex = index;
				}
				index++;
			}
		}
		
		if(propStartIndex != -1) { //Handle trailing property without closing delim
			props.add(fillInNewProperty(selectiveProperties, propStartIndex, index, nameSpaceEnd));
		}
		
		return props;
	}
		
	private static int handleNestedProperties(String selectiveProperties, List<Property> props, int curIndex) {
		int curPropStartIndex = -1;
		int curNameSpaceEnd = -1;
		char jthChar;
		// Every opened brace must be closed; if the text ends first, charAt throws
		// StringIndexOutOfBoundsException.
		while((jthChar = selectiveProperties.charAt(curIndex)) != END_NEST) {
			if(PROP_DELIM == jthChar) { //Completed the current property
				props.add(fillInNewProperty(selectiveProperties, curPropStartIndex, curIndex, curNameSpaceEnd));
				curPropStartIndex = -1;
				curNameSpaceEnd = -1;			
				curIndex++;
			} else if(START_NEST == jthChar) { //Beginning of a set of nested properties
				NestedResource res = new NestedResource(fillInNewProperty(selectiveProperties, curPropStartIndex, curIndex, curNameSpaceEnd));
				curPropStartIndex = -1;
				curNameSpaceEnd = -1;			
				curIndex++;
				props.add(res);
				curIndex = handleNestedProperties(selectiveProperties, res.getProperies(), curIndex);
				// A comma after an inner group is skipped only when at least one more character
				// follows it.
				if(selectiveProperties.length() > curIndex+1 && selectiveProperties.charAt(curIndex) == PROP_DELIM) {
					curIndex++;
				}
			} else if(NS_DELIM == jthChar){ //Namespaces are used
				curNameSpaceEnd = curIndex;
				curIndex++;
			} else { //Part of a property; remember where it starts
				if(curPropStartIndex == -1) {
					curPropStartIndex = curIndex;
				}
				curIndex++;
			}
		}
		
		if(curPropStartIndex != -1) { //Handle trailing property without closing delim
			props.add(fillInNewProperty(selectiveProperties, curPropStartIndex, curIndex, curNameSpaceEnd));
		}
	
		curIndex++; //Skip the endTag
		return curIndex;
	}
	
	/**
	 * Cuts namespace, name and identifier from the text between propStartIndex and propEndIndex,
	 * with nameSpaceEnd marking the colon or -1. An empty item, such as two adjacent commas,
	 * arrives with propStartIndex -1 and substring throws.
	 */
	private static Property fillInNewProperty(String selectiveProperties, int propStartIndex, int propEndIndex, int nameSpaceEnd) {
		Property newProp = new Property();
		if(nameSpaceEnd != -1) {
			newProp.setNamespace(selectiveProperties.substring(propStartIndex,nameSpaceEnd));
			newProp.setName(selectiveProperties.substring(nameSpaceEnd+1,propEndIndex));
		} else {
			newProp.setName(selectiveProperties.substring(propStartIndex,propEndIndex));
			// Only a bare "*" becomes a Wildcard; "ns:*" takes the namespace branch and stays a
			// plain Property named "*".
			if(newProp.getName().length() == 1 && newProp.getName().charAt(0) == WILDCARD) {
				return new Wildcard();
			}
		}
		
		newProp.setIdentifier(selectiveProperties.substring(propStartIndex,propEndIndex));
		return newProp;
	}
	
	//Test case
	public static void main(String[] args) {

		// The first item prints as "Prop -> dc:title[ns=dc, name=title]" and the first res3{*} as
		// "Prop -> res3{Wildcard(*) }".
		String test1 = "dc:title,noNamespace,ns2:name1,res3{*},ras:id{version,ns2:prop,ns2:prop1,nons,res2{ns:p1}},res3{*},ns3:name2";
		
		List<Property> props = SelectivePropertiesParser.parseSelectiveProperties(test1);
		for(Property prop : props) {
			System.out.println("Prop -> " + prop);
		}
	}
}
