/*
 * Wraps a custom asset attribute in one of two modes: session mode, backed by an AssetAttribute
 * (first and third constructors), or asset-scoped mode, backed by a manifest custom attribute of
 * one RAMAsset (second constructor, which sets fAssetScoped). Each getter branches on fAssetScoped
 * to read whichever backing object is set. Definition setters (name, description, valid values,
 * restriction, single selection) work only in session mode and mark this object dirty, which
 * caches it in the RAMSession. setValues works only in asset-scoped mode, writing through the
 * asset's ManifestBuilder and marking the asset dirty rather than this object.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.AssetAttributeSO;
import com.ibm.ram.internal.common.util.SerializationHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RAMAssetAttribute extends AssetAttribute implements
		IRAMSessionObject {
	private static final Logger logger = Logger
			.getLogger(RAMAssetAttribute.class.getName());

	/**
	 * Session key prefix for an attribute that already has a URI.
	 */
	private static String ASSET_ATTRIBUTE_HASH_KEY = "ASSET_ATTRIBUTE:"; //$NON-NLS-1$

	/**
	 * Session key prefix for an attribute without a URI, combined with its hash code.
	 */
	private static String NEW_ASSET_ATTRIBUTE_KEY = "NEW_ASSET_ATTRIBUTE:"; //$NON-NLS-1$

	private RAMAsset fAsset;

	private RAMSession fSession;

	/**
	 * Valid values captured by the session-mode constructor; the other two constructors leave this
	 * null.
	 */
	private String[] fOriginalValues;

	private boolean fDirty = false;

	/**
	 * UPDATE for loaded attributes, CREATE for one built from a name; assetAttributeCommited sets
	 * it back to UPDATE.
	 */
	private RAMAction fAction;
	
	/**
	 * Starts empty and is replaced only when the backing AssetAttributeSO carries serialized
	 * configuration.
	 */
	private Map fConfiguration = new HashMap();

	/**
	 * Null in asset-scoped mode until getType looks up the session attribute by URI.
	 */
	private AssetAttribute fWebServiceAttribute; // internal custom
													// attribute

	private ManifestAccessor.CustomAttribute fCustomAttribute; // internal custom
												// attribute for asset
												// scoped attributes

	private boolean fAssetScoped = false;

	RAMAssetAttribute(RAMSession session, AssetAttribute internalCustomAttribute) {
		this.fSession = session;
		this.fWebServiceAttribute = internalCustomAttribute;
		this.fOriginalValues = this.fWebServiceAttribute.getValidValues();
		fAction = RAMAction.UPDATE;
		
		if(fWebServiceAttribute instanceof AssetAttributeSO){
			final AssetAttributeSO so = (AssetAttributeSO)internalCustomAttribute;
			// Without stored configuration the empty map from the field initializer is kept, so
			// getConfiguration still has something to serialize.
			if(so.getConfiguration() != null){
				try{
					final SerializationHelper helper = new SerializationHelper(so.getConfiguration());
					fConfiguration = (Map)helper.deserialize();
				}catch(Exception e){
					// Any deserialization failure, including a result that is not a Map, surfaces
					// as an unchecked RAMRuntimeException.
					throw new RAMRuntimeException(e.getLocalizedMessage(), e);
				}
			}
		}
	}

	RAMAssetAttribute(RAMAsset asset, ManifestAccessor.CustomAttribute internalCustomAttribute) {
		this.fAsset = asset;
		this.fCustomAttribute = internalCustomAttribute;
		this.fAssetScoped = true; // this asset attribute scoped at the
									// asset level
		fAction = RAMAction.UPDATE;
		// The session comes from the asset, so getSession and setDirty work in this mode too.
		fSession = asset.getSession();
	}

	RAMAssetAttribute(RAMSession session, String name) {
		fSession = session;

		this.fWebServiceAttribute = new AssetAttributeSO();
		fWebServiceAttribute.setName(name);
		// fSession must already be assigned here, because setDirty immediately caches this new
		// attribute in the session.
		this.setDirty(true);
		fAction = RAMAction.CREATE;
	}

	public String getName() {
		String name = null;

		if (this.fAssetScoped) {
			name = this.fCustomAttribute.getName();
		} else {
			name = fWebServiceAttribute.getName();
		}
		return name;

	}

	/**
	 * Called after a commit: clears the dirty flag, which also removes this object from the
	 * session cache.
	 */
	void assetAttributeCommited() throws RAMRuntimeException {
		fAction = RAMAction.UPDATE;
		setDirty(false);
	}

	public void setName(String name) {
		if (fAssetScoped) {
			throw new RAMRuntimeException(ClientMessages
					.getString("RAMAssetAttribute.CANNOT_MODIFY_ATTRIBUTE_NAME"), true); //$NON-NLS-1$
		} else {
			this.fWebServiceAttribute.setName(name);
			this.setDirty(true);
		}

	}

	/**
	 * Returns null in session mode and when the asset has no value for this attribute. For a
	 * restricted attribute the result is the names of the chosen value nodes; otherwise it is the
	 * stored free-text list copied into an array.
	 */
	public String[] getValues() {
		String[] ret = null;
		if (fAssetScoped && fCustomAttribute.isAttributeSet()) {
			if (fCustomAttribute.isRestrictedValues()) {
				NodeDescriptor[] nodes = fCustomAttribute
						.getRestrictedAttributeValues();
				ret = new String[nodes.length];
				for (int i = 0; i < nodes.length; i++) {
					ret[i] = nodes[i].getName();
				}
				return ret;
			} else {
				List<String> values = fCustomAttribute
						.getUnrestrictedAttributeValues();
				ret = values.toArray(new String[values.size()]);
			}
		}
		return ret;
	}

	/**
	 * Grants editing when the login id is "ram.repositoryprocess" or the attribute lists no
	 * authorized users; otherwise the login id must exactly match a listed id. A null or empty
	 * login id is refused unless the list is empty. It reads fAsset, so it is only meaningful in
	 * asset-scoped mode.
	 */
	private boolean canEdit() {
		String currentUserId = fAsset.getSession().getIdentification()
				.getLoginId();
		List<String> authorizedUsers = getInternalCustomAttribute()
				.getAuthorizedUpdateUserIds();
		if ("ram.repositoryprocess".equals(currentUserId) //$NON-NLS-1$
				|| authorizedUsers.isEmpty()) {
			return true;
		} else if (currentUserId != null && currentUserId.length() != 0) {
			Iterator iterator = authorizedUsers.iterator();
			while (iterator.hasNext()) {
				String userId = (String) iterator.next();
				if (currentUserId.equals(userId)) {
					return true;
				}
			}
		}
		return false;
	}

	public void setValues(String[] value) throws RAMRuntimeException {
		if (fAssetScoped) {
			
			if (!canEdit()) {
				String errorMsg = MessageFormat.format(ClientMessages.getString("RAMAssetAttribute.NOT_AUTHORIZED_TO_MODIFY_VALUE"), getName());
				throw new RAMRuntimeException(errorMsg, true);
			}
			
			// A null or empty array removes the attribute from the manifest instead of storing an
			// empty value.
			if (value == null || value.length == 0) {
				fAsset.getManifestBuilder().removeCustomAttribute(
						fCustomAttribute.getURIString());
			} else {
				if (fCustomAttribute.isRestrictedValues()) {
					NodeDescriptor[] validValues = fCustomAttribute
							.getRestrictedValidAttributeValues();

					List<NodeDescriptor> valuesList = new ArrayList<NodeDescriptor>(
							value.length);
					// Each requested value is matched by name against the valid values, and names
					// with no match are left out. For example, ["A", "X"] against valid values A
					// and B stores only A.
					for (int i = 0; i < value.length; i++) {
						for (int j = 0; j < validValues.length; j++) {
							if (value[i].equals(validValues[j].getName())) {
								valuesList.add(validValues[j]);
								break;
							}
						}

					}
					NodeDescriptor[] values = valuesList
							.toArray(new NodeDescriptor[valuesList.size()]);
					fAsset.getManifestBuilder().addCustomAttribute(
							fCustomAttribute.getURIString(), values); 
					// Re-reads the attribute from the builder so that later getValues calls see
					// the newly stored nodes.
					fCustomAttribute = fAsset.getManifestBuilder()
							.getCustomAttributes().get(
									fCustomAttribute.getURIString());
				} else { // unrestricted attribute
					// Several values on an existing CustomAttributeUpdate replace its list in
					// place; in every other case only value[0] is passed to addCustomAttribute.
					if (fCustomAttribute instanceof ManifestBuilder.CustomAttributeUpdate && value.length > 1) {
						((ManifestBuilder.CustomAttributeUpdate) fCustomAttribute)
								.getUnrestrictedAttributeValues().clear();
						for (String val : value)
							((ManifestBuilder.CustomAttributeUpdate) fCustomAttribute)
									.getUnrestrictedAttributeValues().add(val);
					} else {
						fAsset.getManifestBuilder().addCustomAttribute(
								fCustomAttribute.getURIString(), value[0]);
					}
					fCustomAttribute = fAsset.getManifestBuilder()
							.getCustomAttributes().get(
									fCustomAttribute.getURIString());
				}
			}
			// Marks the asset dirty, not this attribute, so the change is saved along with the
			// asset's manifest.
			fAsset.setAssetDirty(true);
		} else {
			throw new RAMRuntimeException(ClientMessages
					.getString("RAMAssetAttribute.CANNOT_MODIFY_ATTIBUTE_VALUES"), true); //$NON-NLS-1$
		}
	}

	/**
	 * Appends to the current values and sends the result through setValues, so the same
	 * authorization and restricted-value filtering apply. For example, current [a, b] plus c
	 * becomes [a, b, c]; with no current values it becomes [c].
	 */
	public void addValue(String value) {
		String[] oldVals = getValues();
		String[] tmps;
		if (oldVals == null) {
			tmps = new String[1];
			tmps[0] = value;
		} else {
			tmps = new String[oldVals.length + 1];
			System.arraycopy(oldVals, 0, tmps, 0, oldVals.length);
			tmps[oldVals.length] = value;
		}
		setValues(tmps);
	}

	ManifestAccessor.CustomAttribute getInternalCustomAttribute() throws RAMRuntimeException {
		return fCustomAttribute;
	}

	AssetAttribute getInternalWebServiceAssetAttribute()
			throws RAMRuntimeException {
		return fWebServiceAttribute;
	}

	/**
	 * Asset-scoped output looks like "name = v1, v2"; session output looks like "name[uri]".
	 */
	public String toString() {
		StringBuffer toString = new StringBuffer();

		if (this.fAssetScoped) {
			toString.append(getName());
			toString.append(" = "); //$NON-NLS-1$
			String[] values = getValues();
			if (values != null) {
				for (int i = 0; i < values.length; i++) {
					toString.append(values[i]);
					if (i < values.length - 1) {
						toString.append(", "); //$NON-NLS-1$
					}
				}
			}
		} else {
			toString.append(getName());
			toString.append("["); //$NON-NLS-1$
			toString.append(getURI());
			toString.append("]"); //$NON-NLS-1$
		}
		return toString.toString();
	}

	public String getDescription() {
		String description = null;

		if (this.fAssetScoped) {
			description = fCustomAttribute.getDescription();
		} else {
			description = fWebServiceAttribute.getDescription();
		}
		return description;

	}

	public void setDescription(String description) {
		if (fAssetScoped) {
			throw new RAMRuntimeException(
					ClientMessages
							.getString("RAMAssetAttribute.CONNOT_MODIFY_DESCRIPTION"), true); //$NON-NLS-1$
		} else {
			this.fWebServiceAttribute.setDescription(description);
			this.setDirty(true);
		}
	}

	public String getURI() {
		String uriString = null;

		if (this.fAssetScoped) {
			uriString = fCustomAttribute.getURIString();
		} else {
			uriString = fWebServiceAttribute.getURI();
		}
		return uriString;
	}

	public String[] getValidValues() {
		String[] ret = null;

		if (this.fAssetScoped) {
			NodeDescriptor[] descriptor = fCustomAttribute
					.getRestrictedValidAttributeValues();
			// An asset-scoped attribute with no valid value nodes returns null.
			if (descriptor != null) {
				ret = new String[descriptor.length];
				for (int i = 0; i < descriptor.length; i++) {
					ret[i] = descriptor[i].getName();
				}
				return ret;
			}
		} else {
			ret = fWebServiceAttribute.getValidValues();
		}
		return ret;
	}

	String[] getOriginalValues() {
		return fOriginalValues;
	}

	public void setValidValues(String[] validSettings) {
		if (this.fAssetScoped) {
			throw new RAMRuntimeException(
					ClientMessages
							.getString("RAMAssetAttribute.CANNOT_MODIFY_VALID_VALUES"), true); //$NON-NLS-1$
		} else {
			this.fWebServiceAttribute.setValidValues(validSettings);
			// The restricted flag follows the array: a non-empty array sets it true, while null or
			// an empty array sets it false.
			this.fWebServiceAttribute
					.setRestrictedSetting(validSettings != null
							&& validSettings.length > 0);
			this.setDirty(true);
		}

	}

	public boolean isRestrictedSetting() {
		boolean restrictedSetting = false;
		if (this.fAssetScoped) {
			restrictedSetting = fCustomAttribute.isRestrictedValues();
		} else {
			restrictedSetting = fWebServiceAttribute.isRestrictedSetting();
		}
		return restrictedSetting;
	}

	public void setRestrictedSetting(boolean restrictedSetting) {
		if (fAssetScoped) {
			throw new RAMRuntimeException(
					ClientMessages
							.getString("RAMAssetAttribute.CANNOT_MODIFY_SINGLE_SELECTION"), true); //$NON-NLS-1$
		} else {
			fWebServiceAttribute.setRestrictedSetting(restrictedSetting);
			this.setDirty(true);
		}
	}

	public boolean isSingleSetting() {
		boolean singleSetting = false;
		if (this.fAssetScoped) {
			// Asset-scoped attributes express this as the inverse of many-select.
			singleSetting = !fCustomAttribute.isManySelect();
		} else {
			singleSetting = fWebServiceAttribute.isSingleSetting();
		}
		return singleSetting;
	}

	public void setSingleSetting(boolean singleSetting) {
		if (fAssetScoped) {
			throw new RAMRuntimeException(
					ClientMessages
							.getString("RAMAssetAttribute.CANNOT_MODIFY_SINGLE_SELECTION"), true); //$NON-NLS-1$
		} else {
			fWebServiceAttribute.setSingleSetting(singleSetting);
			this.setDirty(true);
		}
	}

	public RAMSession getSession() {
		return fSession;
	}

	/**
	 * Dirty objects are held in the session cache and clean ones are removed from it, so the flag
	 * and the cache membership change together.
	 */
	void setDirty(boolean dirtyFlag) {
		this.fDirty = dirtyFlag;

		if (dirtyFlag) {
			getSession().cache(this);
		} else {
			getSession().uncache(this);
		}

	}

	public boolean isDirty() {
		return fDirty;
	}

	/**
	 * Uses the URI when one exists; a new attribute without a URI gets a key from its hash code,
	 * so its key changes once a URI appears.
	 */
	String getSessionKey() {
		String ret = null;

		if (this.getURI() != null) {
			ret = ASSET_ATTRIBUTE_HASH_KEY + this.getURI();
		} else {
			ret = NEW_ASSET_ATTRIBUTE_KEY + this.hashCode();
		}

		return ret;
	}

	public void setURI(String uriString) {
		throw new RAMRuntimeException(
				ClientMessages
						.getString("RAMAssetAttribute.ASSET_ATTRIBUTE_URI_CAN_ONLY_BE_SET_BY_THE_SERVER"), true); //$NON-NLS-1$
	}

	protected RAMAsset getAsset() {
		return fAsset;
	}

	public RAMAction getAction() {
		return fAction;
	}

	public void setAction(RAMAction action) {

		// Only CREATE, UPDATE and DELETE are accepted; any other action throws.
		if (!(action == RAMAction.CREATE || action == RAMAction.UPDATE || action == RAMAction.DELETE)) {
			String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), //$NON-NLS-1$
					action.getName(), this.getClass().getName());

			throw new RAMRuntimeException(message, true);
		}
		this.fAction = action;
		// Only DELETE marks the attribute dirty; switching to CREATE or UPDATE leaves the flag as
		// it was.
		if (action == RAMAction.DELETE) {
			this.setDirty(true);
		}
	}
	
	/**
	 * Works out the type once and stores it in the superclass. In asset-scoped mode it first
	 * fetches the session attribute by URI, and when the backing type is null it falls back to
	 * TYPE_TEXT.
	 */
	public String getType(){
		if(super.getType()==null){
			if(this.fWebServiceAttribute==null && this.fCustomAttribute!=null){
				this.fWebServiceAttribute = this.fSession.getAssetAttributeByURI(this.fCustomAttribute.getURIString());
			}
			super.setType((fWebServiceAttribute.getType()!=null)?fWebServiceAttribute.getType():AssetAttribute.TYPE_TEXT);
		}
		return super.getType();
	}
	
	public void setType(String type){
		// A type can be set only while the action is CREATE; null or any other string fails the
		// check below.
		if(this.getAction()!= RAMAction.CREATE)
			throw new RAMRuntimeException(ClientMessages
					.getString("RAMAssetAttribute.TYPE_CANNOT_BE_MODIFED"), true); //$NON-NLS-1$
		
		// The checks compare string contents, so any string equal to one of the TYPE_ constants
		// is accepted.
		if(!TYPE_BOOLEAN.equals(type) && !TYPE_DATE.equals(type) && !TYPE_LINK.equals(type) && !TYPE_NUMBER.equals(type)
				&& !TYPE_TEXT.equals(type) && !TYPE_USER.equals(type) && !TYPE_XML.equals(type) && !TYPE_RESOURCE.equals(type)){
				throw new RAMRuntimeException(MessageFormat.format(ClientMessages
						.getString("RAMAssetAttribute.UnknownType"), type), true); //$NON-NLS-1$
			}
		super.setType(type);
		
	}
	
	/**
	 * Serializes the current map on every call and wraps any failure in RAMRuntimeException.
	 */
	public String getConfiguration(){
		try{
			final SerializationHelper helper = new SerializationHelper(fConfiguration);
			return helper.serialize();
		}catch(Exception e){
			throw new RAMRuntimeException(e.getLocalizedMessage(), e);
		}
	}
}
