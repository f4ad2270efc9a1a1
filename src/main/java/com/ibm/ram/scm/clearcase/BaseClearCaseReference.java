package com.ibm.ram.scm.clearcase;

import com.ibm.ram.common.bundles.CommonMessages;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.scm.SCMException;
import com.ibm.ram.scm.SCMReference;
import com.ibm.ram.scm.Utilities;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * BaseClearCaseReference
 * 
 * This class represents a basic version tracking reference for ClearCase.
 *
 */
public class BaseClearCaseReference extends SCMReference {
	
	private static Logger logger = Logger.getLogger(BaseClearCaseReference.class.getName());

	/** The [Artifact]Reference's kind name for this particular reference type. */
	public static final String REFERENCE_KIND_NAME = "clearcase"; //$NON-NLS-1$

	/** The key used to identify the version universal selector for this reference. */
	public static final String KEY_VERSION_UNIVERSAL_SELECTOR = "VERSION_UNIV_SEL"; //$NON-NLS-1$

	/** The key used to identify the element universal selector for this reference. */
	public static final String KEY_ELEMENT_UNIVERSAL_SELECTOR = "ELEMENT_UNIV_SEL"; //$NON-NLS-1$

	/** The key used to identify the label for this reference. */
	public static final String KEY_LABEL = "LABEL"; //$NON-NLS-1$

	/** The key used to identify the last branch in the reference path for this reference. */
	public static final String KEY_BRANCH_NAME = "BRANCH_NAME"; //$NON-NLS-1$

	/** The key used to identify the last region associated with the original artifact. */
	public static final String KEY_REGION_HOST = "REGION_HOST"; //$NON-NLS-1$

	/** The key used to identify the VOB's tag. */
	public static final String KEY_VOB_TAG = "VOB_TAG"; //$NON-NLS-1$

	/** The key used to identify the VOB's family UUID. */
	public static final String KEY_VOB_FAMILY_UUID = "VOB_FAMILY_UUID"; //$NON-NLS-1$

	/** The key used to identify the region the VOB resides in. */
	public static final String KEY_REGION = "REGION"; //$NON-NLS-1$

	/** The key used to identify the host of the VOB's server. */
	public static final String KEY_VOB_SERVER_HOST = "VOB_SERVER_HOST"; //$NON-NLS-1$

	/** The version universal selector for this reference. */
	private String versionUniversalSelector;

	/** The element universal selector for this reference. */
	private String elementUniversalSelector;

	/** The branch name of the last element in the CC reference path for this reference. */
	private String lastBranch;

	/** The label for this reference. */
	private String label;

	/**
	 * The VOB containing the element of this reference.  It is possible, under corner-cases, to
	 * not have an instance. 
	 */
	private VOB vob;

	/** The host name for the region originally-used to resolve this reference. */
	private String registryHost;

	/**
	 * Constructs a new BaseClearCaseReference.
	 * 
	 * @param versionUniversalSelector The version universal selector for this reference.
	 * @param elementUniversalSelector The element universal selector for this reference.
	 * @param label The label for this reference.
	 * @param branchName The branch name-portion of the path to this element.
	 * @param vob The VOB to which this element belongs.<p><blockquote>
	 * 
	 * <i>It should be noted that it is possible under ClearCase to generate
	 * references to elements without an associated VOB, which is why VOB is optional.
	 * Most elements, however, do have an associated VOB, so it is expected that
	 * all elements will have VOBs obtained from this type (the SCM plug-in).</i>
	 * 
	 * </blockquote><p>
	 * @param registryHost The name of the registry server for the region used to resolve this reference.
	 * @param isFolder Whether this reference represents a folder.
	 * @param artifactFileRelativePath The path to the modeled file from the root of this reference's folder.
	 */
	public BaseClearCaseReference(String versionUniversalSelector, String elementUniversalSelector, String label, String branchName, VOB vob, String registryHost, boolean isFolder, String artifactFileRelativePath) {
		super(isFolder, artifactFileRelativePath);
		setVersionUniversalSelector(versionUniversalSelector);
		setElementUniversalSelector(elementUniversalSelector);
		setLabel(label);
		setLastBranch(branchName);
		setVob(vob);
		setRegistryHost(registryHost);
	}
	
