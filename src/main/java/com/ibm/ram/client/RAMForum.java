/*
 * Client wrapper around an asset's discussion Forum: field access is delegated to a wrapped Forum,
 * and its topics are wrapped lazily as RAMTopic objects. Creating a topic marks the forum dirty,
 * and that flag is passed on to the asset through setForumDirty. updateForum then applies the
 * server's copy, creates on the server only the topics not yet committed, and leaves the forum
 * dirty if any topic fails or stays dirty.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Forum;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

public class RAMForum extends Forum{
	
	private static final Logger logger = Logger.getLogger(RAMForum.class.getName());
	
	private RAMTopic[] fTopics;
	private Forum fForum;
	private boolean fUpdate = false; // means that the forum has been committed to the server
	private boolean fDirty =false; // means the forum has uncommitted changes
	private boolean fDelete = false; // means the forum will be deleted
	private RAMUser fSubmitter;
	private RAMAsset fAsset;
	
	/**
	 * Wraps a forum that already exists on the server: committed and not dirty.
	 */
	RAMForum(RAMAsset asset, Forum forum){
		this.fAsset = asset;
		this.fForum = forum;
		this.fForum = forum;
		this.fUpdate= true;
	}
	
	/**
	 * New, uncommitted forum: the ID and both dates are -1, and a null title or description
	 * becomes an empty string.
	 */
	RAMForum(RAMAsset asset, RAMUser submitter, String title, String description){
		this.fAsset = asset;
		this.fForum = new Forum();
		this.fForum.setId(-1);
		this.fForum.setTitle((title!=null)?title:"");
		this.fForum.setDescription((description!=null)?description:"");
		setSubmitter(submitter);
		this.fForum.setSubmissionDate(-1);
		this.fForum.setLastUpdatedDate(-1);
		this.fUpdate= false;
		this.fDirty=true;
	}

	/**
	 * With no local changes, the server's forum replaces the wrapped one and the topic and
	 * submitter caches are dropped. Otherwise the server fields are copied onto the wrapped forum
	 * so local topics are kept, and the dirty topics are committed.
	 */
	void updateForum(Forum forum, IProgressMonitor monitor){
		boolean failed = false;
		if(!this.fDirty){
			monitor.beginTask(ClientMessages.getString("RAMForum.0"), 1);
			this.fTopics=null;
			this.fSubmitter=null;
			this.fForum = forum;
			monitor.worked(1);
		}else{
			/*
			 * NOTE: Only new topics are committed to the persistent state!
			 */
			RAMTopic[] topics = (RAMTopic[]) getTopics();
			// One unit for the forum plus ten per topic, so three topics give 31 units. A dirty
			// topic spends 2 units after creation and 8 in its sub-monitor; a clean topic spends
			// all 10 at once.
			monitor.beginTask(ClientMessages.getString("RAMForum.1"), topics.length * 10 + 1); 
			this.fSubmitter=null;
			this.fForum.setDescription(forum.getDescription());
			this.fForum.setId(forum.getId());
			this.fForum.setLastUpdatedDate(forum.getLastUpdatedDate());
			this.fForum.setSubmissionDate(forum.getSubmissionDate());
			this.fForum.setState(forum.getState());
			this.fForum.setTitle(forum.getTitle());
			
			monitor.worked(1);
			
			// Cancellation ends the loop, and any remaining topics are left unprocessed.
			for (int i=0; (!monitor.isCanceled() && i<topics.length);i++){
				if(topics[i].isDirty()){
					try {
						Topic newTopic = topics[i];
						// Committed topics keep their own data; only uncommitted ones are created
						// through the web service, which returns the new Topic to update from.
						if(!topics[i].isUpdate()){
							monitor.subTask(MessageFormat.format(ClientMessages.getString("RAMForum.2"), getAsset().getName(), getTitle(), topics[i].getTitle()));
							newTopic = this.getAsset().getSession().getRAMClient().getRAM1Webservice().createDiscussionTopic(getAsset().getIdentification().getGUID(), getAsset().getIdentification().getVersion(), topics[i].getTitle(), topics[i].getDescription(), getId(), topics[i].getSubmitter().getUid(), topics[i].getSubmissionDate());
						}
						monitor.worked(2);						
						if(!monitor.isCanceled()){
							topics[i].updateTopic(newTopic, new SubProgressMonitor(monitor,8));
							// A topic that is still dirty after its update counts as a failure.
							failed |= topics[i].isDirty();
						}
					} catch (Exception e) {	
						String message = MessageFormat.format(ClientMessages.getString( "RAMForum.FAILED_TO_CREATE_TOPIC" ), topics[i]);
						logger.error(message, e);
						failed = true;
					}
				}else{
					monitor.worked(10);
				}
			}
		}
		this.fDirty=failed;
		// The forum counts as committed even when some topics failed.
		this.fUpdate=true;
		
	}	

	@Override
    public int getId() {
		return this.fForum.getId();
	}

	@Override
    public void setId(int id) {
		this.fForum.setId(id);
	}
	
	public RAMTopic createTopic(String title, String description){
		// The new topic gets the session's current user; the topic array is replaced by a copy one
		// element longer.
		RAMTopic ret = new RAMTopic(this, this.getAsset().getSession().getUser(), title, description);
		RAMTopic[] topics = (RAMTopic[])getTopics();
		RAMTopic[] newTopics = new RAMTopic[topics.length +1];
		System.arraycopy(topics, 0, newTopics, 0, topics.length);
		newTopics[topics.length]=ret;
		this.fTopics = newTopics;
		setDirty(true);
		return ret;
	}

	/**
	 * Only true is passed on to the asset; clearing the flag here leaves the asset's forum flag as
	 * it is.
	 */
	void setDirty(boolean dirty){
		this.fDirty = dirty;
		if(dirty){
			getAsset().setForumDirty(true);
		}
	}

	@Override
    public Topic[] getTopics() {
		// The wrapping happens once; a forum without topics yields an empty array. Later additions
		// from createTopic live only in fTopics.
		if(this.fTopics == null){
			if(this.fForum.getTopics() != null){
				com.ibm.ram.common.data.Topic[] wsTopics = this.fForum.getTopics();
				RAMTopic[] topics = new RAMTopic[wsTopics.length];
				for(int i=0;i<wsTopics.length;i++){
					topics[i]=new RAMTopic(this, wsTopics[i]);
				}
				this.fTopics=topics;
			}else{
				this.fTopics=new RAMTopic[0];
			}
		}
		return this.fTopics;
	}

	boolean isUpdate(){
		return this.fUpdate;
	}
	
	boolean isDelete()
	{
		return this.fDelete;
	}
	
	boolean isDirty(){
		return this.fDirty;
	}

	@Override
    public String getDescription() {
		return this.fForum.getDescription();
	}

	@Override
    public void setDescription(String description) {
		this.fForum.setDescription(description);
	}

	@Override
    public long getLastUpdatedDate() {
		return this.fForum.getLastUpdatedDate();
	}


	@Override
    public String getState() {
		return this.fForum.getState();
	}


	@Override
    public long getSubmissionDate() {
		return this.fForum.getSubmissionDate();
	}

	@Override
    public UserInformation getSubmitter() {
		// Resolved lazily: a forum without a submitter is assigned the session user, which also
		// writes that user into the wrapped forum.
		if(fSubmitter==null){
			if(this.fForum.getSubmitter() == null){
				setSubmitter(this.getAsset().getSession().getUser());
			}else{
				this.fSubmitter=this.getAsset().getSession().fetchUser(this.fForum.getSubmitter());
			}	
		}
		return this.fSubmitter;
	}
	
	public void setSubmitter(RAMUser submitter){
		this.fForum.setSubmitter(submitter.getInternalUser());
		this.fSubmitter=submitter;		
	}

	@Override
    public String getTitle() {
		return this.fForum.getTitle();
	}

	@Override
    public void setTitle(String title) {
		this.fForum.setTitle(title);
		
	}

	public RAMAsset getAsset(){
		return this.fAsset;
	}

	@Override
	public void setTopics(com.ibm.ram.common.data.Topic[] topics) {
		// Always throws; topics can only be added through createTopic.
		throw new RAMRuntimeException(ClientMessages.getString("RAMForum.METHOD_NOT_IMPLEMENTED"), true);	
	}

	@Override
	public void setLastUpdatedDate(long lastUpdatedDate) {
		this.fForum.setLastUpdatedDate(lastUpdatedDate);
		
	}

	@Override
	public void setState(String state) {
		this.fForum.setState(state);		
	}

	@Override
	public void setSubmissionDate(long submissionDate) {
		this.fForum.setSubmissionDate(submissionDate);		
	}

	@Override
	public void setSubmitter(com.ibm.ram.common.data.UserInformation submitter) {
		this.fForum.setSubmitter(submitter);
	}
	
	@Override
	public String toString(){
		String ret;
		// Falls back to the inherited toString when there is no title.
		if(this.fForum != null && this.fForum.getTitle() != null){
			ret = getAsset()+"/"+getTitle();
		}else{
			ret = super.toString();
		}
		return ret;
	}
}
