package com.ibm.ram.client;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Representation for a RAM category.
 * 
 */
public class RAMCategory extends Category
{
	private static final Logger logger = Logger.getLogger(RAMSubCategory.class.getName());
	
	private boolean fUpdate = true;
	
	private boolean fDirty = false;
	
	private boolean fDelete = false;
	
	private boolean fReadOnly = true;
	
	private Descriptor fDescriptor;
	
	private RAMCategorySchema fCategorySchema;
	
	private Map fSubCategoriesByName;
	
	boolean isNodeDescriptor;
	
	boolean isFreeFormDescriptor;
	
	RAMCategory(RAMCategorySchema schema, FreeFormValue freeFormValue)
	{
		fCategorySchema = schema;
		fDescriptor = freeFormValue.getFreeFormDescriptor();
		isFreeFormDescriptor = true;
		fReadOnly = true;
		// there is only one child for free form category.
		RAMSubCategory[] children = new RAMSubCategory[1];
		children[0] = new RAMSubCategory(this, freeFormValue);
		fSubCategoriesByName = new HashMap();
		fSubCategoriesByName.put(freeFormValue.getValue(), children[0]);
		// use super to set the actual field
		super.setSubCategories(children);
	}
	
	/**
	 * Create a Category from an internal Descriptor.
	 * @param internalDescriptor 
	 * 
	 * @param schema
	 */
	RAMCategory(RAMCategorySchema schema, Descriptor internalDescriptor, boolean readOnly)
	{
		fCategorySchema = schema;
		fDescriptor = internalDescriptor;
		if (internalDescriptor instanceof NodeDescriptor) {
			isNodeDescriptor = true;
		}
		else if(internalDescriptor instanceof FreeFormDescriptor){
			isFreeFormDescriptor = true;
		}
		fReadOnly = readOnly;
	}
	
	/**
	 * Create a new RAMCategory with the given name in the schema
	 * @param schema
	 */
	RAMCategory(RAMCategorySchema schema, String name)
	{
		fCategorySchema = schema;
		NodeDescriptor nodeDescriptor = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		nodeDescriptor.setClassificationSchema(schema.getInternalClassificationSchema());
		nodeDescriptor.setName(name);
		// The new descriptor is registered in the schema right away, before any save.
		schema.getInternalClassificationSchema().addDescriptor(nodeDescriptor);
		fDescriptor = nodeDescriptor;
		isNodeDescriptor = true;
		fReadOnly = false;
		// A category made from a name has fUpdate false, while categories built from an existing
		// descriptor keep it true. fDirty is set directly, so the schema is not marked dirty here.
		fUpdate = false;
		fDirty = true;
	}
	
	/**
	 * Gets if exclusive or not.
	 * 
	 * @return boolean
	 */
	public boolean isExclusive()
	{
		boolean ret = false;
		if(fDescriptor instanceof NodeDescriptor){
			ret = ((NodeDescriptor) fDescriptor).isExclusive();
		}
		else{
			// Any descriptor that is not a NodeDescriptor counts as exclusive.
			ret = true;
		}
		return ret;
	}
		
	/**
	 * Sets if the category is exclusive or not.
	 * 
	 * @param exclusive true if the category should be exclusive or false if not.
	 */
	public void setExclusive(boolean exclusive){
		if(fDescriptor instanceof NodeDescriptor){
			((NodeDescriptor) fDescriptor).setExclusive(exclusive);
			setDirty(true);
		}
		else{
			// Nothing changes and the dirty flag is left alone.
			logger.warning(fDescriptor + " has no exclusivity setting");
		}
	}
	
	/**
	 *  Sets descriptor delete flag.
	 */
	public void delete(){
		this.fDelete = true;
		setDirty(true);
	}
	
	/**
	 * Gets the internal descriptor
	 * 
	 * @return Descriptor 
	 */
	Descriptor getInternalDescriptor(){
		return fDescriptor;
	}
	
	/**
	 * Gets the internal NodeDescriptor
	 * 
	 * @return NodeDescriptor
	 */
	NodeDescriptor getInternalNodeDescriptor()
	{
		return (NodeDescriptor) fDescriptor;
	}
	
