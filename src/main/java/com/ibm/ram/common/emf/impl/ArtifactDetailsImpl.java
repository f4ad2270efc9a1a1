/*
 * Holds an owned, ordered list of artifact details and a separate manifest asset, and exposes the
 * list through EMF's reflective feature calls. The list is created on first access as a two-way
 * containment list. Each detail added here gets its container reference pointed back at this
 * object. The inverse add and remove hooks keep both ends in step when the link is changed from
 * the detail's side. Replacing a manifest that was already set first clears every detail's
 * artifact.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.defaultprofile.Asset;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ArtifactDetailsImpl extends EObjectImpl implements
		ArtifactDetails {

	/**
	 * Stays null until getArtifactDetails is first called; eIsSet reads the field directly so that
	 * checking never creates an empty list.
	 */
	protected EList artifactDetails;

	protected ArtifactDetailsImpl() {
		super();
	}	

	protected EClass eStaticClass() {
		return EMFPackage.Literals.ARTIFACT_DETAILS;
	}

	public EList getArtifactDetails() {
		if (artifactDetails == null) {
			artifactDetails = new EObjectContainmentWithInverseEList(
					ArtifactDetail.class,
					this,
					EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS,
					EMFPackage.ARTIFACT_DETAIL__DETAILS_CONTAINER);
		}
		return artifactDetails;
	}
	
	/** 
	 * The DefaultProfile Asset used as the manifest for this package 
	 */	
	private Asset manifest;
	
	public Asset getManifest() {
		return manifest;
	}

	/**
	 * Only when a manifest was already present does each detail get setArtifact(null); the first
	 * assignment leaves the details untouched. Every element is cast to ArtifactDetailImpl, so
	 * another ArtifactDetail implementation in the list would throw ClassCastException. The
	 * manifest is a plain field, so no notification is sent and eGet and eIsSet do not report it.
	 */
	public void setManifest(Asset manifest) {
		if (this.manifest != null) {
			Iterator iter = getArtifactDetails().iterator();
			while (iter.hasNext()) {
				((ArtifactDetailImpl)iter.next()).setArtifact(null);
			}
		}
		this.manifest = manifest;
	}
	
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS:
				// Reached when a detail sets its container to this object from its own side;
				// basicAdd inserts it without triggering the inverse update back to the detail.
				return ((InternalEList)getArtifactDetails()).basicAdd(otherEnd, msgs);
			default:
				return super.eInverseAdd(otherEnd, featureID, msgs);
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS:
				return ((InternalEList)getArtifactDetails()).basicRemove(otherEnd, msgs);
			default:
				return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS:
				return getArtifactDetails();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS:
				getArtifactDetails().clear();
				getArtifactDetails().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS:
				getArtifactDetails().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EMFPackage.ARTIFACT_DETAILS__ARTIFACT_DETAILS:
				return artifactDetails != null && !artifactDetails.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
