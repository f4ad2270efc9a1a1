package com.ibm.ram.client;

import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;

import org.melmezo.asset.internal.ResourceRef;

/**
 * Instances represent the RAMSubscription of an RAMAsset.
 * 
 *
 */
public class RAMSubscription {
		
	/**
	 * Client-side copy of Subscription.Frequency. The two are mapped both ways by getFrequency and
	 * setFrequency.
	 */
	public enum Frequency { IMMEDIATE, DAILY, WEEKLY, MONTHLY, DEFAULT };
	
	private Subscription fSubscription;
	private RAMAsset fAsset;
	private RAMSession fSession;
	private RAMUser fUser;
	private RAMAction fAction;
	/**
	 * Package-level constructor used for constructing RAMSubscription instances from Subscription instances
	 */
	RAMSubscription(RAMAsset asset, Subscription subscription) {
		fAsset = asset;
		fSubscription = subscription;
	}
	
	public RAMSubscription(String subscriptionName, RAMUser user) {
		this.fSubscription = new Subscription();
		// The user is set before markDirty. With no identifier yet, the action becomes CREATE, and
		// with no asset, no asset flag is raised.
		setUser(user);
		this.fSubscription.setTitle(subscriptionName);
		this.fSubscription.setFrequency(Subscription.Frequency.DEFAULT);
		this.markDirty();
	}
	
	/**
	 * Returns the RAMUser of this RAMSubscription.
	 * 
	 * @return the RAMUser
	 */
	public RAMUser getUser(){
		
		// The user is resolved lazily through the session. It stays null until the subscription is
		// attached to an asset that has a session.
		if(fUser==null && fSubscription.getUser()!=null && fSubscription.getUser().getResource()!=null && this.getSession()!=null) {
			String id = JAXBLinksUtil.getUserIdentifier(fSubscription.getUser().getResource());
			fUser=getSession().getUser(id);
		}
		
		return fUser;
	}
	
	/**
	 * Sets the RAMUser of this RAMSubscription.
	 * 
	 * @param user the RAMUser to set
	 */
	void setUser(RAMUser user){
		// A null user is ignored and leaves any existing user reference unchanged.
		if (user != null) {
			this.fUser = user;
			String userResource = JAXBLinksUtil.getUserIdentifier(user.getUid());
			ResourceRef ref = new ResourceRef(userResource);
			ref.setValue(user.getName());
			fSubscription.setUser(ref);	
		}
	}
	
	/**
	 * Returns the frequency of this RAMSubscription.
	 * 
	 * @return the frequency
	 */
	public Frequency getFrequency(){
	    // A missing subscription, a missing frequency, or any unmapped value reads as DEFAULT.
	    if (fSubscription!=null && fSubscription.getFrequency()!=null) {
			switch (fSubscription.getFrequency()){
				case IMMEDIATE:
					return Frequency.IMMEDIATE;
				case DAILY:
					return Frequency.DAILY;
				case WEEKLY:
					return Frequency.WEEKLY;
				case MONTHLY:
					return Frequency.MONTHLY;
				default:
					return Frequency.DEFAULT;
			}
	    }
	    return Frequency.DEFAULT;
	}
	
	/**
	 * Sets the frequency of this RAMSubscription.
	 * 
	 * @param frequency the Frequency to set
	 */
	public void setFrequency(Frequency frequency){
		// A null frequency is stored as DEFAULT, and the subscription is still marked dirty.
		if(frequency==null) {
			this.fSubscription.setFrequency(Subscription.Frequency.DEFAULT);
		}
		else {
			switch (frequency) {
				case IMMEDIATE:
					this.fSubscription.setFrequency(Subscription.Frequency.IMMEDIATE);
					break;
				case DAILY:
					this.fSubscription.setFrequency(Subscription.Frequency.DAILY);
					break;
				case WEEKLY:
					this.fSubscription.setFrequency(Subscription.Frequency.WEEKLY);
					break;
				case MONTHLY:
					this.fSubscription.setFrequency(Subscription.Frequency.MONTHLY);
					break;
				default:
					this.fSubscription.setFrequency(Subscription.Frequency.DEFAULT);
			}
		}
		this.markDirty();
	}
	
	/**
	 * Returns the title of this RAMSubscription.
	 * 
	 * @return the title
	 */
	public String getName(){
		return this.fSubscription.getTitle();
	}
	
	/**
	 * Sets the title of this RAMSubscription.
	 * 
	 * @param title the title to set
	 */
	public void setName(String title){
		this.fSubscription.setTitle(title);
		this.markDirty();
	}
	
	/**
	 * Returns the id of this RAMSubscription.
	 * 
	 * @return the id
	 */
	public String getIdentifier(){
		return this.fSubscription.getIdentifier();
	}
	
	/**
	 * Sets the id of this RAMSubscription.
	 * 
	 * @param subscriptionId the id to set
	 */
	void setIdentifier(String subscriptionId) {
		this.fSubscription.setIdentifier(subscriptionId);
	}
	
	/**
	 * Returns the internal Subscription of this RAMSubscription.
	 * 
	 * @return the internal RAMSubscription
	 */
	Subscription getInternalSubscription() {
		return fSubscription;
	}
	
	void setInternalSubscription(Subscription subscription) {
		fSubscription = subscription;
	}
	
	/**
	 * Returns the Asset of this RAMSubscription.
	 * 
	 * @return the asset
	 */
	RAMAsset getAsset() {
		return fAsset;
	}
	
	/**
	 * Returns the Session of this RAMSubscription.
	 * 
	 * @return session
	 */
	RAMSession getSession(){
		// The session comes from the asset and is cached once found. It stays null while no asset
		// is set.
		if(fSession==null && fAsset!=null) {
			fSession = fAsset.getSession();
		}
		return fSession;
	}
	
	/**
	 * Sets the Asset of this RAMSubscription.
	 * 
	 * @param asset the RAMAsset to set
	 */
	void setAsset(RAMAsset asset) {
		fAsset = asset;
	}

	/**
	 * Returns whether this RAMSubScription is dirty or not.
	 * 
	 * @return isDirty flag
	 */
	boolean isDity() {
		// Returns true exactly when an action has been recorded.
		if (fAction != null){
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Sets the RAMAction depending on the state of this RAMSubscription.
	 * 
	 */
	void markDirty() {
		// The action is chosen only on the first marking: UPDATE if an identifier exists,
		// otherwise CREATE. Later calls keep it.
		if(this.fAction == null && this.getIdentifier()!=null){
			this.fAction = RAMAction.UPDATE;
		}
		else if (this.fAction == null){
			this.fAction = RAMAction.CREATE;
		}
		// The owning asset is told its subscriptions changed every time, even when the action was
		// already set.
		if(this.fAsset != null){
			this.fAsset.setSubscriptionsDirty(true);
		}
	}

	/**
	 * Returns the RAMAction of this RAMSubscription.
	 * 
	 * @return the action
	 */
	public RAMAction getAction() {
		return this.fAction;
	}

	/**
	 * Sets the RAMAction of this RAMSubscription.
	 * 
	 * @param action the action to set
	 */
	public void setAction(RAMAction action) {
		this.fAction = action;
		// A non-null action is kept by markDirty. A null action makes markDirty choose CREATE or
		// UPDATE again.
		this.markDirty();
	}

	/**
	 * Returns the ResourceURI of this RAMSubscription.
	 * 
	 * @return the ResourceURI
	 */
    public String getResourceURI(){
        return this.fSubscription.getAbout();
    }
}
