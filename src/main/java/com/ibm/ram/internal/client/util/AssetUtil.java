package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMAssetTag;
import com.ibm.ram.client.RAMAssetType;
import com.ibm.ram.client.RAMCategory;
import com.ibm.ram.client.RAMCategorySchema;
import com.ibm.ram.client.RAMCommunity;
import com.ibm.ram.client.RAMForum;
import com.ibm.ram.client.RAMPost;
import com.ibm.ram.client.RAMRelationship;
import com.ibm.ram.client.RAMRelationshipType;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.RAMTopic;
import com.ibm.ram.client.RAMUser;
import com.ibm.ram.client.copy.CopyOption;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.Relationship;
import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.common.data.SearchResult;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.RAMMappings;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.util.SearchUtil;
import com.ibm.ram.internal.common.util.Utilities;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Utility class for assets.
 * 
 * @see Asset
 * @see RAMSession
 * @see RAMAsset
 */
public class AssetUtil implements AssetConstants {

	private static final Logger logger = Logger.getLogger(AssetUtil.class.getName());
	
	/**
	 * Helper method that transforms a Java array into a 
	 * Java List.
	 * 
	 * @param array The input array.
	 * @return List The resulting list.
	 */
	public static <T> List<T> createList(T[] array) {
		
		// A null array gives an empty, modifiable list, not null.
		if(array == null) {
			return new ArrayList<T>();
		}
		
		List<T> ret = new ArrayList<T>(array.length);
		for(int i = 0;i < array.length;i++) {
			ret.add(array[i]);
		}
		return ret;
	}
	
	/**
	 * 
	 * Fetches a SubCategory in a session that can be used inside of an assets. The fullpath has the form:
	 * 
	 * fullpath ::= SCHEMANAME / CATEGORYNAME / SUBCATEGORYNAME
	 * 
	 * @param session The session from which the sub category shall be retrieved.
	 * @param fullPath The full path of the sub category.
	 * @return SubCategory The sub category or <code>null</code> if the fullpath was invalid.
	 * @see RAMSession#getCategorySchema(String)
	 * @see RAMCategorySchema#getCategory(String)
	 * @see RAMCategory#getSubCategory(String)
	 */
	public static SubCategory fetchSubCategory(RAMSession session, String fullPath) {
		// Path examples: "Schema/Cat/Sub/Leaf" gives schema "Schema" and category "Cat", and
		// "Sub/Leaf" is passed whole to getSubCategory. "Schema/Cat" has no second slash and
		// returns null. "Schema/Cat/" passes an empty remainder.
		if(fullPath == null || fullPath.indexOf("/") == -1) return null;
		
		
		String schemaName = fullPath.substring(0, fullPath.indexOf("/"));
		
		if(fullPath.indexOf("/", schemaName.length() + 1) == -1) return null;
		String categoryName = fullPath.substring(schemaName.length() + 1, fullPath.indexOf("/", schemaName.length() + 1));
		
		if(fullPath.length() < schemaName.length() + categoryName.length() + 2) return null;
		String rest = fullPath.substring(schemaName.length() + categoryName.length() + 2);
		
		RAMCategorySchema schema = session.getCategorySchema(schemaName);
		if(schema == null) return null;
		
		
		RAMCategory category = (RAMCategory)schema.getCategory(categoryName);
		if(category == null) return null;
		
		return category.getSubCategory(rest);
	}
	
	/**
	 * Creates an asset in the target repository based on the source asset. If there is an asset with same GUID and version, this asset will be used as target.
	 * 
	 * @param targetSession The target session that stores the target repository.
	 * @param sourceAsset The asset that shall be copied to target.
	 * @param mappings The mapping file that will be used for porting the asset.
	 * @param logErrors Indicates if errors will be logged.
	 * @param monitor A progress monitor object.
	 * @return RAMAsset The target asset.
	 * @throws RAMRuntimeException
	 */
	public static RAMAsset portAssetInfo(RAMSession targetSession, Asset sourceAsset, RAMMappings mappings, boolean logErrors, IProgressMonitor monitor) throws RAMRuntimeException {
		
		RAMAsset targetAsset = null;
		
		// The 200 units are split evenly: 100 for creating the asset and 100 for copying its
		// information.
		monitor.beginTask("Port Asset", 200);
		
		// A cancel before the start returns null and creates nothing.
		if(monitor.isCanceled()) return targetAsset;
			
		try {

			String GUID = sourceAsset.getIdentification().getGUID();
			String version = sourceAsset.getIdentification().getVersion();
			
			// check if asset is already in mapping file
			String sourceKey = RAMMappings.createSessionKey(GUID, version);
			// A mapping entry sends the port to another GUID and version;
			// getGUIDAndVersionFromSessionKey returns them as [GUID, version].
			String targetKey = (String)mappings.getAssetMappings().get(sourceKey);
			if(targetKey != null) {
				// overwrite the source GUID and version with the one from the mapping file
				String targetGUIDVersion[] = RAMMappings.getGUIDAndVersionFromSessionKey(targetKey);
				GUID = targetGUIDVersion[0];
				version = targetGUIDVersion[1];	
			}
			
			// finally create a new asset.
			RAMStatusMonitor monitor2 = new RAMStatusMonitor(monitor, 100);
			targetAsset = targetSession.createAsset(sourceAsset, GUID, version, monitor2);
		}catch(RAMRuntimeException e) {
			
			// targetAsset is set only after createAsset returns, so it is still null in this
			// handler and the fallback runs. The fallback uses the source's own GUID and version,
			// not the mapped ones, and copies just the name. A failure here propagates to the
			// caller.
			if(targetAsset == null) {
				targetAsset = targetSession.createAsset(sourceAsset.getIdentification().getGUID(), sourceAsset.getIdentification().getVersion());
			}
			targetAsset.setName(sourceAsset.getName());
		}
		
		RAMStatusMonitor monitor2 = new RAMStatusMonitor(monitor, 100);
		// This entry point always ports forums, tags and feedback.
		portAssetInfo(targetAsset, sourceAsset, mappings, true, true, true, logErrors, monitor2);
		return targetAsset;
	}


