package com.ibm.ram.client;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.FreeFormDescriptor;
import com.ibm.ram.defaultprofile.FreeFormValue;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.client.util.AssetUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * 
 * Instances represent the RAMSubCategory of an RAMCategory.
 * 
 *
 */
public class RAMSubCategory extends SubCategory {

	private static final Logger logger = Logger.getLogger(RAMSubCategory.class.getName());

	/**
	 * The underlying node descriptor instance
	 */
	private NodeDescriptor fNodeDescriptor;
	/**
	 * The underlying FreeFormValue instance
	 */
	private FreeFormValue fFreeFormValue;
	/**
	 * The RAMSubCategorys of this RAMSubCategory in map format
	 */
	private Map fSubCategoriesByName;
	/**
	 * The RAMCategory of which this RAMSubCategory is part.
	 */
	private RAMCategory fCategory;
	/**
	 * The encoded categorization path of the RAMSubCategory
	 */
	private String fCategorization;
	/**
	 * The flag that indicates if this RAMSubCategory is dirty or not
	 */
	private boolean fDirty;
	/**
	 * The update flag.
	 */
	private boolean fUpdate;
	/**
	 * The read only flag for this RAMSubCategory.
	 */
	private boolean fReadOnly;

	
	/**
	 * Package-level constructor used for constructing RAMSubCategory instances from Category instances
	 * 
	 * @param category The parent category of this child category.
	 * @param categorization The category full path.
	 * @param internalDescriptor The internal node descriptor.
	 */
	RAMSubCategory(RAMCategory category, String categorization, NodeDescriptor internalDescriptor) {
		// Wraps a descriptor that already exists, so fUpdate is true and setId will refuse to
		// change the id.
		fCategory = category;
		fNodeDescriptor = internalDescriptor;
		internalSetCategorization(categorization);
		fUpdate = true;		
	}

	/**
	 * Package-level constructor used for constructing RAMSubCategory instances from Category instances
	 * 
	 * @param category The parent category of this child category.
	 * @param freeFormValue The internal free form value.
	 */
	RAMSubCategory(RAMCategory category, FreeFormValue freeFormValue) {
		fCategory = category;
		fFreeFormValue = freeFormValue;
		// A free-form value has no node descriptor, so its encoded value is its whole
		// categorization. It is read-only and always marked as set.
		internalSetCategorization( encodeSubCategoryName( freeFormValue.getValue() ) );
		fReadOnly = true;
		super.setSet(true);
		fUpdate = true;
	}

	/**
	 * Package-level constructor used for constructing RAMSubCategory instances from Category instances
	 * 
	 * @param internalDescriptor The internal node descriptor.
	 * @param set Whether this category is selected or not.
	 */
	RAMSubCategory(NodeDescriptor internalDescriptor, boolean set) {
		// No parent category or categorization is assigned here, so toString falls back to the
		// "not categorized" message.
		fNodeDescriptor = internalDescriptor;
		super.setSet(set);
		fReadOnly = true;
		fUpdate = true;
	}
		
	/**
	 * Constructor for the RAMSubCategory
	 * 
	 * @param category The parent category.
	 * @param name The subcategory name.
	 */
	RAMSubCategory(RAMCategory category, String name) {
		// The new descriptor is appended to the category's descriptor tree at once, so it is part
		// of the model before any save.
		NodeDescriptor nodeDescriptor = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		nodeDescriptor.setClassificationSchema(((RAMCategorySchema)category.getSchema()).getInternalClassificationSchema());
		nodeDescriptor.setName(name);
		category.getInternalNodeDescriptor().getSpecific().add(nodeDescriptor);

		// fNodeDescriptor must be assigned before setParent, because setParent reads the name
		// through getEncodedName.
		fNodeDescriptor = nodeDescriptor;
		// fUpdate false marks a subcategory created in this client, whose id may still be set
		// through setId.
		fUpdate = false;
		setParent(category);
	}

