package com.ibm.ram.client;

import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * A client-level wrapper for Topic that provides additional functionality when manipulating the Topic object.
 */
public class RAMTopic extends Topic {

    /** the logger, registered under the RAMForum class name. */
    private static final Logger logger = Logger.getLogger(RAMForum.class.getName());   

    /** The RAM Forum this topic belongs to */
    private RAMForum fForum;

    /** The client wrapper for the attachment object */
    private RAMAttachment fAttachment;

    /** The client wrapper for the posts */
    private RAMPost[] fPosts;

    /** The underlying Topic from the web service layer */
    private Topic fTopic;

    /** A flag to indicate that this topic is being updated or created. */
    private boolean fUpdate = false;

    /** A flag to indicate that this object is dirty and needs an update */
    private boolean fDirty = false;
    
    /** A flag to indicate whether this topic needs to be deleted on the server */
    private boolean fDelete = false;

    /** The user that submitted this topic */
    private RAMUser fSubmitter;

    private RAMAsset fAsset;

    /**
     * Constructs a new instance of this class
     * @param forum the Forum this topic belongs to
     * @param topic the topic to wrap
     */
    RAMTopic(RAMForum forum, Topic topic) {
    	fAsset = forum.getAsset();
        fTopic = topic;
        fForum = forum;
        fTopic = topic;
        // A wrapped server topic starts as an update and not dirty, so it is only sent on save
        // after something marks it dirty.
        fUpdate = true;
    }

    /** 
     * Constructs a new topic for an existing forum
     */
    RAMTopic(RAMForum forum, RAMUser submitter, String title, String description) {
    	fAsset = forum.getAsset();
        fTopic = new Topic();
        fForum = forum;
        // An id of -1 marks a topic the server has not created yet; getId reports a negative value
        // as unset.
        fTopic.setId(-1);
        fTopic.setForumID(fForum.getId());
        // A null title or description is stored as "", so the getters never return null for a new
        // topic.
        fTopic.setTitle(title != null ? title : ""); //$NON-NLS-1$
        fTopic.setDescription(description != null ? description : ""); //$NON-NLS-1$
        
        setSubmitter(submitter);
        // A new topic is a create, not an update. It starts dirty so the first save submits it.
        // The field is set directly, so the forum is not marked dirty here.
        fUpdate = false;
        fDirty = true;
    }

    /**
     * @return true if this topic is being updated with this objects contents
     */
    boolean isUpdate() {
        return fUpdate;
    }
    
    /**
     * @return true if this topic should be deleted on the server
     */
    boolean isDelete() {
    	return fDelete;
    }
    
    /**
     * @return true if this object's contents needs to be updated on the server
     */
    boolean isDirty() {
        return fDirty;
    }

