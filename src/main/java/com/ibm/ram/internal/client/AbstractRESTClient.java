package com.ibm.ram.internal.client;

import com.google.gson.reflect.TypeToken;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.bundles.StoredMessage;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.AssetID;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.Permissions;
import com.ibm.ram.internal.jaxb.Repository;
import com.ibm.ram.internal.jaxb.Reviewer;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.Vote;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.atom.FeedType;
import com.ibm.ram.internal.jaxb.util.FeedIterator;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.jaxb.util.RestUrls;
import com.ibm.ram.internal.rest.AbstractRestService;
import com.ibm.ram.internal.rest.OSLCVersion;
import com.ibm.ram.internal.rest.RAMRestException;
import com.ibm.ram.internal.rest.Request;
import com.ibm.ram.internal.rest.Response;
import com.ibm.ram.internal.rest.RestDispatcher;
import com.ibm.ram.internal.rest.RestService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;

import org.melmezo.asset.internal.Asset;
import org.melmezo.asset.internal.CompactRendering;
import org.melmezo.asset.internal.Preview;
import org.melmezo.asset.internal.QueryResult;
import org.melmezo.asset.internal.ResourceRef;

/**
 * This class handles most of the communication
 * with the repository's REST Service
 */
public abstract class AbstractRESTClient extends RestDispatcher{
	
	/**
	 * These values are sent as the action query parameter by changeAssetLockStatus.
	 */
	public static final String LOCK_ACTION = "lockAsset";
	public static final String UNLOCK_ACTION = "unlockAsset";
	
	private final AbstractRAMClient client;
	
	private String serverPath;
	
	private IRESTCacheManager cacheManager;
	
	private User fUser;
	
	
	/**
	 * getRestCacheManager() runs before this.client is assigned, so an implementation sees
	 * getRAMClient() return null and its own subclass fields still unset; it must not depend on
	 * either.
	 */
	protected AbstractRESTClient(AbstractRAMClient client){
		this.cacheManager = getRestCacheManager();
		this.client = client;
		
		// An anonymous client prefers the web UI path and falls back to the web services path. An
		// authenticated client always uses the web services path.
		if(client.isAnonymous){
			serverPath = client.getWebServerPath(); //get the RAM WebUI Link
			
			//if not found, use the OSLC path
			if(serverPath == null){
				serverPath = client.getWebServicesPath();
			}
		} else {
			serverPath = client.getWebServicesPath(); //get the OSLC Link
		}
		
		//last check to remove a trailing slash from the server path
		if(serverPath.endsWith("/"))
			serverPath = serverPath.substring(0, serverPath.length()-1);
	}
	
	public QueryResult search(RAMAssetQueryBuilder builder) throws RAMRestException{
		String paras = builder.toAssetQueryString();
	
		// The simple query link is created without a value, since a GET carries no body.
		Link simpleQueryLink = JAXBLinksUtil.getSimpleQueryLink(null);
		
		// The OSLC version is set on the context, not on this request, and the header below also
		// states version 2.0.
		this.getContext().setOslcVersion(OSLCVersion.OSLC_VERSION_2);
		
		//create the request and get it
		Request request = new Request(this.getContext());
		request.setLink(simpleQueryLink);
		request.setRequestingClass(QueryResult.class);
		// The anonymous TypeToken subclass keeps the generic argument QueryResult<Asset>, which a
		// plain class literal would lose to erasure.
		request.setRespondingType(new TypeToken<QueryResult<Asset>>(){}.getType());
		
		//set the version and Accept header
		Map headers = request.getHeadersMap();
		
		
		headers.put("OSLC-Core-Version", "2.0");
		headers.put("Accept", "application/json");
		// The query string built by the builder travels as a request header named "query", not as
		// a URL parameter.
		headers.put("query", paras);
		
		
		RestService rs = getRestService(request);

		
		QueryResult result = (QueryResult) rs.doGet().getValue();
		return result;

	}
	
	/**
	* clears the cache for the State History resources of the given asset.
	*/
	public void clearStateHistoriesCache(Link<com.ibm.ram.internal.jaxb.Asset> assetRef){
		// A null asset reference does nothing. Both the state history feed and the "current"
		// history entry are cleared, and any link whose href is blank is skipped.
		if(assetRef!=null){
			Link<List<StateHistory>> reviewHistoriesLink = JAXBLinksUtil.getStateHistoriesLink(assetRef);
			if(!StringUtils.isBlank(reviewHistoriesLink.getHref())){
				cacheManager.clearCache(reviewHistoriesLink.getHref());
			}
			Link<StateHistory> currentStateHistory = JAXBLinksUtil.getStateHistoryLink(assetRef, "current");
			if(!StringUtils.isBlank(currentStateHistory.getHref())){
				cacheManager.clearCache(currentStateHistory.getHref());
			}	
		}
	}