	/**
	 * Constructor for the RAMSubCategory.
	 * 
	 * @param subCategory The subcategory for which to create a new subcategory.
	 * @param name The name of the new subcategory.
	 */
	RAMSubCategory(RAMSubCategory subCategory, String name) {
		// fCategory is needed on the next lines to reach the schema, so it is set before the
		// descriptor is built.
		fCategory = (RAMCategory) subCategory.getCategory();
		NodeDescriptor nodeDescriptor = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
		nodeDescriptor.setClassificationSchema(((RAMCategorySchema)fCategory.getSchema()).getInternalClassificationSchema());
		nodeDescriptor.setName(name);

		subCategory.getInternalNodeDescriptor().getSpecific().add(nodeDescriptor);

		fNodeDescriptor = nodeDescriptor;
		fUpdate = false;
		setParent(subCategory);
	}

	/**
	 * Retrieves the listing of the sub-categories of this sub-category.
	 * 
	 * @return The sub-categories of this sub-category.
	 */
	public SubCategory[] getSubCategories() {
		// The children are built lazily on first access from the descriptor's specific list.
		if ( super.getSubCategories() == null ) {
			initCategoryCache();
		}
		return super.getSubCategories();
	}
		
	/**
	 * In this context, the name parameter can either be a simple name
	 * (no / characters), or a categorization (a name containing a /.
	 * Categorizations contain unencoded category names, so any literal '/'
	 * characters will be escaped with a '\' character. A single '\' character
	 * will actually be represented by '\\' in the String. A simple name may
	 * not contain these special characters.
	 * 
	 * This API takes an encoded, path or simple name, depending on the format.
	 * 
	 * @see SubCategory.getSubCategory(java.lang.String)
	 */
	public SubCategory getSubCategory(String name) {
		if ( fSubCategoriesByName == null ) {
			initCategoryCache();
		}
		
		// For "a\/b/c" the escaped slash is skipped and index is 4, so "a\/b" is the first segment
		// and "c" is the remaining path.
		int index = hasSubCategory( name );
		
		if ( index != -1 ) {
			// Only the first segment is decoded, because the map is keyed by plain names. The
			// remaining path stays encoded for the recursive lookup.
			String subCatName = decodeSubCategoryName( name.substring(0, index) );
			String remainingPath = name.substring(index+1);
			
			RAMSubCategory subCat = (RAMSubCategory) fSubCategoriesByName.get( subCatName );
			if ( subCat == null ) {
				return null;
			} else {
				return subCat.getSubCategory( remainingPath );
			}
		}
		
		RAMSubCategory subCat = (RAMSubCategory) fSubCategoriesByName.get( decodeSubCategoryName(name) );
		if ( subCat == null ) {
			return null;
		}
		else {
			return subCat;
		}
	}
	
	/**
	 * Determines whether this parameter is a categorization (contains unescaped '/' characters)
	 * or a simple name (contains no unescaped '/' characters). Returns -1 if it is a simple name,
	 * or the index of the first non-escaped '/' character.
	 * 
	 * @param name The name to search.
	 * @return -1 if it is a simple name, or the index of the first non-escaped '/' character.
	 */
	static int hasSubCategory(String name) {
		// Only the character just before a slash is checked for escaping.
		int curIndex = name.indexOf("/");
		int index = 0;
		boolean matchIsValid = false;
		
		String rest = name;
				
		while ( !matchIsValid && curIndex != -1 ) {
			matchIsValid = ( curIndex == 0 || !isEscaped( rest, curIndex ) );
			if ( ! matchIsValid ) {
				// add back the slash
				index += curIndex + 1;
				rest = rest.substring( curIndex+1 );
				curIndex = rest.indexOf( "/" );
			}
			else {
				index += curIndex;
			}
		}
		
		if ( ! matchIsValid ) {
			index = -1;
		}
		return index;
	}
	
	/**
	 * Returns whether the character at the index is preceded by an odd number of back slashes.
	 */
	static boolean isEscaped(String s, int i) {
		int n = 0;
		while ( i - n > 0 && s.charAt(i - n - 1) == '\\' ) {
			n++;
		}
		return n % 2 == 1;
	}
	
