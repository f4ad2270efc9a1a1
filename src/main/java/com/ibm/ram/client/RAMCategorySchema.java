package com.ibm.ram.client;

import com.ibm.ram.common.data.Category;
import com.ibm.ram.common.data.CategorySchema;
import com.ibm.ram.common.data.CommonConstants;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.SubCategory;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.internal.client.bundles.ClientMessages;
import com.ibm.ram.internal.common.data.CategorySchemaSO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The RAM version of the CategorySchema that mirrors the CategorySchemaSO on the server.
 */
public class RAMCategorySchema extends CategorySchema implements IRAMSessionObject
{
  /**
   * Prefix for getSessionKey, followed by the URI or, before one exists, the name.
   */
  private static String CATEGORY_SCHEMA_HASH_KEY = "CATEGORY_SCHEMA:";

  private ManifestAccessor.ClassificationInfo  fClassificationInfo;
  private ClassificationSchema fClassificationSchema;
  private CategorySchemaSO        fCategorySchemaSO;
  /**
   * Volatile so callers of getCategories see a fully built array. Every change swaps in a new
   * array instead of editing the old one.
   */
  private volatile RAMCategory[]                fCategories;
  private Map                   fCategoriesByName;
  private Map                   fSubCategoriesById;
  //asset that this category schema is associated with, can be null if standalone
  private RAMAsset              fAsset;
  private RAMSession                 fSession;
  private boolean                   fReadOnly = false;
  private RAMAction                 fAction;
  private boolean                   fDirty    = false;

 
  private static final Logger logger           = Logger.getLogger(RAMCategorySchema.class.getName());
  
  
  /**
   * used to construct a store a standalone category schemas
   * @param session
   * @param internalClassificationSchema
   */
  RAMCategorySchema(RAMSession session, ClassificationSchema internalClassificationSchema)
  {
    this.fSession = session;
    this.fClassificationSchema = internalClassificationSchema;
    //values are not dirty start with update action
    this.fAction = RAMAction.UPDATE;
  }
  
  /**
   * used to construct a store category schemas associated with an asset.
   * if readOnly is set the category schema has no categories and cannot be changed.
   * @param asset
   * @param internalClassificationInfo
   * @param readOnly
   */
  RAMCategorySchema(RAMAsset asset, ManifestAccessor.ClassificationInfo internalClassificationInfo, boolean readOnly)
  {
    this.fAsset = asset;
    this.fClassificationInfo = internalClassificationInfo;
    this.fClassificationSchema = internalClassificationInfo.getSchema();
    this.fReadOnly = readOnly;
    //values are not dirty start with update action
    this.fAction = RAMAction.UPDATE;
  }

  /**
   * used to construct a new standalone category schema with the given name.
   * @param session
   * @param name
   */
  RAMCategorySchema(RAMSession session, String name)
  {
    this.fSession = session;
    this.fClassificationSchema = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
    this.fClassificationSchema.setName(name);
    this.fAction = RAMAction.CREATE;
    // Set directly rather than through setDirty, so the schema is not put in the session cache
    // here.
    this.fDirty = true;
  }
 
  
  /**
   * used to construct a store category schemas associated with an asset.
   * @param asset
   * @param internalClassificationInfo
   */
  RAMCategorySchema(RAMAsset asset, ManifestAccessor.ClassificationInfo internalClassificationInfo)
  {
    this(asset, internalClassificationInfo, false);
  }

  /**
   * gets the in memory Classification Info
   * @return
   */
  ManifestAccessor.ClassificationInfo getInternalClassificationInfo()
  {
    return this.fClassificationInfo;
  }
  
  /**
  * gets the in memory Classification Schema
  * @return
  */
  ClassificationSchema getInternalClassificationSchema()
  {
    return this.fClassificationSchema;
  }
  
  /**
   * Sets the classification schema instance for this category schema.  
   * Should only be used when updating asset with a new classification info instance.  
   * @param schema
   */
  void setInternalClassificationSchema(ClassificationSchema schema)
  {
    this.fClassificationSchema = schema;
    // Replacing the schema drops every derived cache, including the server SO, so they are rebuilt
    // on next access.
    this.clear();
  }
  
  
  /**
   * gets the session associated with this Category Schema
   * @return
   */
  RAMSession getSession()
  {
    // A schema read from an asset takes the asset's session.
    if (fSession == null && fAsset != null)
      fSession = fAsset.getSession();
    return fSession;
  }
  
