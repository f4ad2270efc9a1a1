/*
 * Wraps a Post in the client model for one topic, either around a post already returned by the
 * server or as a new local post awaiting submission. The fUpdate and fDirty flags record which
 * case applies, and updatePost moves a post from new to synced once the server responds. Replies,
 * the attachment and the submitter are wrapped or fetched on first access and then cached.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Represents a RAM post object.
 * 
 */
public class RAMPost extends Post {

	private RAMTopic fTopic;
	private RAMAttachment fAttachment;
	private RAMPost[] fReplies;
	private Post fPost;
	private boolean fUpdate = false;
	private boolean fDirty = false;
	private boolean fDelete = false;
	private RAMUser fSubmitter;
	private RAMAsset fAsset;

	/**
	 * Server-backed post: marked as an update and not dirty.
	 */
	RAMPost(RAMTopic topic, Post post) {
		fAsset = topic.getAsset();
		fPost = post;
		this.fTopic = topic;
		this.fPost = post;
		fUpdate = true;
	}

	RAMPost(RAMTopic topic, RAMUser submitter, String title, String description) {
		fAsset = topic.getAsset();
		fPost = new Post();
		this.fTopic = topic;
		// -1 for both the id and the reply id marks a post with no server id that answers no other
		// post.
		fPost.setId(-1);
		fPost.setReplyToPostID(-1);
		fPost.setTopicID(topic.getId());
		fPost.setTitle(title != null ? title : ""); //$NON-NLS-1$
		fPost.setDescription(description != null ? description : ""); //$NON-NLS-1$
		this.setSubmitter(submitter);
		fUpdate = false;
		fDirty = true;

	}


	/**
	 * The monitor must be non-null and gets a one-unit task. Both branches clear the cached
	 * submitter, so the next getSubmitter call fetches it again.
	 */
	void updatePost(Post post, IProgressMonitor monitor) {
		monitor.beginTask(ClientMessages.getString("RAMPost.0"), 1);
		
		// A clean post adopts the server copy wholesale; a dirty one keeps its own object and
		// takes only the server's id, dates, state, title and description, so topic and reply ids
		// set locally stay as they were.
		if (!fDirty) {
			fSubmitter = null;
			fPost = post;			
			monitor.worked(1);
		} else {
			fSubmitter = null;
			fPost.setDescription(post.getDescription());
			fPost.setId(post.getId());
			fPost.setLastUpdatedDate(post.getLastUpdatedDate());
			fPost.setSubmissionDate(post.getSubmissionDate());
			fPost.setState(post.getState());
			fPost.setTitle(post.getTitle());
			monitor.worked(1);
		}
		// From here the post counts as synced: an update with no pending changes.
		fDirty = false;
		fUpdate = true;
	}

	@Override
	public Attachment getAttachment() {
		if (fAttachment == null && fPost.getAttachment() != null) {
			fAttachment = new RAMAttachment(this, fPost.getAttachment());
		}
		return fAttachment;
	}

	@Override
	public long getId() {
		return fPost.getId();
	}

	@Override
	public Post[] getReplies() {
		// Wrappers are built once and reused; a post with no replies yields an empty array rather
		// than null, and each reply is wrapped with this post's topic.
		if (fReplies == null) {
			if (fPost.getReplies() != null) {
				fReplies = new RAMPost[fPost.getReplies().length];
				for (int i = 0; i < fPost.getReplies().length; i++) {	
					fReplies[i] = new RAMPost(this.getTopic(), fPost.getReplies()[i]);	
				}
			} else {
				fReplies = new RAMPost[0];
			}
		}
		return fReplies;
	}

	@Override
	public long getReplyToPostID() {
		return fPost.getReplyToPostID();
	}

	@Override
	public int getTopicID() {
		return fPost.getTopicID();
	}

	/**
	 * @return topic
	 */
	public RAMTopic getTopic() {
		return fTopic;
	}

	@Override
	public String toString() {
		if (fPost == null){
			return super.toString();
		}
		// The text is the topic's text, a slash, the localized post label, then the id.
		return getTopic()+"/"+ClientMessages.getString("RAMPost.1") + getId(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public String getDescription() {
		return fPost.getDescription();
	}

	@Override
	public void setDescription(String description) {
		fPost.setDescription(description);
	}

	@Override
	public long getLastUpdatedDate() {
		return fPost.getLastUpdatedDate();
	}

	@Override
	public String getState() {
		return fPost.getState();
	}

	@Override
	public long getSubmissionDate() {
		return fPost.getSubmissionDate();
	}

	boolean isUpdate() {
		return fUpdate;
	}

	boolean isDelete() {
		return fDelete;
	}

	boolean isDirty() {
		return fDirty;
	}


	@Override
	public void setAttachment(Attachment attachment) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMPost.METHOD_NOT_IMPLEMENTED"), true);				 //$NON-NLS-1$
	}

	@Override
	public void setId(long id) {
	
		throw new RAMRuntimeException(ClientMessages.getString("RAMPost.ID_ONLY_SETTABLE_BY_THE_SERVER"), true);	 //$NON-NLS-1$
	}
	
	@Override
	public void setReplies(Post[] replies) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMPost.METHOD_NOT_IMPLEMENTED"), true);				 //$NON-NLS-1$
	}

	@Override
	public void setReplyToPostID(long replyToPostID) {
		fPost.setReplyToPostID(replyToPostID);		
	}

	@Override
	public void setTopicID(int topicID) {
		fPost.setTopicID(topicID);
	}

	@Override
	public void setLastUpdatedDate(long lastUpdatedDate) {
		fPost.setLastUpdatedDate(lastUpdatedDate);
	}

	@Override
	public void setState(String state) {
		fPost.setState(state);
	}

	@Override
	public void setSubmissionDate(long submissionDate) {
		fPost.setSubmissionDate(submissionDate);
		
	}

	@Override
	public void setSubmitter(UserInformation submitter) {
		// A RAMUser is stored as its internal user and kept as the cached submitter; any other
		// UserInformation clears the cache, so getSubmitter looks the user up through the asset's
		// session.
		if (submitter instanceof RAMUser) {
			RAMUser ramUser = (RAMUser)submitter;
			fPost.setSubmitter(ramUser.getInternalUser());
			fSubmitter = ramUser;
		}
		else {
			fPost.setSubmitter(submitter);
			fSubmitter = null;
		}
	}

	@Override
	public UserInformation getSubmitter() {
		if (fSubmitter == null) {
			fSubmitter = this.getAsset().getSession().fetchUser(fPost.getSubmitter());
		}
		return fSubmitter;
	}

	@Override
	public String getTitle() {
		return fPost.getTitle();
	}

	@Override
	public void setTitle(String title) {
		fPost.setTitle(title);		
	}

	public RAMAsset getAsset() {
		return fAsset;
	}


}
