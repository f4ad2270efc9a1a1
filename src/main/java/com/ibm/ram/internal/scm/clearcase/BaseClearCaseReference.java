/*
 * Holds the data that identifies a ClearCase element: its version and element universal selectors,
 * label, branch, optional VOB and registry host. It turns that data into core, descriptive and
 * display Properties. parseReferenceValue reverses this. It reads core properties from a
 * Reference's value and descriptive properties from its description, then picks which reference
 * class to build from the descriptive keys it finds. When asked, it also resolves the VOB through
 * ClearcaseManager from the UUID inside the element selector.
 */
package com.ibm.ram.internal.scm.clearcase;

import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.scm.SCMReference;
import com.ibm.ram.internal.scm.Utilities;
import com.ibm.ram.internal.scm.clearcase.ucm.ClearcaseUCMReference;
import com.ibm.ram.scm.SCMException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Class representing a generic Clearcase reference
 *
 */
public class BaseClearCaseReference extends SCMReference {	

	/**
	 * Shared by every instance; parseReferenceValue uses it to record VOB lookups that fail.
	 */
	protected static Logger logger = Logger.getLogger(BaseClearCaseReference.class.getName());
	
	// ReferenceKind descriptive name
	public static final String REFERENCE_KIND_NAME = "clearcase"; //$NON-NLS-1$
	
	// ClearCase specific key strings
	public static final String KEY_VERSION_UNIVERSAL_SELECTOR = "VERSION_UNIV_SEL"; //$NON-NLS-1$
	/**
	 * These keys are written by getCoreProperties and getDescriptiveProperties, and read back by
	 * parseReferenceValue.
	 */
	public static final String KEY_ELEMENT_UNIVERSAL_SELECTOR = "ELEMENT_UNIV_SEL"; //$NON-NLS-1$
	public static final String KEY_LABEL = "LABEL"; //$NON-NLS-1$
	public static final String KEY_BRANCH_NAME = "BRANCH_NAME"; //$NON-NLS-1$
	public static final String KEY_REGION_HOST = "REGION_HOST"; //$NON-NLS-1$
	
	
	// ClearCase VOB key strings
	public static final String KEY_VOB_TAG = "VOB_TAG"; //$NON-NLS-1$
	/**
	 * VOB keys are written only to descriptive properties, and only when a VOB is set;
	 * parseReferenceValue rebuilds the VOB by lookup instead of reading them.
	 */
	public static final String KEY_VOB_FAMILY_UUID = "VOB_FAMILY_UUID"; //$NON-NLS-1$
	public static final String KEY_REGION = "REGION"; //$NON-NLS-1$
	public static final String KEY_VOB_SERVER_HOST = "VOB_SERVER_HOST"; //$NON-NLS-1$
	
	private String versionUniversalSelector;
	private String elementUniversalSelector;
	/**
	 * Stored under KEY_BRANCH_NAME.
	 */
	private String lastBranch;
	private String label;
	/**
	 * Stays null when no VOB was resolved, and the property methods then skip every VOB key.
	 */
	private VOB vob; 
	private String registryHost;
	
