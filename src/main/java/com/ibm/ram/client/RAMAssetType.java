package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute751Grouping;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * This class represents an {@link AssetType}.
 * <p>
 * <b>Warning:</b> This class is NOT thread safe
 *                 and should be accessed by the same
 *                 thread that originated it.
 * @see AssetType
 * @see RAMSession
 * @see RAMAccessManager
 */
public class RAMAssetType extends AssetType implements IRAMSessionObject {
    
    /**
     * Prefix for the key this type is stored under in the session cache.
     */
    private static String ASSET_TYPE_HASH_KEY = "ASSET_TYPE:"; //$NON-NLS-1$

    private static final Logger logger = Logger.getLogger(RAMAssetType.class.getName());
    
    private AssetTypeSO fAssetType;
    private RAMSession fSession;
    private RAMAction fAction;
    private boolean fDirty = false;
    private boolean fConfigModified = false;
    
    private volatile RAMCommunityAssetType[] fCommunityAssetTypes;
    private volatile RAMAttributeConstraint[] fAttributeConstraints;
    private List<ConstraintGrouping> fConstraintGroupings;
    private AssetTypeConfiguration fAssetTypeConfig;
    
    
    RAMAssetType( RAMSession session, AssetTypeSO webServiceAssetType )
    {
        fSession = session;
        fAssetType = webServiceAssetType;
        fAction = RAMAction.UPDATE;
    }
    
    
    RAMAssetType( RAMSession session, String name )
    {
        fSession = session;
        fAssetType = new AssetTypeSO();
        fAssetType.setId( -1 );
        fAssetType.setName( name );
        fAction = RAMAction.CREATE;
        
        setDirty(true);
        
    }

    /**
     * Used to indicate that the Asset Type was commited correctly to the server
     * @throws RAMRuntimeException 
     */
    void assetTypeCommited() throws RAMRuntimeException
    {
        fAction = RAMAction.UPDATE;
        
        // Community asset types are also switched to UPDATE, so a later commit changes them on the
        // server instead of creating them again.
        RAMCommunityAssetType[] communityAssetTypes = (RAMCommunityAssetType[]) getCommunityAssetTypes();
        for (int i = 0; i < communityAssetTypes.length; i++) {
            communityAssetTypes[i].setAction(RAMAction.UPDATE);
        }
        
        // Clearing the flag also removes this object from the session cache.
        setDirty(false); // nothing left to commit
    }
    
    /**
     * Returns the constraint groupings for this {@link AssetType}.
     * @return the constraint groupings for this {@link AssetType}.
     */
    List<ConstraintGrouping> getConstatintGroupings()
    {
        // Loaded lazily once. A null field means either not loaded yet or dropped by
        // setConfiguration.
        if (fConstraintGroupings == null)
        {
            loadConstraints();
        }
        
        return fConstraintGroupings;
    }
    