	/**
	 * A backslash followed by any character becomes that character. "a\/b" decodes to "a/b" and a
	 * doubled backslash to one backslash.
	 */
	private static Pattern REMOVE_BACK_SLASH_REGEX = Pattern.compile("\\\\(.)");
	
	/**
	 * Decodes a String containing a subcategory name and removes
	 * all back slash characters, unless the back slash is a literal
	 * (escaped back slash).
	 * 
	 * @param encodedName The encoded name.
	 * @return The decoded subcategory name.
	 */
	static String decodeSubCategoryName( String encodedName ) {
		if ( encodedName == null) {
			return null;
		}
	
		String ret = REMOVE_BACK_SLASH_REGEX.matcher(encodedName).replaceAll("$1");
		return ret;
	}
	
	/**
	 * Encode the subcategory name escaping all literals characters
	 * 
	 * @param name The name to encode.
	 * @return The encoded sub category name.
	 */
	static String encodeSubCategoryName( String name ) {
		if ( name == null ) {
			return null;
		}
		
		// Backslashes are doubled before slashes are escaped. In the other order, the backslashes
		// added for slashes would be doubled too. "a/b\c" encodes to "a\/b\\c".
		name = name.replaceAll("\\\\", "\\\\\\\\");
		String ret = name.replaceAll("/", "\\\\/");
		return ret;
	}
	
	/**
	 * Returns whether this RAMSubCategory is exclusive or not.
	 * 
	 * @return True if exclusive. 
	 */
	public boolean isExclusive() {
		boolean ret = false;
		// A node descriptor takes precedence. A free-form value always counts as exclusive, and an
		// empty wrapper counts as not exclusive.
		if ( fNodeDescriptor != null ) {
			ret = fNodeDescriptor.isExclusive();
		} else if ( fFreeFormValue != null ) {
			ret = true;
		}
		
		return ret;
	}

	/**
	 * Sets whether this RAMSubCategory is exclusive or not. 
	 * 
	 * @param exclusive True if exclusive
	 */
	public void setExclusive(boolean exclusive) {
		if ( fNodeDescriptor != null ) {
			fNodeDescriptor.setExclusive(exclusive);
			this.setDirty(true);
		} else if ( fFreeFormValue != null ) {
			// Nothing changes and the node is not marked dirty.
			logger.warning("Free form values have no exclusivity setting");
		}
	}	
	
	/**
	 * Returns whether this RAMSubCategory is dirty or not.
	 * 
	 * @return True if the RAMSubCategory is dirty.
	 */
	public boolean isDirty() {
		return fDirty;
	}
	
	/**
	 * Returns the Category of which this RAMSubCategory is a member.
	 * 
	 * @see com.ibm.ram.common.data.SubCategory#getCategory()
	 */
	public Category getCategory() {
		return fCategory;
	}
	
	
	/**
	 * Helper function used when creating RAMSubCategorys that are
	 * children of RAMCategorys.
	 * 
	 * @param category
	 */
	void setParent( Category category ) {

		fCategory = (RAMCategory) category;
		// A direct child of a category has only its own encoded name as its categorization.
		internalSetCategorization( getEncodedName() );
	}
	
	/**
	 * Helper function used when creating RAMSubCategorys that are
	 * children of other RAMSubCategorys
	 * 
	 * @param subCatgeory
	 */
	void setParent( RAMSubCategory subCatgeory ) {
		fCategory = (RAMCategory) subCatgeory.getCategory();
		
		// The parent's categorization is already encoded, so only this name is encoded. For parent
		// "a" and name "b/c" this gives "a/b\/c".
		String cat = subCatgeory.getCategorization() + "/" + getEncodedName();
		internalSetCategorization( cat );
	}
		
	/**
	 * Returns the partially qualified categorization of this RAMSubCategory
	 * 
	 * @see com.ibm.ram.common.data.SubCategory#getCategorization()
	 */
	public String getCategorization() {
		return fCategorization;
	}
	