  /**
   * gets the asset associated with this Category Schema
   * @return
   */
  RAMAsset getAsset()
  {
    return fAsset;
  }
  
  /**
   * get the list of Category Documents
   * 
   * @return
   */
  public Category[] getCategories()
  {
    if (fCategories == null)
    {
      initCategoryCache();
    }
    
    return fCategories;
  }
  
  void categorySchemaCommited() throws RAMRuntimeException
  {
    //values in sync with server so set status to update (non non dirty lock values)
    fAction = RAMAction.UPDATE;
    // setDirty(false) also removes the schema from the session cache.
    setDirty(false);
  }

  
  /**
   * resets the cached local state. 
   * 
   * Warning: this does not calls the server. 
   * With this call all local changes are lost which have not yet been commited to the server.
   * Should normaly only be used on failed commit.
   * 
   */
  public void clear()
  {
    // Changes already made to fClassificationSchema, such as removed descriptors, stay. Only the
    // caches built from it and the server SO are dropped.
    fCategories = null;
    fSubCategoriesById = null;
    fCategoriesByName = null;
    fCategorySchemaSO = null;
  }
  
  
  /**
   * returns a named Category
   * 
   * @param name
   * @return null if name does not exist
   */
  public Category getCategory(String name)
  {
    if (fCategoriesByName == null)
    {
      initCategoryCache();
    }
    
    return (RAMCategory) fCategoriesByName.get(name);
  }

  private static String SUB_CAT_BY_ID_MUTEX = "SUB_CAT_BY_ID";
  public RAMSubCategory getSubCategoryById(String id)
  {
    if (fSubCategoriesById == null)
    {
      // The lock is a static String, so all schemas share it. The map is assigned only after it is
      // fully built, so a reader never sees a partly filled map.
      synchronized (SUB_CAT_BY_ID_MUTEX)
      {
        if (fSubCategoriesById == null)
        {
          HashMap<String, RAMSubCategory> tmpMap = new HashMap<String, RAMSubCategory>();
          RAMCategory[] categories = (RAMCategory[]) getCategories();
          for(int i = 0; i < categories.length; i++)
          {
            RAMSubCategory[] children = (RAMSubCategory[])categories[i].getSubCategories();
            initSubCategoryByIdMap(children,tmpMap);
          }
          
          fSubCategoriesById = tmpMap;
        }
      }

    }
    
    
    return (RAMSubCategory)fSubCategoriesById.get(id);
    
  }
  
  private void initSubCategoryByIdMap(RAMSubCategory[] subCategories, HashMap<String, RAMSubCategory> tmpMap)
  {
    if (subCategories != null)
    {
      for (int i = 0; i < subCategories.length; i++)
      {
        // Walks the tree depth first. If two sub categories share an id, the one visited later
        // wins.
        tmpMap.put(subCategories[i].getId(), subCategories[i]);
        RAMSubCategory[] children = (RAMSubCategory[])subCategories[i].getSubCategories();
        initSubCategoryByIdMap( children, tmpMap);    
      }
    }
    return;  
  }

  void addCategory(RAMCategory catgeory)
  {
    // Going through getCategories first makes sure fCategoriesByName exists, since
    // initCategoryCache fills both caches together.
    RAMCategory[] curCats = (RAMCategory[])getCategories();
    RAMCategory[] newCats = new RAMCategory[curCats.length + 1];
    System.arraycopy(curCats, 0, newCats, 0, curCats.length);
    newCats[curCats.length] = catgeory; //positon the new category last
    
    // Only the caches change here. The schema is not marked dirty and no descriptor is added.
    fCategoriesByName.put(catgeory.getName(), catgeory);
    fCategories = newCats;
    
  }

