package com.ibm.ram.internal.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for the root elements of the RAM REST resources. A
 * JAXBContext built on this package finds the classes through this factory.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static String RAM_NAMESPACE = "http://jazz.net/xmlns/ecalm/ram/internal/v7.2";

    private final static QName _Asset_QNAME = new QName(RAM_NAMESPACE, "asset");
    private final static QName _Lifecycle_QNAME = new QName(RAM_NAMESPACE, "lifecycle");
    private final static QName _Comment_QNAME = new QName(RAM_NAMESPACE, "comment");
    private final static QName _StateHistory_QNAME = new QName(RAM_NAMESPACE, "stateHistory");
    private final static QName _Subscription_QNAME = new QName(RAM_NAMESPACE, "subscription");
    private final static QName _Action_QNAME = new QName(RAM_NAMESPACE, "action");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived
     * classes for package: com.ibm.ram.internal.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StateHistory }
     * 
     */
    public StateHistory createStateHistory() {
        return new StateHistory();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Asset }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = RAM_NAMESPACE, name = "asset")
    public JAXBElement<Asset> createAsset(Asset value) {
        return new JAXBElement<Asset>(_Asset_QNAME, Asset.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Lifecycle }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = RAM_NAMESPACE, name = "lifecycle")
    public JAXBElement<Lifecycle> createLifecyle(Lifecycle value) {
        return new JAXBElement<Lifecycle>(_Lifecycle_QNAME, Lifecycle.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Comment }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = RAM_NAMESPACE, name = "comment")
    public JAXBElement<Comment> createComment(Comment value) {
        return new JAXBElement<Comment>(_Comment_QNAME, Comment.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StateHistory }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = RAM_NAMESPACE, name = "stateHistory")
    public JAXBElement<StateHistory> createStateHistory(StateHistory value) {
        return new JAXBElement<StateHistory>(_StateHistory_QNAME, StateHistory.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Subscription }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = RAM_NAMESPACE, name = "subscription")
    public JAXBElement<Subscription> createSubscription(Subscription value) {
        return new JAXBElement<Subscription>(_Subscription_QNAME, Subscription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Action }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = RAM_NAMESPACE, name = "action")
    public JAXBElement<Action> createAction(Action value) {
        return new JAXBElement<Action>(_Action_QNAME, Action.class, null, value);
    }

}
