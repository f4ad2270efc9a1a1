/*
 * A stand-in for the repository server, which can't be had here: the REST resources of an asset
 * that the client changes (its lock, its lifecycle actions, the votes and comments of its state
 * histories, its subscriptions and the user's rating). What the client sends is kept in the
 * repository the stand-in holds, and every answer is computed from it.
 */
package stub.repository;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.internal.client.AbstractRESTClient;
import com.ibm.ram.internal.jaxb.Comment;
import com.ibm.ram.internal.jaxb.ObjectFactory;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.Subscription;
import com.ibm.ram.internal.jaxb.atom.FeedType;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import stub.repository.RepositoryServer.Call;
import stub.repository.RepositoryServer.Reply;

/**
 * Under internal/assets/&lt;g&gt;/&lt;v&gt;: PUT ?action=lockAsset|unlockAsset&amp;comment=..
 * (by an owner or an administrator) and PUT ?action=&lt;action id&gt; (an action of the current
 * state of the workflow), answering the Asset; PUT stateHistories/&lt;id or current&gt; with a
 * StateHistory holding votes, answering the StateHistory; GET (feed) and POST
 * stateHistories/&lt;id&gt;/comments, GET stateHistories/&lt;id&gt;/comments/&lt;cid&gt;; GET
 * (feed) and POST subscriptions, GET, PUT and DELETE subscriptions/&lt;id&gt; (by its user or an
 * administrator); DELETE assetRating (the user's rating). Bodies are the JAXB XML of the
 * internal.jaxb classes; an unreadable one is answered with 400.
 */
public class AssetResources {

	private final Repository fRepository;
	private final RestResources fRest;
	private final Lifecycles fLifecycles;
	private final Collaboration fCollaboration;

	public AssetResources(Repository repository, RestResources rest, Repository.User user) {
		fRepository = repository;
		fRest = rest;
		fLifecycles = new Lifecycles(repository);
		fCollaboration = new Collaboration(repository, user);
	}

	/**
	 * @param asset the asset the path names, which the user may see
	 * @return the reply, or null if the call is not for one of these resources
	 */
	public Reply handle(Call call, Repository.Asset asset) {
		List<String> path = call.path;
		String sub = path.size() > 4 ? path.get(4) : "";
		if (!path.get(0).equals("internal") || !path.get(1).equals("assets")) {
			return null;
		}
		try {
			if (path.size() == 4 && call.method.equals("PUT")) {
				return act(call, asset);
			}
			if (sub.equals("stateHistories") && path.size() == 6 && call.method.equals("PUT")) {
				StateHistory history = fLifecycles.vote(asset, path.get(5), read(call, StateHistory.class), call.user);
				return history == null ? Reply.notFound(call) : RestResources.xml(new ObjectFactory().createStateHistory(history));
			}
			if (sub.equals("stateHistories") && path.size() > 6 && path.get(6).equals("comments")) {
				return comments(call, asset);
			}
			if (sub.equals("subscriptions")) {
				return subscriptions(call, asset);
			}
			if (sub.equals("assetRating") && path.size() == 5 && call.method.equals("DELETE")) {
				return fCollaboration.unrate(asset) ? Reply.text(204, "") : Reply.text(404, "You have not rated the asset");
			}
		}
		catch (IllegalArgumentException e) {
			return Reply.text(400, "Unreadable body: " + e.getMessage());
		}
		return null;
	}

	private Reply act(Call call, Repository.Asset asset) {
		String action = call.parameters.get("action");
		boolean lock = AbstractRESTClient.LOCK_ACTION.equals(action);
		if (lock || AbstractRESTClient.UNLOCK_ACTION.equals(action)) {
			if (!call.user.administrator && !asset.owners.contains(call.user.uid)) {
				return Reply.text(403, "Only an owner or an administrator may lock or unlock the asset");
			}
			synchronized (fRepository) {
				asset.managementStyle = lock ? ManagementStyle.LOCKED : ManagementStyle.STANDARD;
				asset.lockComment = call.parameters.get("comment");
			}
		}
		else if (action == null) {
			return Reply.text(400, "No action given");
		}
		else if (!fLifecycles.perform(asset, action)) {
			return Reply.text(409, "The current state of the asset offers no action " + action);
		}
		return RestResources.xml(new ObjectFactory().createAsset(fRest.asset(asset)));
	}

	private Reply comments(Call call, Repository.Asset asset) {
		String historyId = call.path.get(5);
		Comment comment = null;
		if (call.path.size() == 7 && call.method.equals("GET")) {
			List<Comment> comments = fLifecycles.comments(asset, historyId);
			if (comments == null) {
				return Reply.notFound(call);
			}
			FeedType feed = new FeedType();
			for (Comment each : comments) {
				feed.getEntry().add(RestResources.entry(each.getHref(), new ObjectFactory().createComment(each)));
			}
			return RestResources.xml(new com.ibm.ram.internal.jaxb.atom.ObjectFactory().createFeed(feed));
		}
		else if (call.path.size() == 7 && call.method.equals("POST")) {
			comment = fLifecycles.comment(asset, historyId, read(call, Comment.class), call.user);
		}
		else if (call.path.size() == 8 && call.method.equals("GET")) {
			comment = fLifecycles.comment(asset, historyId, call.path.get(7));
		}
		return comment == null ? Reply.notFound(call) : RestResources.xml(new ObjectFactory().createComment(comment));
	}

	private Reply subscriptions(Call call, Repository.Asset asset) {
		if (call.path.size() == 5 && call.method.equals("GET")) {
			FeedType feed = new FeedType();
			for (Subscription subscription : fCollaboration.subscriptions(asset)) {
				feed.getEntry().add(RestResources.entry(subscription.getAbout(), new ObjectFactory().createSubscription(subscription)));
			}
			return RestResources.xml(new com.ibm.ram.internal.jaxb.atom.ObjectFactory().createFeed(feed));
		}
		if (call.path.size() == 5 && call.method.equals("POST")) {
			Subscription subscription = fCollaboration.subscribe(asset, read(call, Subscription.class));
			return subscription == null ? Reply.text(400, "The repository has no such user") : RestResources.xml(new ObjectFactory().createSubscription(subscription));
		}
		if (call.path.size() != 6) {
			return null;
		}
		String id = call.path.get(5);
		if (!fCollaboration.mayChange(asset, id)) {
			return Reply.text(403, "Only its user or an administrator may change a subscription");
		}
		Subscription subscription = null;
		if (call.method.equals("GET")) {
			subscription = fCollaboration.subscriptions(asset).stream().filter(s -> s.getIdentifier().equals(id)).findFirst().orElse(null);
		}
		else if (call.method.equals("PUT")) {
			subscription = fCollaboration.resubscribe(asset, id, read(call, Subscription.class));
		}
		else if (call.method.equals("DELETE")) {
			return fCollaboration.unsubscribe(asset, id) ? Reply.text(204, "") : Reply.notFound(call);
		}
		return subscription == null ? Reply.notFound(call) : RestResources.xml(new ObjectFactory().createSubscription(subscription));
	}

	/**
	 * @return the body of the call, read as the JAXB XML of the type
	 * @throws IllegalArgumentException if it is not
	 */
	private static <T> T read(Call call, Class<T> type) {
		try {
			return RestResources.CONTEXT.createUnmarshaller().unmarshal(new StreamSource(new ByteArrayInputStream(call.body)), type).getValue();
		}
		catch (JAXBException e) {
			throw new IllegalArgumentException(e.getMessage() != null ? e.getMessage() : String.valueOf(e.getCause()), e);
		}
	}
}