  void removeCategory(RAMCategory catgeory)
  {
    if (fCategoriesByName == null)
    {
      initCategoryCache();
    }
    
    // A name that is not cached is ignored without error.
    if (fCategoriesByName.containsKey(catgeory.getName()))
    {
      RAMCategory[] curCats = (RAMCategory[])getCategories();
      RAMCategory[] newCats = new RAMCategory[curCats.length - 1];
      
      boolean found = false;
      // Copies every category except the first one whose name matches, shifting later ones down by
      // one. For [A, B, C], removing B gives newCats[0]=A, skips B, then sets newCats[1]=C.
      for(int i = 0; i < curCats.length; i++)
      {
        if (!found && catgeory.getName().equals(curCats[i].getName()))
        {
          found = true;
        }
        else if (!found && !catgeory.getName().equals(curCats[i].getName()) && (i < newCats.length))
        { //add before found
          newCats[i] = curCats[i]; 
        }
        else if (found)
        { //shift the categories after the found one down by one
          newCats[i - 1] = curCats[i];
        }
      }
      
      if (!found)
      {
        // Reached only when the name is in fCategoriesByName but no array entry carries it, so the
        // two caches disagree.
        throw new RAMRuntimeException("Sub Category " + catgeory.getName() + " was never found to delete" );
      }

      fCategoriesByName.remove(catgeory.getName());
      // Dropping the descriptor from the schema keeps the removed category out of the saved
      // configuration.
      if ((this.fClassificationSchema != null) && (catgeory.getInternalNodeDescriptor() != null))
      {
        this.fClassificationSchema.getDescriptor().remove(catgeory.getInternalNodeDescriptor());
      }  
      
      fCategories = newCats;
      // setDirty(true) also drops the sub category id cache, which may still hold sub categories
      // of the removed category.
      setDirty(true);
    }
  }




  /**
   * populate the local cache of the server categories
   * 
   * @throws RAMRuntimeException
   */
  private void initCategoryCache() throws RAMRuntimeException
  {
    // The name map is always replaced. If two descriptors share a name, both stay in the array but
    // the map keeps the later one.
    fCategoriesByName = new HashMap();
    if (fReadOnly)
    {
      //read only classification Info, no categories to cache
      this.fCategories = new RAMCategory[0];
    }
    else
    {
      List internalDescriptors = getInternalClassificationSchema().getDescriptor();
      
      if (internalDescriptors != null)
      {
      
        RAMCategory[] tmpCats = new RAMCategory[internalDescriptors.size()];
        
        for(int i = 0; i < internalDescriptors.size(); i++)
        {
          // fReadOnly is always false in this branch.
          tmpCats[i] = new RAMCategory( this, (Descriptor)internalDescriptors.get(i), fReadOnly);
          fCategoriesByName.put(tmpCats[i].getName(), tmpCats[i]);
        }
        fCategories = tmpCats;
      }
      else
      { //no descriptors so no categories
        fCategories = new RAMCategory[0];
      }
    }
  }

  public String getName()
  {
 
    return fClassificationSchema.getName();
  }

  public void setName( String name)
  {
   fClassificationSchema.setName(name);
   setDirty(true);
  }
  
  
  /**
   * gets the description
   *
   * @return
   */
  public String getDescription()
  {
    Description description = fClassificationSchema.getDescription();
    
    // Reading creates an empty description on the model without marking the schema dirty. So in
    // setDescription the current value is the stored one and may be null.
    if (description == null)
    {
      //create it if it does not exist, otherwise the setDescritpion would always think it is not dirty
      description = DefaultprofileFactory.eINSTANCE.createDescription();
      fClassificationSchema.setDescription(description);
    }
    
    return description.getValue();
  }
  
  /**
   * sets the description
   */
  public void setDescription(String desciption)
  {
    String curDescription = getDescription();

    // Null over an existing value removes the whole Description element. Null over null, or an
    // equal string, is no change and leaves the dirty flag alone.
    if ((desciption == null) && (curDescription != null))
    {//change
      fClassificationSchema.setDescription(null);
      setDirty(true);
    }
    else if ((desciption != null) && !desciption.equals(curDescription))
    {//change
      Description description = fClassificationSchema.getDescription();
      
      if (description == null)
      {
        description = DefaultprofileFactory.eINSTANCE.createDescription();
        fClassificationSchema.setDescription(description);
      }
      description.setValue(desciption);
      setDirty(true);
    }
  }

