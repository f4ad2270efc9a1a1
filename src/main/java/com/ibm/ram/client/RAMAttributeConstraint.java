/*
 * Wraps an EMF AttributeConstraint for a RAMAssetType. The constraint is either one read from the
 * type's configuration or a new one built for a given attribute. The attribute URI and the
 * attribute object are resolved lazily through the owning type's session, then cached in fields so
 * later calls reuse them.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.defaultprofile.util.Utilities;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class RAMAttributeConstraint {
    
    private AttributeConstraint fAttributeConstraint;
    private RAMAssetAttribute fAssetAttribute;
    private RAMAssetType fAssetType;
    private String fURI; 

    RAMAttributeConstraint(RAMAssetType assetType, AttributeConstraint constraint){
        fAssetType = assetType;
        fAttributeConstraint = constraint;
    }
    
    /**
     * Builds a fresh constraint whose attribute name is derived from the attribute's URI using the
     * session resource set. The attribute is stored at once, so getAssetAttribute skips the
     * session lookup.
     */
    RAMAttributeConstraint(RAMAssetType assetType, RAMAssetAttribute assetAttribute, boolean required) {
        fAssetType = assetType;
        fAssetAttribute = assetAttribute;
        fAttributeConstraint = EMFFactory.eINSTANCE.createAttributeConstraint();
        String URI = Utilities.getClassificationSchemaURIString(assetAttribute.getURI(), assetType.getSession().getResourceSet());
        fAttributeConstraint.setAttributeName( URI );
        fAttributeConstraint.setRequired( required );
    }
    
    /**
     * Returns the AssetAttribute associated with the attribute constraint.
     * @return the AssetAttribute associated with the attribute constraint.
     */
    public RAMAssetAttribute getAssetAttribute() {
        
        // Constraints wrapped from an existing configuration start without an attribute, so it is
        // looked up by URI on first use. A null lookup result leaves the field null, and the
        // lookup repeats on the next call.
        if( fAssetAttribute == null )
        {
            fAssetAttribute = fAssetType.getSession().getAssetAttributeByURI( getAssetAttributeURI() );
        }
        
        return fAssetAttribute;
    }

    @SuppressWarnings("restriction")
    /**
     * Returns the asset attribute uri string
     * @return the asset attribute uri string
     */
    public String getAssetAttributeURI() {
        if(fURI == null)
        {
            ResourceSet rset = fAssetType.getSession().getResourceSet();
            // Computed from the stored attribute name only on the first call and kept in fURI
            // afterwards.
            fURI = Utilities.createClassificationSchemaURIString( fAttributeConstraint.getAttributeName(), rset );
        }
        
        return fURI;
    }

    /**
     * Returns true if this AttributeConstraint is required
     * @return true if this AttributeConstraint is required
     */    
    public boolean isRequired() {
        return fAttributeConstraint.isRequired();
    }
    
    /**
     * RAMAssetType uses this to place the constraint into its groupings and to match constraints
     * by attribute name or identity.
     */
    AttributeConstraint getInternalAttributeConstraint(){
        return fAttributeConstraint; 
    }
}