    /**
     * All values go through the setters unchecked; the caller decides which may be null.
     */
    public BaseClearCaseReference( String versionUniversalSelector, String elementUniversalSelector, String label, String lastBranch, VOB vob, String registryHost, boolean isFolder, String artifactFileRelativePath)  {
		
		super(isFolder, artifactFileRelativePath);
		this.setVersionUniversalSelector(versionUniversalSelector);
		this.setElementUniversalSelector(elementUniversalSelector);
		this.setLabel(label);
		this.setLastBranch(lastBranch);
		this.setVob(vob);
		this.setRegistryHost(registryHost);		
	}
    
	
	/**
	 * Creates the reference string representation of a BaseClearCaseReference object
	 * @param versionUniversalSelector
	 * @param elementUniversalSelector
	 * @param label
	 * @param branchName
	 * @param regionHost
	 * @return reference string representation
	 */
	public static String createReferenceValue(String versionUniversalSelector, String elementUniversalSelector, String label, String branchName, String regionHost) {		
		// Joins the five values with single spaces, for example ("v","e","L","main","h") gives "v
		// e L main h"; a null argument becomes the text "null".
		return versionUniversalSelector + " " + elementUniversalSelector + " " + label + " " + branchName + " " + regionHost;		//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
	
	/**
	 * Parses the reference value of the provide Reference into a
	 * ClearCase/ClearCase Snapshot/ClearCase UCM ReferenceArtifact object
	 * 
	 * @throws SCMException
	 * @arg reference the Reference string to parse
	 * @arg boolean indicating whether the VOB referenced should be resolved from the 
	 * VOB registry.
	 */
	public static BaseClearCaseReference parseReferenceValue(com.ibm.ram.defaultprofile.Reference reference, boolean resolveVOB) throws SCMException {
		// Only IOException from deserializing is turned into SCMException; other runtime failures
		// propagate.
		try {
			Properties coreProperties = Utilities.deSerializeProperties(Utilities.processCRLF(reference.getValue()));
			// The description must be non-null, because its value holds the descriptive properties
			// that decide the subclass.
			Properties descriptiveProperties = Utilities
					.deSerializeProperties(Utilities.processCRLF(reference
							.getDescription().getValue()));
			
			String versionUS = coreProperties.getProperty(KEY_VERSION_UNIVERSAL_SELECTOR);
			String elementUS = coreProperties.getProperty(KEY_ELEMENT_UNIVERSAL_SELECTOR);
			String label = coreProperties.getProperty(KEY_LABEL);
			String branchName = coreProperties.getProperty(KEY_BRANCH_NAME);
			String regionHost = coreProperties.getProperty(KEY_REGION_HOST);					
			// A null descriptive set counts as having no version path, so the plain base class is
			// built.
			String versionPath = (descriptiveProperties == null) ? null : descriptiveProperties.getProperty(ClearCaseReference.VERSION_PATH);
			String baselineUUIDs = (descriptiveProperties == null) ? null : descriptiveProperties.getProperty("BASELINE_NAME"); //$NON-NLS-1$
			// Boolean.valueOf gives false for a missing key, so an absent IS_FOLDER means not a
			// folder.
			boolean isFolder = Boolean.valueOf(coreProperties.getProperty("IS_FOLDER")); //$NON-NLS-1$
			String artifactFileRelativePath = coreProperties.getProperty("ARTIFACT_FILE_RELATIVE_PATH"); //$NON-NLS-1$
			
			VOB vob = null;
			// elementUS must be non-null here, since lastIndexOf is called on it.
			if (resolveVOB) {
				final String VOBSEP = "@vobuuid:"; //$NON-NLS-1$
				// For "x@vobuuid:1234" the separator is 9 characters long, so the substring taken
				// after it is "1234"; if there is no separator, vob stays null.
				int vobIndex = elementUS.lastIndexOf(VOBSEP); 
			
				if (vobIndex > -1)  {					 
					String vobUUID = elementUS.substring(vobIndex + VOBSEP.length());
					ClearcaseManager manager = ClearcaseManager.getInstance();
					// If no manager is available, the reference is still built, only without a
					// VOB.
					if (manager != null){
						try {
							vob = manager.getVOB(vobUUID);
						} catch (Throwable e) {
							logger.log(Level.ERROR, "Unable to determine VOB: "+vobUUID, e); //$NON-NLS-1$
						}
					}		
				} 
			}
			
			// No VERSION_PATH gives the base class, VERSION_PATH without BASELINE_NAME gives
			// ClearCaseReference, and both give ClearcaseUCMReference.
			if (versionPath == null)
				return new BaseClearCaseReference(versionUS, elementUS, label, branchName, vob, regionHost, isFolder, artifactFileRelativePath);
			// With a null branch name, ClearCaseReference takes the branch from the version path,
			// so "/main/dev/3" gives "dev".
			if (baselineUUIDs == null)
				return new ClearCaseReference(versionUS, elementUS, label, versionPath, branchName, vob, regionHost, isFolder, artifactFileRelativePath);
			return new ClearcaseUCMReference(baselineUUIDs, versionUS, elementUS, label, versionPath, branchName, vob, regionHost, isFolder, artifactFileRelativePath);

		} catch (IOException e) {
			// The message embeds the raw reference value, which helps trace the bad input.
			throw new SCMException(MessageFormat.format(CommonMessages
					.getString("BaseClearCaseReference_UnableToReconstructCCRefernece"), //$NON-NLS-1$
					reference.getValue()), e);
		}	
	}


	public VOB getVob() {
		return vob;
	}


	public void setVob(VOB vob) {
		this.vob = vob;
	}
	
	/**
	 * Each key is a localized label, not a stable key, so this output is only for display.
	 * Properties rejects null values, so the selectors, label and branch must be set before this
	 * is called.
	 */
	public java.util.Properties getDisplayProperties() {
		Properties props = super.getDisplayProperties();

		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVersion"), getVersionUniversalSelector()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayElement"), getElementUniversalSelector()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayLabel"), getLabel()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayBranch"), getLastBranch()); //$NON-NLS-1$
	
		VOB v = getVob();
		// VOB rows appear only when a VOB was resolved, and each VOB getter must return a non-null
		// value.
		if (v != null) {
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVOBTag"), v.getTag()); //$NON-NLS-1$
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVOBFamilyUUID"), v.getFamilyUUID()); //$NON-NLS-1$
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayRegion"), v.getRegion()); //$NON-NLS-1$
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVOBServer"), v.getServerHost()); //$NON-NLS-1$
		}
		if (getRegistryHost() != null)
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayRegistry"), getRegistryHost()); //$NON-NLS-1$
		return props;
	}
	
	/**
	 * Returns the core properties for this BaseClearCaseReference object
	 * @return properties
	 */
	public java.util.Properties getCoreProperties() {
		// Adds the four ClearCase keys to the inherited core set; parseReferenceValue reads
		// exactly these back.
		Properties props = super.getCoreProperties();
		
		props.setProperty(KEY_VERSION_UNIVERSAL_SELECTOR, getVersionUniversalSelector());
		props.setProperty(KEY_ELEMENT_UNIVERSAL_SELECTOR, getElementUniversalSelector());
		props.setProperty(KEY_LABEL, getLabel());
		props.setProperty(KEY_BRANCH_NAME, getLastBranch());
		
		// The registry host is optional and so is guarded; the four keys above it have no guard
		// and must be non-null.
		if (getRegistryHost() != null)
			props.setProperty(KEY_REGION_HOST, getRegistryHost());
		
		return props;
	}
	
	/**
	 * Returns the descriptive properties for this BaseClearCaseReference object
	 * @return properties
	 */
	public java.util.Properties getDescriptiveProperties() {
		// Repeats the core keys and adds the VOB identity, so the descriptive set says more than
		// the core set.
		Properties props = super.getDescriptiveProperties();
		VOB v = getVob();
		if (v != null) {
			props.setProperty(KEY_VOB_TAG, v.getTag());
			props.setProperty(KEY_VOB_FAMILY_UUID, v.getFamilyUUID());
			props.setProperty(KEY_REGION, v.getRegion());
			props.setProperty(KEY_VOB_SERVER_HOST, v.getServerHost());
		}		
		
		props.setProperty(KEY_VERSION_UNIVERSAL_SELECTOR, getVersionUniversalSelector());
		props.setProperty(KEY_ELEMENT_UNIVERSAL_SELECTOR, getElementUniversalSelector());
		props.setProperty(KEY_LABEL, getLabel());
		props.setProperty(KEY_BRANCH_NAME, getLastBranch());
		if (getRegistryHost() != null)
			props.setProperty(KEY_REGION_HOST, getRegistryHost());
		
		return props;
	}
	

	/** 
	 * Element universal selector
	 */
	public String getElementUniversalSelector() {
		return elementUniversalSelector;
	}


	/**
	 * Element universal selector
	 * @param elementUniversalSelector
	 */
	public void setElementUniversalSelector(String elementUniversalSelector) {
		this.elementUniversalSelector = elementUniversalSelector;
	}


	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}


	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}


	/**
	 * @return the versionUniversalSelector
	 */
	public String getVersionUniversalSelector() {
		return versionUniversalSelector;
	}


	/**
	 * @param versionUniversalSelector the versionUniversalSelector to set
	 */
	public void setVersionUniversalSelector(String versionUniversalSelector) {
		this.versionUniversalSelector = versionUniversalSelector;
	}

	/**
	 * Builds a new ReferenceKind on each call, named with REFERENCE_KIND_NAME.
	 */
	protected ReferenceKind getReferenceKind() {
		ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
		refKind.setName(REFERENCE_KIND_NAME);
		return refKind;
	}
	
	/**
	 * Gets the name of the ClearCase reference kind
	 * @return the reference kind name
	 */
	public static String getReferenceKindName() {
		return REFERENCE_KIND_NAME;
	}


	/**
	 * @return the lastBranch
	 */
	public String getLastBranch() {
		// Either set directly or, through ClearCaseReference, taken from the version path.
		return lastBranch;
	}


	/**
	 * @param lastBranch the lastBranch to set
	 */
	public void setLastBranch(String lastBranch) {
		this.lastBranch = lastBranch;
	}


	/**
	 * @return the registryHost
	 */
	public String getRegistryHost() {
		// Written out as KEY_REGION_HOST, and only when it is non-null.
		return registryHost;
	}


	/**
	 * @param registryHost the registryHost to set
	 */
	public void setRegistryHost(String registryHost) {
		this.registryHost = registryHost;
	}	
}