  /**
   * gets the URI, taken from the resource of the classification schema if not yet set
   */
  public String getURI()
  {
    // The resource URI is copied into the base class only once. A later change of the resource URI
    // is not picked up.
    if ( (super.getURI() == null) &&
         (fClassificationSchema != null) &&
         (fClassificationSchema.eResource() != null) &&
         (fClassificationSchema.eResource().getURI() != null)
       )
    {
      super.setURI(fClassificationSchema.eResource().getURI().toString());
    }
    return super.getURI();
  }

  /**
   * not supported, always throws a RAMRuntimeException
   */
  public void setURI( String URI)
  {
    throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.CANNOT_SET_URI"), true);
  }
  
  void setDirty(boolean dirtyFlag)
  {
    // Marking dirty caches the schema in the session and drops the sub category id cache. Clearing
    // the flag removes the schema from the session.
    fDirty = dirtyFlag;
    
    if (dirtyFlag)
    {//add to session so will get flushed, cache self
      getSession().cache(this);
      
      //ensure sub category cache is cleared
      if (fSubCategoriesById != null)
      {
        fSubCategoriesById = null;
      }
      
    }
    else
    {//remove self from session
      getSession().uncache(this);
    }
  }
  
  public boolean isDirty()
  {
    return fDirty;
  }


  String getConfiguration()
  {
    String ret = null;
    if (fClassificationSchema != null)
    {
      Resource res = getResource();
      try
      {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
        // Saves the whole resource as UTF-8 text. Returns null only when there is no
        // classification schema.
        res.save(bos, Collections.emptyMap());
        ret = bos.toString("UTF-8");
      }
      catch (IOException e)
      {
        throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.1"), e);
      }
    }
    return ret;
  }

  /**
   * gets the resource of the classification schema, creating one in the session resource set if it has none
   * @return
   */
  Resource getResource()
  {
    ClassificationSchema cs = fClassificationSchema;
    Resource ret = null;
    if ((cs != null) && (cs.eResource() != null))
    {
      ret = cs.eResource();
    }
    else if (cs != null)
    {
      ResourceSet rset = getSession().getResourceSet();
      // Attaching the schema to this resource lasts. Afterwards getURI reports this URI if none
      // was set before.
      ret = rset.createResource(URI.createURI("ram:/serialize.xmi"));
      ret.getContents().add(cs);
    }
    return ret;
  }


  void setConfiguration(String config)
  {
    try
    {
      ResourceSet rset = getSession().getResourceSet();
      Resource resource = rset.createResource(URI.createURI("ram:/deserialize.xmi"));
      // A null config throws NullPointerException before anything is loaded.
      resource.load(new ByteArrayInputStream(config.getBytes("UTF-8")), Collections.emptyMap());
      setInternalClassificationSchema((ClassificationSchema) resource.getContents().get(0));
    }
    catch (UnsupportedEncodingException e)
    {
      throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.3"), e);
    }
    catch (IOException e)
    {
      throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.4"), e);
    }
  }
  
  
  /**
   * gets the key used to cache this object in the session
   * Note: during the create Action the name is used as the key, once persisted the uri is used. 
   * If calling this method during a create action then it will only return the name key.
   * @return
   */
  String getSessionKey()
  {
    String ret;
    if (this.getURI() != null)
    {
      // The key changes once a URI is known. A schema cached under its name key during create is
      // looked up under a different key afterwards.
      ret = CATEGORY_SCHEMA_HASH_KEY + this.getURI();
    }
    else // for create actions the category schema is stored with the name as the key
    {
      ret = CATEGORY_SCHEMA_HASH_KEY + this.getName();
    }
    return ret;
  }

  
  public String toString()
  {
    if (this.getURI() != null)
    {
      return this.getName()+"[" + this.getURI() +"]";
    }
    return this.getName();
  }