    @SuppressWarnings("unchecked")
    private void loadConstraints()
    {
        String config = getConfiguration();
        
        if (config != null)
        {
            ResourceSet rset = getSession().getResourceSet();
            // The resource is keyed by asset type id, so a new type's key holds -1.
            URI configURI = URI.createURI("config:/config/" + fAssetType.getId());
            
            XMIResource res = (XMIResource) rset.getResource(configURI, false);
            try {
                // A resource already in the set under this URI is used as it is, without parsing
                // the configuration string again.
                if(res == null)
                {
                    res = (XMIResource) rset.createResource(configURI);
                    try
                    {
                        // A load failure is logged and rethrown unchecked.
                        res.load(Utilities.createEMFInputSource(res, new StringReader(config)), null);
                    }
                    catch (Exception ieee)
                    {
                        logger.error (ieee.getLocalizedMessage(), ieee);
                        throw new RAMRuntimeException( ieee.getLocalizedMessage(), ieee );
                    }
                }
                
                // Servers before 7.1.1 store the groupings as top-level roots. Later servers wrap
                // them in one AssetTypeConfiguration root.
                if (getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION) < 0)
                {
                    List<EObject> contents = res.getContents();
                    
                    fConstraintGroupings = new ArrayList<ConstraintGrouping>(contents.size());
                    
                    for(EObject eObject : contents)
                    {
                        fConstraintGroupings.add((ConstraintGrouping) eObject);
                    }
                    fAssetTypeConfig = null;
                }
                else
                {
                    // Throws IndexOutOfBoundsException if the resource has no root.
                    fAssetTypeConfig = (AssetTypeConfiguration) res.getContents().get(0);

                    fConstraintGroupings = new ArrayList<ConstraintGrouping>(
                            fAssetTypeConfig.getConstraints());
                }
                
                // Before 7.5.1, old AttributeGroupings are migrated in place. A grouping that
                // cannot be migrated is dropped from the list.
                if (getSession().compareServicesVersion(RAMSession.RAM_7_5_1_0_SERVICES_VERSION) < 0)
                {
                    ListIterator<ConstraintGrouping> gItr = fConstraintGroupings.listIterator();
                    while( gItr.hasNext() )
                    {
	                    ConstraintGrouping next = gItr.next();
	                    
	                    if (next instanceof AttributeGrouping)
	                    {
	                        next = EMFFactory.eINSTANCE.migrateAttributeGrouping((AttributeGrouping) next);
	                        if (next != null)
	                        {
	                            gItr.set(next);
	                        }
	                        else
	                        {
	                            gItr.remove();
	                        }
	                    }
                    }
                }
            }
            finally
            {
                // The resource is always taken out of the shared resource set, even one found
                // there already. The next load then parses fresh, and the set does not keep
                // growing.
                if(res != null && res.getResourceSet() != null)
                {
                    res.getResourceSet().getResources().remove(res);
                    res = null;
                }
            }
            
        }
        else
        {
            // don't have anything yet, just create an empty list
            // so we don't keep calling this.
            fConstraintGroupings = new ArrayList<ConstraintGrouping>(0);
        }
        
    }
    
    /**
     * Returns null when there are no groupings, or when nothing ends up in the resource. The
     * caller stores that null as the configuration.
     */
    private String serializeConstraints()
    {
        String ret = null;
        
        if(fConstraintGroupings != null && fConstraintGroupings.size() > 0)
        {
            List<ConstraintGrouping> cg = fConstraintGroupings;
            
            ResourceSet rset = getSession().getResourceSet();
            URI configURI = URI.createURI("config:/config/" + fAssetType.getId());
            XMIResource res = (XMIResource) rset.createResource(configURI);
            
            try {
                List<EObject> contents = res.getContents();
                
                
                // Older servers get the groupings as top-level roots. Attribute751Groupings are
                // regressed to AttributeGrouping, and any that cannot be regressed are left out.
                if (getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION) < 0)
                {
                    contents.clear();
                    for(ConstraintGrouping grouping : cg)
                    {
                        if (grouping instanceof Attribute751Grouping)
                        {
                            AttributeGrouping o = EMFFactory.eINSTANCE.regressAttributeGrouping( (Attribute751Grouping)grouping );
                            if (o != null)
                            {
                                contents.add(o);
                            }
                        }
                        else
                        {
                            contents.add(grouping);
                        }
                    }
                }
                else
                {
                    // An existing configuration object is reused so that whatever it holds besides
                    // the constraints is kept.
                    if (fAssetTypeConfig == null)
                    {
                        fAssetTypeConfig = EMFFactory.eINSTANCE.createAssetTypeConfiguration();
                    }
                    else
                    {
                        fAssetTypeConfig.getConstraints().clear();
                    }
                    List<ConstraintGrouping> constraints = fAssetTypeConfig.getConstraints();
                    // Between 7.1.1 and 7.5.1 the same regression applies, but inside the
                    // configuration object.
                    if (getSession().compareServicesVersion(RAMSession.RAM_7_5_1_0_SERVICES_VERSION) < 0)
                    {
	                    for(ConstraintGrouping grouping : cg)
	                    {
	                        if (grouping instanceof Attribute751Grouping)
	                        {
	                            AttributeGrouping o = EMFFactory.eINSTANCE.regressAttributeGrouping( (Attribute751Grouping)grouping );
	                            if (o != null)
	                            {
	                                constraints.add(o);
	                            }
	                        }
	                        else
	                        {
	                            constraints.add(grouping);
	                        }
	                    }
                    }
                    else
                    {
                        constraints.addAll(cg);
                    }
                    contents.clear();
                    // The configuration is written only when isClean reports false. Otherwise the
                    // result is null.
                    if(!fAssetTypeConfig.isClean()) {
                        contents.add(fAssetTypeConfig);
                    }
                }
                
                if(!res.getContents().isEmpty())
                {
                    try {
                        StringWriter sw = new StringWriter(1000);
                        res.save(sw, null);
                        ret = sw.toString();
                    }
                    catch (IOException e) {
                        // An IOException from serialising is rethrown unchecked.
                        throw new RAMRuntimeException( ClientMessages.getString("RAMAssetType.1"), e); //$NON-NLS-1$
                    }
                }
            }
            finally {
                if(res != null)
                {
                    // The temporary resource is removed from the shared set, even if saving
                    // failed.
                    res.getResourceSet().getResources().remove(res);
                }
            }
        }
        return ret;
    }
    
    /**
     * Creates a new {@link RAMAttributeConstraint} for the given {@link RAMAssetAttribute}
     * and adds it to this AssetType.
     * @param attribute The attribute to create a constraint for
     * @param required true if the attribute is required
     * @return the newly created {@link AttributeConstraint}.
     */
    public RAMAttributeConstraint createAttributeConstraint( RAMAssetAttribute attribute, boolean required )
    {
        long start = 0;
        if( logger.isDebugEnabled() ) start = System.currentTimeMillis();
        RAMAttributeConstraint ret = new RAMAttributeConstraint( this, attribute, required );
        
        // we need to add the constraint to the fConstraintGroupings
        List<ConstraintGrouping> groupings = getConstatintGroupings();
        boolean found = false;
        boolean internalExist = false;
        for (ConstraintGrouping grouping : groupings) {
            if (grouping instanceof Attribute751Grouping) {
                for( int idx = 0; idx < ((Attribute751Grouping)grouping).getColumn1().size(); idx++ ) {
                    Object obj = ((Attribute751Grouping)grouping).getColumn1().get(idx);
                	if( obj instanceof AttributeConstraint ) {
                		if( logger.isDebugEnabled() ) logger.debug("AttributeConstraint object found at index: " + idx + " replacing existing AttributeConstraint.");
                		if( ((AttributeConstraint)obj).getAttributeName().equals(ret.getInternalAttributeConstraint().getAttributeName()) ) {
            				((Attribute751Grouping)grouping).getColumn1().set(idx, ret.getInternalAttributeConstraint());
                		    found = true;
                		    break;
                		}
                	}
                }
                if( !found ) {
    				if( logger.isDebugEnabled() ) logger.debug("Existing AttributeConstraint not found. Adding new AttributeConstraint.");
    				((Attribute751Grouping)grouping).getColumn1().add(ret.getInternalAttributeConstraint());
                }
                internalExist = true;
                break;
            }
        }
        if( !internalExist ) {
        	if( logger.isDebugEnabled() ) logger.debug("Attribute751Grouping not found. Creating new Attribute751Grouping.");
            Attribute751Grouping attGrouping = EMFFactory.eINSTANCE.createDefaultAttribute751Grouping();
            attGrouping.getColumn1().add( ret.getInternalAttributeConstraint() );
    		fConstraintGroupings.add(attGrouping);
        }
        // now lets add the new constraint to our AssetType so the user can access it.
        // The array read before is dropped, so the one rebuilt here from the updated groupings
        // already includes the new constraint.
        fAttributeConstraints = null;
        RAMAttributeConstraint[] attributes = getAttributeConstraints();
        if( found )
        {
        	for( int idx = 0; idx < attributes.length; idx++ ) {
        		if( attributes[idx].getInternalAttributeConstraint().getAttributeName().equals(ret.getInternalAttributeConstraint().getAttributeName()) ) {
        			attributes[idx] = ret;
        			break;
        		}
        	}
        }
        else {
            // no collision, so the entry wrapping the new internal constraint is replaced
        	for( int idx = 0; idx < attributes.length; idx++ ) {
        		if( attributes[idx].getInternalAttributeConstraint() == ret.getInternalAttributeConstraint() ) {
        			attributes[idx] = ret;
        			break;
        		}
        	}
        }
        if( logger.isDebugEnabled() ) {
        	logger.debug("function took: " + (System.currentTimeMillis() - start) + " to finish create constraints");
            logger.debug("Finish attribute constraint adding, set modifcation flag.");
        }
        // Marks the groupings as changed. The next getConfiguration call then re-serialises them
        // into the configuration string.
        fConfigModified = true;
        setDirty(true);
        
        return ret;
    }
    
    public RAMAttributeConstraint[] getAttributeConstraints()
    {
        // Built lazily from Attribute751Groupings only. Other grouping kinds add nothing. The
        // volatile field is assigned only after the array is complete.
        if (fAttributeConstraints == null)
        {
	        List<ConstraintGrouping> groupings = getConstatintGroupings();
	        
	        List<RAMAttributeConstraint> ramAttributeConstraints = new ArrayList<RAMAttributeConstraint>();
	        
	        for(ConstraintGrouping grouping : groupings)
	        {
	            if (grouping instanceof Attribute751Grouping)
	            {
	                for(AttributeConstraint ac : ((Attribute751Grouping)grouping).getConstraintsIterator(false))
	                {
	                    ramAttributeConstraints.add(new RAMAttributeConstraint(this, ac));
	                }
	            }
	        }
	        RAMAttributeConstraint[] tmpArray = ramAttributeConstraints.toArray(
	                new RAMAttributeConstraint[ramAttributeConstraints.size()]);
	        fAttributeConstraints = tmpArray;
        }
        return fAttributeConstraints;
    }
    
    /**
     * Returns the description of this {@link AssetType}.
     * @return the description of this {@link AssetType}.
     * @throws RAMRuntimeException
     */
    @Override
    public String getDescription() throws RAMRuntimeException
    {
        return fAssetType.getDescription();
    }

    /**
     * Sets the description of this {@link AssetType}.
     * @param description The description of this {@link AssetType}.
     */
    @Override
    public void setDescription(String description)
    {
        fAssetType.setDescription(description);
        setDirty(true);
    }

    /**
     * Returns the id of this {@link AssetType}.
     * @return the id of this {@link AssetType}.
     * @throws RAMRuntimeException
     */
    @Override
    public int getId() throws RAMRuntimeException
    {
        return fAssetType.getId();
    }

    /**
     * Sets the id of this {@link AssetType}.
     * @param id The id of this {@link AssetType}.
     */
    @Override
    public void setId(int id)
    {
        fAssetType.setId(id);
        setDirty(true);
    }

    /**
     * Returns the name of this {@link AssetType}.
     * @return the name of this {@link AssetType}.
     * @throws RAMRuntimeException
     */
    @Override
    public String getName() throws RAMRuntimeException
    {
        return fAssetType.getName();
    }

    /**
     * Sets the name of this {@link AssetType}.
     * @param name The name of this {@link AssetType}.
     */
    @Override
    public void setName(String name)
    {
        fAssetType.setName(name);
        setDirty(true);
    }

    /**
     * Returns the URI of this {@link AssetType}.
     * @return The URI of this {@link AssetType}.
     * @throws RAMRuntimeException
     */
    @Override
    public String getURI() throws RAMRuntimeException
    {
        if(fAssetType ==null) return null;
        
        return fAssetType.getURI();
    }
    
    AssetTypeSO getInternalAssetType() throws RAMRuntimeException
    {
        return fAssetType;
    }
    
    RAMSession getSession(){
        return fSession;
    }

    /**
     * The session cache holds exactly the objects that are dirty. Setting true adds this object,
     * and false removes it.
     */
    void setDirty(boolean dirtyFlag)
    {
        fDirty = dirtyFlag;
        if (dirtyFlag)
        {
            getSession().cache(this);
        }
        else
        {
            getSession().uncache(this);
        }
    }
    
    /**
     * Returns the dirty status of this object.
     * @return true if this object is dirty.
     */
    @Override
    public boolean isDirty()
    {
        return fDirty;
    }

    String getSessionKey() {
        String ret;
        if(getId() == -1) {
            ret = new StringBuilder(String.valueOf(ASSET_TYPE_HASH_KEY)).append(getName()).toString();
        }
        else {
            ret = new StringBuilder(String.valueOf(ASSET_TYPE_HASH_KEY)).append(getName()).toString();
        }
        return ret;
    }
    
    /**
     * Returns the {@link AssetType} name.
     * @return the {@link AssetType} name.
     */
    @Override
    public String toString(){
        if(fAssetType != null){
        return fAssetType.getName();
        }
        return super.toString();
    }

    /**
     * Returns true if this {@link AssetType} is private.
     * @return true if this {@link AssetType} is private.
     */
    public boolean isPrivate()
    {
        return fAssetType.isPrivate();
    }
    
    /**
     * Returns true if this {@link AssetType} is restricted.
     * @return true if this {@link AssetType} is restricted.
     */
    public boolean isRestricted()
    {
        return fAssetType.isRestricted();
    }
    
    /**
     * Sets this {@link AssetType} privacy
     * @param isPrivate
     */
    public void setPrivate( boolean isPrivate )
    {
        fAssetType.setPrivate(isPrivate);
        setDirty(true);
    }
    
    /**
     * Sets this {@link AssetType} to be restricted or unrestricted
     * @param restricted true if this asset is restricted.
     */
    public void setRestricted(boolean restricted )
    {
        fAssetType.setRestricted( restricted );
        setDirty(true);
    }
    
    /**
     * Sets this {@link AssetType} URI
     * @param uri The URI for this {@link AssetType}
     */
    @Override
    public void setURI(String uri)
    {
        fAssetType.setURI(uri);
        setDirty(true);
    }
    
    /**
     * Sets this {@link AssetType} configuration.
     * @param configuration The configuration string to set.
     */
    public void setConfiguration(String configuration)
    {
        // Dropping both caches makes the next read parse the new string.
        fAssetType.setConfiguration(configuration);
        
        // null these out so that next time you call getConstraintGroupings or getAttributeConstraints
        // it loads these in when needed
        fConstraintGroupings = null;
        fAttributeConstraints = null;
        fConfigModified = false;
        
        setDirty(true);
    }
    
    /**
     * Gets the configuration for this {@link AssetType}.
     * @return The getConfiguaration string for this {@link AssetType}.
     */
    public String getConfiguration() {
        // Re-serialises only after a constraint change. The flag is reset so repeated reads reuse
        // the stored string.
        if( fConfigModified ) {
        	String config = serializeConstraints();
        	fAssetType.setConfiguration( config );
        	fConfigModified = false;
        }
        return fAssetType.getConfiguration();
    }
    
    /**
     * Returns a list of all the assoicated {@link CommunityAssetType} for the server {@link RAMServer}.
     * @return a list of all the assoicated {@link CommunityAssetType} for the server {@link RAMServer}.
     */
    public CommunityAssetType[] getCommunityAssetTypes()
    {
        // Built once from the server relationships. A null relationship array gives an empty
        // result. Relationships whose community does not resolve are skipped, so every entry has a
        // non-null community.
        if (fCommunityAssetTypes == null)
        {
	        List<RAMCommunityAssetType> tmpAssetTypes = new ArrayList<RAMCommunityAssetType>();
	        AssetTypeCommunityRelationshipSO[] rawCommunityAssetTypes = getInternalAssetType().getCommunityRelationships();
	        if( rawCommunityAssetTypes != null )
	        {
		        for (AssetTypeCommunityRelationshipSO ramCommunityAssetType : rawCommunityAssetTypes)
		        {
		            RAMCommunityAssetType tmp = new RAMCommunityAssetType(getSession(), ramCommunityAssetType);
		            if(tmp.getCommunity() != null){
	                     tmpAssetTypes.add(tmp);
		             }
		        }
	        }
	        RAMCommunityAssetType[] tmpArray = tmpAssetTypes.toArray(new RAMCommunityAssetType[tmpAssetTypes.size()]);
	        fCommunityAssetTypes = tmpArray;
        }
        return fCommunityAssetTypes;
    }
    
    /**
     * Builds new transfer objects from the current wrappers on every call, each linked back to
     * this type and its id.
     */
    AssetTypeCommunityRelationshipSO[] getCommunityAssetTypeSOs(){
        
        CommunityAssetType[] assetTypes = getCommunityAssetTypes();
        
        AssetTypeCommunityRelationshipSO[] tmp = new AssetTypeCommunityRelationshipSO[assetTypes.length];
        
        for(int i = 0; i < assetTypes.length; i++){
            tmp[i] = new AssetTypeCommunityRelationshipSO();
            tmp[i].setCommunity(assetTypes[i].getCommunity());
            tmp[i].setConfiguration(assetTypes[i].getConfiguration());
            tmp[i].setDescription(assetTypes[i].getDescription());
            tmp[i].setLocal(assetTypes[i].isLocal());
            tmp[i].setMasterAssetType(this);
            tmp[i].setCommunityID(assetTypes[i].getCommunity().getId());
            tmp[i].setAssetTypeID(getId());
        }
        
        return tmp;
        
    }
    
    /**
     * Returns the {@link CommunityAssetType} for the given community
     * that is associated with this {@link AssetType}.
     * @param community The {@link CommunityInformation} to look up.
     * @return the {@link CommunityAssetType} that is associated with this {@link AssetType}.
     * @throws RAMRuntimeException
     */
    public CommunityAssetType getCommunityAssetType( CommunityInformation community )
    {
        RAMCommunity ramCommunity = null;
        RAMCommunityAssetType communityAssetType = null;
        
        // A community from this same session is used directly. Any other is looked up by name in
        // this session. If the lookup finds nothing, RAMRuntimeException is thrown.
        if (community instanceof RAMCommunity && ((RAMCommunity)community).getSession() == getSession())
        {
            ramCommunity = (RAMCommunity) community;
        }
        else
        {
            ramCommunity = getSession().getCommunity(community.getName());
        }
        
        if (ramCommunity == null)
        {
            String message = MessageFormat.format( 
                    ClientMessages.getString("RAMAssetType.COMMUNITY_NOT_FOUND"), community ); //$NON-NLS-1$
            throw new RAMRuntimeException( message, true );
        }
        
        RAMCommunityAssetType[] communityAssetTypes = (RAMCommunityAssetType[]) getCommunityAssetTypes();
        
        // Matched by community id. Returns null when this type has no entry for that community.
        for( int i = 0; i < communityAssetTypes.length; i++ )
        {
            if( ramCommunity.getId() == communityAssetTypes[i].getCommunity().getId() )
            {
                communityAssetType = communityAssetTypes[i];
                break;
            }
        }
        return communityAssetType;
    }
    
    
    /**
     * Creates and returns the {@link CommunityAssetType} for the given community
     * that is associated with this {@link AssetType}.
     * @param community The {@link CommunityInformation} to create it for.
     * @return the {@link CommunityAssetType} that is associated with this {@link AssetType}.
     * @throws RAMRuntimeException
     */
    public CommunityAssetType createCommunityAssetType( CommunityInformation community )
    {
        RAMCommunity ramCommunity = null;
        RAMCommunityAssetType communityAssetType = null; 
        
        if (community instanceof RAMCommunity && ((RAMCommunity)community).getSession() == getSession())
        {
            ramCommunity = (RAMCommunity) community;
        }
        else
        {
            ramCommunity = getSession().getCommunity(community.getName());
        }

        if (ramCommunity == null)
        {
            String message = MessageFormat.format( 
                    ClientMessages.getString("RAMAssetType.COMMUNITY_NOT_FOUND"), community ); //$NON-NLS-1$
            throw new RAMRuntimeException( message, true );
        }
        
        RAMCommunityAssetType[] communityAssetTypes = (RAMCommunityAssetType[]) getCommunityAssetTypes();
                
        // Copy-on-write. A new array one slot longer replaces the field, and arrays callers
        // already hold are left unchanged. For example, with 2 entries the new one goes at index 2
        // of a length-3 array.
        synchronized (communityAssetTypes)
        {
            for( int i = 0; i < communityAssetTypes.length; i++ )
            {
                if( ramCommunity.getId() == communityAssetTypes[i].getCommunity().getId() )
                {
                    communityAssetType = communityAssetTypes[i];
                    break;
                }
            }

            if( communityAssetType == null )
            {
                communityAssetType = new RAMCommunityAssetType( this, ramCommunity);
                RAMCommunityAssetType[] tmpAssetTypes = new RAMCommunityAssetType[ communityAssetTypes.length + 1 ]; 
                for(int i = 0; i < communityAssetTypes.length; i++ )
                {
                    tmpAssetTypes[ i ] = communityAssetTypes[i];
                }
                tmpAssetTypes[ communityAssetTypes.length ] = communityAssetType;
                fCommunityAssetTypes = tmpAssetTypes;
            }
        }
        return communityAssetType ;
    }

    /**
     * Returns what action will be taken on this object.
     * @return What action will be taken on this object.
     */
    @Override
    public RAMAction getAction()
    {
        return fAction;
    }

    /**
     * Sets the Action for this <code>AssetType</code>.  Note that the action
     * for an <code>AssetType</code> is automatically determined by if the
     * <code>AssetType</code> is created on the server..
     * <p>
     * <b>Warning:</b> Calling this method will overwrite the
     * current change to this object thus <b>possibly</b>
     * loosing changes that were made to the object.
     * <p>
     * @param action The new action for this <code>AssetType</code>
     */
    public void setAction(RAMAction action)
    {
        // Only CREATE, UPDATE and DELETE are accepted. Any other value throws, and a null action
        // fails with NullPointerException in getName.
        if( ( action == RAMAction.CREATE ) || ( action == RAMAction.UPDATE ) || ( action == RAMAction.DELETE ))
        {
            fAction = action;
            // Only DELETE marks the object dirty, so it gets committed. CREATE and UPDATE leave
            // the dirty flag as it was.
            if( action == RAMAction.DELETE){
                setDirty(true);
            }
        } else { 
            String message = MessageFormat.format( ClientMessages.getString( "ACTION_NOT_ACCEPTABLE" ), action.getName(), getClass().getName() ); //$NON-NLS-1$
            throw new RAMRuntimeException( message, true );
        }
        
    }

}
