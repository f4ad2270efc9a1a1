package com.ibm.ram.internal.json.pojo;

import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.util.UtilitiesCommon;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used by Gson to serialize and deserialize in order to 
 * transfer to the client the data that is used for editing the
 * manageable relationship range constraints.
 */
public class Constraint{

	private String name;
	private List<RelationshipEntry> relatedAssets = new ArrayList<RelationshipEntry>();	
	private List<Constraint> constraints = new ArrayList<Constraint>();
	private boolean constraint; //will have value of constraint
	private boolean required; //will have value of constraint
	private int type; //will have value of constraint
	/**
	 * MIN_VALUE and MAX_VALUE mean no lower or upper bound. Any other value counts as a set bound
	 * in the constraint text.
	 */
	private int minCount = Integer.MIN_VALUE ;
	private int maxCount = Integer.MAX_VALUE ;
	private String assetTypeUri;
	private String assetTypeName; // will have the asset type name
	private String jsObjType;
	private String constraintString;
	
	/**
	 * Constructor
	 */
	public Constraint() {
		// constraintString stays null until a count setter or the relationship constructor
		// computes it.
		setName("Unconstrained");
		setJsObjType("unconstrained");
		// An empty URI makes the constraint text say "any type".
		setAssetTypeUri("");
	}
	
	
	/**
	 * Constructor
	 * @param constraint
	 * @param assetTypeName
	 */
	public Constraint(RelationshipConstraint constraint, String assetTypeName) {
		this();//use default constructor
		setType(constraint.getCountType().getValue());
		// Exactly and same-or-more counts are lower bounds. Every other count type stores the
		// count as the upper bound.
		if (constraint.getCountType() == ConstraintMatch.EXACTLY_LITERAL || constraint.getCountType() == ConstraintMatch.SAME_OR_MORE_LITERAL ) {
			minCount = constraint.getCount();
		}
		else {
			maxCount = constraint.getCount();
		}
		
		setConstraint(true);
		setName("Constraint");
		setJsObjType("constraint");

		if (constraint.getCountType() == ConstraintMatch.EXACTLY_LITERAL || constraint.getCountType() == ConstraintMatch.SAME_OR_MORE_LITERAL ) {
			// This is true only for a lower bound above zero, so an upper-bound constraint is
			// never required.
			required = constraint.getCount() > 0;
		}
				
		String reqAssetTypeUri = constraint.getRequiredAssetType();
		if ( !UtilitiesCommon.isEmptyString(reqAssetTypeUri) ) {
			// The prefix is added only when a type is given; otherwise the empty URI from the
			// default constructor is kept.
			assetTypeUri = "internal/types/" + reqAssetTypeUri;
		}		
		this.assetTypeName = assetTypeName;
		// This runs last because the text uses the type, counts and asset type name set above.
		refreshConstraintString();
	}
	
	/**
	 * Refresh this object's constraint string
	 */
	private void refreshConstraintString(){
		String pattern = null;
		boolean any = UtilitiesCommon.isEmptyString(getAssetTypeUri());
		// Placeholders are {0} min, {1} max and {2} asset type name. For example, min 2, max 5 and
		// name "Component" give "(Between 2 and 5 of type Component)".
		if ( (( (getMinCount() > (Integer.MIN_VALUE)) && (getMaxCount() < (Integer.MAX_VALUE)) ))) {
			
			pattern = any ? "(Between {0} and {1} of any type)" : "(Between {0} and {1} of type {2})";
			
		}
		else if ( getType() == ConstraintMatch.EXACTLY_LITERAL.getValue() ) { 				
			pattern = any ? "({0} of any type)" : "({0} of type {2})";
		}
		else if (getType() == ConstraintMatch.SAME_OR_MORE_LITERAL.getValue() ){  
			pattern = any ? "({0} or more of any type)" : "({0} or more of type {2})";
		} 
		else {
			pattern = any ? "({1} or less of any type)" : "({1} or less of type {2})";
		}
		// MessageFormat formats the counts for the default locale, so 1000 can appear as "1,000".
		setConstraintString(MessageFormat.format(pattern, getMinCount(), getMaxCount(), getAssetTypeName() ));
	}
	
	/**
	 * @return related Assets
	 */
	public List<RelationshipEntry> getRelatedAssets() {
		return relatedAssets;
	}
	
	/**
	 * @param relatedAssets
	 */
	public void setRelatedAssets(List<RelationshipEntry> relatedAssets) {
		this.relatedAssets = relatedAssets;
	}
	
	/**
	 * @return true iff this is a constraint
	 */
	public boolean isConstraint() {
		return constraint;
	}
	
	/**
	 * @param isConstraint
	 */
	public void setConstraint(boolean isConstraint) {
		this.constraint = isConstraint;
	}

	/**
	 * @return isRequired
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * @param isRequired
	 */
	public void setRequired(boolean isRequired) {
		this.required = isRequired;
	}


	/**
	 * @return AssetTypeUri
	 */
	public String getAssetTypeUri() {
		return assetTypeUri;
	}


	/**
	 * @param assetTypeUri
	 */
	public void setAssetTypeUri(String assetTypeUri) {
		this.assetTypeUri = assetTypeUri;
	}


	/**
	 * @param r
	 */
	public void addRelationshipEntry(RelationshipEntry r){
		relatedAssets.add(r);
	}
	
	/**
	 * @param constraints
	 */
	public void setConstraints(List<Constraint> constraints) {
		this.constraints = constraints;
	}
	
	/**
	 * @return constraints
	 */
	public List<Constraint> getConstraints() {
		return constraints;
	}
	
	/**
	 * @param c
	 */
	public void addConstraint(Constraint c){
		constraints.add(c);
	}

	
	/**
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}


	/**
	 * @return type
	 */
	public int getType() {
		return type;
	}


	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @param jsObjType
	 */
	public void setJsObjType(String jsObjType) {
		this.jsObjType = jsObjType;
	}


	/**
	 * @return jsObjType
	 */
	public String getJsObjType() {
		return jsObjType;
	}


	/**
	 * @param count
	 */
	public void setMinCount(int count) {
		minCount = count;
		// Only the count setters refresh the text. Set the type and asset type name first, because
		// later changes to them leave the text unchanged.
		refreshConstraintString();
	}


	/**
	 * @return minCount
	 */
	public int getMinCount() {
		return minCount;
	}


	/**
	 * @param maxCount
	 */
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		refreshConstraintString();
	}


	/**
	 * @return max count
	 */
	public int getMaxCount() {
		return maxCount;
	}


	/**
	 * @param assetTypeName
	 */
	public void setAssetTypeName(String assetTypeName) {
		this.assetTypeName = assetTypeName;
	}


	/**
	 * @return assetTypeName
	 */
	public String getAssetTypeName() {
		return assetTypeName;
	}

	/**
	 * @param constraintString
	 */
	public void setConstraintString(String constraintString){
		this.constraintString = constraintString;
	}
	
	/**
	 * @return constraintString
	 */
	public String getConstraintString(){
		return constraintString;
	}
}
