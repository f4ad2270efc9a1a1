/*
 * Maps a root services XML document onto Java objects through JAXB with field access, so the
 * annotated fields, not the getters or setters, decide which elements are read and written. It
 * extends Resource, so the about, title, base and etag values come along with the OAuth endpoints,
 * catalog, repository, widget catalog and tracked resource set declared here. Most links are
 * ResourceRef values, which carry an rdf:resource attribute plus text, while the realm name and
 * domain are plain element text. Any element missing from the input leaves its field null, so
 * callers must null-check each getter.
 */
package org.melmezo.asset.internal;

import com.ibm.ram.internal.jaxb.Repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class RootServicesDescription extends Resource {

	/**
	 * Innermost wrapper of the tracked resource set chain: it holds the single
	 * trs:trackedResourceSet element whose ResourceRef carries the actual link.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class TrackedResourceSet {
		@XmlElement(name = "trackedResourceSet", namespace="http://jazz.net/ns/trs#")
		private ResourceRef trackedResourceSet;

		public void setTrackedResourceSet(ResourceRef trackedResourceSet) {
			this.trackedResourceSet = trackedResourceSet;
		}

		public ResourceRef getTrackedResourceSet() {
			return trackedResourceSet;
		}
	}

	/**
	 * Middle wrapper: it binds a trs element spelled TrackedResourceSetProvider with a capital T,
	 * and XML names are case-sensitive, so that exact spelling must appear in the input.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class RAMTrackedResourceSet {
		@XmlElement(name = "TrackedResourceSetProvider", namespace="http://jazz.net/ns/trs#")
		private TrackedResourceSet trackedResourceSet;

		public void setTrackedResourceSet(TrackedResourceSet trackedResourceSet) {
			this.trackedResourceSet = trackedResourceSet;
		}

		public TrackedResourceSet getTrackedResourceSet() {
			return trackedResourceSet;
		}
	}


    /**
     * Service provider to support obtaining the Request Consumer Key
     */
    @XmlElement(name="oauthRequestConsumerKeyUrl", 
            namespace="http://jazz.net/xmlns/prod/jazz/jfs/1.0/")
    private ResourceRef oauthRequestConsumerKeyUrl;

	/**
     * Reference to the catalog that lists the service providers
     */
    @XmlElement(name="catalog", namespace="http://open-services.net/xmlns/asset/1.0/")
    private ResourceRef catalog;
    
    /**
     * Reference to the repository that lists the virtual repositories
     */
    @XmlElement(name="repository", namespace="http://jazz.net/xmlns/ecalm/ram/internal/v7.2")
    private Repository repository;

    /**
     * Service provider to initiate a (3-leg) OAuth handshake
     * 
     * See the documentation in the OAuth protocol specification for details.
     */
    @XmlElement(name="oauthRequestTokenUrl", 
                namespace="http://jazz.net/xmlns/prod/jazz/jfs/1.0/")
    private ResourceRef oauthRequestTokenUrl;

    /**
     * Service provider to initiate a (3-legged) OAuth handshake
     * 
     * See the documentation in the OAuth protocol specification for details.
     */
    @XmlElement(name="oauthUserAuthorizationUrl", 
                namespace="http://jazz.net/xmlns/prod/jazz/jfs/1.0/")
    private ResourceRef oauthUserAuthorizationUrl; 

    /**
     * Service provider to initiate a (3-legged) OAuth handshake
     * 
     * See the documentation in the OAuth protocol specification for details.
     */
    @XmlElement(name="oauthAccessTokenUrl", 
                namespace="http://jazz.net/xmlns/prod/jazz/jfs/1.0/")
    private ResourceRef oauthAccessTokenUrl; 

    /**
     * Unlike the OAuth URLs, the realm name and the domain are bound as bare element text with no
     * rdf:resource attribute.
     */
    @XmlElement(name="oauthRealmName", 
    		namespace="http://jazz.net/xmlns/prod/jazz/jfs/1.0/")
    private String oauthRealmName;

    @XmlElement(name="oauthDomain", 
    		namespace="http://jazz.net/xmlns/prod/jazz/jfs/1.0/")
    private String oauthDomain;
    
    /**
     * Outer element of a three-level chain, so reaching the link takes
     * getTrackedResourceSet().getTrackedResourceSet().getTrackedResourceSet().getResource(), and
     * any level can be null when its element is absent.
     */
    @XmlElement(name="trackedResourceSetProvider", 
    		namespace="http://jazz.net/ns/asset#")
    private RAMTrackedResourceSet trackedResourceSet;

    @XmlElement(name="widgetCatalog", 
    		namespace="http://jazz.net/ns/ui#")
    private ResourceRef widgetCatalog;


    /**
     * Accessor names use "OAuth" while the fields use "oauth"; since JAXB binds the fields,
     * renaming these methods leaves the XML mapping unchanged.
     */
    public ResourceRef getOAuthRequestConsumerKeyUrl() {
        return this.oauthRequestConsumerKeyUrl;
    }

    public void setOAuthRequestConsumerKeyUrl(ResourceRef oauthRequestConsumerKeyUrl) {
        this.oauthRequestConsumerKeyUrl = oauthRequestConsumerKeyUrl;
    }

    public ResourceRef getOAuthRequestTokenUrl() {
        return this.oauthRequestTokenUrl;
    }

    public void setOAuthRequestTokenUrl(ResourceRef oauthRequestTokenUrl) {
        this.oauthRequestTokenUrl = oauthRequestTokenUrl;
    }

    public ResourceRef getOAuthUserAuthorizationUrl() {
        return this.oauthUserAuthorizationUrl;
    }

    public void setOAuthUserAuthorizationUrl(ResourceRef oauthUserAuthorizationUrl) {
        this.oauthUserAuthorizationUrl = oauthUserAuthorizationUrl;
    }

    public ResourceRef getOAuthAccessTokenUrl() {
        return this.oauthAccessTokenUrl;
    }

    public void setOAuthAccessTokenUrl(ResourceRef oauthAccessTokenUrl) {
        this.oauthAccessTokenUrl = oauthAccessTokenUrl;
    }

    public Repository getRepository() {
        return this.repository;
    }

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public ResourceRef getCatalog() {
        return this.catalog;
    }

    public void setCatalog(ResourceRef catalog) {
        this.catalog = catalog;
    }
    
    public String getOAuthRealmName() {
    	return oauthRealmName;
    }

    public String getOAuthDomain() {
    	return oauthDomain;
    }
    
    public void setOAuthRealmName(String realmName) {
    	this.oauthRealmName = realmName;
    }
    
    public void setOAuthDomain(String domain) {
    	this.oauthDomain = domain;
    }

	/**
	 * Replaces the whole nested chain at once; passing null removes the element from marshalled
	 * output.
	 */
	public void setTrackedResourceSet(RAMTrackedResourceSet trackedResourceSet) {
		this.trackedResourceSet = trackedResourceSet;
	}

	public RAMTrackedResourceSet getTrackedResourceSet() {
		return trackedResourceSet;
	}

	public ResourceRef getWidgetCatalog() {
		return widgetCatalog;
	}

	public void setWidgetCatalog(ResourceRef widgetCatalog) {
		this.widgetCatalog = widgetCatalog;
	}
}