    /**
     * Updates this wrapper's contents with the web service SOAP object.
     * @param topic the topic to set to
     * @param monitor the progress monitor
     */
    void updateTopic(Topic topic, IProgressMonitor monitor) {
        boolean failed = false;
        // When nothing local is pending, the server copy replaces the wrapped topic. The cached
        // posts and submitter are dropped so the getters rebuild them lazily from it.
        if (!fDirty) { 
    		monitor.beginTask(ClientMessages.getString("RAMTopic.0"), 1); //$NON-NLS-1$
        	
            fPosts = null;
            fSubmitter = null;
            
            fTopic = topic;
            
            monitor.worked(1);
        } else {
        	// Get the current list of decorated posts
        	
            RAMPost[] posts = (RAMPost[])getPosts();
            // One unit covers the topic fields and ten cover each post (8 for the create call, 2
            // for updatePost). For example, 3 posts need 31 units.
            monitor.beginTask(ClientMessages.getString("RAMTopic.1"), 10 * posts.length + 1); //$NON-NLS-1$
            
            fSubmitter = null;
            
            // With local changes pending, only the server-returned fields are copied in. fTopic
            // and the decorated post list stay in place, so locally added posts survive.
            fTopic.setDescription(topic.getDescription());
            // This must run before the post loop, which passes getId() as the parent topic. A new
            // topic's -1 is replaced by the server id here.
            fTopic.setId(topic.getId());
            fTopic.setLastUpdatedDate(topic.getLastUpdatedDate());
            fTopic.setSubmissionDate(topic.getSubmissionDate());
            fTopic.setState(topic.getState());
            fTopic.setTitle(topic.getTitle());

            monitor.worked(1);
            
            // A cancel stops the loop early, and the flags at the end are still reset.
            for (int i=0;!monitor.isCanceled()&&i<posts.length;i++) {
                // Only posts that are new (not updates) and dirty are created. All others are
                // credited their ten units at once.
                if (!posts[i].isUpdate() && posts[i].isDirty()) {
                    try {
                    	String message = MessageFormat.format(ClientMessages.getString("RAMTopic.CREATE_NEW_POST"), getAsset().getName(), getTitle()); //$NON-NLS-1$
                    	monitor.subTask(message); 
                    	
                        Post newPost = getAsset().getSession().getRAMClient().getRAM1Webservice().createDiscussionPost(posts[i].getTitle(), posts[i].getDescription(), getId(), (int)posts[i].getReplyToPostID(), posts[i].getSubmitter().getUid(), posts[i].getSubmissionDate());
                    	monitor.worked(8);                        
                        if (!monitor.isCanceled()) posts[i].updatePost(newPost, new SubProgressMonitor(monitor,2));
                    } catch (Exception e) {
                        String message = MessageFormat.format(ClientMessages.getString("RAMTopic.FAILED_TO_CREATE_POST"), posts[i]); //$NON-NLS-1$
                        logger.error(message , e);
                        failed = true;
                    }
                } else {
                    monitor.worked(10);
                }                
            }
        }
        
        // Either branch leaves the topic marked as an update. It stays dirty if a post failed to be created.
        fDirty = failed;        
        fUpdate = true;
    }

    /**
     * Creates a post to the topic
     * @param description the post description
     * @param title the post title
     * @return the new post
     */
    public RAMPost createPost(String title, String description) {
        RAMPost ret = new RAMPost(this, getAsset().getSession().getUser(), title, description);
        // add the new post to the posts
        RAMPost[] posts = (RAMPost[])getPosts();
        // The array grows by one copy per added post.
        RAMPost[] newPosts = new RAMPost[posts.length + 1 ];
    	System.arraycopy(posts, 0, newPosts, 0, posts.length);
    	newPosts[posts.length] = ret;
    	fPosts = newPosts;
    	
        // setDirty also marks the owning forum dirty, so the new post is submitted on save.
        setDirty(true);
        
        return ret;
    }


    /**
     * Flags this object as being dirty so that its contents are submitted on save.
     * @param dirty true if dirty, false otherwise
     */
    void setDirty(boolean dirty) {
        fDirty = dirty;
    	// Only true propagates to the forum. Clearing the flag leaves the forum's state unchanged.
    	if (fDirty) getForum().setDirty(true);
    }
    
    /**
     * Returns a wrapper for the attachment from the server.
     * @return Returns the attachment.
     */
    public Attachment getAttachment() {
        // The wrapper is built once and is not reset by updateTopic. The result is null when the
        // topic has no attachment.
        if (fAttachment == null && fTopic.getAttachment() != null) {
            fAttachment = new RAMAttachment(this, fTopic.getAttachment());
        }
        
        return fAttachment;
    }
    
    /**
     * @return the identifier of the forum that this item belongs to
     */
    public int getForumID() {
        return fTopic.getForumID();
    }

    /**
     * @return the item's identifier. A negative value means it was not set
     */
    public int getId() {
        return fTopic.getId();
    }
    