	/**
	 * Gets the internal FreeformDescriptor.
	 * 
	 * @return FreeFormDescriptor
	 */
	FreeFormDescriptor getInternalFreeFormDescriptor(){
		return (FreeFormDescriptor)fDescriptor;
	}
		
	/**
	 * Creates RAMSubCategory within this one
	 * @param name
	 * @return the new RAMSubCategory
	 */
	public RAMSubCategory createSubCategory(String name){
		if(fReadOnly){
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategory.0"), true); //$NON-NLS-1$
		}
		if(fSubCategoriesByName == null){
			initCategoryCache();
		}
		RAMSubCategory ret = new RAMSubCategory(this, name);		
		fSubCategoriesByName.put(name, ret);
		// The array is rebuilt from HashMap values, so its order is not insertion order. A
		// repeated name replaces the earlier map entry, so that entry also leaves the array.
		RAMSubCategory[] subCategories = (RAMSubCategory[]) fSubCategoriesByName.values().toArray(new RAMSubCategory[fSubCategoriesByName.size()]);
		super.setSubCategories(subCategories);
		/* Add the schema to local store cache
		 * since RAMSession is operational there must be one
		 */
		RAMCategorySchema schema = (RAMCategorySchema) getSchema(); 
		schema.getSession().cache(schema);
		setDirty(true);
		return ret;	
	}	
	
	/**
	 * Gets sub categories for this category.
	 * 
	 * @return array of SubCategorys
	 * @throws RAMRuntimeException
	 */
	public SubCategory[] getSubCategories(){
		// Filled lazily on first access.
		if(super.getSubCategories() == null){
			initCategoryCache();
		}
		return super.getSubCategories();
	}
		
	/** 
	 * Gets a subCategory.
	 * 
	 * @param name
	 * @return SubCategory with name or if the SubCategory isn't a direct child then the child found somewhere on the
	 * specified path
	 */
	public SubCategory getSubCategory(String name)
	{
		if(fSubCategoriesByName == null){
			initCategoryCache();
		}
		// A path with more than one level is resolved one step at a time. The direct child is
		// found by its decoded name and the rest of the path goes to that child. Null when the
		// child is missing.
		int index = RAMSubCategory.hasSubCategory(name);	
		//Looking for more than one category along the path?
		if(index != -1){
		    //Name of corresponding direct child category
			String subCatName = RAMSubCategory.decodeSubCategoryName(name.substring(0, index));
			//Name of remaining sub category.
			String remainingPath = name.substring(index+1);
			RAMSubCategory subCat = (RAMSubCategory) fSubCategoriesByName.get(subCatName);
			if (subCat == null){
				return null;
			}
			return subCat.getSubCategory(remainingPath);
		}
		RAMSubCategory subCat = (RAMSubCategory) fSubCategoriesByName.get(RAMSubCategory.decodeSubCategoryName(name));
		return subCat;
	}
	
	
	/**
	 * Adds a new sub category to a category. 
	 * 
	 * @param subCategory
	 */
	void addSubCategory(RAMSubCategory subCategory)
	{
		if (fSubCategoriesByName == null) {
			initCategoryCache();
		}
		RAMSubCategory[] curCats = (RAMSubCategory[]) getSubCategories();
		RAMSubCategory[] newCats = new RAMSubCategory[curCats.length+1];
		System.arraycopy(curCats, 0, newCats, 0, curCats.length);
		newCats[curCats.length] = subCategory;
		// Keyed by name. A duplicate name puts both entries in the array but keeps only the newest
		// in the map.
		fSubCategoriesByName.put(subCategory.getName(), subCategory);
		// use super to set the actual field
		super.setSubCategories(newCats);	
	}
	