  /**
   * not supported, always throws a RAMRuntimeException
   * @param categories
   */
  public void setCategories(Category[] categories)
  {
    throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.7"), true);
  }
  
  
  /**
   * Deletes the named category.
   * This cannot undone after it has been committed.
   * @param categoryName
   * @return TRUE if this schema has been changed as a result of the operation; this will be false if the category did not exist.
   */
  public boolean deleteCategory(String categoryName)
  {
    if (this.fReadOnly)
    { //cannot delete categories from a read only schema
      throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.9"), true);
    }

    if (fCategoriesByName == null)
    {
      this.initCategoryCache();
    }
    RAMCategory ret = (RAMCategory) fCategoriesByName.remove(categoryName);
    if (ret != null)
    {//remove from cache
      ret.setSubCategories(new SubCategory[0]);
      // The array is rebuilt from the map values, so category order follows HashMap iteration
      // rather than the previous array order.
      RAMCategory[] catgeories = (RAMCategory[]) (fCategoriesByName.values().toArray(
          new RAMCategory[fCategoriesByName.size()]));
      this.fCategories = catgeories;
      getSession().cache(this);
      this.setDirty(true);
      fClassificationSchema.getDescriptor().remove(ret.getInternalDescriptor());
      return true;
    }
    else
    {
      logger.info("Cateroty:"+categoryName+" does not exist.");
      return false;
    }
  }


  /**
   * Creates a new Category for this CategorySchema with the given name
   * @param name
   * @return
   */
  public RAMCategory createCategory(String name)
  {
    if (this.fReadOnly)
    { //cannot add categories to a read only schema
      throw new RAMRuntimeException(ClientMessages.getString("RAMCategorySchema.8"), true);
    }
    
    if (fCategoriesByName == null)
    {
      this.initCategoryCache();
    }
    
    RAMCategory ret = new RAMCategory(this, name);
    fCategoriesByName.put(name, ret);
    // A duplicate name replaces the earlier category in both map and array. As in deleteCategory,
    // order follows HashMap iteration.
    RAMCategory[] catgeories = (RAMCategory[]) (fCategoriesByName.values().toArray(
        new RAMCategory[fCategoriesByName.size()]));
    this.fCategories = catgeories;
    getSession().cache(this);
    this.setDirty(true);
    return ret;
  }


  /**
   * gets the action that will be performed when this object is committed to the database
   * @return
   */
  public RAMAction getAction()
  {
    return fAction;
  }

  /**
   * Sets the action that will performed when this object is committed to the database.
   * valid inputs are
   * RAM.CREATE
   * RAM.DELETE
   * RAM.UPDATE, 
   * any other action throws a RAMRuntimeException.
   * @param action
   */
  public void setAction(RAMAction action)
  {
    if ((action != RAMAction.CREATE) && (action != RAMAction.UPDATE) && (action != RAMAction.DELETE) )
    {
      String message = MessageFormat.format(ClientMessages.getString("ACTION_NOT_ACCEPTABLE"), new Object[]{action.getName(), getClass().getName()});
      
      throw new RAMRuntimeException(message, true);
    }
    this.fAction = action;
    // Only DELETE marks the schema dirty; CREATE and UPDATE just set what the next commit does. A
    // null action throws NullPointerException while the error message is built.
    if (action == RAMAction.DELETE)
    {
      this.setDirty(true);  
    }
    
  }
  /**
   * return wether or not the categry schema is restricted (shared with only some communities) or not (global/all users)
   * @return true restricted (shared with only some communities), false not restricred (global/all users)
   */
  public boolean isRestricted()
  {
    // The first call may reach the server through getCategorySchemaSO.
    if (new CommonConstants().getSHARING_TYPE_RESTRICTED() == getCategorySchemaSO().getSharingType())
    {
      return true;
    }
    return false;
  }
  /**
   * set restricted or not on categry schema (shared with only some communities) or not (global/all users)
   * @param restricted true restricted (shared with only some communities), false not restricred (global/all users)
   */
  public void setRestricted(boolean restricted)
  {
    // Community ids are seeded with the groups the user administers only when switching from
    // global to restricted. If that lookup fails, the list is emptied and the schema still becomes
    // restricted. Turning restriction off keeps the stored ids.
    if (restricted && getCategorySchemaSO().getSharingType() == new CommonConstants().getSHARING_TYPE_GLOBAL())
    {
      try
      {
        CommunityInformation[] adminCommunities  = getSession().getRAMClient().getRAM1Webservice().getAdminGroups();
        int[] communityIds = new int[adminCommunities.length];
        for (int i =0;i<adminCommunities.length;i++)
        {
          communityIds[i] = adminCommunities[i].getId();
        }
        getCategorySchemaSO().setCommunityIDs(communityIds);
      }
      catch (Exception e)
      {
        logger.warn("Failed to load communities user administrates",e);
        getCategorySchemaSO().setCommunityIDs(new int[]{});
      }
    }
    int type = restricted?new CommonConstants().getSHARING_TYPE_RESTRICTED():new CommonConstants().getSHARING_TYPE_GLOBAL();  
    getCategorySchemaSO().setSharingType(type);
    setDirty(true);
  }
  