    /**
     * @return the posts for this topic
     */
    public Post[] getPosts() {
        // The list is built lazily and never returned as null. A topic without posts yields an
        // empty array.
        if (fPosts == null) {
            if (fTopic.getPosts() != null) {
                Post posts[] = fTopic.getPosts();
                RAMPost ramPosts[] = new RAMPost[posts.length];
                
                for(int i = 0; i < posts.length; i++) {
                    ramPosts[i] = new RAMPost(this, posts[i]);
                }
                
                fPosts = ramPosts;
            } else {
                fPosts = new RAMPost[0];
            }        
        }
        return fPosts;
    }

    /**
     * Returns the RAMForum that is the parent for this topic
     * @return the RAMForum that is the parent for this topic
     */
    public RAMForum getForum() {
        return fForum;
    }
  
    
    /**
	 * @return the description
	 */
	public String getDescription() {
		return fTopic.getDescription();
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		fTopic.setDescription(description);
	}

    /**
     * @return the item's last updated date
     */
    public long getLastUpdatedDate() {
        return fTopic.getLastUpdatedDate();
    }


    /**
     * @return the item's current state
     */
    public String getState() {
        return fTopic.getState();
    }
    
    
    /**
     * @return the item's submission date
     */
    public long getSubmissionDate() {
        return fTopic.getSubmissionDate();
    }

    /**
     * @return the submitter's user information
     */
    public UserInformation getSubmitter() {
        // The submitter is fetched through the session on first use and refetched after
        // updateTopic clears it.
        if (fSubmitter == null) {
        	fSubmitter = getAsset().getSession().fetchUser(fTopic.getSubmitter());
        }
        
        return fSubmitter;
    }
    
    
    /**
     * @return  the item's title.
     */
    public String getTitle() {
        return fTopic.getTitle();
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        fTopic.setTitle(title);
    }
    
    

	/**
	 * @return the asset this item belongs to
	 */
	public RAMAsset getAsset() {
		return fAsset;
	}

    /**
     * Always throws a RAMRuntimeException (Attachments cannot be set)
     * @param attachment not used
     */
    public void setAttachment(Attachment attachment) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMTopic.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$        
    }
    
   /**
     * @param forumID the identifier of the repository forum item that this
     *            item belongs to
     */
    public void setForumID(int forumID) {
        fTopic.setForumID(forumID);
    }

    /**
     * Always throws a RAMRuntimeException since the id can only be set by the server
     * @param id the identifier to set
     */
    public void setId(int id) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMTopic.TOPIC_ID_IS_ONLY_SET_BT_SERVER"), true); //$NON-NLS-1$        
    }

    /**
     * @param posts the posts to set - always throws a RAMRuntimeException since these cannot be set
     */
    public void setPosts(Post[] posts) {
        throw new RAMRuntimeException(ClientMessages.getString("RAMTopic.METHOD_NOT_IMPLEMENTED"), true); //$NON-NLS-1$        
    }

    /**
     * @param date the last updated date to set
     */
    public void setLastUpdatedDate(long date) {
        fTopic.setLastUpdatedDate(date);
    }

    
    /**
     * @param state the state of this topic
     */
    public void setState(String state) {
        fTopic.setState(state);
    }
    

    /**
     * @param date the submission date to set
     */
    public void setSubmissionDate(long date) {
    	fTopic.setSubmissionDate(date);
    }

    /**
     * @param submitter the submitter to set
     */
    public void setSubmitter(UserInformation submitter) {
        // A RAMUser stores its inner user in the topic and keeps the wrapper. Any other type is
        // stored as is, and the wrapper is cleared so getSubmitter fetches one.
        if (submitter instanceof RAMUser) {
            RAMUser ramUser = (RAMUser)submitter;
        	fTopic.setSubmitter(ramUser.getInternalUser());
        	fSubmitter = ramUser;
        } else {
        	fTopic.setSubmitter(submitter);
        	fSubmitter = null;
        }
    }
    
    /**
     * @return A string using the forum/topic path form
     */
    public String toString() {
    	// This falls back to the default form when there is no title, so the forum/title form
    	// never shows "null".
    	if (fTopic == null || fTopic.getTitle()==null) return super.toString();
    	return getForum() + "/" + getTitle(); //$NON-NLS-1$
    }

}