	/**
	 * Returns the fully qualified path of this RAMSubCatgeory.
	 * Fully qualified path is in the form SchemaName/CategoryName/fCategorization
	 */
	public String getFullPath() {
		StringBuffer buffer = new StringBuffer();
		// Schema and category names are appended as they are, without encoding. For example
		// "S/C/a/b".
		buffer.append( ((RAMCategory)getCategory()).getSchema().getName() );
		buffer.append( "/" );
		buffer.append( getCategory().getName() );
		buffer.append( "/" );
		buffer.append( getCategorization() );
		return buffer.toString();
	}
	
	/**
	 * Returns the internal node descriptor that is wrapped in this RAMSubCategory
	 * 
	 * @return The system node descriptor.
	 */
	NodeDescriptor getInternalNodeDescriptor() {
		return fNodeDescriptor;
	}

	/**
	 * Returns the internal free form value that is wrapped in this RAMSubCategory.
	 * 
	 * @return The free form value wrapped by this RAMSubCategory.
	 */
	FreeFormValue getInternalFreeFormValue() {
		return fFreeFormValue;
	}

	/**
	 * Return the categorization for the passed in descriptor.
	 * @param descriptor The child descriptor.
	 * @return The categorization of the child.
	 */
	protected String getChildPath(Descriptor descriptor) {
		return getCategorization() + "/" + encodeSubCategoryName( descriptor.getName() );
	}	
	
	/**
	 * Adds a new sub category to the list of sub categories
	 * for this sub category.
	 * 
	 * @param subCategory The sub category to add.
	 */
	void addSubCategory(RAMSubCategory subCategory) {
		// Calling getSubCategories first makes sure the name map exists before the put below.
		RAMSubCategory[] curCats = (RAMSubCategory[]) getSubCategories();
		RAMSubCategory[] newCats = new RAMSubCategory[curCats.length + 1];
		System.arraycopy(curCats, 0, newCats, 0, curCats.length);
		
		newCats[curCats.length] = subCategory;
		fSubCategoriesByName.put(subCategory.getName(), subCategory);
		super.setSubCategories(newCats);
	}

	/**
	 * Create a subcategory of this subcategory
	 * 
	 * @see com.ibm.ram.common.data.SubCategory#createSubCategory(java.lang.String)
	 */
	public RAMSubCategory createSubCategory(String name) {
		
		// Free-form and set-only subcategories cannot gain children.
		if ( fReadOnly ) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.0"),true);  //$NON-NLS-1$
		}
		
		if ( fSubCategoriesByName == null ) {
			initCategoryCache();
		}
		
		// The constructor also appends the new descriptor to this node's specific list.
		RAMSubCategory ret = new RAMSubCategory(this,name);
		fSubCategoriesByName.put(name,ret);
		
		// The array is rebuilt from the map, so child order follows HashMap iteration, not
		// creation order.
		RAMSubCategory[] subCategories = (RAMSubCategory[]) fSubCategoriesByName.values().toArray( new RAMSubCategory[ fSubCategoriesByName.size() ] );
		super.setSubCategories(subCategories);
		RAMCategory category = (RAMCategory)getCategory();
		RAMCategorySchema schema = (RAMCategorySchema)category.getSchema();
		schema.getSession().cache(schema);
		
		setDirty(true);
		