	/**
	 * Create a space-delimited string that contains all the values to store in
	 * the reference.
	 * @param versionUniversalSelector
	 * @param elementUniversalSelector
	 * @param label
	 * @param branchName
	 * @param regionHost
	 * @return the delimited reference value
	 */
	public static String createReferenceValue(String versionUniversalSelector, String elementUniversalSelector, String label, String branchName, String regionHost) {
        StringBuffer buff = new StringBuffer();
        // Fields are joined with single spaces in this order: version, element, label, branch,
        // region host. A null field is appended as the text "null".
        buff.append(versionUniversalSelector).append(" ").append(elementUniversalSelector).append(" ").append(label).append(" ").append(branchName).append(" ").append(regionHost); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        return buff.toString();		
	}
	
	/**
	 * Rebuilds a reference from the stored core properties, held in the value, and the descriptive
	 * properties, held in the description. The result is a ClearCaseReference only when the
	 * description carries VERSION_PATH.
	 */
	public static BaseClearCaseReference parseReferenceValue(Reference reference, boolean resolveVOB) throws SCMException {
		try{
            Properties coreProperties = Utilities.deSerializeProperties(Utilities.processCRLF(reference.getValue()));
            Properties descriptiveProperties = Utilities.deSerializeProperties(Utilities.processCRLF(reference.getDescription().getValue()));
            
            String versionUS = coreProperties.getProperty(KEY_VERSION_UNIVERSAL_SELECTOR);
            String elementUS = coreProperties.getProperty(KEY_ELEMENT_UNIVERSAL_SELECTOR);
            String label = coreProperties.getProperty(KEY_LABEL);
            String branchName = coreProperties.getProperty(KEY_BRANCH_NAME);
            String regionHost = coreProperties.getProperty(KEY_REGION_HOST);
            String versionPath = descriptiveProperties == null?null:descriptiveProperties.getProperty(ClearCaseReference.VERSION_PATH);
            // Boolean.valueOf is true only for "true" in any case. A missing key gives false.
            boolean isFolder = Boolean.valueOf(coreProperties.getProperty("IS_FOLDER")).booleanValue(); //$NON-NLS-1$
            String artifactFileRelativePath = coreProperties.getProperty("ARTIFACT_FILE_RELATIVE_PATH"); //$NON-NLS-1$

			VOB vob = null;
			
			if (resolveVOB) {
				// If possible, create a VOB instance from the supplied VOB universal selector extracted from the element universal selector.
				final String VOBSEP = "@vobuuid:"; //$NON-NLS-1$
				// The UUID is whatever follows the last marker, e.g. "x@vobuuid:1234" gives
				// "1234". Without the marker, vob stays null.
				int vobIndex = elementUS.lastIndexOf(VOBSEP);
				if (vobIndex > -1) {
					String vobUUID = elementUS.substring(vobIndex + VOBSEP.length());
					ClearcaseManager manager = ClearcaseManager.getInstance();
					// Any failure to resolve the VOB is logged and swallowed, so the reference is
					// still built without a VOB.
					if (manager != null) try {
						vob = manager.getVOB(vobUUID);
					} catch (Throwable e) {
						logger.log(Level.ERROR, "Unable to determine VOB: " + vobUUID, e); //$NON-NLS-1$
					}
				}
			}
			
            // Without a version path this is a plain BaseClearCaseReference.
            if (versionPath == null) {
                return new BaseClearCaseReference(versionUS, elementUS, label, branchName, vob, regionHost, isFolder, artifactFileRelativePath);
            }
            // The stored BRANCH_NAME is not used here. ClearCaseReference derives the branch from
            // versionPath.
            return new ClearCaseReference(versionUS, elementUS, label, versionPath, vob, regionHost, isFolder, artifactFileRelativePath);
        } catch (IOException e) {
        	// The raw reference value is substituted as {0} in the localized message.
        	throw new SCMException(MessageFormat.format(CommonMessages.getString("BaseClearCaseReference_UnableToReconstructCCRefernece"), //$NON-NLS-1$
        			new Object[] { reference.getValue() } ), e);
        }
	}
	
	/**
	 * Returns the VOB containing the element of this reference.  It is possible, under corner-cases, to
	 * not have an instance. 
	 * @return VOB The VOB containing the element of this reference.
	 */
	public VOB getVob() {
		return vob;
	}

	/**
	 * Sets the VOB containing the element of this reference.
	 * @param vob The VOB to to be set.
	 */
	public void setVob(VOB vob) {
		this.vob = vob;
	}

    /**
     * Get the Properties used to display the contents of this reference as string name/value pairs.
     * @return The Properties for this reference.
     */
    public Properties getDisplayProperties() {
    	// Keys are localized display text for the session locale. Properties rejects null values,
    	// so the four getters below must be non-null.
    	Properties props = super.getDisplayProperties();

		// externalized display names
		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVersion"), getVersionUniversalSelector()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayElement"), getElementUniversalSelector()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayLabel"), getLabel()); //$NON-NLS-1$
		props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayBranch"), getLastBranch()); //$NON-NLS-1$