	/**
	 * Copies the asset information from <code>sourceAsset</code> to
	 * <code>targetAsset</code>, restricted by the given copy options.
	 * 
	 * @param targetAsset
	 *            The target asset.
	 * @param sourceAsset
	 *            The source asset.
	 * @param monitor
	 *            A progress monitor object.
	 * @throws RAMRuntimeException
	 */
	public static void portAssetInfo(RAMAsset targetAsset, Asset sourceAsset,
			RAMMappings mappings, 
			boolean portForums, boolean portTags, boolean portFeedback,
			boolean logErrors, CopyOption copyOption, IProgressMonitor monitor)
			throws RAMRuntimeException {

		// Each copy step is gated by a bit of copyOption: 8 community, 16 asset type, 32
		// categories, 64 attributes, 128 owners, 512 description, 1024 short description. Forums,
		// feedback and tags follow the boolean flags instead. Usage and creation times are copied
		// whenever the source has them. The progress units add up to 100
		// (20+10+10+15+15+10+5+5+10). A cancel returns at the next check without calling
		// monitor.done().
		String message = MessageFormat
				.format(ClientMessages.getString("AssetUtil.PORT_ASSET_INFO"), new Object[] { sourceAsset.getName() }); //$NON-NLS-1$

		monitor.beginTask(message, 100);

		RAMSession targetSession = targetAsset.getSession();

		if (monitor.isCanceled())
			return;

		// 20 of the 100 units are reported before any copying starts.
		monitor.worked(20);

		if (copyOption.isSet(CopyOption.COPY_COMMUNITY)) {
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("Start: copy Community from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
			
			if (sourceAsset.getCommunityName() != null) {
				
				String communityName = sourceAsset.getCommunityName();
				
				// try to find in mapping file
				if (mappings.getCommunityNameMappings().containsKey(communityName)) {
					
					String mappedName = (String)mappings.getCommunityNameMappings().get(communityName);
					
					if (mappedName != null) {
						// found a mapping
						communityName = mappedName;	
					}
				}
				
				// check if community name is now valid
				if (mappings.isInvalidCommunity(communityName) == false) {
					RAMCommunity community = targetSession.getCommunity(communityName);
					if (community != null) {
						// fine, we found the community
						targetAsset.setCommunityName(communityName);
					}
					else {
						mappings.setCommunityIsInvalid(communityName, true);
					}
				}
				
				if (mappings.isInvalidCommunity(communityName) == false) {
					targetAsset.setCommunityName(communityName);
				}
				
			} else {
				// A source with no community clears the target's community.
				targetAsset.setCommunityName(null);
			}
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("End: copy Community from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
		}
		
		if(monitor.isCanceled())
			return;
		
		monitor.worked(10);
		
		if (copyOption.isSet(CopyOption.COPY_ASSETTYPE)) {
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("Start: copy AssetType from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
			
			if (sourceAsset.getAssetType() != null) {

				// first try to set the asset type by URI
				String uri = sourceAsset.getAssetType().getURI();
				boolean done = false;
				if (uri != null) {
					RAMAssetType assetType = targetSession.getAssetTypeByURI(uri);
					if (assetType != null) {
						// found the asset type by URI
						targetAsset.setAssetType(assetType);
						done = true;
					}
					else if (mappings.getAssetTypeNameMappings().containsKey(uri)) {
						
						String mappedName = (String)mappings.getAssetTypeNameMappings().get(uri);
						if (mappedName != null) {
							targetAsset.setTypeName(mappedName);
							done = true;
						}
					}
				}
				
				if(done == false) {
					// then try to set the asset type by name
					String assetTypeName = sourceAsset.getAssetType().getName();
					
					if (mappings.getAssetTypeNameMappings().containsKey(assetTypeName)) {
						
						String mappedName = (String)mappings.getAssetTypeNameMappings().get(assetTypeName);
						if (mappedName != null) {
							assetTypeName = mappedName;	
						}
					}
					
					// check if the asset type (which is now mapped) exists
					if (mappings.isInvalidAssetType(assetTypeName) == false) {
						RAMAssetType type = targetSession.getAssetType(assetTypeName);
						
						if (type != null) {
							// found the asset type by name
							targetAsset.setTypeName(assetTypeName);
						} else {
							mappings.setAssetTypeIsInvalid(assetTypeName, true);
							targetAsset.setAssetType(null);
						}
					}
				}
				
				
			} else {
				targetAsset.setAssetType(null);
			}
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("End: copy AssetType from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
		}
		
		if(monitor.isCanceled())
			return;
		

		monitor.worked(10);

		if (copyOption.isSet(CopyOption.COPY_CATEGORY)) {
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("Start: copy AssetCategory from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
			
			portAssetCategories(sourceAsset, mappings, targetAsset, logErrors);
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("End: copy AssetCategory from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
		}

		if(monitor.isCanceled())
			return;
		

		monitor.worked(15);

		if (copyOption.isSet(CopyOption.COPY_ATTRIBUTE)) {
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("Start: copy AssetAttribute from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
			
			portAssetAttributes(sourceAsset, mappings, targetAsset, logErrors);
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("End: copy AssetAttribute from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
		}
		
		if(monitor.isCanceled())
			return;

		monitor.worked(15);
		
		UserInformation owners[] = sourceAsset.getOwners();
		
		// When option 128 is clear, the target's owners are left as they are; when it is set and
		// the source has no owners, the session user becomes the owner.
		if(owners != null && copyOption.isSet(CopyOption.COPY_OWNER)) {
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("Start: copy Asset Owners from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
			
			RAMUser targetOwners[] = new RAMUser[owners.length];
			for(int i = 0;i < owners.length;i++) {
				
			
				// An owner whose lookup throws is logged and leaves a null entry in targetOwners,
				// which is still passed to setOwners.
				try {
					String ownerId = owners[i].getUid();
					if(mappings.getUserIdMappings().containsKey(ownerId)) {
						String mappedId = (String)mappings.getUserIdMappings().get(ownerId);
						if(mappedId != null) {
							ownerId = mappedId;
						}
					}
					
					// try to fetch the RAMUser object by the mapped user id
					// or by the original user id.
					RAMUser targetUser = targetAsset.getSession().getUser(ownerId);
					if(targetUser == null) {
						
						String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { owners[i] }); //$NON-NLS-1$
						logger.warn(message2);
						
						// user was not found. Use session user instead
						targetOwners[i] = targetAsset.getSession().getUser();
						
					} else {
						targetOwners[i] = targetUser;
					}
				}catch(Exception e){
					
					logger.warn(e.getLocalizedMessage(), e);
				}
			}
			targetAsset.setOwners(targetOwners);
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("End: copy Asset Owners from: ").append(sourceAsset.toString()).append(" to ").append(targetAsset.toString()).toString());
		}
		else if(copyOption.isSet(CopyOption.COPY_OWNER)) {
			
			if(logger.isDebugEnabled())
				logger.debug(new StringBuilder("Owners info in source asset: ").append(sourceAsset.toString()).append(" not found. Use RAMSession user instead.").toString());
			
			// owner information was not provided, so use the user from the target ramsession
			RAMUser targetOwners[] = new RAMUser[1];
			targetOwners[0] = targetAsset.getSession().getUser();
			targetAsset.setOwners(targetOwners);
		}
		
		if(monitor.isCanceled())
			return;

		monitor.worked(10);
		
		if(portForums) {
			
			Forum sourceForums[] = sourceAsset.getForums();
			if (sourceForums != null) {
				
				for(int i = 0;i < sourceForums.length;i++) {
				
					// A source forum is skipped when the target already has a forum with the same
					// title, and its topics and posts are not merged into that forum. Titles,
					// submitters and the topic and post arrays must be non-null here, or a
					// NullPointerException ends the port.
					boolean exists = false;
					Forum targetForums[] = targetAsset.getForums();
					for(int j = 0;j < targetForums.length;j++) {
						if(sourceForums[i].getTitle().equals(targetForums[j].getTitle())) {
							exists = true;
							break;
						}
					}
					
					if(exists == false) {
						
						Forum sourceForum = sourceForums[i];
						RAMForum newForum = targetAsset.createForum(sourceForum.getTitle(), sourceForum.getDescription());
						
						newForum.setSubmissionDate(sourceForum.getSubmissionDate());
						String submitterid = sourceForum.getSubmitter().getUid();
						if(mappings.getUserIdMappings().containsKey(submitterid)) {
							String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
							if(mappedId != null) {
								submitterid = mappedId;	
							}
						}
						
						// try to fetch the RAMUser object by the mapped user id
						// or by the original user id.
						RAMUser targetUser = targetAsset.getSession().getUser(submitterid);
						if(targetUser == null) {
							
							String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { sourceForum.getSubmitter() }); //$NON-NLS-1$
							logger.warn(message2);
							
							// user was not found. Use session user instead
							newForum.setSubmitter(targetAsset.getSession().getUser());
							
						} else {
							newForum.setSubmitter(targetUser);
						}
						
						Topic sourceTopics[] = sourceForum.getTopics();
						for(int j = 0;j < sourceTopics.length;j++) {
							
							Topic sourceTopic = sourceTopics[j];
							
							RAMTopic newTopic = newForum.createTopic(sourceTopic.getTitle(), sourceTopic.getDescription());
							
							newTopic.setSubmissionDate(sourceTopic.getSubmissionDate());
							
							submitterid = sourceTopic.getSubmitter().getUid();
							if(mappings.getUserIdMappings().containsKey(submitterid)) {
								String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
								if(mappedId != null) {
									submitterid = mappedId;	
								}
							}
							
							// try to fetch the RAMUser object by the mapped user id
							// or by the original user id.
							targetUser = targetAsset.getSession().getUser(submitterid);
							if(targetUser == null) {
								
								String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { sourceTopic.getSubmitter() }); //$NON-NLS-1$
								logger.warn(message2);
							
								// user was not found. Use session user instead
								newTopic.setSubmitter(targetAsset.getSession().getUser());
								
							} else {
								newTopic.setSubmitter(targetUser);
							}
							
							Post sourcePosts[] = sourceTopic.getPosts();
							for(int k = 0;k < sourcePosts.length;k++) {
								Post sourcePost = sourcePosts[k];
								
								RAMPost newPost = newTopic.createPost(sourcePost.getTitle(), sourcePost.getDescription());
								
								newPost.setSubmissionDate(sourcePost.getSubmissionDate());
								
								submitterid = sourcePost.getSubmitter().getUid();
								if(mappings.getUserIdMappings().containsKey(submitterid)) {
									String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
									if(mappedId != null) {
										submitterid = mappedId;	
									}
								}
								
								// try to fetch the RAMUser object by the mapped user id
								// or by the original user id.
								targetUser = targetAsset.getSession().getUser(submitterid);
								if(targetUser == null) {
									
									String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { sourcePost.getSubmitter() }); //$NON-NLS-1$
									logger.warn(message2);
								
									// user was not found. Use session user instead
									newPost.setSubmitter(targetAsset.getSession().getUser());
									
								} else {
									newPost.setSubmitter(targetUser);
								}
							}
						}
					}
				}
			}
		}
		
		if(monitor.isCanceled())
			return;

		monitor.worked(5);
		
		
		if(portFeedback) {
			
			// Missing ratings or feedback on the source give an empty array, which clears the
			// target's feedback instead of leaving it.
			AssetFeedback feedback[] = (sourceAsset.getRatings() != null && sourceAsset.getRatings().getFeedback() != null) ? 
					sourceAsset.getRatings().getFeedback() : 
						new AssetFeedback[0];

			targetAsset.getRatings().setFeedback(feedback);
			if(monitor.isCanceled())
				return;
		}
		
		monitor.worked(5);
		
		if(copyOption.isSet(CopyOption.COPY_DESCRIPTION)) {
			targetAsset.setDescription(sourceAsset.getDescription());
		}
		
		if(copyOption.isSet(CopyOption.COPY_SHORT_DESCRIPTION)) {
			targetAsset.setShortDescription(sourceAsset.getShortDescription());
		}
		
		// Usage and creation times are copied only when the source has them; a null on the source
		// leaves the target's value as it is.
		if(sourceAsset.getUsageTime() != null) {
			targetAsset.setUsageTime(sourceAsset.getUsageTime());
		}
		
		if(sourceAsset.getCreationTime() != null) {
			targetAsset.setCreationTime(sourceAsset.getCreationTime());
		}
		
		if(portTags) {
			
			AssetTag sourceTags[] = sourceAsset.getTags();
			if(sourceTags != null && sourceTags.length > 0) {
				
				String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.PORT_ASSETS_TAGS"), new Object[] { sourceAsset }); //$NON-NLS-1$
				monitor.subTask(message2);
				
				for(int i = 0;i < sourceTags.length;i++) {
					
					RAMAssetTag tags[] = targetAsset.addTags(sourceTags[i].getTag());
					
					// Tags with no owner, or owned by the session user, keep the owner addTags
					// gave them. Any other owner is copied onto every tag that addTags returned.
					if(sourceTags[i].getOwner() != null && !targetSession.getUser().getUid().equals(sourceTags[i].getOwner().getUid())) {
						
						for(int j = 0;j < tags.length;j++) {
							
							tags[j].setOwner(sourceTags[i].getOwner());
						}
					}
				}
			}
		}
		
		// Like the earlier checks, this return skips monitor.done().
		if(monitor.isCanceled())
			return;
			
		monitor.worked(10);
		
		monitor.done();
	}

	/**
	 * Ports asset data to already existing RAM asset.
	 * 
	 * @param targetAsset The target asset.
	 * @param sourceAsset The source asset.
	 * @param portForums Indicates if forums shall be ported or not.
	 * @param portTags Indicates if tags shall be ported or not.
	 * @param monitor A progress monitor object.
	 * @throws RAMRuntimeException
	 */
	public static void portAssetInfo(RAMAsset targetAsset, Asset sourceAsset,
			RAMMappings mappings, boolean portForums, boolean portTags, boolean portFeedback, boolean logErrors, IProgressMonitor monitor)
			throws RAMRuntimeException {
		
		// Runs the same steps as the CopyOption variant with every option set, except for owners:
		// they fall back to the session user only when the source has none.
		String message = MessageFormat.format(ClientMessages.getString("AssetUtil.PORT_ASSET_INFO"), new Object[] { sourceAsset.getName() }); //$NON-NLS-1$
		monitor.beginTask(message, 100);

		RAMSession targetSession = targetAsset.getSession();

		if (monitor.isCanceled()) return;

		monitor.worked(20);

						
			if (sourceAsset.getCommunityName() != null) {
				
				String communityName = sourceAsset.getCommunityName();
				
				// try to find in mapping file
				if (mappings.getCommunityNameMappings().containsKey(communityName)) {
					
					String mappedName = (String)mappings.getCommunityNameMappings().get(communityName);
					
					if (mappedName != null) {
						// found a mapping
						communityName = mappedName;	
					}
				}
				
				// check if community name is now valid
				if (mappings.isInvalidCommunity(communityName) == false) {
					RAMCommunity community = targetSession.getCommunity(communityName);
					if (community != null) {
						// fine, we found the community
						targetAsset.setCommunityName(communityName);
					}
					else {
						mappings.setCommunityIsInvalid(communityName, true);
					}
				}
				
				if (mappings.isInvalidCommunity(communityName) == false) {
					targetAsset.setCommunityName(communityName);
				}
				
			} else {
				targetAsset.setCommunityName(null);
			}
			
		if(monitor.isCanceled())
			return;
		
		monitor.worked(10);
		
			if (sourceAsset.getAssetType() != null) {

				// first try to set the asset type by URI
				String uri = sourceAsset.getAssetType().getURI();
				boolean done = false;
				if (uri != null) {
					RAMAssetType assetType = targetSession.getAssetTypeByURI(uri);
					if (assetType != null) {
						// found the asset type by URI
						targetAsset.setAssetType(assetType);
						done = true;
					}
					else if (mappings.getAssetTypeNameMappings().containsKey(uri)) {
						
						String mappedName = (String)mappings.getAssetTypeNameMappings().get(uri);
						if (mappedName != null) {
							targetAsset.setTypeName(mappedName);
							done = true;
						}
					}
				}
				
				if(done == false) {
					// then try to set the asset type by name
					String assetTypeName = sourceAsset.getAssetType().getName();
					
					if (mappings.getAssetTypeNameMappings().containsKey(assetTypeName)) {
						
						String mappedName = (String)mappings.getAssetTypeNameMappings().get(assetTypeName);
						if (mappedName != null) {
							assetTypeName = mappedName;	
						}
					}
					
					// check if the asset type (which is now mapped) exists
					if (mappings.isInvalidAssetType(assetTypeName) == false) {
						RAMAssetType type = targetSession.getAssetType(assetTypeName);
						
						if (type != null) {
							// found the asset type by name
							targetAsset.setTypeName(assetTypeName);
						} else {
							mappings.setAssetTypeIsInvalid(assetTypeName, true);
							targetAsset.setAssetType(null);
						}
					}
				}
				
				
			} else {
				targetAsset.setAssetType(null);
			}
			
		if(monitor.isCanceled())
			return;
		
		monitor.worked(10);
				
			portAssetCategories(sourceAsset, mappings,  targetAsset, logErrors);
			
		if(monitor.isCanceled())
			return;
		
		monitor.worked(15);
				
			portAssetAttributes(sourceAsset, mappings,  targetAsset, logErrors);
		
		if(monitor.isCanceled())
			return;

		monitor.worked(15);
		
		UserInformation owners[] = sourceAsset.getOwners();
		
		// Only a null owners array falls back to the session user; an empty array sets an empty
		// owner list.
		if(owners != null) {
			
			RAMUser targetOwners[] = new RAMUser[owners.length];
			for(int i = 0;i < owners.length;i++) {
				
			
				try {
					String ownerId = owners[i].getUid();
					if(mappings.getUserIdMappings().containsKey(ownerId)) {
						String mappedId = (String)mappings.getUserIdMappings().get(ownerId);
						if(mappedId != null) {
							ownerId = mappedId;
						}
					}
					
					// try to fetch the RAMUser object by the mapped user id
					// or by the original user id.
					RAMUser targetUser = targetAsset.getSession().getUser(ownerId);
					if(targetUser == null) {
						
						String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { owners[i] }); //$NON-NLS-1$
						logger.warn(message2);
						
						// user was not found. Use session user instead
						targetOwners[i] = targetAsset.getSession().getUser();
						
					} else {
						targetOwners[i] = targetUser;
					}
				}catch(Exception e){
					
					logger.warn(e.getLocalizedMessage(), e);
				}
			}
			targetAsset.setOwners(targetOwners);
			
		}
		else {
			
			// owner information was not provided, so use the user from the target ramsession
			RAMUser targetOwners[] = new RAMUser[1];
			targetOwners[0] = targetAsset.getSession().getUser();
			targetAsset.setOwners(targetOwners);
		}
		
		if(monitor.isCanceled())
			return;

		monitor.worked(10);
		
		
		if(portForums) {
			Forum sourceForums[] = sourceAsset.getForums();
			if (sourceForums != null) {
				
				for(int i = 0;i < sourceForums.length;i++) {
				
					boolean exists = false;
					Forum targetForums[] = targetAsset.getForums();
					for(int j = 0;j < targetForums.length;j++) {
						if(sourceForums[i].getTitle().equals(targetForums[j].getTitle())) {
							exists = true;
							break;
						}
					}
					
					if(exists == false) {
						
						Forum sourceForum = sourceForums[i];
						RAMForum newForum = targetAsset.createForum(sourceForum.getTitle(), sourceForum.getDescription());
						
						newForum.setSubmissionDate(sourceForum.getSubmissionDate());
						String submitterid = sourceForum.getSubmitter().getUid();
						if(mappings.getUserIdMappings().containsKey(submitterid)) {
							String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
							if(mappedId != null) {
								submitterid = mappedId;	
							}
						}
						
						// try to fetch the RAMUser object by the mapped user id
						// or by the original user id.
						RAMUser targetUser = targetAsset.getSession().getUser(submitterid);
						if(targetUser == null) {
							
							String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { sourceForum.getSubmitter() }); //$NON-NLS-1$
							logger.warn(message2);
							
							// user was not found. Use session user instead
							newForum.setSubmitter(targetAsset.getSession().getUser());
							
						} else {
							newForum.setSubmitter(targetUser);
						}
						
						Topic sourceTopics[] = sourceForum.getTopics();
						for(int j = 0;j < sourceTopics.length;j++) {
							
							Topic sourceTopic = sourceTopics[j];
							
							RAMTopic newTopic = newForum.createTopic(sourceTopic.getTitle(), sourceTopic.getDescription());
							
							newTopic.setSubmissionDate(sourceTopic.getSubmissionDate());
							
							submitterid = sourceTopic.getSubmitter().getUid();
							if(mappings.getUserIdMappings().containsKey(submitterid)) {
								String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
								if(mappedId != null) {
									submitterid = mappedId;	
								}
							}
							
							// try to fetch the RAMUser object by the mapped user id
							// or by the original user id.
							targetUser = targetAsset.getSession().getUser(submitterid);
							if(targetUser == null) {
								
								String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { sourceTopic.getSubmitter() }); //$NON-NLS-1$
								logger.warn(message2);
							
								// user was not found. Use session user instead
								newTopic.setSubmitter(targetAsset.getSession().getUser());
								
							} else {
								newTopic.setSubmitter(targetUser);
							}
							
							Post sourcePosts[] = sourceTopic.getPosts();
							for(int k = 0;k < sourcePosts.length;k++) {
								Post sourcePost = sourcePosts[k];
								
								RAMPost newPost = newTopic.createPost(sourcePost.getTitle(), sourcePost.getDescription());
								
								newPost.setSubmissionDate(sourcePost.getSubmissionDate());
								
								submitterid = sourcePost.getSubmitter().getUid();
								if(mappings.getUserIdMappings().containsKey(submitterid)) {
									String mappedId = (String)mappings.getUserIdMappings().get(submitterid);
									if(mappedId != null) {
										submitterid = mappedId;	
									}
								}
								
								// try to fetch the RAMUser object by the mapped user id
								// or by the original user id.
								targetUser = targetAsset.getSession().getUser(submitterid);
								if(targetUser == null) {
									
									String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.USER_NOT_FOUND"), new Object[] { sourcePost.getSubmitter() }); //$NON-NLS-1$
									logger.warn(message2);
								
									// user was not found. Use session user instead
									newPost.setSubmitter(targetAsset.getSession().getUser());
									
								} else {
									newPost.setSubmitter(targetUser);
								}
							}
						}
					}
				}
			}
		}
		
		if(monitor.isCanceled())
			return;

		monitor.worked(5);
		
		
		if(portFeedback) {
			AssetFeedback feedback[] = (sourceAsset.getRatings() != null && sourceAsset.getRatings().getFeedback() != null) ? 
					sourceAsset.getRatings().getFeedback() : 
						new AssetFeedback[0];

			targetAsset.getRatings().setFeedback(feedback);
			
			if(monitor.isCanceled())
				return;
		}
		
		monitor.worked(5);
		
		// These are copied unconditionally, so a null source description clears the target's
		// description.
		targetAsset.setDescription(sourceAsset.getDescription());
		targetAsset.setShortDescription(sourceAsset.getShortDescription());
		
		if(sourceAsset.getUsageTime() != null) {
			targetAsset.setUsageTime(sourceAsset.getUsageTime());
		}
		
		if(sourceAsset.getCreationTime() != null) {
			targetAsset.setCreationTime(sourceAsset.getCreationTime());
		}
		
		if(portTags) {
			
			AssetTag sourceTags[] = sourceAsset.getTags();
			if(sourceTags != null && sourceTags.length > 0) {
				
				String message2 = MessageFormat.format(ClientMessages.getString("AssetUtil.PORT_ASSETS_TAGS"), new Object[] { sourceAsset }); //$NON-NLS-1$
				monitor.subTask(message2);
				
				for(int i = 0;i < sourceTags.length;i++) {
					
					RAMAssetTag tags[] = targetAsset.addTags(sourceTags[i].getTag());
					
					if(sourceTags[i].getOwner() != null && !targetSession.getUser().getUid().equals(sourceTags[i].getOwner().getUid())) {
						
						for(int j = 0;j < tags.length;j++) {
							
							tags[j].setOwner(sourceTags[i].getOwner());
						}
					}
				}
			}
		}
		
		if(monitor.isCanceled())
			return;
			
		monitor.worked(10);
		
		monitor.done();
	}

	/**
	 * Finds set subcategories from a hierarchy.
	 * 
	 * @param children The subcategory children.
	 * @param setList A list in which all set subcategories shall be put.
	 */
	private static void findSetSubCategories(SubCategory []children, List setList) {
		
		// children must be non-null. The walk is depth first: a set subcategory is added before
		// its set descendants, and a set parent and a set child are both added.
		for(int i = 0;i < children.length;i++) {
			
			if(children[i].isSet()) {
				setList.add(children[i]);
			}
			
			SubCategory grandChildren[] = children[i].getSubCategories();
			if(grandChildren != null && grandChildren.length > 0) {
				findSetSubCategories(grandChildren, setList);
			}
		}
	}
	
	
	/**
	 * Returns an array of all versions for an asset with given GUID.
	 * 
	 * @param asset The asset for which all asset versions shall be retrieved.
	 * @return String[] All versions.
	 */
	private static String[] fetchVersions(RAMAsset asset, String versionPattern) throws RAMRuntimeException {
		
		RAMAssetQueryBuilder queryBuilder = new RAMAssetQueryBuilder(asset.getSession());

		queryBuilder.addQueryField(RAMAssetQueryBuilder.QUERY_FIELD_GUID, SearchUtil.escapeDoubleQuto(SearchQuery.escapeLuceneCharacters(asset.getIdentification().getGUID())));
		
		String versionField = queryBuilder.createQueryFieldText(RAMAssetQueryBuilder.QUERY_FIELD_VERSION, versionPattern);
		
		queryBuilder.addQueryTextField(versionField);
		
		queryBuilder.setSortByField(RAMAssetQueryBuilder.SORT_BY_FIELD_VERSION);
		queryBuilder.setSortAscending(false);
		SearchResult result = asset.getSession().getAssets(queryBuilder);

		AssetSearchResult assets[] = result.getAssetSearchResults();

		String ret[] = new String[assets.length];

		for (int i = 0; i < assets.length; i++) {
			RAMAsset cAsset = (RAMAsset) assets[i].getAsset();
			ret[i] = cAsset.getIdentification().getVersion();
		}

		if(assets != null && assets.length > 0) {
			
			// highest version first
			Arrays.sort(ret, new Comparator() {
				public int compare(Object o1, Object o2) {
					
					String v1 = (String)o1;
					String v2 = (String)o2;
					
					return Utilities.compareVersions(v2, v1);
				}	
			});
		}
		
		return ret;
	}

	/**
	 * Creates a new version string for unversioned assets.
	 * 
	 * This method fetches the assets with the same GUID as <code>asset</code>
	 * and gets the highest version string. Then it creates a new version string
	 * which is one tick higher than the version number's last sub value.
	 * 
	 * If no matching version exists, "1.0" is suggested for the pattern "*",
	 * otherwise the pattern with each "*" replaced by "0".
	 *  
	 * @param asset An asset from which the version string shall be fetched.
	 * @return String The suggested version string.
	 */
	public static String createVersionSuggestion(RAMAsset asset, String versionPattern) {
		
		
		String GUID = asset.getIdentification().getGUID();
		
		
		if(versionPattern == null) versionPattern = "*";
		
		String version = null;
		
		// Without a GUID no query is made, and "1.0" is suggested whatever the pattern is.
		if(GUID == null) version = "1.0";
		else {
			
			// versions is ordered highest first, so versions[0] is the base for the bump; errors
			// from the query propagate to the caller.
			String versions[] = fetchVersions(asset, versionPattern);
	
			// A null or empty top version is treated the same as no matching version.
			if(versions.length != 0 && versions[0] != null && versions[0].length() != 0) {
				version = versions[0];
				
				// Worked examples for the bump below: "2.0.15" becomes "2.0.16", "1.9" becomes
				// "1.10", "1.0a" ends in a non-digit and becomes "1.0a1", and "3", which has no
				// dot, becomes "3.1".
				int l = version.length();
								
				// find sub 
				int lIndex = version.lastIndexOf(".");
				char x = version.charAt(l - 1);
				if(!Character.isDigit(x)) {
					version = version + "1";
				}
				else if(lIndex != -1) {
					
					int i = l - 1;
					int j = l - 1;
					// Walks left from the last character while digits continue and stops at the
					// last dot, so j ends at the start of the trailing digit run; in "1.a5" that
					// run is only "5", giving "1.a6".
					while(i > lIndex) {
						x = version.charAt(-- i);
						if(!Character.isDigit(x)) {
							break;
						}
						j = i;
					}
				
					
					String lastNumberStr = version.substring(j);
					
					// The trailing digit run must fit in a long; a longer run makes parseLong
					// throw NumberFormatException, which is not caught in this method.
					long lastNumber = Long.parseLong(lastNumberStr);
					++ lastNumber;
					
					if(j == 0) version = Long.toString(lastNumber);
					else 	version = version.substring(0, j) + Long.toString(lastNumber); 
				}
				else {
					version = version + ".1";
				}
			}
			else if(versionPattern.equals("*")) {
				version = "1.0";
			}
			else {
				// With no matching version, every "*" in the pattern becomes "0": "2.*" suggests
				// "2.0" and "2.*.*" suggests "2.0.0".
				version = versionPattern.replaceAll("\\*", "0");
			}
			
		}
		
		if(version != null) version = version.trim();
		return version;
	}
	
	/**
	 * For every category of every source schema, each set subcategory at any depth is mapped by
	 * full path and looked up on the target. A failure for one categorization is logged when
	 * logErrors is true and does not stop the rest. Each schema's category array must be non-null.
	 */
	public static void portAssetCategories(Asset sourceAsset, RAMMappings mappings,RAMAsset targetAsset, boolean logErrors) {
		
		RAMSession targetSession = targetAsset.getSession();
		
		CategorySchema[] schemas = sourceAsset.getCategorySchemas();
	
		if(schemas != null) {
			for(int i = 0;i < schemas.length;i++) {

				
				Category categories[] = schemas[i].getCategories();
				for(int j = 0;j < categories.length;j++) {
					
					List categorizationsList = new ArrayList();
					SubCategory children[] = categories[j].getSubCategories();
					findSetSubCategories(children, categorizationsList);
					
					SubCategory categorizations[] = (SubCategory[])categorizationsList.toArray(new SubCategory[categorizationsList.size()]);
					for(int k = 0;k < categorizations.length;k++) {
						try {

							SubCategory subCategory = categorizations[k];

							String fullPath = subCategory.getFullPath();

							if(mappings.getCategorizationMappings().containsKey(fullPath)) {
								
								// mapping available
								String mappedName = (String)mappings.getCategorizationMappings().get(fullPath);
								if(mappedName != null) {
									fullPath = mappedName;
								}
							}

							// Paths already found missing are skipped, so each unknown path is
							// looked up and logged at most once per mappings object.
							if(mappings.isInvalidCategorization(fullPath) == false) {
								
								// lets see if fullpath is valid by fetching the SubCategory
								SubCategory targetSubCategory = fetchSubCategory(targetSession, fullPath);
								if(targetSubCategory == null) {

									String message = MessageFormat.format(
											ClientMessages.getString("AssetUtil.CATEGORY_NOT_FOUND"), new Object[] { categorizations[k] }); //$NON-NLS-1$

									if(logErrors) logger.error(message);
									mappings.setCategorizationIsInvalid(fullPath, true);
								} else {
									targetAsset.categorize(targetSubCategory);
								}
							}
							
						}catch(Exception e){
							if(logErrors) logger.error(e.getLocalizedMessage(), e);
						}
					}
				}
			}
		}
	
	}
	
	/**
	 * Each attribute name is mapped and then looked up on the target. Names not found there are
	 * logged when logError is true and cached as invalid, so later assets skip them. A failure for
	 * one attribute is logged and the rest still run.
	 */
	public static void portAssetAttributes(Asset sourceAsset, RAMMappings mappings, RAMAsset targetAsset, boolean logError) {
		
		AssetAttribute attributes[] = sourceAsset.getAssetAttributes();
		if(attributes != null) {
			
			for(int i = 0;i < attributes.length;i++) {
			
				try {
					AssetAttribute attribute = attributes[i];
					
					String attributeName = attribute.getName();
					
					if(mappings.getAssetAttributeNameMappings().containsKey(attributeName)) {
						String mappedName = (String)mappings.getAssetAttributeNameMappings().get(attributeName);
						if(mappedName != null) {
							attributeName = mappedName;
						}
					}
					
					if(mappings.isInvalidAssetAttribute(attributeName) == false) {
					
						AssetAttribute targetAttribute = targetAsset.getAssetAttribute(attributeName);
						if(targetAttribute == null) {

							String message = MessageFormat.format(
									ClientMessages.getString("AssetUtil.ATTRIBUTE_NOT_FOUND"), new Object[] { attributeName }); //$NON-NLS-1$

							if(logError) logger.error(message);
							mappings.setAssetAttributeIsInvalid(attributeName, true);
						} else {
							
							String values[] = attribute.getValues();
							
							// mapping
							if(values != null) {
								for(int j = 0;j < values.length;j++) {
									// Value mappings are keyed by the source attribute name, not
									// the mapped one. With a name mapping from Status to State,
									// the key is still "Status=Draft".
									String key = createAssetAttributeValueKey(attribute.getName(), values[j]);
									if(mappings.getAssetAttributeValueMappings().containsKey(key)) {
										// Unlike name mappings, a value mapping to null is applied
										// and puts null into the values.
										values[j] = (String)mappings.getAssetAttributeValueMappings().get(key);
									}
								}
								
								((RAMAssetAttribute)targetAttribute).setValues(values);
							}
						}
					}
				}catch(Exception e){
					
					if(logError) logger.error(e.getLocalizedMessage(), e);
				}
			}
		}
	}
	
	/**
	 * The key format is name=value. String.valueOf and append both render null as "null", so a
	 * null name with the value Draft gives "null=Draft".
	 */
	public static String createAssetAttributeValueKey(String sourceAttributeName, String sourceAttributeValue){
		return new StringBuilder(String.valueOf(sourceAttributeName)).append("=").append(sourceAttributeValue).toString();
	}
	
	/**
	 * Copies the relationships from one asset to another.
	 * 
	 * @param targetAsset The target asset.
	 * @param sourceAsset The source asset.
	 * @param mappings The mappings which will be used during porting.
	 * @param monitor The progress monitor.
	 * @throws RAMRuntimeException
	 */
	public static void portAssetRelationships(RAMAsset targetAsset, Asset sourceAsset, RAMMappings mappings, 
			IProgressMonitor monitor, boolean logError) throws RAMRuntimeException {
		
		RAMSession targetSession = targetAsset.getSession();
		
		// If cancelled before the start, done() is called without beginTask.
		if(monitor.isCanceled()) {
			monitor.done();
			return;
		}
		
		Relationship relationships[] = sourceAsset.getRelationships();
		
		if(relationships != null && relationships.length > 0) {
			
			// Each relationship is worth 100 units, so 3 relationships give a task of 300 units.
			monitor.beginTask("", relationships.length * 100); //$NON-NLS-1$
			
			// Cancellation is checked before each relationship; when cancelled, the loop exits and
			// done() still runs.
			for(int i = 0;monitor.isCanceled() == false && i < relationships.length;i++) {
				
				
				// The child asset is loaded only when mappings asks to follow related assets. A
				// failure is logged, and the relationship is still processed.
				if(mappings.isFollowRelatedAssets() && relationships[i] instanceof RAMRelationship) {
					// first get the child asset with loading it
					try {
						((RAMRelationship)relationships[i]).getChildAsset();
					}catch(RAMRuntimeException e) {
						
						String message = MessageFormat.format(
								ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELAEDTED_ASSET"), new Object[] { relationships[i].getChildAssetGUID(), //$NON-NLS-1$
										relationships[i].getChildAssetVersion(), sourceAsset });
						
						logger.warn(message, e);
					}
				}
				
				String GUID = relationships[i].getChildAssetGUID();
				String version = relationships[i].getChildAssetVersion();
				
				
				// check if asset was not invalidated before
				if(mappings.isInvalidAsset(GUID, version) == false) {
					String relationTypeName = relationships[i].getRelationshipTypeName();
					
					if(mappings.getRelationshipTypeNameMappings().containsKey(relationTypeName)) {
						
						String mappedName = (String)mappings.getRelationshipTypeNameMappings().get(relationTypeName);
						if(mappedName != null) {
							relationTypeName = mappedName;	
						}
					}
					
					try {
						RAMRelationshipType type = targetSession.getRelationshipType(relationTypeName);
						
						if(type == null) {
							// A type the target lacks leaves the relationship out, logged or not.
							if(logError) {
								String message = MessageFormat.format(
										ClientMessages.getString("AssetUtil.FIND_RELATIONSHIP_TYPE"), new Object[]{relationTypeName});				 //$NON-NLS-1$
								logger.warn(message);
							}
						} else {
							try {
								
								// try to fetch the asset in target ramsession
								RAMAsset relatedAsset = targetSession.getAsset(GUID, version);
								if(relatedAsset != null) {
									targetAsset.addRelatedAsset(relatedAsset, type);
								}
								else {
									if(logError && relationships[i] != null) {
										String message = MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELAEDTED_ASSET"), new Object[] { GUID, version, sourceAsset }); //$NON-NLS-1$
										logger.warn(message);
									}
									
									mappings.setAssetIsInvalid(GUID, version, true);
								}
							}catch(Exception e){
								
								if(logError && relationships[i] != null) {
									String message = MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELAEDTED_ASSET"), new Object[] { GUID, version, sourceAsset }); //$NON-NLS-1$
									logger.warn(message, e);
								}
								
								mappings.setAssetIsInvalid(GUID, version, true);
							}

						}
					}catch(Exception e){
						
						if(logError && relationships[i] != null) {
							String message = MessageFormat.format(ClientMessages.getString("AssetUtil.COULD_NOT_FETCH_RELATIONSHIP_TYPE"), new Object[] { relationTypeName }); //$NON-NLS-1$
							logger.warn(message, e);
						}
					}
				}
				
				monitor.worked(100);
			}
		} else {
			// With no relationships, the monitor still gets a 10-unit task that is fully worked,
			// so it reaches completion.
			monitor.beginTask("", 10); //$NON-NLS-1$
			monitor.worked(10);
		}

		monitor.done();
		
	}

	/**
	 * Copies source into target without element i and shifts the tail left by one: [a, b, c, d]
	 * with i = 1 gives [a, c, d]. Requires 0 <= i < source.length and a target at least
	 * source.length - 1 long. Target elements past that length are not touched.
	 */
	public static void removeIth(Object[] source, Object[] target, int i)
	{
	 // Copy the elements at the head of the array.
	 if(i>0)
	  System.arraycopy(source, 0, target, 0, i);
	 // Copy the elements at the tail of the array.
	 if(i<source.length-1)
	  System.arraycopy(source, i+1, target, i, source.length-i-1);
	}

}
