package com.ibm.ram.internal.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * This class maintains the mappings between various attributes of the POvM
 * and the RAM model.
 * 
 * It's made up of Maps that contain entries of:
 * {POM Community Name, RAM Community GUID}
 *  {POM Asset Type Name, RAM API Asset Type}
 *  {POM Asset Relationship Type Name, RAM API Asset Relationship Type}
 *
 */
public class RAMMappings{

	/**
	 * Separator between GUID and version in session keys. A GUID containing this character would
	 * be split in the wrong place when a key is parsed.
	 */
	private static String SESSION_KEY_DELIM = "#";	//$NON-NLS-1$

	private static final String COMMUNITY_NAME_MAPPINGS = "RAM_MAPPINGS.COMMUNITY_NAME_MAPPINGS";	//$NON-NLS-1$
	private static final String ASSET_TYPE_NAME_MAPPINGS = "RAM_MAPPINGS.ASSET_TYPE_NAME_MAPPINGS";	//$NON-NLS-1$
	private static final String RELATIONSHIP_TYPE_NAME_MAPPINGS = "RAM_MAPPINGS.RELATIONSHIP_TYPE_NAME_MAPPINGS";	//$NON-NLS-1$
	private static final String USER_ID_MAPPINGS = "RAM_MAPPINGS.USER_ID_MAPPINGS"; //$NON-NLS-1$
	private static final String CATEGORIZATION_MAPPINGS = "RAM_MAPPINGS.CATEGORIZATION_MAPPINGS"; //$NON-NLS-1$
	private static final String ASSET_ATTRIBUTE_NAME_MAPPINGS = "RAM_MAPPINGS.ASSET_ATTRIBUTE_NAME_MAPPINGS"; //$NON-NLS-1$
	private static final String ASSET_ATTRIBUTE_VALUE_MAPPINGS = "RAM_MAPPINGS.ASSET_ATTRIBUTE_VALUE_MAPPINGS"; //$NON-NLS-1$
	private static final String ASSET_MAPPINGS = "RAM_MAPPINGS.ASSET_MAPPINGS";	//$NON-NLS-1$
	private static final String FOLLOW_RELATED_ASSETS = "FOLLOW_RELATED_ASSETS";	//$NON-NLS-1$
	private static final String FILTER_EXISTING_ASSETS = "FILTER_EXISTING_ASSETS";	//$NON-NLS-1$

	/** Map of POM Community Name[name is the key in the POvM model] to RAM community
	 */
	private HashMap fCommunityNameMappings;	

	/** Map of POM Asset Type Name[name is the key in the POvM model] to RAM API Asset Type 
	 */
	private HashMap fAssetTypeMappings;	
		
	/** Map of POM Asset Relationship Type Name to RAM API Asset Relationship Type
	 */	
	private HashMap fRelationshipTypeNameMappings;
	
	private HashMap fUseridMappings;
	
	private HashMap fCategorizationMappings;
	
	private HashMap fAssetAttributeNameMappings;
	
	private HashMap fAssetAttributeValueMappings;
	
	private HashMap fAssetMappings;
	
	/**
	 * The invalid-item lists are never touched by load or save, so they last only as long as this
	 * instance.
	 */
	private List fInvalidAssets = new ArrayList();
	
	private List fInvalidCategorization = new ArrayList();
	
	private List fInvalidAssetAttribute = new ArrayList();
	
	private List fInvalidCommunity = new ArrayList();
	
	private List fInvalidAssetType = new ArrayList();
	
	private List fInvalidRelationshipType = new ArrayList();
	
	/**
	 * Null means the flag was never set or read. Save skips a null flag, so an untouched flag is
	 * not written to the model.
	 */
	private volatile Boolean fFollowRelatedAssets;
	
	private volatile Boolean fFilterOutExistingAssets;
	
	/**
	 * If new related assets(and their related assets..etc) should be added to the RAM model
	 * when this RAM model is created
	 * @return boolean the setting
	 */
	public boolean isFollowRelatedAssets(){
		// Reading the flag fixes it at false, so a later save writes an explicit false.
		if (fFollowRelatedAssets == null){
			fFollowRelatedAssets = new Boolean(false);
		}
		return fFollowRelatedAssets.booleanValue();
	}
	