		return ret;
	}
	
	/**
	 * Sets the dirty flag
	 * 
	 * @param dirtyFlag The flag
	 */
	void setDirty( boolean dirtyFlag ) {
		fDirty = dirtyFlag;
		// Only setting the flag propagates to the category. Clearing it leaves the category's flag
		// as it was.
		if ( dirtyFlag ) {
			((RAMCategory)getCategory()).setDirty(true);
		}
	}

	/**
	 * Remove a subcategory from this subcategory.
	 * 
	 * @param subCategory The subcategory to remove.
	 */
	void removeSubCategory(RAMSubCategory subCategory) {
		// A name that is not in the map is ignored without error.
		if( fSubCategoriesByName.containsKey( subCategory.getName() )) {
			RAMSubCategory[] curCats = (RAMSubCategory[]) getSubCategories();
			RAMSubCategory[] newCats = new RAMSubCategory[curCats.length -1];
			boolean found = false;
			for( int i = 0; i < curCats.length; i++ ) {
				// Entries before the match keep their index and entries after it shift down by
				// one, closing the gap.
				if( !found && subCategory.getName().equals(curCats[i].getName())) {
					found = true;
				}
				else if( !found && ! subCategory.getName().equals(curCats[i].getName()) && (i - 1) < newCats.length ) {
					newCats[i] = curCats[i];
				}
				else if( (i - 1) < newCats.length ) {
					newCats[i-1] = curCats[i];
				}
			}

			if( found ) {
				fSubCategoriesByName.remove( subCategory.getName() );

				// Mark this node descriptor for deletion
				if( subCategory.getInternalNodeDescriptor() != null ) {
					// Removing the descriptor from this node's specific list takes the child out
					// of the model itself, not just out of the cached array.
					fNodeDescriptor.getSpecific().remove(subCategory.getInternalNodeDescriptor());
				}
				
				super.setSubCategories(newCats);
			}
			else {
				throw new RAMRuntimeException("Sub Category " + subCategory.getName() + " was never found to delete");
			}
		}
	}
		
	/**
	 * Initilize the sub category cache Map of the subcategories for faster lookup.
	 */
	private void initCategoryCache() throws RAMRuntimeException {
		fSubCategoriesByName = new HashMap();
		
		// Read-only subcategories always expose an empty child list.
		if ( fReadOnly ) {
			super.setSubCategories(new RAMSubCategory[0]);	
		}
		else {
			List internalDescriptors = getInternalNodeDescriptor().getSpecific();
		
			if ( internalDescriptors != null ) {
				RAMSubCategory[] tmpArray = new RAMSubCategory[internalDescriptors.size()];
				for ( int i = 0; i < internalDescriptors.size(); i++ ) {
					NodeDescriptor descriptor = (NodeDescriptor) internalDescriptors.get(i);
					// Each child shares this category and gets a categorization built from this
					// node's path plus its encoded name.
					tmpArray[i] = new RAMSubCategory( (RAMCategory)getCategory(), getChildPath(descriptor), descriptor);
					// The map is keyed by the plain name of the descriptor.
					fSubCategoriesByName.put( tmpArray[i].getName(), tmpArray[i] );
				}
				super.setSubCategories(tmpArray);	
			}
			else {
				super.setSubCategories(new RAMSubCategory[0]);				
			}
		}
	}
	
	/**
	 * Returns the name of the underlying node descriptor or free form value.
	 */
	public String getName() {
		String ret = null;
		if ( fNodeDescriptor != null ) {
			ret = fNodeDescriptor.getName();
		} else if ( fFreeFormValue != null ) {
			ret = fFreeFormValue.getValue();
		}
		
		return ret;
	}
	
	/**
	 * Returns the encoded name of this RAMSubCategory.
	 * 
	 * @return The encoded name.
	 */
	public String getEncodedName() {
		return encodeSubCategoryName( getName() );
	}
	
	/**
	 * Returns the categorization of this RAMSubCategory.
	 */
	public String toString() {
		// Only a subcategory without a parent path has a null categorization.
		if ( fCategorization == null ) {
			String message = MessageFormat.format( ClientMessages.getString("RAMSubCategory.NOT_CATEGORIZED"), getName() );
			return message;
		}
		
		return getCategorization();
	}
	
	/**
	 * Not used in the client.
	 * 
	 * @see com.ibm.ram.common.data.SubCategory#setFullPath(java.lang.String)
	 */
	public void setFullPath(String fullPath) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.NOT_IMPLEMENTED"),true);
	}
	
	/**
	 * Sets the name of the subcategory.
	 * 
	 * @see com.ibm.ram.common.data.SubCategory#setName(java.lang.String)
	 */
	public void setName(String name) {
		// Only the descriptor's name and the dirty flag change here.
		fNodeDescriptor.setName(name);
		setDirty(true);
	}
	
	/**
	 * Gets the id of the underlying node descriptor or free form descriptor
	 * 
	 * @see com.ibm.ram.common.data.SubCategory#getId()
	 */
	public String getId() {
		
		// The id is taken once from the EMF resource's URI fragment and then served from the
		// superclass.
		if ( super.getId() == null) {
			if ( fNodeDescriptor != null ) {
				String id = fNodeDescriptor.eResource().getURIFragment(fNodeDescriptor);
				super.setId(id);
			}
			else if ( fFreeFormValue != null ) {
				// For a free-form value, the id belongs to its FreeFormDescriptor, so all values
				// of one descriptor share it.
				FreeFormDescriptor ffd = fFreeFormValue.getFreeFormDescriptor();
				String id = ffd.eResource().getURIFragment(ffd);
				super.setId(id);
			}
		}
		return super.getId();
	}
	
	/**
	 * Returns the update flag
	 * 
	 * @return True if update
	 */
	boolean isUpdate() {
		return fUpdate;		
	}
	
	/**
	 * Not supported in the client.
	 * @see com.ibm.ram.common.data.SubCategory#setCategorization(java.lang.String)
	 */
	public void setCategorization(String categorization) {
		throw new RAMRuntimeException("The client cannot set the catgeorization path");
	}
	
	/**
	 * Sets the internal categorization
	 * 
	 * @param categorization The categrization of this subcategory
	 */
	private void internalSetCategorization( String categorization ) {
		fCategorization = categorization;
	}
	
	/**
	 * Sets the id of the underlying category
	 * 
	 * @param id The id of the category.
	 */
	public void setId(String id) {
		
		if ( fReadOnly ) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.0"),true);  //$NON-NLS-1$
		}
		
		// Ids can only be assigned to subcategories created in this client, never to ones read
		// from an existing descriptor.
		if ( isUpdate() ) {
			throw new RAMRuntimeException( ClientMessages.getString("RAMSubCategory.CANNOT_UPDATE_ID"),true); //$NON-NLS-1$
		}
		
		if ( fNodeDescriptor != null ) {
			((XMLResource)getResource()).setID(fNodeDescriptor,id);
			super.setId(id);
		}
		else if ( fFreeFormValue != null ) {
			FreeFormDescriptor ffd = fFreeFormValue.getFreeFormDescriptor();
			((XMLResource)getResource()).setID(ffd,id);
			super.setId(id);			
		}
	}

	/**
	 * Returns the resource of this subcategory.
	 */
	Resource getResource() {
		
		// The free-form descriptor wins when both wrapped objects are present.
		EObject eObject = (fFreeFormValue != null ?  fFreeFormValue.getFreeFormDescriptor() : fNodeDescriptor );
		
		Resource ret = null;
		if ( eObject != null ) {
			if ( eObject.eResource() == null ) {
				// The schema's resource is requested only for its effect. eResource is read again
				// afterwards and may still be null.
				RAMCategorySchema schema = (RAMCategorySchema) ((RAMCategory)getCategory()).getSchema();
				schema.getResource();
			}

			ret = eObject.eResource();
		}
		return ret;
	}

	/**
	 * Sets the subcategories of this subcategory.
	 * 
	 * @param categories The subcategories to set.
	 * @see com.ibm.ram.common.data.SubCategory#setSubCategories(com.ibm.ram.common.data.SubCategory[])
	 */
	public void setSubCategories(SubCategory[] categories) {
		
		if ( fReadOnly ) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.0"),true);  //$NON-NLS-1$
		}
		
		// A null array is treated as empty, so every current child is removed.
		if ( categories == null ) {
			categories = new RAMSubCategory[0];
		}
		
		RAMSubCategory[] newSubCategories = new RAMSubCategory[categories.length];
		
		// This is a working copy. Matched children are taken out of it, so whatever is left
		// afterwards is deleted.
		List curSubCategories = AssetUtil.createList( getSubCategories() );

		for ( int i = 0; i < categories.length; i++ ) {
			String name = categories[i].getName();
			RAMSubCategory existingSubCat = null;
			for ( int j = 0; j < curSubCategories.size(); j++ ) {
				RAMSubCategory curSubCat = (RAMSubCategory) curSubCategories.get(j);
				if ( name.equals( curSubCat.getName()) ) {
					existingSubCat = curSubCat;
					curSubCategories.remove(curSubCat);
					break;
				}
			}
			
			if ( existingSubCat == null ) {
				// createSubCategory also resets the superclass array. That array is replaced again
				// at the end with the requested order.
				existingSubCat = createSubCategory( name );
			}
			
			SubCategory[] chlidren = categories[i].getSubCategories();
			// The same merge is applied recursively to each child's own children.
			existingSubCat.setSubCategories(chlidren);
			newSubCategories[i] = existingSubCat;
		}

		// remove the remaining subcategories
		for ( int i = 0; i < curSubCategories.size(); i++ ) {
			RAMSubCategory subCat = (RAMSubCategory) curSubCategories.get(i);
			removeSubCategory(subCat);
		}
		
		// The final order follows the caller's array, not the order of the map.
		super.setSubCategories(newSubCategories);
		setDirty(true);
	}
	
	/**
	 * Not supported in the client.
	 */
	public void setSet(boolean set) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategory.NOT_IMPLEMENTED"),true);  //$NON-NLS-1$
	}

	/**
	 * marks this internal category as set.
	 * 
	 * @param set The set flag.
	 */
	void internalMarkSet( boolean set ){
		super.setSet(set);
	}

	/**
	 * Deletes the subcategory based on the full hierarchy path.
	 * 
	 * @param categorization The sub category to remove
	 * @return True if the removal was successful.
	 */
	public boolean deleteSubCategory(String categorization) {
		boolean delete = Boolean.FALSE;
		/**
		 * Start with current subcategory, we support full path deletes as well
		 */
		RAMSubCategory sub = this;
		if ( fReadOnly ) {
			throw new RAMRuntimeException(ClientMessages.getString("RAMSubCategorySchema.1"),true);  //$NON-NLS-1$
		}
		// The walk stops at the parent of the last segment, which is the node that owns the child
		// to delete.
		String[] subcategories = RAMCategory.splitCategorization(categorization);
		if ( subcategories.length > 0 ) {
			int idx = 0;
			while ( sub != null && idx < subcategories.length - 1 ) {
				sub = (RAMSubCategory) sub.getSubCategory(subcategories[idx++]);
			}
			if ( sub != null ) {
				// With a single segment the loop did not run, so sub is this node and the removal
				// uses this node's own map.
				if ( subcategories.length == 1 ) {
					// This lookup also builds the name map if it does not exist yet, so the map is
					// non-null on the next line.
					sub = (RAMSubCategory) sub.getSubCategory(subcategories[subcategories.length -1]);
					if ( sub == null ) {
						return delete;
					}

					fSubCategoriesByName.remove(sub.getName());
					RAMSubCategory[] subCategories = (RAMSubCategory[]) fSubCategoriesByName.values().toArray( new RAMSubCategory[ fSubCategoriesByName.size() ] );
					super.setSubCategories(subCategories);
					
					// Mark the category schema for deletion
					getInternalNodeDescriptor().getSpecific().remove(sub.getInternalNodeDescriptor());
					((RAMCategorySchema)fCategory.getSchema()).setDirty(Boolean.TRUE);
					
					delete=Boolean.TRUE;
				} else {
					// The last segment is handed to its parent as a one-segment path, so the
					// removal always happens in the owning node.
					delete = sub.deleteSubCategory( subcategories[subcategories.length-1] );
				}
			}
		}
		return delete;
	}		

}