	/**
	 * Retrieves the User who is currently authenticated.
	 * @return a non null instance
	 * @throws RAMServiceException 
	 */
	public User getUser() throws RAMServiceException{
		// The user is fetched once and kept in fUser for the life of this client. The first call
		// makes one web service call and one REST call.
		if (fUser == null){

			try {
				UserInformation remoteUser = this.getRAMClient().getRAM1Webservice().getUser();
				fUser = JAXButil.getUser(remoteUser);

				Link<User> userLink = JAXBLinksUtil.getLink(fUser);
				User jaxUser = (User) getRestService(userLink, User.class).doGet().getValue();

				// copy the user groups from the REST Repo to the fUser
				fUser.getUserGroups().clear();
				if (jaxUser != null){
					fUser.getUserGroups().addAll(jaxUser.getUserGroups());
				}
			} catch (RAMServiceException rs) {
				fUser = null;
				throw rs;
			} catch (Exception e) {
				fUser = null;
				throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(),e);
			}

		}
		return fUser;
	}

	/**
	 * Returns the Permissions XML for the given asset
	 * @param asset the asset to lookup. NOTE: the version is required for this lookup
	 * @return a Permissions object
	 * @throws RAMServiceException throws this exception when the REST call fails
	 * @see Permissions
	 */
	public Permissions getAssetPermission(AssetIdentification asset) throws RAMServiceException{
		try{
			Link<com.ibm.ram.internal.jaxb.Asset> link = JAXBLinksUtil.getOSLCAssetLink(asset); 
			// The ".perm" suffix on the OSLC asset href asks for the permissions resource of that
			// asset version.
			link.setHref(link.getHref()+".perm");
			return (Permissions) getRestService(link, Permissions.class).doGet().getValue();
		}catch(RAMRestException rs){
			// Every REST failure in this class is reported with the same code 10006, with the
			// original exception as cause.
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	/**
	 * Returns the XML for the given asset
	 * @param asset the asset to lookup. NOTE: the version is required for this lookup
	 * @return the XML for the given asset
	 * @throws RAMServiceException throws this exception when the REST call fails
	 */
	public com.ibm.ram.internal.jaxb.Asset getAsset(AssetIdentification asset) throws RAMServiceException{
		try{
			Link<com.ibm.ram.internal.jaxb.Asset> link = JAXBLinksUtil.getAssetLink(asset); 
			return (com.ibm.ram.internal.jaxb.Asset) getRestService(link, com.ibm.ram.internal.jaxb.Asset.class).doGet().getValue();
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}

	/**
	 * Returns the content of the given artifact as an Input Stream
	 * @param asset the asset to lookup. NOTE: the version is required for this lookup
	 * @param artifactPath the path of the asset file that is returned
	 * @return
	 * @throws RAMServiceException
	 */
	public InputStream getArtifactContent(AssetIdentification asset, String artifactPath) throws RAMServiceException{
		try
		{
			AssetID assetID = new AssetID();
			assetID.setGUID(asset.getGUID());
			assetID.setVersion(asset.getVersion());
			
			
			
			String artifactContentURL = JAXBLinksUtil.getOSLCArtifactContentURL(assetID, artifactPath);	
			//create a link to the artifact
			JAXBLinksUtil.getLink(artifactPath, artifactPath);
			
			//create an instance of a request with the URL
			Request request = new Request(artifactContentURL);
			
			//only the content is requested, no separate request for the meta data
			return getRestService(request).doGetContent();
			
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}

	/**
	 * Returns the compact rendering for a user
	 * @param pUser
	 * @return CompactRendering
	 */
	public CompactRendering getUserCompactRendering(UserInformation pUser) throws RAMServiceException{

		try{
			//get the jaxb user from the UserInformation
			User user = JAXButil.getUser(pUser);
			Link<User> link = JAXBLinksUtil.getLink(user);
			// The ".jcr" suffix on the user href asks for the compact rendering of that user.
			link.setHref(link.getHref()+".jcr");

			//get the compact rendering for a user
			return (CompactRendering) getRestService(link, User.class).doGet().getValue();
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}			

	}

	public String getUserPreviewURL(UserInformation pUser,String previewType) throws RAMServiceException{

		String previewURL = null;

		CompactRendering cr = getUserCompactRendering(pUser);

		if(cr!=null && previewType != null)
		{
			// Only the exact strings "smallPreview" and "largePreview" select a preview, with no
			// fallback to the other size. Any other type, or a null type, returns null.
			if(previewType.equals("smallPreview") && cr.getSmallPreview() != null)
				previewURL = cr.getSmallPreview().getResource();

			if(previewType.equals("largePreview") && cr.getLargePreview() != null)
				previewURL = cr.getLargePreview().getResource();

		}
		return previewURL;
	}
	
	/**
	 * Returns the compact rendering for an asset
	 * @param asset an IAssetIdentifier instance (only need a guid and version set)
	 * @return CompactRendering
	 */
	public CompactRendering getAssetCompactRendering(AssetIdentification asset) throws RAMServiceException{
		try{
			Link<com.ibm.ram.internal.jaxb.Asset> link = JAXBLinksUtil.getOSLCAssetLink(asset); 
			// The ".jcr" suffix on the OSLC asset href asks for the compact rendering. The version
			// must be set, as with the other OSLC asset links.
			link.setHref(link.getHref()+".jcr");
			//get the compact rendering for an asset
			return (CompactRendering) getRestService(link, com.ibm.ram.internal.jaxb.Asset.class).doGet().getValue();
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}	
	}
	
	public String getAssetPreviewURL(AssetIdentification asset, String previewType) throws RAMServiceException{
		String previewURL = null;

		CompactRendering cr = getAssetCompactRendering(asset);

		if(cr!=null && previewType != null)
		{
			Preview p = null;
			// If the requested size is missing, the other size is used. For example,
			// "smallPreview" on an asset with only a large preview returns the large preview's
			// resource. An unknown type returns null.
			if(previewType.equals("smallPreview")){
				p = cr.getSmallPreview();
				if(p == null)
					p = cr.getLargePreview();
			}
			if(previewType.equals("largePreview")){
				p = cr.getLargePreview();
				if(p == null)
					p = cr.getSmallPreview();
			}
			if(p != null)
				previewURL = p.getResource();
		}
		return previewURL;
	}
	
	public String getAssetPreviewIconURL(AssetIdentification asset) throws RAMServiceException{
		String iconURL = null;		
		CompactRendering cr = getAssetCompactRendering(asset);
		if(cr!=null && cr.getIcon() != null)
			iconURL = cr.getIcon().getResource();
		return iconURL;
	}
	
	/**
	 * Creates an iterator to retrieve the post lifecycle action for asset.
	 *
	 * @param assetId
	 *            the asset
	 * @return an iterator of the available post lifecycle actions
	 * @throws RAMServiceException
     * @see Workflow
     * @see Action
	 */
	public FeedIterator<Action> getAvailableActions(AssetIdentification assetId) throws RAMServiceException{
		return this.getAvailableActions(assetId, false);
	}

	public FeedIterator<Action> getAvailableActions(AssetIdentification assetId, boolean bypassCache) throws RAMServiceException{
		Link<List<Action>> actionsLink = JAXBLinksUtil.getAvailableActionsLink(assetId);
		
		Request request = new Request(this.getContext());
		request.setLink(actionsLink);
		request.setRequestingClass(FeedType.class);
		
		// "no-store" makes this request skip the cache. The single-argument overload passes false.
		if (bypassCache)
			request.getHeadersMap().put("Cache-Control", "no-store");
		
		try{
			FeedType feed = (FeedType)getRestService(request).doGet().getValue();
			return new FeedIterator<Action>(feed);
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}

	public com.ibm.ram.internal.jaxb.Asset createAsset(com.ibm.ram.internal.jaxb.Asset asset) throws RAMServiceException, RAMRestException{
		//get the asset reference link
		Link assetsLink = JAXBLinksUtil.getDraftAssetsLink();
		
		
		//use JAXB to create the object for the asset
		ObjectFactory fact = new ObjectFactory();
		JAXBElement<com.ibm.ram.internal.jaxb.Asset> element = fact.createAsset(asset);
		
		assetsLink.setValue(element);
		
		//create the request and post it
		Request request = new Request(this.getContext());
		request.setLink(assetsLink);
		request.setRequestingClass(com.ibm.ram.internal.jaxb.Asset.class);
		
		// Creating an asset takes two round trips. The POST stores a draft, and the asset the
		// server returns is PUT back to its own href with a "submit" action link.
		asset = (com.ibm.ram.internal.jaxb.Asset) getRestService(request).doPost().getValue();
		
		//put the draft asset again with a submit action
		Action save = new Action();
		save.setIdentifier("submit");
		save.setName("Submit");
		
		Workflow workflow  = new Workflow();
		workflow.setIdentifier("com.ibm.ram.legacy");
		workflow.setName("Legacy Workflow");
		
		asset.setAction(JAXBLinksUtil.getLink(save));
		Link draftAssetLink = JAXBLinksUtil.getLink("Draft Asset", asset.getHref(), new ObjectFactory().createAsset(asset));
		// The same request object is reused, so the requesting class stays Asset and only the link
		// and body change.
		request.setLink(draftAssetLink);
		
		// Both the POST and this PUT let RAMRestException through unwrapped, unlike most methods
		// here, which wrap it in RAMServiceException.
		asset = (com.ibm.ram.internal.jaxb.Asset) getRestService(request).doPut().getValue();
		
		return asset;
	}

	/**
	 * Returns the LifeCycle instance associated with the passed in Asset
	 * @param asset an IAssetIdentifier instance (only need a guid and version set)
	 * @return LifeCycle instance associated with the Asset
	 */
	public Response<Lifecycle> getLifecycle(AssetIdentification asset) throws RAMServiceException{
		return this.getLifecycle(asset, false);
	}
	
	public Response<Lifecycle> getLifecycle(AssetIdentification asset, boolean bypassCache) throws RAMServiceException{
		Response<Lifecycle> lifecycle = null;
		
		// A null asset returns null without a request.
		if (asset != null){
			String resourcePath = JAXBLinksUtil.getLifecyleLink(asset).getHref();
			Request request = new Request(resourcePath);
			
			if (bypassCache)
				request.getHeadersMap().put("Cache-Control", "no-store");

			// The lifecycle goes through the cache manager. populateLifecycle then fills in its
			// workflow, exit condition actions and reviewer users on the returned value, and each
			// of these may cost further requests.
			lifecycle = cacheManager.getResource(this, request, Lifecycle.class, true);	
			
			if (lifecycle != null){
				Lifecycle linkedLifecycle = lifecycle.getValue(); 
				populateLifecycle(linkedLifecycle);
			}
		}

		return lifecycle;
	}

	/**
	 * Returns the user associated with the passed in link
	 * @param userLink
	 * @return user associated with the passed in link
	 */
	public User getUser(Link<User> userLink) throws RAMServiceException{
		User user = null;
		
		if (userLink != null){
			Response<User> resource = cacheManager.getResource(this, new Request(userLink.getHref()), User.class, true);
			if (resource != null)
				user = resource.getValue();
		}

		return user;
	}
	
	/**
	 * Searches the user groups of a community.
	 * @param communityID
	 * @param query
	 * @return
	 * @throws RAMServiceException
	 */
	public FeedIterator<UserGroup> getUserGroups(int communityID, String query)throws RAMServiceException{
		FeedIterator<UserGroup> userGroups = null;
		//Query can not be null. Rest will throw back a 400 Error. "Bad Request"
		if(communityID > -1){
			try{
				
			String path = "internal/userGroups.xml?tid="
						+ communityID
						+ "&q="
						+ RAMURLEncoder.encode(query.trim());
				Link<List<UserGroup>> ugLink = JAXBLinksUtil.getLink("UserGroup Search", path, (List<UserGroup>) null);
				Request request = new Request(this.getContext());
				request.setLink(ugLink);
				request.setRequestingClass(FeedType.class);
				
				FeedType feed = (FeedType)getRestService(request).doGet().getValue();
				// A null feed also returns null, so callers must handle null as well as an empty
				// iterator.
				if(feed != null)
					userGroups= new FeedIterator<UserGroup>(feed);
			}catch(RAMRestException rs){
				throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
			}
		}
		
		return userGroups;
		
	}
	
	
	
	/**
	 * Returns the Lifecycle instance of the given community with the given identifier
	 * @param communityRef the community of the Lifecycle
	 * @param identifier the identifier of the Lifecycle
	 * @return Lifecycle instance associated with the passed in ID 
	 * @throws RAMServiceException 
	 */
	public Lifecycle getLifecycle(Link<Community> communityRef, String identifier) throws RAMServiceException{
		try{
			Link<Lifecycle> link = JAXBLinksUtil.getLifecycleLink(communityRef, identifier);
			return (Lifecycle) getRestService(link, Lifecycle.class).doGet().getValue();
		}catch(RAMRestException rs){
				throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}

	/**
	 * Returns an iterator to retrieve the Master Lifecycle instances available
	 * @return an iterator of the Master Lifecycle instances available
	 */
	public FeedIterator<Lifecycle> getMasterLifecycles() throws RAMServiceException{
		Link<List<Lifecycle>> masterLifecyclesLink = JAXBLinksUtil.getMasterLifecycles();
		
		Request request = new Request(this.getContext());
		request.setLink(masterLifecyclesLink);
		request.setRequestingClass(FeedType.class);
		
		Map<String, String> paramMap = new HashMap<String, String>();
		// The OSLC selective-properties parameter asks for each feed entry's atom:content, so
		// every lifecycle comes back in the feed.
		paramMap.put("oslc.properties", "atom:content");
		request.setParameterMap(paramMap);
		
		try{
			FeedType feed = (FeedType)getRestService(request).doGet().getValue();
			return new FeedIterator<Lifecycle>(feed);
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	
	/**
	 * Creates a new master lifecycle given the inputs.
	 * @param name -name given to the new lifecycle
	 * @param description
	 * @param workflow
	 * @return The new MasterLifecycle
	 */
	public Lifecycle createMasterLifecycle(String name, String description, final Link<Workflow> workflow) throws RAMServiceException{
		//get the lifecycle link
		Link masterLifecyclesLink = JAXBLinksUtil.getMasterLifecycles();
		
		//set the name, description and workflow
		Lifecycle lifecycle = new Lifecycle();
		lifecycle.setDescription(description);
		lifecycle.setName(name);
		lifecycle.setWorkflow(workflow);
		
		
		//use JAXB to create the object for the lifecycle
		ObjectFactory fact = new ObjectFactory();
		JAXBElement<Lifecycle> element = fact.createLifecyle(lifecycle);
		
		masterLifecyclesLink.setValue(element);
		
		//create the request and post it
		Request request = new Request(this.getContext());
		request.setLink(masterLifecyclesLink);
		request.setRequestingClass(Lifecycle.class);
		
		try {
			lifecycle = (Lifecycle) getRestService(request).doPost().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(),e);
		}

		// A newly created lifecycle is resolved the same way as a fetched one, so its workflow,
		// actions and reviewer users are filled in before it is returned.
		if (lifecycle != null)
			populateLifecycle(lifecycle);
		
		return lifecycle;
	}
	
	/**
	 * creates a new lifecycle given the inputs
	 * @param name -name given to the new lifecycle
	 * @param description
	 * @param communityRef
	 * @param masterLifecycleLink
	 * @return The new Lifecycle
	 * @throws RAMServiceException
	 */
	public Lifecycle createLifecycle(String name, String description, final Link<Community> communityRef, final ResourceRef masterLifecycleLink) throws RAMServiceException{
		//get the lifecycle link
		Link communityLifecyclesLink = JAXBLinksUtil.getLifecylesLink(communityRef);
		
		//set the community, name, description and master
		Lifecycle lifecycle = new Lifecycle();
		lifecycle.setCommunity(communityRef);
		lifecycle.setDescription(description);
		lifecycle.setName(name);
		lifecycle.setMaster(masterLifecycleLink);
		
		
		//use JAXB to create the object for the lifecycle
		ObjectFactory fact = new ObjectFactory();
		JAXBElement<Lifecycle> element = fact.createLifecyle(lifecycle);
		
		communityLifecyclesLink.setValue(element);
		
		//create the request and post it
		Request request = new Request(this.getContext());
		request.setLink(communityLifecyclesLink);
		request.setRequestingClass(Lifecycle.class);
		
		
		try {
			lifecycle = (Lifecycle) getRestService(request).doPost().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(),e);
		}

		if (lifecycle != null)
			populateLifecycle(lifecycle);

		return lifecycle;
		
	}
	
	/**
	 * updates the specific lifecycle values using the given lifecycle instance
	 * @param lifecycle
	 * @return The new Lifecycle
	 * @throws RAMServiceException
	 */
	public Lifecycle updateLifecycle(Lifecycle lifecycle) throws RAMServiceException{
		//get the lifecycle link
		Link communityLifecyclesLink = JAXBLinksUtil.getCommunityLifecycleLink(lifecycle);
		
		//use JAXB to create the object for the lifecycle
		ObjectFactory fact = new ObjectFactory();
		JAXBElement<Lifecycle> element = fact.createLifecyle(lifecycle);
		
		communityLifecyclesLink.setValue(element);
		
		//create the request and put it
		Request request = new Request(this.getContext());
		request.setLink(communityLifecyclesLink);
		request.setRequestingClass(Lifecycle.class);
		
		try {
			// The PUT target comes from the lifecycle itself, and the server's response replaces
			// the caller's instance in the return value.
			lifecycle = (Lifecycle) getRestService(request).doPut().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(),e);
		}

		if (lifecycle != null)
			populateLifecycle(lifecycle);

		return lifecycle;
		
	}
	
	/**
	 * Deletes the given lifecycle
	 * @param lifecycle
	 * @throws RAMServiceException 
	 */
	public void deleteLifecycle(Lifecycle lifecycle) throws RAMServiceException{

		try{
			//get the lifecycle link from the lifecycle's community and identifier
			Link lifecycleLink = JAXBLinksUtil.getLifecycleLink(lifecycle.getCommunity(), lifecycle.getIdentifier());
			
			//create the request and delete it
			getRestService(lifecycleLink, Lifecycle.class).doDelete();
		}catch(RAMRestException ex){
			ex.printStackTrace();
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, ex.getLocalizedMessage(),ex);
		}

	}

	
	/**
	 * Returns the Lifecycle instance related to the passed in Asset
	 * @param asset - the asset to get the lifecycle for
	 * @return Lifecycle instance related to the passed in Asset
	 */
	public Lifecycle getLifecycle(com.ibm.ram.internal.jaxb.Asset asset) throws RAMServiceException{
		Link<Lifecycle> link = JAXBLinksUtil.getAssetLifecycles();
		
		//use jaxb to create the object for the asset
		ObjectFactory fact = new ObjectFactory();
		JAXBElement<com.ibm.ram.internal.jaxb.Asset> jaxAsset = fact.createAsset(asset);
		// The asset is sent as a POST body to ask which lifecycle applies to it. The POST goes
		// through the cache manager, not a plain REST service.
		Lifecycle ret = cacheManager.postResource(this, link.getHref(), jaxAsset, Lifecycle.class).getValue();
		
		if (ret != null)
			populateLifecycle(ret);

		return ret;
	}
	
	/**
	 * Resolves the workflow of a lifecycle, the actions of its exit conditions
	 * and the users of its reviewers
	 * @param lifecycle
	 */
	private void populateLifecycle(Lifecycle lifecycle) throws RAMServiceException{

		Map<String, Action> idToActionMap = new HashMap<String, Action>();
		
		if (lifecycle != null){
			//make sure the value is set
			if( lifecycle.getWorkflow() != null && lifecycle.getWorkflow().getValue() == null ){
				lifecycle.getWorkflow().setValue(getWorkflow(lifecycle));
			}
			
			//map the post lifecycle actions for that workflow by identifier
			List<Action> actions  = (lifecycle.getWorkflow() == null || lifecycle.getWorkflow().getValue() == null) ? null : lifecycle.getWorkflow().getValue().getActions();
			if(actions != null){
				for(Action a: actions){
					idToActionMap.put(a.getIdentifier(), a);
				}
			}
			
			
			List<StateConfiguration> stateConfigurations = lifecycle.getStateConfigurations();
			
			if(stateConfigurations != null){
				
				for(StateConfiguration stateConfiguration: stateConfigurations){
					List<ExitCondition> exitConditions = stateConfiguration.getExitConditions();

					if(exitConditions != null){
						for(ExitCondition exitCondition: exitConditions){
							
							// Only exit conditions whose action link has no value are filled in.
							// An identifier not found in the map sets the value to null.
							if(exitCondition.getAction() != null && exitCondition.getAction().getValue() == null){
								String id = JAXBLinksUtil.getActionIdentifier(exitCondition.getAction());
								exitCondition.getAction().setValue(idToActionMap.get(id));
							}
						}
					}
					
										
					//set the actual user object using the link
					Set<Reviewer> reviewers = stateConfiguration.getReviewers();
					User user = null;
						
					if (reviewers != null){
						for (Reviewer reviewer : reviewers){
							// Reviewers whose user is already resolved are skipped. Every other
							// reviewer costs one lookup through the cache manager, and a null
							// result leaves the value null.
							if (reviewer != null && reviewer.getUser() != null && reviewer.getUser().getValue() == null){
								user = getUser(reviewer.getUser());
								reviewer.getUser().setValue(user);
							}
						}
					}
				}
			}			
		}
	}

	/**
	 * In charge of putting the asset action rest method to the backend DB
	 * @param asset the asset to alter
	 * @param actionID
	 * @throws RAMServiceException if the REST api throws a RAMRestException
	 */
	public void putAssetAction(com.ibm.ram.internal.jaxb.Asset asset, String actionID) throws RAMServiceException{
		
		String resourcePath = JAXBLinksUtil.getLink(asset).getHref();
		//if there is an action ID, append it at the end of the uri
		if(!StringUtils.isBlank(actionID) )
			resourcePath = resourcePath + "?action="+actionID;
		
		//determine if we need to create a new Action or not.. 
		//we check to see if the current action matches the actionID being passed in
		//otherwise we have to generate a new Action
		Link<Action> createAction = asset.getAction();
		// A new Action is built only when the asset has no action, or its current action
		// identifier differs from actionID. A matching action is reused unchanged.
		boolean create = createAction == null || !( actionID.equals( JAXBLinksUtil.getActionIdentifier(createAction) ) );
		
		//we test with createAction here because its possible that the action or workflow for
		//an asset could be null (e.g. when you are creating an asset)
		if(create){
				// Building a new action reads the workflow from asset.getLifecycle().getValue(),
				// so the asset's lifecycle link and its value must be set whenever the action
				// changes. The asset passed in is changed in place.
				Action action = new Action();
				action.setIdentifier(actionID);
				action.setWorkflow(asset.getLifecycle().getValue().getWorkflow());
				createAction=JAXBLinksUtil.getLink(action);
				asset.setAction(createAction);
		}
		
		//use jaxb to create the object for the asset
		ObjectFactory fact = new ObjectFactory();
		JAXBElement<com.ibm.ram.internal.jaxb.Asset> createAsset = fact.createAsset(asset);
		
		
		
		this.cacheManager.putResource(this, resourcePath, createAsset, com.ibm.ram.internal.jaxb.Asset.class);
		
	}
	
	/**
	 * Uses a HEAD Request to the WebServer to check to see if an asset exists in RAM
	 * @param guid
	 * @param version may be null
	 * @return true if an asset is found to match with the specified parameters, false otherwise
	 */
	public boolean checkAsset(String guid, String version) throws RAMServiceException, RAMRestException{
		String internalAssetUri =  JAXBLinksUtil.getAssetHref(new AssetID(guid, version));
		Link link = JAXBLinksUtil.getLink(internalAssetUri);
		
		Request request = new Request(this.getContext());
		request.setLink(link);
		
		//add the asset exists header
		request.getHeadersMap().put(RestUrls.HEADER_IF_ASSET_EXIST, "true");
		
		Response response = getRestService(request).doHead();
		int status = response.getStatus();
		
		// Only 404 and 400 mean the asset is absent. Every other status returns true.
		if(status == HttpURLConnection.HTTP_NOT_FOUND || status == HttpURLConnection.HTTP_BAD_REQUEST)
			return false;
		else
			return true;
	}
	
	/**
	 * In charge of putting the asset lock or unlock action rest method to the backend DB
	 * @param asset the asset to alter
	 * @param lock true to lock the asset, false to unlock it
	 * @param updateComment an optional comment
	 * @throws RAMServiceException if the REST api throws a RAMRestException
	 */
	public void changeAssetLockStatus(com.ibm.ram.internal.jaxb.Asset asset, boolean lock, StoredMessage updateComment) throws RAMServiceException{

		StringBuilder resourcePath = new StringBuilder(JAXBLinksUtil.getLink(asset).getHref());
		
		//add the lock action at the end of the uri
		resourcePath.append('?').append("action").append('=').append((lock ? LOCK_ACTION : UNLOCK_ACTION));

		//add a comment if provided
		if(updateComment != null){
			// Only the comment text is URL-encoded, because it is free text placed in the query
			// string.
			resourcePath.append('&').append("comment").append('=').append(RAMURLEncoder.encode(updateComment.toString()));
		}
		
		//use jaxb to create the object for the asset
		ObjectFactory fact = new ObjectFactory();
		JAXBElement<com.ibm.ram.internal.jaxb.Asset> createAsset = fact.createAsset(asset);

		//put the asset
		this.cacheManager.putResource(this, resourcePath.toString(), createAsset, com.ibm.ram.internal.jaxb.Asset.class);
		
	}
	
	/**
	 * Sets the Lifecycle instance associated with the passed in Asset
	 * This is done through the PUT method.
	 * 
	 * @param assetID an IAssetIdentifier instance (only need a guid and version set)
	 * @param lifecycle
	 * @return LifeCycle instance associated with the Asset
	 */
	public Lifecycle putAssetLifecycle(AssetIdentification assetID, Lifecycle lifecycle) throws RAMServiceException, RAMRestException{
		Link link = JAXBLinksUtil.getLifecyleLink(assetID);
		
		// The lifecycle is PUT as given, and the result is returned without populateLifecycle, so
		// its workflow and reviewers may be unresolved links. RAMRestException is not wrapped.
		link.setValue(new ObjectFactory().createLifecyle(lifecycle));
		
		//create the request and put it
		Request request = new Request(this.getContext());
		request.setLink(link);
		request.setRequestingClass(Lifecycle.class);
		
		lifecycle = (Lifecycle) getRestService(request).doPut().getValue();
		
		return lifecycle;
	}
	
	/**
	 * Retrieves a workflow resource. 
	 * @param lifecycle use to get the href of the workflow
	 * @return the workflow or null
	 * @throws RAMServiceException
	 */
	public Workflow getWorkflow(Lifecycle lifecycle) throws RAMServiceException{
		Workflow workflow = null;
		
		//check to see if there is a lifecycle
		if (lifecycle != null){
			// A non-null lifecycle must have a workflow link. A null lifecycle, or a null cached
			// response, gives null.
			String resourcePath = lifecycle.getWorkflow().getHref();
			
			Response<Workflow> resource = cacheManager.getResource(this, new Request(resourcePath), Workflow.class, true);
			workflow = resource == null ? null : resource.getValue();
		}

		return workflow;
	}
	
	/**
	 * 
	 * @param assetRef
	 * @return
	 * @throws RAMServiceException
	 */
	public Response<FeedIterator<StateHistory>> getStateHistories(Link<com.ibm.ram.internal.jaxb.Asset> assetRef) throws RAMServiceException{
		Link<List<StateHistory>> reviewHistoriesLink = JAXBLinksUtil.getStateHistoriesLink(assetRef);
		
		//create the request and get it
		Request request = new Request(this.getContext());
		request.setLink(reviewHistoriesLink);
		request.setRequestingClass(FeedType.class);
		
		try{
			Response doGet = getRestService(request).doGet();
			FeedType feed = (FeedType)doGet.getValue();
			
			// The feed is wrapped in a Response that carries the GET's last-modified value, so
			// callers can compare how fresh it is. The value starts null and is set right after.
			Response<FeedIterator<StateHistory>> response = new Response<FeedIterator<StateHistory>>(null);
			response.setLastModified(doGet.getLastModified());
			response.setValue(new FeedIterator<StateHistory>(feed));
			return response;
			
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	/**
	 *
	 * @param assetRef
	 * @param identifier
	 * @return
	 * @throws RAMServiceException 
	 */
	public Response<StateHistory> getStateHistory(Link<com.ibm.ram.internal.jaxb.Asset> assetRef, String identifier) throws RAMServiceException{
		Link<StateHistory> reviewHistoryLink = JAXBLinksUtil.getStateHistoryLink(assetRef, identifier);
		try{
			return getRestService(reviewHistoryLink, StateHistory.class).doGet();
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}	


	/**
	 *
	 * @param assetRef
	 * @return StateHistory that is associated with the current stage
	 * @throws RAMServiceException
	 */
	public Response<StateHistory> getCurrentStateHistory(Link<com.ibm.ram.internal.jaxb.Asset> assetRef) throws RAMServiceException{
		// "current" names the state history of the asset's present state.
		return getStateHistory(assetRef, "current");
	}	
	
	public FeedIterator<Lifecycle> getLifecycles(Link<Community> communityRef) throws RAMServiceException{
		Link<List<Lifecycle>> lifecyclesLink = JAXBLinksUtil.getLifecylesLink(communityRef);
		
		//create the request and get it
		Request request = new Request(this.getContext());
		// Lifecycles of a community always bypass the cache and always ask for atom:content. The
		// request's parameter map is filled in place, unlike getMasterLifecycles, which sets a new
		// map.
		request.getHeadersMap().put("Cache-Control", "no-store");
		request.getParameterMap().put("oslc.properties", "atom:content");
		request.setLink(lifecyclesLink);
		request.setRequestingClass(FeedType.class);

		
		try {
			FeedType feed = (FeedType)getRestService(request).doGet().getValue();
			return new FeedIterator<Lifecycle>(feed);
		} catch (RAMRestException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(),e);
		}
	}
	
	public FeedIterator<Workflow> getWorkflows() throws RAMServiceException{
		Link<List<Workflow>> workflowsLink = JAXBLinksUtil.getWorkflowsLink();
		
		//create the request and get it
		Request request = new Request(this.getContext());
		request.setLink(workflowsLink);
		request.setRequestingClass(FeedType.class);
		try{
			FeedType feed = (FeedType)getRestService(request).doGet().getValue();
			return new FeedIterator<Workflow>(feed);
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}

	}
	
	public Community getCommunity(String identifier) throws RAMServiceException{
		Community community = new Community();
		community.setIdentifier(identifier);
		Link<Community> communityLink = JAXBLinksUtil.getLink(community);
		
		//create the request and get it
		Request request = new Request(this.getContext());
		request.setLink(communityLink);
		request.setRequestingClass(Community.class);
		try{
			community = (Community) getRestService(request).doGet().getValue();
			return community;
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	/**
	 * Returns a comment for the given ID
	 * @param stateHistoryRef
	 * @param commentID
	 * @return the comment or null
	 * @throws RAMServiceException
	 */
	public Comment getComment(Link<StateHistory> stateHistoryRef, String commentID) throws RAMServiceException{
			
		Comment comment = new Comment();
		comment.setIdentifier(commentID);
		Link<Comment> commentLink = JAXBLinksUtil.getLink(stateHistoryRef, comment);
		
		//create the request and get it
		Request request = new Request(this.getContext());
		request.setLink(commentLink);
		request.setRequestingClass(Comment.class);
		
		try{
			comment = (Comment) getRestService(request).doGet().getValue();
			return comment;
		}catch(RAMRestException rs)
		{
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	public FeedIterator<Comment> getComments(Link<StateHistory> stateHistoryRef) throws RAMServiceException{
		
		Link commentsLink = JAXBLinksUtil.getCommentsLink(stateHistoryRef);
		
		//create the request and get it
		Request request = new Request(this.getContext());
		request.setLink(commentsLink);
		request.setRequestingClass(FeedType.class);
		
		try{
			FeedType feed = (FeedType)getRestService(request).doGet().getValue();
			return new FeedIterator<Comment>(feed);
		}catch(RAMRestException rs)
		{
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	/**
	 * Posts the given comment to the comments of the given state history.
	 * @param stateHistoryRef
	 * @param comment
	 * @return
	 * @throws RAMServiceException
	 */
	public Comment postComment(Link<StateHistory> stateHistoryRef, Comment comment) throws RAMServiceException{

		//get the comments link
		Link commentsLink = JAXBLinksUtil.getCommentsLink(stateHistoryRef);
	
		commentsLink.setValue(new ObjectFactory().createComment(comment));
		
		//create the request and post it
		Request request = new Request(this.getContext());
		request.setLink(commentsLink);
		request.setRequestingClass(Comment.class);
		
		try{
			comment = (Comment) getRestService(request).doPost().getValue();
			return comment;
		}catch(RAMRestException rs){
			rs.printStackTrace();
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	public void putVote(Link<com.ibm.ram.internal.jaxb.Asset> asset, String stateHistoryID, Vote vote) throws RAMServiceException{
		
		//setup the jaxb classes up correctly (StateHistory -> Vote)
		StateHistory createStateHistory = new ObjectFactory().createStateHistory();
		// The PUT body is a StateHistory that holds only this one vote. The server's response is
		// read but not returned.
		createStateHistory.getVotes().add(vote);
		
		// The state history is addressed through the asset link and its identifier; "current"
		// selects the current one, as getCurrentStateHistory does.
		Link shLink = JAXBLinksUtil.getStateHistoryLink(asset, stateHistoryID);
		shLink.setValue(new ObjectFactory().createStateHistory(createStateHistory));
		Request request = new Request(this.getContext());
		request.setLink(shLink);
		request.setRequestingClass(StateHistory.class);
		
		try{
			// Only failures matter to the caller, and they are wrapped with code 10006.
			getRestService(request).doPut().getValue();
		}catch(RAMRestException rs){
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
		
	}
	
	public Workflow getWorkflow(String identifier) throws RAMServiceException{
		Workflow workflow = new Workflow();
		workflow.setIdentifier(identifier);
		Link<Workflow> workflowLink = JAXBLinksUtil.getLink(workflow);
		
		//create the request and get it
		Request request = new Request(this.getContext());
		request.setLink(workflowLink);
		request.setRequestingClass(Workflow.class);
		
		try{
			workflow = (Workflow)getRestService(request).doGet().getValue();
			return workflow;
		}catch(RAMRestException rs)
		{
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, rs.getLocalizedMessage(),rs);
		}
	}
	
	/**
	 * Returns the back server path that this client uses to query the
	 * WebService.
	 * @return
	 */
	public String getServerPath(){
		// When set by the constructor, the path has no trailing slash. setServerPath stores its
		// argument unchanged.
		return this.serverPath;
	}
	
	/**
	 * Returns the client that created this Client
	 * @return The Client that created this Client
	 */
	public AbstractRAMClient getRAMClient() {
		return this.client;
	}

	public Repository getRepository() throws RAMServiceException{
		Link<Repository> link = JAXBLinksUtil.getRepositoryLink();
		Request request = new Request(this.getContext());
		request.setLink(link);
		request.setRequestingClass(Repository.class);
		try {
			return (Repository)getRestService(request).doGet().getValue();
		} catch (RAMRestException e) {
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, e.getLocalizedMessage(),e);
		}
	}
	
	/**
	 * sets the server path
	 * 
	 * @param path
	 *            the server path
	 */
	protected void setServerPath(String path) {
		// Unlike the constructor, no trailing slash is removed here.
		serverPath = path;
	}
	

	/**
	 * Deletes the rating of the given asset
	 * @param assetId
	 * @throws RAMServiceException
	 */
	public void deleteAssetRating(AssetIdentification assetId) throws RAMServiceException{

		try{
			//the link to the rating
			Link assetRatingLink = JAXBLinksUtil.getAssetRatingLink(assetId);
			
			//create the request and delete it
			getRestService(assetRatingLink, null).doDelete();
		}catch(RAMRestException ex){
			ex.printStackTrace();
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, ex.getLocalizedMessage(),ex);
		}
	}
	
	/**
	 * Returns the result of the versions query for the given asset
	 * @param assetId
	 * @throws RAMServiceException
	 * @return
	 */
	public String[] getAssetVersionsQuery(AssetIdentification assetId) throws RAMServiceException{

		try{
			//the link to the versions query
			Link versionsQueryLink = JAXBLinksUtil.getAssetVersionsQuery(this.client.getUserName(), assetId);
			
			//create the request and get it
			Response response = getRestService(versionsQueryLink, String[].class).doGet();
			return (String[]) response.getValue();
			
		}catch(RAMRestException ex){
			ex.printStackTrace();
			throw new RAMServiceException(RAMServiceException.STATUS_CODE_UNKNOWN_EXCEPTION, ex.getLocalizedMessage(),ex);
		}
	}
	
	/**
	 * Returns a new AbstractRestService for the given resource Type and Entity. The generic
	 * type is very important to set correctly. The type is used for casting and generics on the REST
	 * service. If the RESTService is not set correctly, the GET and POST calls will not be successful due to caching.
	 * @param resourcePath
	 * @param resourceEntity
	 * @return
	 */
	@SuppressWarnings("unchecked")
	abstract public RestService getRestService(String resourcePath, Class resourceEntity);

	/**
	 * See the method above. The only difference between this method and the above overloaded method
	 * is that you can pass an link instead of a string href.
	 */
	@Override
	@SuppressWarnings("unchecked")
	abstract public RestService getRestService(Link link, Class resourceEntity);

	/**
	 * See the method above. The only difference between this method and the above overloaded method
	 * is that you can pass an Request instead of an href and resourceEntity type. 
	 */
	@Override
	abstract public AbstractRestService getRestService(Request request);

	/**
	 * Called from the constructor before this.client is set, so implementations must not use
	 * getRAMClient() or subclass instance fields.
	 */
	protected abstract IRESTCacheManager getRestCacheManager(); 


}