	/**
	 * Sets if new related assets(and their related assets..etc) should be added to the RAM model
	 * when this RAM model is created
	 * @param flag the setting
	 */
	public void setFollowRelatedAssets(boolean flag){
		fFollowRelatedAssets = new Boolean(flag);
	}

	/**
	 * If existing assets should be filtered out of the RAM model
	 * when this RAM model is created
	 * @return boolean the setting
	 */
	public boolean isFilterOutExistingAssets(){
		if (fFilterOutExistingAssets == null){
			fFilterOutExistingAssets = new Boolean(false);
		}
		return fFilterOutExistingAssets.booleanValue();
	}
	
	/**
	 * Sets if existing assets should be filtered out of the RAM model
	 * when this RAM model is created
	 * @param flag the setting
	 */
	public void setFilterOutExistingAssets(boolean flag){
		fFilterOutExistingAssets = new Boolean(flag);
	}

	/**
	 * Map of POM Community Name [name is the key in the POvM model] to RAM API Community Object 
	 * @return Map of POM Community Name [name is the key in the POvM model] to RAM API Community Object 
	 */
	public Map getCommunityNameMappings(){
		// Created on first use so callers never get null. The live map is returned, so caller
		// edits are what save writes out.
		if (fCommunityNameMappings == null){
			fCommunityNameMappings = new HashMap();
		}
		return fCommunityNameMappings;
	}
	
	/**
	 * Map of POM Asset Type to RAM API Asset Type
	 * @return Map of POM Asset Type to RAM API Asset Type
	 */
	public Map getAssetTypeNameMappings(){
		if (fAssetTypeMappings == null){
			fAssetTypeMappings = new HashMap();
		}
		return fAssetTypeMappings;
	}

	/**
	 * Map of POM Asset Relationship Type to RAM API Asset Relationship Type
	 * @return Map of POM Asset Relationship Type to RAM API Asset Relationship Type
	 */
	public Map getRelationshipTypeNameMappings(){
		if (fRelationshipTypeNameMappings == null){
			fRelationshipTypeNameMappings = new HashMap();
		}
		return fRelationshipTypeNameMappings;
	}
	
	public Map getUserIdMappings(){
		if (fUseridMappings == null){
			fUseridMappings = new HashMap();
		}
		return fUseridMappings;
	}
	
	public Map getCategorizationMappings(){
		if (fCategorizationMappings == null){
			fCategorizationMappings = new HashMap();
		}
		return fCategorizationMappings;
	}
	
	public Map getAssetAttributeNameMappings(){
		if (fAssetAttributeNameMappings == null){
			fAssetAttributeNameMappings = new HashMap();
		}
		return fAssetAttributeNameMappings;
	}
	
	public Map getAssetAttributeValueMappings(){
		if (fAssetAttributeValueMappings == null){
			fAssetAttributeValueMappings = new HashMap();
		}	
		return fAssetAttributeValueMappings;
	}
	
	public Map getAssetMappings(){
		if (fAssetMappings == null){
			fAssetMappings = new HashMap();
		}
		return fAssetMappings;
	}
	
	/**
	 * For GUID "abc" and version "1.0" this gives "abc#1.0".
	 */
	public static String createSessionKey(String GUID, String version){
		return GUID + SESSION_KEY_DELIM + version;
	}
	
	/**
	 * Splits at the first delimiter, so "abc#1.0" gives {"abc", "1.0"} and "abc#1#2" gives {"abc",
	 * "1#2"}. A key with no delimiter makes substring(0, -1) throw
	 * StringIndexOutOfBoundsException.
	 */
	public static String[] getGUIDAndVersionFromSessionKey(String key){
		String GUID = key.substring(0, key.indexOf(SESSION_KEY_DELIM));
		String version = key.substring(key.indexOf(SESSION_KEY_DELIM) + SESSION_KEY_DELIM.length());
		return new String[]{GUID, version};		
	}
	
	public boolean isInvalidAsset(String GUID, String version){
		String key = createSessionKey(GUID, version);
		return fInvalidAssets.contains(key);
	}
	
