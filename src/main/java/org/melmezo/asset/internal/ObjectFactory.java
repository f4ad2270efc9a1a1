/*
 * Maps five root element names in three namespaces to their classes, so that a JAXB context built
 * on this package can read and write those documents. Each create method wraps a value in a
 * JAXBElement with a fixed QName, the declared class and no scope. The private QName constants
 * must match the namespace and local name in the XmlElementDecl annotation of the same element.
 * Otherwise, elements built here would carry a different name from the one that is read back.
 */
package org.melmezo.asset.internal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry of this package: the root elements of the documents served from it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Extension attribute of an Atom feed that holds the total number of matches.
     */
    public static final QName TOTAL_COUNT_QNAME = new QName("http://open-services.net/xmlns/asset/1.0/", "totalCount");

    /**
     * Each constant repeats the namespace and name of its matching annotation below, so the two
     * have to change together.
     */
    private final static QName _Asset_QNAME = new QName("http://open-services.net/xmlns/asset/1.0/", "asset");
    private final static QName _Artifact_QNAME = new QName("http://open-services.net/xmlns/asset/1.0/", "artifact");
    private final static QName _ServiceDescriptor_QNAME = new QName("http://open-services.net/xmlns/asset/1.0/", "serviceDescriptor");
    /**
     * Unlike the other roots, this one sits in the discovery namespace and starts with a capital
     * letter.
     */
    private final static QName _ServiceProviderCatalog_QNAME = new QName("http://open-services.net/xmlns/discovery/1.0/", "ServiceProviderCatalog");
    private final static QName _CompactRendering_QNAME = new QName("http://jazz.net/xmlns/prod/jazz/presentation/1.0/", "compact");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "http://open-services.net/xmlns/asset/1.0/", name = "asset")
    public JAXBElement<Asset> createAsset(Asset value) {
        // A null scope makes this a global element, so it can serve as the document root.
        return new JAXBElement<Asset>(_Asset_QNAME, Asset.class, null, value);
    }

    @XmlElementDecl(namespace = "http://open-services.net/xmlns/asset/1.0/", name = "artifact")
    public JAXBElement<Artifact> createArtifact(Artifact value) {
        return new JAXBElement<Artifact>(_Artifact_QNAME, Artifact.class, null, value);
    }

    @XmlElementDecl(namespace = "http://open-services.net/xmlns/asset/1.0/", name = "serviceDescriptor")
    public JAXBElement<ServiceDescriptor> createServiceDescriptor(ServiceDescriptor value) {
        return new JAXBElement<ServiceDescriptor>(_ServiceDescriptor_QNAME, ServiceDescriptor.class, null, value);
    }

    @XmlElementDecl(namespace = "http://open-services.net/xmlns/discovery/1.0/", name = "ServiceProviderCatalog")
    public JAXBElement<ServiceProviderCatalog> createServiceProviderCatalog(ServiceProviderCatalog value) {
        return new JAXBElement<ServiceProviderCatalog>(_ServiceProviderCatalog_QNAME, ServiceProviderCatalog.class, null, value);
    }

    /**
     * The class is CompactRendering, but the element it maps is named compact in the presentation
     * namespace, so both sides must keep that pairing.
     */
    @XmlElementDecl(namespace = "http://jazz.net/xmlns/prod/jazz/presentation/1.0/", name = "compact")
    public JAXBElement<CompactRendering> createCompactRendering(CompactRendering value) {
        return new JAXBElement<CompactRendering>(_CompactRendering_QNAME, CompactRendering.class, null, value);
    }

}