		VOB v = getVob();
		// The VOB is optional, so its rows appear only when one is set.
		if (v != null) {
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVOBTag"), v.getTag()); //$NON-NLS-1$
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVOBFamilyUUID"), v.getFamilyUUID()); //$NON-NLS-1$
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayRegion"), v.getRegion()); //$NON-NLS-1$
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayVOBServer"), v.getServerHost()); //$NON-NLS-1$
		}
		
		if (getRegistryHost() != null) {
			props.setProperty(CommonMessages.getString("BaseClearCaseReference_DisplayRegistry"), getRegistryHost()); //$NON-NLS-1$
		}

		return props;
	}

    /**
	 * Get the Properties used to create the value string.
	 * @return The Properties for this reference.
	 */
    public Properties getCoreProperties() {
    	// These key names must match the ones parseReferenceValue reads back.
    	Properties props = super.getCoreProperties();

		props.setProperty(KEY_VERSION_UNIVERSAL_SELECTOR, getVersionUniversalSelector());
		props.setProperty(KEY_ELEMENT_UNIVERSAL_SELECTOR, getElementUniversalSelector());
        props.setProperty(KEY_LABEL, getLabel());
        props.setProperty(KEY_BRANCH_NAME, getLastBranch());

		// account for the sometimes-null registry host
		if (getRegistryHost() != null) {
			props.setProperty(KEY_REGION_HOST, getRegistryHost());
		}
		
        return props;
    }

	/**
	 * Returns the Properties that correspond to whatever we want to track that, although useful, is 
	 * not required to resolve the real reference. 
	 * @return Properties the descriptive values.
	 */
	public Properties getDescriptiveProperties() {
		// Starts from the superclass core properties, so they are included alongside the VOB
		// details.
		Properties props = super.getCoreProperties();

		// protect against NPE if the VOB is null
		VOB v = getVob();
		if (v != null) {
			// Each VOB getter must return non-null, or setProperty throws.
			props.setProperty(KEY_VOB_TAG, v.getTag());
			props.setProperty(KEY_VOB_FAMILY_UUID, v.getFamilyUUID());
			props.setProperty(KEY_REGION, v.getRegion());
			props.setProperty(KEY_VOB_SERVER_HOST, v.getServerHost());
		}
		
		return props;
	}

	/**
	 * Returns the element universal selector for this reference.
	 * @return The elementUniversalSelector.
	 */
	public String getElementUniversalSelector() {
		return elementUniversalSelector;
	}

	/**
	 * Sets the element universal selector for this reference.
	 * @param elementUniversalSelector The elementUniversalSelector for this reference.
	 */
	public void setElementUniversalSelector(String elementUniversalSelector) {
		this.elementUniversalSelector = elementUniversalSelector;
	}

	/**
	 * Returns the label for this reference.
	 * @return The label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label for this reference.
	 * @param label The label for this reference.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Returns the version universal selector for this reference.
	 * @return The version universal selector for this reference.
	 */
	public String getVersionUniversalSelector() {
		return versionUniversalSelector;
	}

	/**
	 * Sets the version universal selector for this reference.
	 * @param versionUniversalSelector The version universal selector for this reference.
	 */
	public void setVersionUniversalSelector(String versionUniversalSelector) {
		this.versionUniversalSelector = versionUniversalSelector;
	}

	protected ReferenceKind getReferenceKind() {
		// A new ReferenceKind is created on every call.
		ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
		refKind.setName(REFERENCE_KIND_NAME);
		return refKind;
	}

	/**
	 * Returns the branch-name of the last element in the path for this reference.
	 * @return The branch-name of the last element in the path for this reference.
	 */
	public String getLastBranch() {
		return lastBranch;
	}

	/**
	 * Sets the branch-name of the last element in the path for this reference.
	 * @param lastBranch The branch-name of the last element in the path for this reference.
	 */
	public void setLastBranch(String lastBranch) {
		this.lastBranch = lastBranch;
	}

	/**
	 * Returns the name of the registry server for the region used to resolve this reference.
	 * @return The registry host name.
	 */
	public String getRegistryHost() {
		return registryHost;
	}

	/**
	 * Sets the name of the registry server for the region used to resolve this reference.
	 * @param registryHost The host name to set.
	 */
	public void setRegistryHost(String registryHost) {
		this.registryHost = registryHost;
	}
}
