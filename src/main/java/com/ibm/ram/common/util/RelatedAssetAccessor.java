/*
 * Mutable holder that pairs a relationship type name with a ManifestAccessor and an
 * ArtifactAccessor. The constructor sets all three fields, and each has a plain getter and setter
 * with no checks, so any of them may be null.
 */
package com.ibm.ram.common.util;

public class RelatedAssetAccessor {

    private String relationshipType;
    private ManifestAccessor manifestAccessor;
    private ArtifactAccessor artifactAccessor;
    
    /**
     * Keeps the given references, not copies, so later changes to those objects show through the
     * getters.
     */
    public RelatedAssetAccessor(String relationshipType, ManifestAccessor manifestAccessor, ArtifactAccessor artifactAccessor) {
        this.relationshipType = relationshipType;
        this.manifestAccessor = manifestAccessor;
        this.artifactAccessor = artifactAccessor;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public ManifestAccessor getManifestAccessor() {
        return manifestAccessor;
    }

    public void setManifestAccessor(ManifestAccessor manifestAccessor) {
        this.manifestAccessor = manifestAccessor;
    }

    public ArtifactAccessor getArtifactAccessor() {
        return artifactAccessor;
    }

    public void setArtifactAccessor(ArtifactAccessor artifactAccessor) {
        this.artifactAccessor = artifactAccessor;
    }

}