	/**
	 * The backing list allows duplicates and remove drops only one match. Marking the same asset
	 * invalid twice and valid once leaves it invalid.
	 */
	public void setAssetIsInvalid(String GUID, String version, boolean isInvalid){
		String key = createSessionKey(GUID, version);
		if (isInvalid){
			fInvalidAssets.add(key);
		}else{
			fInvalidAssets.remove(key);
		}
	}
	
	public boolean isInvalidAssetAttribute(String name){
		return fInvalidAssetAttribute.contains(name);
	}
	
	public void setAssetAttributeIsInvalid(String name, boolean isInvalid){
		if (isInvalid){
			fInvalidAssetAttribute.add(name);
		}else{
			fInvalidAssetAttribute.remove(name);
		}
	}
	
	public boolean isInvalidCategorization(String path){
		return fInvalidCategorization.contains(path);
	}
	
	public void setCategorizationIsInvalid(String path, boolean isInvalid){
		if (isInvalid){
			fInvalidCategorization.add(path);
		}else{
			fInvalidCategorization.remove(path);
		}
	}
	
	public boolean isInvalidAssetType(String name){
		return fInvalidAssetType.contains(name);
	}
	
	public void setAssetTypeIsInvalid(String name, boolean isInvalid){
		if (isInvalid){
			fInvalidAssetType.add(name);
		}else{
			fInvalidAssetType.remove(name);
		}
	}
	
	public boolean isInvalidCommunity(String name){
		return fInvalidCommunity.contains(name);
	}
	
	public void setCommunityIsInvalid(String name, boolean isInvalid){
		if (isInvalid){
			fInvalidCommunity.add(name);
		}else{
			fInvalidCommunity.remove(name);
		}
	}

	public boolean isInvalidRelationshipType(String name){
		return fInvalidRelationshipType.contains(name);
	}
	
	public void setRelationshipTypeIsInvalid(String name, boolean isInvalid){
		if (isInvalid){
			fInvalidRelationshipType.add(name);
		}else{
			fInvalidRelationshipType.remove(name);
		}
	}
	
