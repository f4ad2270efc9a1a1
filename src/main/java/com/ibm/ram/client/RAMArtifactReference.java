package com.ibm.ram.client;

import com.ibm.ram.common.data.ArtifactReference;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;

public class RAMArtifactReference extends ArtifactReference {

	/**
	 * Only the field matching the constructor used is non-null; getInternalReference tests them in
	 * this order.
	 */
	private RAMArtifact fArtifact;
	private RAMFolderArtifact fFolderArtifact; 
	private RAMURLArtifact fURLArtifact; 
	/**
	 * Set to true by a setter that changes a value; no method here clears it.
	 */
	private boolean fDirty = false;
	
	RAMArtifactReference(RAMArtifact artifact) {
		fArtifact = artifact;
	}
	
	RAMArtifactReference(RAMFolderArtifact artifact) {
		fFolderArtifact = artifact;
	}
	
	RAMArtifactReference(RAMURLArtifact artifact) {
		fURLArtifact = artifact;
	}

	/**
	 * Returns the wrapped artifact's Reference. When createIt is true and none exists, a new
	 * Reference is attached to the internal artifact, so later calls find that same object.
	 */
	Reference getInternalReference(boolean createIt) {
		Reference ret = null;
		if (fArtifact != null) {
			ret = fArtifact.getInternalArtifact().getReference();
		}
		else if(fFolderArtifact != null){
			ret = fFolderArtifact.getInternalArtifact().getReference();
		}
		else if(fURLArtifact != null){
			ret = fURLArtifact.getInternalArtifact().getReference();
		}
		if (createIt && ret == null) {
			ret = DefaultprofileFactory.eINSTANCE.createReference();
			if (fArtifact != null) {
				fArtifact.getInternalArtifact().setReference(ret);
			}
			else if(fFolderArtifact != null){
				fFolderArtifact.getInternalArtifact().setReference(ret);
			}
			else{
				fURLArtifact.getInternalArtifact().setReference(ret);
			}
		}
		return ret;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.ArtifactReference#getDescription()
	 */
	public String getDescription() {
		Reference ref = getInternalReference(false);
		if (ref == null) return null;
		Description description = ref.getDescription();
		// Reading a reference that has no description attaches an empty one, so a getter can add
		// to the model without setting the dirty flag.
		if (description == null) {
			description = DefaultprofileFactory.eINSTANCE.createDescription();
			ref.setDescription(description);
		}
		return description.getValue();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.ArtifactReference#getKind()
	 */
	public String getKind() {
		Reference ref = getInternalReference(false);
		if (ref == null) return null;
		ReferenceKind kind = ref.getReferenceKind();
		// As in getDescription, a missing kind is created and attached before its name is read.
		if (kind == null) {
			kind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
			ref.setReferenceKind(kind);
		}
		return kind.getName();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.ArtifactReference#getValue()
	 */
	public String getValue() {
		Reference ref = getInternalReference(false);
		if (ref == null) return null;
		return ref.getValue();
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.ArtifactReference#setDescription(java.lang.String)
	 */
	public void setDescription(String descriptionValue) {
		Reference ref = getInternalReference(false);
		// Clearing a value on an artifact with no Reference does nothing, so a null never creates
		// an empty Reference.
		if (ref == null && descriptionValue == null) return;		
		ref = getInternalReference(true);
		Description description = ref.getDescription();
		if (description == null) {
			description = DefaultprofileFactory.eINSTANCE.createDescription();
			ref.setDescription(description);
		}
		// Marks dirty only on a real change: setting "a" over "a" leaves the flag alone, while
		// setting null over "a" clears the value and marks dirty.
		if ((descriptionValue == null && description.getValue() != null) || (descriptionValue != null && !descriptionValue.equals(description.getValue()))) {
			description.setValue(descriptionValue);
			fDirty = true;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.ArtifactReference#setKind(java.lang.String)
	 */
	public void setKind(String kindName) {
		Reference ref = getInternalReference(false);
		if (ref == null && kindName == null) return;		
		ref = getInternalReference(true);
		ReferenceKind kind = ref.getReferenceKind();
		if (kind == null) {
			kind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
			ref.setReferenceKind(kind);
		}
		if ((kindName == null && kind.getName() != null) || (kindName != null && !kindName.equals(kind.getName()))) {
			kind.setName(kindName);
			fDirty = true;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.ram.common.data.ArtifactReference#setValue(java.lang.String)
	 */
	public void setValue(String value) {
		Reference ref = getInternalReference(false);
		if (ref == null && value == null) return;		
		ref = getInternalReference(true);
		// Same change test as the other setters, applied directly to the Reference value.
		if ((value == null && ref.getValue() != null) || (value != null && !value.equals(ref.getValue()))) {
			ref.setValue(value);
			fDirty = true;
		}
	}

	/**
	 * Lets package code see whether any setter changed the reference since construction.
	 */
	boolean isDirty() {
		return fDirty;
	}
	
}