  /***
   * gets the restricted communities for this category
   * @return all communities when category is not restricted, otherwise the communities found for the restricted ids.
   */
  public RAMCommunity[] getRestrictedCommunities() throws RAMRuntimeException
  {
    RAMCommunity[] ret = null;
  
    try
    {
      if (!isRestricted())
      {
        ret = getSession().getAllCommunities();
      }
      else{
        CategorySchemaSO schemaSO = getCategorySchemaSO();
        List<RAMCommunity> communities = new ArrayList<RAMCommunity>();
        for(int i =0; i < schemaSO.getCommunityIDs().length;i++)
        {
          RAMCommunity com1 = getSession().getCommunity(schemaSO.getCommunityIDs()[i]);
          // Ids with no matching community are skipped, so the result can be shorter than the id
          // list.
          if (com1 == null)
          {
            if (logger.isDebugEnabled())
            {
              logger.debug("Failed to find community for id " + schemaSO.getCommunityIDs()[i]);
            }
          }
          else
          {
            communities.add(com1);
          }
        }
        ret = communities.toArray(new RAMCommunity[communities.size()]);
      }
    }
    catch (RAMRuntimeException e)
    {
      // RAMRuntimeException passes through unchanged. Any other exception is wrapped with its
      // message.
      throw e;
    }
    catch (Exception e)
    {
      throw new RAMRuntimeException( e.getLocalizedMessage(),e);
    }
    return ret;
       
  }
    
  /***
   * sets the restricted communities for this category.
   * @communities if null then category is not restricted. if the array is of zero length then category is not restricted.
   * @exception RAMRuntimeException if an element of communities is null.
   */
  public void setRestrictedCommunities(CommunityInformation[] communities)
  {
    // Null or empty input turns restriction off, which already marks dirty, and then clears the
    // ids.
    if (communities == null || communities.length == 0)
    {
      this.setRestricted(false);
      getCategorySchemaSO().setCommunityIDs(new int[]{});
    }
    else{
      int[] ids = new int[communities.length];
      for(int i = 0; i < communities.length;i++)
      {
        // Runs before the SO is touched, so a null element leaves sharing type and ids unchanged.
        if (communities[i] == null)
        {
          throw new RAMRuntimeException("Invlaid input communities["+i+"] was null");
        }
        ids[i] = communities[i].getId();
      }
      getCategorySchemaSO().setSharingType(new CommonConstants().getSHARING_TYPE_RESTRICTED());
      getCategorySchemaSO().setCommunityIDs(ids);
    }
    
    setDirty(true);
 
  }
  
  private CategorySchemaSO getCategorySchemaSO()
  {
    if (fCategorySchemaSO == null)
    {
      CategorySchemaSO[] so = null;
      // A schema being created is never looked up on the server. A failed or empty lookup falls
      // back to a fresh CategorySchemaSO, cached until clear(), so the server is not asked again.
      if (this.getAction() != RAMAction.CREATE)
      {
        try
        {
          
          so =  this.getSession().getRAMClient().getRAM1Webservice().getCategorySchemas(new String[]{this.getURI()}, true);
        }
        catch (Exception e)
        {
          logger.warn("Category Schema was not found on server "+this.getURI(),e);
        }
        if ((so != null) && (so.length >= 1))
        {
          fCategorySchemaSO = so[0];  
        }
      }
      
      if (fCategorySchemaSO == null)
      { 
        fCategorySchemaSO = new CategorySchemaSO();
      }
    }
    return fCategorySchemaSO;
  }
  
}
