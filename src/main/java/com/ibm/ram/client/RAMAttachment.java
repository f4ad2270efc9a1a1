package com.ibm.ram.client;

import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.RAMServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

public class RAMAttachment extends Attachment {
    
    private RAMTopic fTopic;
    private RAMPost fPost;
    private Attachment fAttachment;

    /**
     * Creates a RAMAttachment Object from an existing attachment on a topic
     * @param topic
     * @param attachment
     * @throws RAMRuntimeException
     */
    RAMAttachment(RAMTopic topic, Attachment attachment) throws RAMRuntimeException {
        fTopic = topic;
        fAttachment = attachment;
    }
    
    /**
     * Creates a RAMAttachment Object for a new attachment on a topic
     * since an attachment does not exist, we need to create one
     * @param topic
     * @throws RAMRuntimeException
     */
    RAMAttachment(RAMTopic topic) throws RAMRuntimeException
    {
        // The topic id is copied now, so the topic must already have its id. Later changes to it
        // are not seen.
        fTopic = topic;
        fAttachment = new Attachment();
        fAttachment.setTopicID(topic.getId());
        
    }
    

    /**
     * Creates a RAMAttachment Object from an existing attachment on a post
     * @param post
     * @param attachment
     * @throws RAMRuntimeException
     */
    RAMAttachment(RAMPost post, Attachment attachment) throws RAMRuntimeException {
        fPost = post;
        fAttachment = attachment;
    }
    
    /**
     * Creates a RAMAttachment Object for a new attachment on a post
     * since an attachment does not exist, we need to create one
     * @param post
     * @throws RAMRuntimeException
     */

    RAMAttachment(RAMPost post) throws RAMRuntimeException
    {
        // The post id is copied now, so the post must already have its id.
        fPost = post;
        fAttachment = new Attachment();
        fAttachment.setPostID(post.getId());        
    }
    
    
    /**
     * Returns the description of this {@link Attachment}.
     * @return the description of this {@link Attachment}.
     */
    @Override
    public String getDescription() {
        return fAttachment.getDescription();
    }
    
    
    /**
     * Returns the id of this {@link Attachment}.
     * @return the id of this {@link Attachment}.
     */
    @Override
    public long getId() {
        return fAttachment.getId();
    }
    
    /**
     * Returns the name of the underlying file contents.
     * @return the name of the underlying file contents.
     */
    @Override
    public String getName() {
        return fAttachment.getName();
    }
    
    
    /**
    * Returns ID of the associated Post.
    * @return ID of the associated Post.
    * @throws RAMRuntimeException 
    */
    @Override
    public long getPostID()
    {
        return fAttachment.getPostID();
    }
    
    
    /**
    * Returns ID of the associated topic.
    * @return ID of the associated topic.
    * @throws RAMRuntimeException 
    */
    @Override
    public int getTopicID()
    {
        return fAttachment.getTopicID();
    }
    
    /**
     * Returns the post associated with the current RAMAttachment object
     * @return the post associated with the current RAMAttachment object
     */
    public RAMPost getPost()
    {
        return fPost;
    }
    
    /**
     * Returns the topic associated with the current RAMAttachment object
     * @return the topic associated with the current RAMAttachment object
     */
    public RAMTopic getTopic()
    {
        return fTopic;
    }
    
    /**
     * Streams the data contents of the attachment from the server
     * as an InputStream.
     * @throws RAMRuntimeException
     */
    public InputStream downloadContents( )
    {        
        InputStream input = null;  
        RAMAsset asset = null;
        // Exactly one of topic or post is set, depending on the constructor used. If both were
        // set, the post would win.
        if (fTopic != null)
        {
	        asset = fTopic.getAsset();
        }
        
        if (fPost != null)
        {
	        asset = fPost.getAsset();
        }
        
        if(asset != null){
            AbstractRAMClient client = asset.getSession().getRAMClient();
            URL attachmentURL = null;
            try{
                // The URL has the form <web services path>/RAMSecure/attachment/<id>. For example,
                // id 42 gives ".../RAMSecure/attachment/42".
                String serverPath = client.getWebServicesPath()+"/RAMSecure";
                serverPath += "/attachment/" + fAttachment.getId();
                attachmentURL = new URL(serverPath);               
                // Returns null when there is no owning asset. Any of the caught failures is
                // rethrown as a RAMRuntimeException.
                input = client.getInputStream(attachmentURL);
            }catch(RemoteException e){
                throw new RAMRuntimeException(e);
            }catch(MalformedURLException e) {
                throw new RAMRuntimeException(e);
            }catch(IOException e) {
                throw new RAMRuntimeException(e);
            }catch(RAMServiceException e) {
                throw new RAMRuntimeException(e);
            }
            
        }                
        return input;
    }

}