	/**
	 * Removes a sub category from this category and the internal cached map.
	 * 
	 * @param subCategory
	 */
	void removeSubCategory(RAMSubCategory subCategory) {
		if(fSubCategoriesByName == null){
			initCategoryCache();
		}
		// A name that is not in the map is ignored without an error.
		if(fSubCategoriesByName.containsKey(subCategory.getName())) {
			RAMSubCategory[] curCats = (RAMSubCategory[]) getSubCategories();
			RAMSubCategory[] newCats = new RAMSubCategory[curCats.length-1];
			boolean found = false;
			for (int i=0; i < curCats.length;i++){
				if(!found && subCategory.getName().equals(curCats[i].getName())) {
					found = true;
				}
				else if(!found && !subCategory.getName().equals(curCats[i].getName())){
					if(i-1 < newCats.length){
						newCats[i]=curCats[i];
					}	
				}
				else{
					if(i-1 < newCats.length){
						newCats[i-1]=curCats[i];
					}	
				}
			}
			if(found) {
				fSubCategoriesByName.remove(subCategory.getName());
				if (fDescriptor instanceof NodeDescriptor && subCategory.getInternalNodeDescriptor() != null) {
					((NodeDescriptor)fDescriptor).getSpecific().remove(subCategory.getInternalNodeDescriptor());
				}
				super.setSubCategories(newCats);
			}
			else {
				throw new RAMRuntimeException("Sub Category " + subCategory.getName() + " was never found to " +
						"delete");
			}
		}
	}
	
	/**
	 * Initialize the cache
	 * 
	 * @throws RAMRuntimeException
	 */
	private void initCategoryCache() throws RAMRuntimeException{
		// Read-only and free-form categories start with no children here. Only a writable node
		// category builds one subcategory per child descriptor, with names encoded by
		// getChildPath.
		fSubCategoriesByName = new HashMap();
		if(fReadOnly){
			// use super to set the actual field
			super.setSubCategories(new RAMSubCategory[0]);
		}
		else if(isFreeFormDescriptor){
			super.setSubCategories(new RAMSubCategory[0]);
		}
		else {	
			List internalDescriptors = getInternalNodeDescriptor().getSpecific();
			if (internalDescriptors != null) {
				// create a sub category for each child descriptor
				RAMSubCategory[] tmpArray = new RAMSubCategory[internalDescriptors.size()];
				for (int i = 0; i < internalDescriptors.size(); i++) {
					// Every child in getSpecific is expected to be a NodeDescriptor, or this cast
					// throws.
					NodeDescriptor descriptor = (NodeDescriptor) internalDescriptors.get(i);
					tmpArray[i] = new RAMSubCategory(this, getChildPath(descriptor), descriptor);
					fSubCategoriesByName.put(tmpArray[i].getName(), tmpArray[i]);
				}
				// use super to set the actual field
				super.setSubCategories(tmpArray);
			}
			else {
				super.setSubCategories(new RAMSubCategory[0]);
			}
		}	
	} 	
	
	/**
	 * Gets the child path for the descriptor. 
	 * 
	 * @param descriptor, the descriptor who's path is needed.
	 * @return String path 
	 */
	protected String getChildPath(Descriptor descriptor) {
		return RAMSubCategory.encodeSubCategoryName(descriptor.getName());
	}
	
	/**
	 * Gets the CategorySchema for this category.
	 * 
	 * @return CategorySchema
	 */
	public CategorySchema getSchema() {
		return fCategorySchema;
	}
	
	/**
	 * Gets the name of the RAMCategory.
	 * 
	 * @return the name of the category
	 */
	public String getName() {
		return fDescriptor.getName();
	}
	
	String getSessionKey()
	{
		// For example, schema URI "u" and name "Color" give "u#Color".
		return getSchema().getURI() + "#" +getName(); //$NON-NLS-1$
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		return getName();
	}
	
	void setDirty(boolean dirtyFlag)
	{
		fDirty = dirtyFlag;
		// Setting true also marks the schema dirty. Clearing it never clears the schema's flag.
		if (dirtyFlag) {
			((RAMCategorySchema) getSchema()).setDirty(true);
		}
	}
	
	/**
	 * Gets the dirty flag of the category
	 * 
	 * @return the dirty status
	 */
	public boolean isDirty()
	{
		return fDirty;
	}
	
	boolean isUpdate() {
		return fUpdate;
	}
	
	/**
	 * Gets an internal flag for deletion of the category
	 * 
	 * @return delete flag
	 */
	boolean isDelete() {
		return fDelete;
	}
	
