/*
 * Client-side view of one asset type's settings inside one community, pairing a master asset type
 * with a community and holding a web-service relationship object that carries the description and
 * a configuration string. Constraint groupings are parsed lazily from that string into EMF objects
 * through a short-lived resource, and attribute constraints are built lazily from those groupings.
 * Adding a constraint sets fConfigModified, so the next getConfiguration call re-serializes the
 * groupings in the layout the server's services version expects. setDirty adds the object to the
 * session cache or removes it, and setConfiguration drops every derived cache so each is rebuilt
 * from the new string.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.CommunityAssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute751Grouping;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;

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
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class RAMCommunityAssetType extends CommunityAssetType implements IRAMSessionObject{

	private static String COMMUNITY_ASSET_TYPE_HASH_KEY = "COMMUNITY_ASSET_TYPE:";

	private static final Logger logger = Logger.getLogger(RAMAssetType.class.getName());

	/**
	 * Relationship object that holds the description and configuration;
	 * getInternalCommunityAssetType refreshes its IDs before it is handed out.
	 */
	private AssetTypeCommunityRelationshipSO fCommunityAssetType;	
	private RAMSession fSession;
	private RAMAction fAction;
	private boolean fDirty = false;
	/**
	 * True while the groupings have been edited in memory but the configuration string has not yet
	 * been regenerated; cleared by getConfiguration(boolean) after serializing, or by
	 * setConfiguration.
	 */
	private boolean fConfigModified = false;
	/**
	 * Built lazily from the groupings; null means rebuild. createAttributeConstraint swaps in a
	 * new array instead of mutating this one.
	 */
	private volatile RAMAttributeConstraint[] fAttributeConstraints;
	/**
	 * Null means not loaded yet. When the stored configuration is empty, this is an empty list
	 * rather than null.
	 */
	private List<ConstraintGrouping> fConstraintGroupings;
	/**
	 * Root object when the configuration uses the wrapped format; serializeConstraints reuses it
	 * so that only its constraints are replaced.
	 */
	private AssetTypeConfiguration fAssetTypeConfig;

	/**
	 * Set only by loadConstraints and getConfiguration(boolean): true for a non-local type whose
	 * own configuration does not set constraints.
	 */
	boolean fUseMasterForConstraints;
	
	/**
	 * Wraps a relationship read from the server, so the action is UPDATE and the object is not
	 * marked dirty. Without a master on the relationship, the session's asset types are scanned by
	 * ID, and the last match wins; otherwise the master is looked up by name.
	 */
	RAMCommunityAssetType(RAMSession session, AssetTypeCommunityRelationshipSO webServiceAssetType){
		this.fSession = session;
		this.fCommunityAssetType = webServiceAssetType;
		if(webServiceAssetType.getMasterAssetType() == null) {
			RAMAssetType[] allTypes = getSession().getAllAssetTypes();
			for(int i=0;i<allTypes.length;i++){ 
				if(allTypes[i].getId() == webServiceAssetType.getAssetTypeID()){
					setMasterAssetType(allTypes[i]);
				}
			}
		}else{
			setMasterAssetType(session.getAssetType(webServiceAssetType.getMasterAssetType().getName()));
		}
		
		if(webServiceAssetType.getCommunity() == null){
			RAMCommunity community = getSession().getCommunity(webServiceAssetType.getCommunityID());
			setCommunity(community);
		}else{
			setCommunity(webServiceAssetType.getCommunity());
		}
		
		fAction = RAMAction.UPDATE;
	}

	/**
	 * Builds a new relationship for a type in a community; the CREATE action and the dirty flag
	 * put it in the session cache until it is committed.
	 */
	RAMCommunityAssetType(RAMAssetType assetType,  RAMCommunity community){
		fSession = assetType.getSession();
		fCommunityAssetType = new AssetTypeCommunityRelationshipSO();

		setMasterAssetType(assetType);
		setCommunity(community);
		
		fAction = RAMAction.CREATE;
		setDirty(true);
	}
	
	/**
	 * Notify the asset type that the community Asset type has been committed. 
	 * Change the action to update and set the dirty flag to false.
	 * 
	 * @throws RAMRuntimeException
	 */
	void assetTypeCommited() throws RAMRuntimeException {
		fAction = RAMAction.UPDATE;
		setDirty(false);
	}

	/**
	 * Callers such as createAttributeConstraint add to the returned list directly, so it is the
	 * live cache, not a copy.
	 */
	List<ConstraintGrouping> getConstatintGroupings(){
		if(fConstraintGroupings == null){
			loadConstraints();
		}
		
		return fConstraintGroupings;
	}
	
	boolean isMasterUsedForConstraints(){
		// The groupings must be loaded first because only loadConstraints assigns
		// fUseMasterForConstraints.
		getConstatintGroupings();
		return fUseMasterForConstraints; 
	}
		
	private URI getConfigURI(){
		// For a master with ID 12 in community 3 this gives "config:/config/12/3". Both loading
		// and serializing use the same URI.
		return URI.createURI("config:/config/"+getMasterAssetType().getId()+'/'+getCommunity().getId());
	}
	

	
	@SuppressWarnings("unchecked")
	private void loadConstraints(){
		// The false argument yields null instead of the master's configuration for a non-local
		// type with nothing stored, so inherited constraints are not copied into this type's own
		// groupings.
		String config = getConfiguration(false);
		if(!UtilitiesCommon.isEmptyString(config)) {		
			Resource res = getResource(getConfigURI(), config, getSession().getResourceSet());
			try {
				// Two stored layouts are read: a bare list of groupings at the root (written for
				// older servers), or a single AssetTypeConfiguration root. Empty contents take the
				// first branch and yield an empty list.
				if(res.getContents().isEmpty() || !(res.getContents().get(0) instanceof AssetTypeConfiguration)){
					List<EObject> contents = res.getContents();
					fConstraintGroupings = new ArrayList<ConstraintGrouping>(contents.size());
					for(EObject eObject:contents){
						fConstraintGroupings.add((ConstraintGrouping) eObject);
					}				
					fUseMasterForConstraints = false;
				}else {
					fAssetTypeConfig = (AssetTypeConfiguration) res.getContents().get(0);
					fUseMasterForConstraints = !isLocal() && !fAssetTypeConfig.isSetConstraints();
					// A separate list is kept; serializeConstraints later clears the
					// configuration's constraints and refills them from this list.
					fConstraintGroupings = new ArrayList<ConstraintGrouping>(fAssetTypeConfig.getConstraints());					
				}
				
				// Below the 7.5.1 services version, each old AttributeGrouping is converted in
				// place through the ListIterator. A null conversion means the grouping has no
				// constraints, so it is removed.
				if(getSession().compareServicesVersion(RAMSession.RAM_7_5_1_0_SERVICES_VERSION) < 0 ){
					ListIterator<ConstraintGrouping> gItr = fConstraintGroupings.listIterator();
					while(gItr.hasNext()){
						ConstraintGrouping next = gItr.next();
						if(next instanceof AttributeGrouping) {
							// migrate the old grouping
							next = EMFFactory.eINSTANCE.migrateAttributeGrouping((AttributeGrouping) next);
							if(next != null) {
								gItr.set(next);
							}
							else {// -- must have no constraint  - remove
								gItr.remove();
							}
						}
					}
				}
			}
			finally {
				// The resource is detached from the shared resource set because getResource
				// returns an existing resource at the same URI without reloading; a later load
				// would otherwise see stale contents.
				if(res != null) {
					res.getResourceSet().getResources().remove(res);
					res = null;
				}
			}
		}else {
			fConstraintGroupings = new ArrayList<ConstraintGrouping>(0);
			fUseMasterForConstraints = !isLocal();
		}
	}
	
	private Resource getResource(URI uri,  String data, ResourceSet rset){
        // An existing resource for the URI is returned as it is and data is ignored. A load
        // failure is only logged and leaves an empty resource, which loadConstraints then treats
        // as having no groupings.
        XMIResource res = (XMIResource) rset.getResource(uri, false);
        if(res ==null) {
        	res = (XMIResource) rset.createResource(uri);
            if(!UtilitiesCommon.isEmptyString(data)){
                try {
                    res.load(Utilities.createEMFInputSource(res, new StringReader(data)), null);
                }
                catch (Exception e) {
                    logger.error(e.getLocalizedMessage(), e);
                }
            }
        }
        
        return res;
	}
	
  
	/**
	 * Returns null when there are no groupings, or when nothing ends up in the resource;
	 * getConfiguration then stores that null.
	 */
	private String serializeConstraints(){
		String ret=null;
		if(fConstraintGroupings != null && fConstraintGroupings.size() > 0) {
			List<ConstraintGrouping> cg = fConstraintGroupings;
			ResourceSet rset = getSession().getResourceSet();
			URI configURI = getConfigURI();
			XMIResource res = (XMIResource) rset.createResource(configURI);
			List<EObject>  contents = res.getContents();
			// < 7.1.1 server we'll store it as a simple list
			if(getSession().compareServicesVersion(RAMSession.RAM_7_1_1_0_SERVICES_VERSION) < 0){
				contents.clear();
				for(ConstraintGrouping grouping:cg){
					if(grouping instanceof Attribute751Grouping) {
						AttributeGrouping o = EMFFactory.eINSTANCE.regressAttributeGrouping((Attribute751Grouping) grouping);
						if(o != null) {contents.add(o);}
					}else {
						contents.add(grouping);
					}
				}			
			}else{
				
				// The existing configuration object is reused so that any other settings it holds
				// survive; only its constraints are rebuilt.
				if(fAssetTypeConfig == null) {
					fAssetTypeConfig = EMFFactory.eINSTANCE.createAssetTypeConfiguration();
				}
				else {
					fAssetTypeConfig.getConstraints().clear();
				}

				
				List<ConstraintGrouping> constraints = fAssetTypeConfig.getConstraints();
				// Between 7.1.1 and 7.5.1 the wrapped layout is used, but the groupings are still
				// regressed to the old form.
				if(getSession().compareServicesVersion(RAMSession.RAM_7_5_1_0_SERVICES_VERSION) < 0) {
					for(ConstraintGrouping grouping:cg){
						if(grouping instanceof Attribute751Grouping) {
							AttributeGrouping o = EMFFactory.eINSTANCE.regressAttributeGrouping((Attribute751Grouping) grouping);
							if(o != null) {constraints.add(o);}
						}else {
							constraints.add(grouping);
						}
					}			
				}
				else {
					constraints.addAll(cg);
				}
				
				contents.clear();
				
				// A configuration that reports itself clean is not written, which leaves the
				// contents empty and the result null.
				if(!fAssetTypeConfig.isClean()) {
					contents.add(fAssetTypeConfig);
				}				
			}
	
			try {
				if(!res.getContents().isEmpty()){
					try {
						StringWriter sw = new StringWriter(1000);
						res.save(sw, null);
						ret = sw.toString(); 	
					} catch (IOException e) {
						throw new RAMRuntimeException(ClientMessages.getString("RAMAssetType.1"), e);
					}
				}
			}
			finally {
				// The resource is removed so it does not stay registered at the config URI, where
				// getResource would later return it without loading new data.
				rset.getResources().remove(res);
			}
		}
		return ret;		
	}
	
	/**
	 * Adds the constraint to the first Attribute751Grouping's first column, or to a new default
	 * grouping, then marks the configuration modified so the next getConfiguration call serializes
	 * it.
	 */
	public RAMAttributeConstraint createAttributeConstraint(RAMAssetAttribute attribute, boolean required) {
		RAMAttributeConstraint ret = new RAMAttributeConstraint( (RAMAssetType) this.getMasterAssetType(), attribute, required);
		// The cached array is built before the groupings are changed. If it were built afterwards,
		// it would already contain the new constraint, and appending it below would list that
		// constraint twice.
		RAMAttributeConstraint[] attributes = getAttributeConstraints();		
		RAMAttributeConstraint[] newAttributes = new RAMAttributeConstraint[attributes.length+1] ;
		System.arraycopy(attributes, 0, newAttributes, 0, attributes.length);
		newAttributes[attributes.length] = ret;
		
		List<ConstraintGrouping> groupings = getConstatintGroupings();
		
		boolean found = false;
		for(ConstraintGrouping grouping:groupings){
			if(grouping instanceof Attribute751Grouping){
				((Attribute751Grouping)grouping).getColumn1().add(ret.getInternalAttributeConstraint());
				found = true;
				break;
			}
		}
		
		if (!found)  {
			Attribute751Grouping attGrouping = EMFFactory.eINSTANCE.createDefaultAttribute751Grouping();
			attGrouping.getColumn1().add(ret.getInternalAttributeConstraint());
			// The field is safe to use directly here because getConstatintGroupings above has
			// already loaded it.
			this.fConstraintGroupings.add(attGrouping);
		}
		
		fAttributeConstraints = newAttributes;
		fConfigModified = true;  
		setDirty(true);
		
		return ret;		
	}	
	
	
	/**
	 * Flattens the constraints of each Attribute751Grouping in list order; other grouping types
	 * contribute nothing. The cache lasts until setConfiguration clears it.
	 */
	public RAMAttributeConstraint[] getAttributeConstraints(){
		if(this.fAttributeConstraints == null) {
			List<ConstraintGrouping> groupings = getConstatintGroupings();
			List<RAMAttributeConstraint> ramAttributeConstraints = new ArrayList<RAMAttributeConstraint>();
	
			for(ConstraintGrouping grouping:groupings){
				if(grouping instanceof Attribute751Grouping){
					for(AttributeConstraint ac:((Attribute751Grouping)grouping).getConstraintsIterator(false)){
						ramAttributeConstraints.add(new RAMAttributeConstraint((RAMAssetType)getMasterAssetType(), ac));
					}
				}
			}
			
			RAMAttributeConstraint[] tmpArray = ramAttributeConstraints.toArray(new RAMAttributeConstraint[ramAttributeConstraints.size()]);
			this.fAttributeConstraints =  tmpArray;
		}
		return fAttributeConstraints; 
	}
	
	/**
	 * Smartly grab the description based on the local flag.  If the Asset type is local then take description of the community asset type
	 * else if the community asset type description is not set, then just take the master asset types description.
	 *
	 * @return String
	 * @throws RAMRuntimeException
	 */
	public String getDescription() throws RAMRuntimeException {
		String ret=null;
		// A local type returns its own description even when that is null or empty.
		if(isLocal() || (fCommunityAssetType.getDescription() != null && !"".equals(fCommunityAssetType.getDescription()))){
			ret = fCommunityAssetType.getDescription();
		}else{
			ret = getMasterAssetType().getDescription();
		}
		return ret;
	}
	
	public void setDescription(String description){
		fCommunityAssetType.setDescription(description);
		setDirty(true);
	}
	
	public String getName() throws RAMRuntimeException {
		return getMasterAssetType().getName();
	}
	
	public String getURI() throws RAMRuntimeException {
		return getMasterAssetType().getURI();
	}

	/**
	 * IDs are copied from the current master and community on each call, so changes made through
	 * setMasterAssetType or setCommunity reach the object that is sent.
	 */
	AssetTypeCommunityRelationshipSO getInternalCommunityAssetType(){
		fCommunityAssetType.setCommunityID(getCommunity().getId());
		fCommunityAssetType.setMasterAssetType(getMasterAssetType());
		fCommunityAssetType.setAssetTypeID(getMasterAssetType().getId());
		return fCommunityAssetType;
	}
	
	RAMSession getSession() {
		return fSession;
	}	
	
	void setDirty(boolean dirtyFlag) {
		fDirty = dirtyFlag;
		//Cache the object if dirty is true otherwise uncache it.
		if(dirtyFlag){
			getSession().cache(this);
		}else{
			getSession().uncache(this);		
		}
	}

	public boolean isDirty() {
		return fDirty;
	}
	
	String getSessionKey() {
		// The key is the prefix, the master's session key, " : ", then the community's session
		// key; the casts require both to be the RAM client types.
		String ret = COMMUNITY_ASSET_TYPE_HASH_KEY + ((RAMAssetType)getMasterAssetType()).getSessionKey() + " : " + ((RAMCommunity)getCommunity()).getSessionKey();
		return ret;
	}
	
	public String toString(){
		return getMasterAssetType().getName()+"("+getCommunity().getName()+")";
	}

	/**
	 * Every derived cache is discarded and fConfigModified is cleared, so pending in-memory
	 * constraint edits are dropped in favour of the new string.
	 */
	public void setConfiguration(String configuration) {
		fCommunityAssetType.setConfiguration(configuration);	
		fConstraintGroupings = null;
		fAttributeConstraints = null;
		fAssetTypeConfig = null;
		fConfigModified = false;
		setDirty(true);
	}
	
	public void setCommunity(CommunityInformation community) {
		// A null community passes through unchanged. A RAMCommunity from another session, or any
		// non-RAM community, is swapped for this session's community of the same name.
		if(community == null || community instanceof RAMCommunity) {
			if(!(community == null || ((RAMCommunity)community).getSession() == getSession()) )
				community = getSession().getCommunity(community.getName());
		}
		else { //  need to get the proper community
			community = getSession().getCommunity(community.getName());
		}
		super.setCommunity(community);
	}
	
	
	public String getConfiguration() {
		return getConfiguration(true);
	}

	/**
	 * get the configuration.  if we are not local and there is no configuration and we are inheriting the constraints
	 * they will still be in the database - recompute them
	 * @param inherited
	 * @return
	 */
	private String getConfiguration(boolean inherited){
		// The type's own string is used when it is local, has pending edits, or has a non-empty
		// stored configuration. Pending edits are serialized and stored first, which also clears
		// fUseMasterForConstraints because the constraints are now explicit.
		if(isLocal() || fConfigModified || !UtilitiesCommon.isEmptyString(fCommunityAssetType.getConfiguration())) {
			if(fConfigModified) {
				String config = serializeConstraints();
				fCommunityAssetType.setConfiguration(config);
				fConfigModified = false;
				fUseMasterForConstraints = false;
				setDirty(true);
			}
			return fCommunityAssetType.getConfiguration();
		}
		else {
			if(inherited) {
				return ((RAMAssetType)getMasterAssetType()).getConfiguration();
			}
			else {
				return null;
			}
		}
	}


	public RAMAction getAction() {
		return fAction;
	}

	/**
	 * Sets the action of the object.  Only CREATE, UPDATE and DELETE are allowed. 
	 * @param action
	 */
	public void setAction(RAMAction action) {
		// Any other action throws. DELETE also marks the object dirty so it is cached for
		// processing; CREATE and UPDATE leave the dirty flag as it is.
		if(action != RAMAction.CREATE && action != RAMAction.UPDATE && action !=RAMAction.DELETE){
			String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), action.getName(), getClass().getName());
			throw new RAMRuntimeException(message, true);
		}else{
			this.fAction  = action;
			if(action == RAMAction.DELETE){
				setDirty(true);
			}
		}
	}


}
