package com.ibm.ram.common.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * GUID is written as element "guid" and version as "version", in that order. Both are normalized
 * strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetID", propOrder = { 
    "GUID",
    "version"})
public class AssetIdentification {
    @XmlElement(name="guid", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    private String GUID;
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    private String version;
    @XmlTransient
    private boolean pendingAsset;
	@XmlTransient
	private RepositoryIdentification repositoryIdentification;

	/**
	 * Create a new AssetID
	 */
	public AssetIdentification() {
		// Defaults to a null GUID and version, not pending, and no repository.
		this(null, null, false, null);
	}
	
	/**
	 * Create a new AssetID using the GUID and version
	 * @param GUID
	 * @param version
	 */
	public AssetIdentification(String GUID, String version) {
		this(GUID, version, false, null);
	}
	
	/**
	 * Create a new AssetID using the GUID, version and pending flag
	 * @param GUID
	 * @param version
	 */
    public AssetIdentification(String GUID, String version, boolean pending) {
        this(GUID, version, pending, null);
    }

	/**
	 * Create a new AssetID using the GUID, version, pending flag and repository ID
	 * @param GUID
	 * @param version
	 * @param pending flag - identifies pending assets
     * @param repositoryIdentification
	 */
	public AssetIdentification(String GUID, String version, boolean pending, RepositoryIdentification repositoryIdentification) {
		this.GUID = GUID;
		this.version = version;
        this.pendingAsset = pending;
		this.repositoryIdentification = repositoryIdentification;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
		if (obj instanceof AssetIdentification) {
			AssetIdentification ai = (AssetIdentification) obj;
			// GUID, version and the pending flag must all match. A null repository on either side
			// matches any repository, so the repository is compared only when both are set.
			if (objectsEqual(getGUID(), ai.getGUID())
			    && objectsEqual(getVersion(), ai.getVersion())
			    && isPendingAsset() == ai.isPendingAsset()
			    && (getRepositoryIdentification() == null
			        || ai.getRepositoryIdentification() == null
			        || objectsEqual(getRepositoryIdentification(), ai
			            .getRepositoryIdentification()))) {
				return true;
			} 
			return false;
		} 
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
        // Each null field contributes 1, and fields are combined with the multiplier 31. The
        // repository is left out, because equals lets a null repository match any repository.
        int hc = (GUID == null) ? 1 : GUID.hashCode();
        hc = (31*hc + ((version == null) ? 1 : version.hashCode()));
        hc = (31*hc + Boolean.valueOf(pendingAsset).hashCode());
        return hc;
	}

	/**
	 * Returns the AssetID
	 * 
	 * @return String
	 */
	public String getGUID() {
		return GUID;
	}

    /**
	 * Sets the AssetID
	 * 
	 * @param id
	 */
	public void setGUID(String id) {
		GUID = id;
	}

	/**
	 * Returns the version
	 * 
	 * @return String
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the version
	 * 
	 * @param version
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	
    /**
     * Returns true if is pending asset otherwise false
     * 
     * @return boolean
     */
    public boolean isPendingAsset() {
        return pendingAsset;
    }

    /**
     * Sets whether this is a pending asset
     * 
     * @param pendingAsset
     */
    public void setPendingAsset(boolean pendingAsset) {
        this.pendingAsset = pendingAsset;
    }

    /**
     * Returns the repository identification
     * 
     * @return RepositoryIdentification
     */
	public RepositoryIdentification getRepositoryIdentification() {
		return repositoryIdentification;
	}
	
    /**
     * Sets the repository identification
     * 
     * @param identification
     */
	public void setRepositoryIdentification(RepositoryIdentification identification) {
		this.repositoryIdentification = identification;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuilder idString = new StringBuilder();
		// A null GUID or version is printed as "null". For example: "g1 [1.0] , Pending,
		// <repository>".
		idString.append(GUID);
		idString.append(" [");
		idString.append(version);
		idString.append("] ");
        if (isPendingAsset()) {
            idString.append(", Pending");
        }
		if (repositoryIdentification != null) {
			idString.append(", ");
			idString.append(repositoryIdentification);
		}
		return idString.toString();
	}
	
	// Null-safe equality, where two nulls count as equal.
	private boolean objectsEqual(Object before, Object after) {
        if (before != null) {
            if (before.equals(after)) {
                return true;
            }
        } else {
            if (after == null) {
                return true;
            }
        }
        return false;
    }
}