	/**
	 * Sets the name of the RAMCategory.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		fDescriptor.setName(name);
		setDirty(true);
	}
	
	/**
	 * Set the Sub Categories of a category.
	 * @param categories, the subcategories that needs to be set.
	 */
	public void setSubCategories(SubCategory[] categories) {
		// Matches children by name and reuses them, creates any that are missing, recurses into
		// their children, then removes the current children that were not named.
		if (fReadOnly) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategory.0"), true); //$NON-NLS-1$		
		}
		RAMSubCategory[] newSubCategories = new RAMSubCategory[categories.length]; 
		List curSubCategories = AssetUtil.createList(getSubCategories());
		for (int i = 0; i < categories.length; i++) {
			String name = categories[i].getName();
			RAMSubCategory existingSubCat = null;
			//find existing sub category and remove it from the list
			for (int j = 0; j < curSubCategories.size(); j++) {
				RAMSubCategory curSubCat = (RAMSubCategory) curSubCategories.get(j);
				if (name.equals(curSubCat.getName())) {
					existingSubCat = curSubCat;
					curSubCategories.remove(curSubCat);
					break;
				}
			}
			// none found, new category
			if (existingSubCat == null) {
				// createSubCategory also caches the schema in the session and marks this category
				// dirty.
				existingSubCat = createSubCategory(name);
			}
			SubCategory[] chlidren = categories[i].getSubCategories();
			// recursively set children
			existingSubCat.setSubCategories(chlidren);
			newSubCategories[i] = existingSubCat;
		}
		
		// remove unused existing categories
		for(int i = 0; i < curSubCategories.size(); i++){
			RAMSubCategory subCat = (RAMSubCategory)curSubCategories.get(i);
			removeSubCategory(subCat);
		}

		//update super
		super.setSubCategories(newSubCategories);
		setDirty(true);
	}	

	/**
	 * Splits the given argument and builds an array based on the parts.
	 * @param categorization the values that needs to be split based on '/'
	 * @return array with the values
	 */
	public static String[] splitCategorization(String categorization) {
		String temp = categorization;
		List<String> categorizations = new LinkedList<String>();
		int startFrom = 0;

		// find instances of '/'
		// if '/' is escaped '\/' then continue searching after '/'
		// keep splitting string after the '/' and create categorizations
		
		int idx;
		while((idx = temp.indexOf('/', startFrom)) != -1) {
			if(idx == 0 || !RAMSubCategory.isEscaped(temp, idx)) {
				categorizations.add(temp.substring(0,idx));
				temp = temp.substring(idx+1);
				startFrom = 0;
			}
			else {
				startFrom = idx+1;
			}
		}
		if(!temp.isEmpty()) {
			categorizations.add(temp);
		}
		
		return categorizations.toArray(new String[] {}); 
	}
	
	/**
	 * Delete a sub category based on the given categorization.
	 * On the parent category the category hierarchy is 
	 * split based on '/' otherwise.
	 * 
	 * @param categorization hierarchical order of category hierarchy
	 * @return true if delete was successful otherwise false
	 */
	public boolean deleteSubCategory(String categorization) {
		String[] subcategories = splitCategorization(categorization);
		RAMSubCategory sub = null;
		boolean delete = false;
		
		if (fReadOnly) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMCategory.1"), true); //$NON-NLS-1$
		}
		
		if(subcategories.length > 0) {
			sub = (RAMSubCategory)getSubCategory(subcategories[0]);
		}

		if(sub != null) {
			if(subcategories.length > 1) {
				// Passes on the rest of the original string after the first piece and its '/'
				// separator, with the escapes left as they were.
				delete = sub.deleteSubCategory(categorization.substring(subcategories[0].length()+1));
			}
			else {
				// The map is already built here, because getSubCategory fills it before the
				// lookup.
				fSubCategoriesByName.remove(sub.getName());
				RAMSubCategory[] subCategories = (RAMSubCategory[]) fSubCategoriesByName.values().toArray(new RAMSubCategory[fSubCategoriesByName.size()]);
				super.setSubCategories(subCategories);
				/* Add the schema to local store cache
				 * since RAMSession is operational there must be one
				 */
				RAMCategorySchema schema = (RAMCategorySchema) getSchema(); 
				schema.getSession().cache(schema);
				setDirty(true);
				// The child descriptor is also dropped from the node, so initCategoryCache, which
				// rebuilds from getSpecific, stays in step with the map.
				this.getInternalNodeDescriptor().getSpecific().remove(sub.getInternalNodeDescriptor());
				delete = true;
			}
		}

		// False when the string has no pieces or the first piece matches no direct child.
		return delete;
	}
}