	/**
	 * A null model resets only the community, asset type and relationship type maps. The other
	 * maps and both flags keep their values.
	 */
	public void load(HashMap model) {
		if (model == null){
			fCommunityNameMappings = null;
			fAssetTypeMappings = null;
			fRelationshipTypeNameMappings = null;
		}else{
			Object followObj = model.get(FOLLOW_RELATED_ASSETS);
			// A flag that is missing or not a Boolean keeps its current value rather than being
			// reset.
			if (followObj instanceof Boolean){
				setFollowRelatedAssets(((Boolean)followObj).booleanValue());
			}
			
			followObj = model.get(FILTER_EXISTING_ASSETS);
			if (followObj instanceof Boolean){
				setFilterOutExistingAssets(((Boolean)followObj).booleanValue());
			}
			
			// A value stored under a mapping key that is not a HashMap throws ClassCastException
			// here.
			HashMap loadedCommunityNameMapping = (HashMap)model.get(COMMUNITY_NAME_MAPPINGS);
			// A missing entry nulls the field, and the getter later hands back a fresh empty map.
			if (loadedCommunityNameMapping == null){
				fCommunityNameMappings = null;
			}else if (fCommunityNameMappings == null){
				// With no current map, the model's own instance is adopted, so later edits through
				// the getter also change the model's map.
				fCommunityNameMappings = loadedCommunityNameMapping;
			}else{
				// An existing map is refilled in place, so references already handed out by the
				// getter see the loaded entries.
				fCommunityNameMappings.clear();
				fCommunityNameMappings.putAll(loadedCommunityNameMapping);
			}
			
			HashMap loadedAssetTypesMapping = (HashMap)model.get(ASSET_TYPE_NAME_MAPPINGS);
			if (loadedAssetTypesMapping == null){
				fAssetTypeMappings = null;
			}else if (fAssetTypeMappings == null){
				fAssetTypeMappings = loadedAssetTypesMapping;
			}else{
				fAssetTypeMappings.clear();
				fAssetTypeMappings.putAll(loadedAssetTypesMapping);
			}
			
			HashMap loadedRelationshipTypeNameMapping = (HashMap)model.get(RELATIONSHIP_TYPE_NAME_MAPPINGS);
			if (loadedRelationshipTypeNameMapping == null){
				fRelationshipTypeNameMappings = null;
			}else if (fRelationshipTypeNameMappings == null){
				fRelationshipTypeNameMappings = loadedRelationshipTypeNameMapping;
			}else{
				fRelationshipTypeNameMappings.clear();
				fRelationshipTypeNameMappings.putAll(loadedRelationshipTypeNameMapping);
			}
			
			HashMap loadedUserIdMapping = (HashMap)model.get(USER_ID_MAPPINGS);
			if (loadedUserIdMapping == null){
				fUseridMappings = null;
			}else if (fUseridMappings == null){
				fUseridMappings = loadedUserIdMapping;
			}else{
				fUseridMappings.clear();
				fUseridMappings.putAll(loadedUserIdMapping);
			}
			
			HashMap loadedCategorizationMappings = (HashMap)model.get(CATEGORIZATION_MAPPINGS);
			if (loadedCategorizationMappings == null){
				fCategorizationMappings = null;
			}else if (fCategorizationMappings == null){
				fCategorizationMappings = loadedCategorizationMappings;
			}else{
				fCategorizationMappings.clear();
				fCategorizationMappings.putAll(loadedCategorizationMappings);
			}
			
			HashMap loadedAttributeMappings = (HashMap)model.get(ASSET_ATTRIBUTE_NAME_MAPPINGS);
			if (loadedAttributeMappings == null){
				fAssetAttributeNameMappings = null;
			}else if (fAssetAttributeNameMappings == null){
				fAssetAttributeNameMappings = loadedAttributeMappings;
			}else{
				fAssetAttributeNameMappings.clear();
				fAssetAttributeNameMappings.putAll(loadedAttributeMappings);
			}
			
			HashMap loadedAttributeValueMappings = (HashMap)model.get(ASSET_ATTRIBUTE_VALUE_MAPPINGS);
			if (loadedAttributeValueMappings == null){
				fAssetAttributeValueMappings = null;
			}else if (fAssetAttributeValueMappings == null){
				fAssetAttributeValueMappings = loadedAttributeValueMappings;
			}else{
				fAssetAttributeValueMappings.clear();
				fAssetAttributeValueMappings.putAll(loadedAttributeValueMappings);
			}
			
			HashMap loadedAssetMappings = (HashMap)model.get(ASSET_MAPPINGS);
			if (loadedAssetMappings == null){
				fAssetMappings = null;
			}else if (fAssetMappings == null){
				fAssetMappings = loadedAssetMappings;
			}else{
				fAssetMappings.clear();
				fAssetMappings.putAll(loadedAssetMappings);
			}
			
			
		}
	}

	/**
	 * Stores the live maps, not copies, so edits after saving still reach the model. Null fields
	 * are skipped, and any entry already in the model under that key is left as it was.
	 */
	public void save(HashMap model) {
		if (fFollowRelatedAssets != null){
			model.put(FOLLOW_RELATED_ASSETS, fFollowRelatedAssets);
		}		
		
		if (fFilterOutExistingAssets != null){
			model.put(FILTER_EXISTING_ASSETS, fFilterOutExistingAssets);
		}
		
		if (fCommunityNameMappings != null){
			model.put(COMMUNITY_NAME_MAPPINGS, fCommunityNameMappings);
		}
		
		if (fAssetTypeMappings != null){
			model.put(ASSET_TYPE_NAME_MAPPINGS, fAssetTypeMappings);
		}
		
		if (fRelationshipTypeNameMappings != null){
			model.put(RELATIONSHIP_TYPE_NAME_MAPPINGS, fRelationshipTypeNameMappings);
		}		
		
		if (fUseridMappings != null){
			model.put(USER_ID_MAPPINGS, fUseridMappings);
		}		
		
		if (fCategorizationMappings != null){
			model.put(CATEGORIZATION_MAPPINGS, fCategorizationMappings);
		}
		
		if (fAssetAttributeNameMappings != null){
			model.put(ASSET_ATTRIBUTE_NAME_MAPPINGS, fAssetAttributeNameMappings);
		}
		
		if (fAssetAttributeValueMappings != null){
			model.put(ASSET_ATTRIBUTE_VALUE_MAPPINGS, fAssetAttributeValueMappings);
		}
		
		if (fAssetMappings != null){
			model.put(ASSET_MAPPINGS, fAssetMappings);
		}
	}
}
